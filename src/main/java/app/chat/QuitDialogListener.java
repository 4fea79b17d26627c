/*
 * Dialog button handler that shuts down the chat SDK through IMChatManager's quitSDk; the
 * constructor's activity argument is dropped.
 */
package app.chat;

import android.content.DialogInterface;

import com.moor.imkf.IMChatManager;

public class QuitDialogListener implements DialogInterface.OnClickListener {

    public QuitDialogListener(MainActivity2 activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IMChatManager.getInstance().quitSDk();
    }
}
