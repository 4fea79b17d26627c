/*
 * Click handler that ends the given MoorWebCenter screen by calling its finish when the view is
 * tapped.
 */
package app.chat;

import android.view.View;

import com.service.moor.MoorWebCenter;

public class CloseClickListener implements View.OnClickListener {

    public final MoorWebCenter webCenter;

    public CloseClickListener(MoorWebCenter webCenter) {
        this.webCenter = webCenter;
    }

    @Override
    public void onClick(View v) {
        webCenter.finish();
    }
}
