/*
 * Timer task that, each time it runs, posts the string "DetainDialog" on the default EventBus to
 * the subscribers listening for it.
 */
package app.dialog;

import com.yx.recordIdentify.dialog.DetainDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.TimerTask;

public class DetainDialogTask extends TimerTask {
    public DetainDialogTask(DetainDialog dialog) {
    }

    @Override
    public void run() {
        EventBus.getDefault().post("DetainDialog");
    }
}
