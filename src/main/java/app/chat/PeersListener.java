/*
 * Receives the peer list requested by MainActivity2: more than one peer opens a choice dialog,
 * exactly one starts ChatActivity directly, and none shows a message.
 */
package app.chat;

import app.toast.ToastUtils;

import com.moor.imkf.GetPeersListener;
import com.moor.imkf.model.entity.Peer;
import com.service.moor.chat.ChatActivity;

import java.util.List;

public class PeersListener implements GetPeersListener {

    public final MainActivity2 activity;

    public PeersListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed() {
        activity.progressDialog.dismiss();
        ToastUtils.showText("无技能组", 0);
    }

    @Override
    public void onSuccess(List<Peer> list) {
        // With two or more peers the user picks one through showPeerChoice, which receives the
        // activity's cardInfo to pass along.
        if (list.size() > 1) {
            activity.showPeerChoice(list, activity.cardInfo);
        } else if (list.size() == 1) {
            ChatActivity.Launcher monitor = new ChatActivity.Launcher();
            monitor.type = "peedId";
            monitor.setPeerId(list.get(0).getId());
            monitor.setCardInfo(activity.cardInfo);
            monitor.setNewCardInfo(activity.newCardInfo);
            monitor.start(activity.context);
        } else {
            ToastUtils.showResText(StringRes.peer_no_number);
        }

        // Dismissed after every success branch, and onFailed dismisses it too, so the progress
        // dialog closes either way.
        activity.progressDialog.dismiss();
    }
}
