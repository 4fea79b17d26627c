/*
 * Handles the global config answer from the chat SDK. If the SDK asks for peers, loading goes back
 * to MainActivity2.loadPeers; if it returns a schedule, the config is checked and ChatActivity
 * then starts in schedule mode for a single entrance, or the user chooses among several. A missing
 * id or node, or an empty entrance list, ends in a configuration error toast.
 */
package app.chat;

import app.toast.ToastUtils;

import com.moor.imkf.GetGlobleConfigListen;
import com.moor.imkf.model.entity.ScheduleConfig;
import com.moor.imkf.utils.LogUtils;
import com.service.moor.chat.ChatActivity;

public class ScheduleConfigListener implements GetGlobleConfigListen {

    public final MainActivity2 activity;

    public ScheduleConfigListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void getPeers() {
        LogUtils.log(7, "start", "技能组");
        activity.loadPeers();
    }

    @Override
    public void getSchedule(ScheduleConfig config) {
        // Dismissed before validation so the spinner also closes on the error paths; getPeers
        // leaves it open for PeersListener to close.
        activity.progressDialog.dismiss();
        LogUtils.log(7, "MainActivity", "日程");
        // An empty schedule or process id, or a null entrance or leave-message node, counts as a
        // bad config.
        if (config.getScheduleId().equals("")
                || config.getProcessId().equals("")
                || config.getEntranceNode() == null
                || config.getLeavemsgNodes() == null) {
            ToastUtils.showResText(StringRes.sorryconfigurationiswrong);
            return;
        }

        if (config.getEntranceNode().getEntrances().size() > 0) {
            if (config.getEntranceNode().getEntrances().size() == 1) {
                //只有一个入口
                ScheduleConfig.EntranceNodeBean.EntrancesBean entrance = config.getEntranceNode().getEntrances().get(0);

                ChatActivity.Launcher monitor = new ChatActivity.Launcher();
                monitor.type = "schedule";
                monitor.scheduleId = config.getScheduleId();
                monitor.processId = config.getProcessId();
                monitor.currentNodeId = entrance.getProcessTo();
                monitor.processType = entrance.getProcessType();
                monitor.entranceId = entrance.get_id();
                monitor.setCardInfo(activity.cardInfo);
                monitor.setNewCardInfo(activity.newCardInfo);
                monitor.start(activity.context);
            } else {
                //多个入口
                activity.showScheduleChoice(config.getEntranceNode().getEntrances(),
                        config.getScheduleId(), config.getProcessId());
            }

        } else {
            ToastUtils.showResText(StringRes.sorryconfigurationiswrong);
        }
    }
}
