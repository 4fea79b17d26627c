/*
 * Handles a pick in the schedule entrance dialog: it closes the dialog, takes the chosen entrance
 * and starts ChatActivity in schedule mode with the schedule and process ids passed in, plus that
 * entrance's target node, process type and id.
 */
package app.chat;

import android.content.DialogInterface;

import com.moor.imkf.model.entity.ScheduleConfig;
import com.moor.imkf.utils.LogUtils;
import com.service.moor.chat.ChatActivity;

import java.util.List;

public class ScheduleChoiceListener implements DialogInterface.OnClickListener {

    public final MainActivity2 activity;
    public final List entrances;
    public final String scheduleId;
    public final String processId;

    public ScheduleChoiceListener(MainActivity2 activity, List entrances, String scheduleId, String processId) {
        this.activity = activity;
        this.entrances = entrances;
        this.scheduleId = scheduleId;
        this.processId = processId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The list holds EntrancesBean items in the same order as the dialog rows, so which
        // indexes it directly.
        ScheduleConfig.EntranceNodeBean.EntrancesBean entrance = (ScheduleConfig.EntranceNodeBean.EntrancesBean) entrances.get(which);
        LogUtils.log(7, "选择日程：", entrance.getName());

        ChatActivity.Launcher monitor = new ChatActivity.Launcher();
        monitor.type = "schedule";
        monitor.scheduleId = scheduleId;
        monitor.processId = processId;
        // The entrance's processTo becomes the node the schedule flow starts at.
        monitor.currentNodeId = entrance.getProcessTo();
        monitor.processType = entrance.getProcessType();
        monitor.entranceId = entrance.get_id();
        monitor.setCardInfo(activity.cardInfo);
        monitor.setNewCardInfo(activity.newCardInfo);
        monitor.start(activity.context);
    }
}
