/*
 * Reports each tab switch on the main screen to analytics, using the tab id and the value 1.
 */
package app.main;

import android.widget.TabHost;

import app.stats.AnalyticsHelper;
import com.yx.recordIdentify.app.main.MainActivity;

public class MainTabChangeListener implements TabHost.OnTabChangeListener {
    /**
     * The activity argument is neither stored nor used, so the listener holds no state.
     */
    public MainTabChangeListener(MainActivity mainActivity) {

    }

    @Override
    public void onTabChanged(String tabId) {
        AnalyticsHelper.getInstance().reportFunctionEnterOut(tabId, 1);
    }
}
