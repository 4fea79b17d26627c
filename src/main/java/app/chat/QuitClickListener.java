/*
 * Dialog button handler that calls quitSDk on the IMChatManager singleton; the activity passed to
 * the constructor is not kept.
 */
package app.chat;

import android.content.DialogInterface;

import com.moor.imkf.IMChatManager;

public class QuitClickListener implements DialogInterface.OnClickListener {

    public QuitClickListener(MainActivity2 activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IMChatManager.getInstance().quitSDk();
    }
}
