/*
 * Handles a pick in the peer choice dialog: it closes the dialog, takes the peer at the tapped
 * index and starts ChatActivity through its Launcher with that peer's id and the activity's card
 * data.
 */
package app.chat;

import android.content.DialogInterface;

import com.moor.imkf.model.entity.CardInfo;
import com.moor.imkf.model.entity.Peer;
import com.moor.imkf.utils.LogUtils;
import com.service.moor.chat.ChatActivity;

import java.util.List;

public class PeerChoiceListener implements DialogInterface.OnClickListener {
    public final MainActivity2 activity;
    public final List peers;
    public final CardInfo cardInfo;

    public PeerChoiceListener(MainActivity2 activity, List peers, CardInfo cardInfo) {
        this.activity = activity;
        this.peers = peers;
        this.cardInfo = cardInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // which is the tapped row index, so peers must hold Peer objects in the same order as the
        // dialog items.
        Peer peer = (Peer) peers.get(which);
        LogUtils.log(7, "选择技能组：", peer.getName());

        ChatActivity.Launcher monitor = new ChatActivity.Launcher();
        monitor.type = "peedId";
        monitor.setPeerId(peer.getId());
        monitor.setCardInfo(cardInfo);
        monitor.setNewCardInfo(activity.newCardInfo);
        monitor.start(activity.context);
    }
}
