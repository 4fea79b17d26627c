/*
 * Orders VoiceTranBean history items by their time value, earliest first, for the sort in
 * LoadHistoryRunnable.
 */
package app.selleria.listener;

import com.yx.recordIdentify.db.entity.VoiceTranBean;

import java.util.Comparator;

public class TimeComparator implements Comparator {

    public TimeComparator(LoadHistoryRunnable source) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        VoiceTranBean bean1 = (VoiceTranBean) o1;
        VoiceTranBean bean2 = (VoiceTranBean) o2;
        // Long.compare avoids the overflow that subtracting two long times could cause. Any
        // element that is not a VoiceTranBean throws ClassCastException.
        return Long.compare(bean1.getTime(), bean2.getTime());
    }
}
