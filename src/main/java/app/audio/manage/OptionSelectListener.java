/*
 * Handles choices from a list-selection dialog for MineFragment. Id 2 opens the contact dialog. Id
 * 1 starts chat through MainActivity only if the current time falls strictly between 09:00 and
 * 23:00 today, and otherwise shows a toast with the service hours. Other ids do nothing.
 */
package app.audio.manage;

import androidx.fragment.app.FragmentActivity;

import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.bean.common.CommonDataBean;
import com.yx.recordIdentify.dialog.NormalListViewSelectDialog;

import app.utils.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OptionSelectListener implements NormalListViewSelectDialog.CommonDataSelectListener {

    private final MineFragment fragment;

    public OptionSelectListener(MineFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onDataSelected(CommonDataBean data) {
        if (data.getId() == 2){
            fragment.showContactDialog();
        }else if (data.getId() == 1){
            // Formats now, then uses the first ten characters (the yyyy-MM-dd part) to build
            // today's 09:00:00 and 23:00:00 bounds, which are parsed back with the same pattern.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long time = System.currentTimeMillis();
            Date date = new Date(time);
            String format = sdf.format(date);
            String startTime = format.substring(0, 10) + " 09:00:00";
            String endTime = format.substring(0,10) + " 23:00:00";
            Date start = null;
            Date end = null;
            try {
                start = sdf.parse(startTime);
                end = sdf.parse(endTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //判断是否在时间区间
            boolean effectiveDate = date.after(start) && date.before(end);
            if (effectiveDate) {
                FragmentActivity activity = fragment.getActivity();
                // getActivity() returns null when the fragment is not attached, and the cast
                // requires the host to be a MainActivity.
                if (activity != null){
                    ((MainActivity)activity).initChatAndPermission();
                }
            } else {
                AppUtils.showShortToast("服务时间9点到23点");
            }
        }
    }
}
