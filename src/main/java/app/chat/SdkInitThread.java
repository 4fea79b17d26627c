/*
 * Background thread that first registers an SdkInitListener, so the init result reaches it, then
 * starts IMChatManager init with the activity's server URL, access id, user name and user id.
 */
package app.chat;

import com.moor.imkf.IMChatManager;

/**
 * 初始化sdk
 */
public class SdkInitThread extends Thread {

    public final MainActivity2 activity;

    public SdkInitThread(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        IMChatManager.getInstance().setOnInitListener(new SdkInitListener(this));
        IMChatManager.getInstance().init(activity.context, activity.serverUrl, activity.accessId, activity.userName, activity.userId);
    }
}
