/*
 * Reads the saved translation history from the DAO and sorts it by time, earliest first, using
 * TimeComparator. It then posts the sorted list to the UI thread in an UpdateHistoryRunnable,
 * which fills the adapter.
 */
package app.selleria.listener;

import app.utils.AppUtils;
import com.yx.recordIdentify.app.selleRia.SelleRiaActivity;
import com.yx.recordIdentify.db.dao.VoiceTranDao;

import java.util.Collections;
import java.util.List;

public class LoadHistoryRunnable implements Runnable {
    public final SelleRiaActivity activity;

    public LoadHistoryRunnable(SelleRiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List list = VoiceTranDao.getAllList();
        Collections.sort(list, new TimeComparator(this));
        AppUtils.runOnUiThread(new UpdateHistoryRunnable(this, list));
    }
}
