/*
 * Toggles the given SwitchButton whenever the view it is attached to is clicked.
 */
package app.view;

import android.view.View;

import com.yx.recordIdentify.ui.SwitchButton;

public class SwitchClickListener implements View.OnClickListener {

    public final SwitchButton button;

    public SwitchClickListener(SwitchButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        button.toggle();
    }

}
