/*
 * Starts an online customer-service chat. The constructor copies the SDK credentials and options
 * out of ChatSdkParams. onActivityResult begins SDK initialization once the request-201 screen
 * returns OK. onSdkReady and loadPeers then ask the chat manager for the schedule config or the
 * peer list, each through an asynchronous listener that holds a reference back to this launcher.
 * The two show methods turn those lists into dialogs that list names only. Each dialog's listener
 * receives the original list, so it can map the tapped index back to an entry.
 */
package app.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.moor.imkf.IMChatManager;
import com.moor.imkf.model.entity.CardInfo;
import com.moor.imkf.model.entity.Peer;
import com.moor.imkf.model.entity.ScheduleConfig;

import java.util.List;

import app.chat.sdk.config.ChatSdkOptions;

/**
 * 在线客服启动器：初始化客服SDK，选择技能组或日程入口后打开客服聊天
 */
public class MainActivity2 {

    public static String APPLICATION_ID;

    /**
     * Carrier for the values the constructor copies; config is kept by reference, not copied.
     */
    public static class ChatSdkParams {
        public String accessId;
        public String userName;
        public String userId;
        public ChatSdkOptions config;
    }

    /**
     * Must be assigned by the caller before onActivityResult; while it is null, that method
     * returns without doing anything.
     */
    public Activity activity;
    public Context context;
    public String serverUrl;
    public String accessId;
    public String userName;
    public String userId;
    public ChatSdkOptions config;
    /**
     * Set by onActivityResult to the progress dialog that is shown while SDK initialization runs.
     */
    public Dialog progressDialog;
    public CardInfo cardInfo;
    public Object newCardInfo;

    /**
     * serverUrl, activity and the two card fields are left unset here, and context may later be
     * replaced by activity.
     */
    public MainActivity2(ChatSdkParams params, Context context) {
        this.accessId = params.accessId;
        this.userName = params.userName;
        this.userId = params.userId;
        this.config = params.config;
        this.context = context;
    }

    /**
     * 权限页(201)返回后初始化SDK
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 201 || resultCode != Activity.RESULT_OK || activity == null) {
            return;
        }
        // The dialogs built later use context, so it is switched to the activity, which is a
        // Context that can host dialogs.
        context = activity;
        // The checker runs synchronously on the calling thread before the progress dialog appears.
        new SdkInitChecker(this).run();
        progressDialog = ProgressDialog.show(activity, null, activity.getString(StringRes.reading));
        // The init thread starts only after the progress dialog is showing.
        new SdkInitThread(this).start();
    }

    public void onSdkReady() {
        // Asynchronous; ScheduleConfigListener receives the result along with this launcher.
        IMChatManager.getInstance().getWebchatScheduleConfig(new ScheduleConfigListener(this));
    }

    public void loadPeers() {
        // Asynchronous; PeersListener receives the peer list along with this launcher.
        IMChatManager.getInstance().getPeers(new PeersListener(this));
    }

    /**
     * The labels are the peers' names in list order, so a tapped index maps straight back to
     * peers. An empty list gives a dialog with no items.
     */
    public void showPeerChoice(List<Peer> peers, CardInfo cardInfo) {
        String[] names = new String[peers.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = peers.get(i).getName();
        }
        new AlertDialog.Builder(context).setItems(names, new PeerChoiceListener(this, peers, cardInfo)).show();
    }

    /**
     * Uses the same index-to-entry scheme as showPeerChoice; scheduleId and processId pass through
     * untouched to the listener.
     */
    public void showScheduleChoice(List<ScheduleConfig.EntranceNodeBean.EntrancesBean> entrances, String scheduleId,
                                   String processId) {
        String[] names = new String[entrances.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = entrances.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setItems(names, new ScheduleChoiceListener(this, entrances, scheduleId, processId)).show();
    }
}
