/*
 * Click handler for the guidance pager's next button. It moves the ViewPager forward one page, or
 * opens the main activity and finishes the guidance once the last page is showing.
 */
package app.launch;

import android.view.View;

import app.databinding2.ButtonPagerBaseBinding;

import com.yx.recordIdentify.app.launch.GuidanceActivity;
import com.yx.recordIdentify.app.main.MainActivity;

import java.util.ArrayList;

public class GuidanceNextClickListener implements View.OnClickListener {
    private final GuidanceActivity activity;
    private final ButtonPagerBaseBinding binding;
    private final ArrayList pages;

    public GuidanceNextClickListener(GuidanceActivity activity, ButtonPagerBaseBinding binding, ArrayList pages) {
        this.activity = activity;
        this.binding = binding;
        this.pages = pages;
    }

    @Override
    public void onClick(View v) {
        int curPage = binding.vp.getCurrentItem();
        // With 3 pages, clicks on pages 0 and 1 advance the pager and a click on page 2 opens
        // main. With no pages, 0 < -1 is false, so the first click opens main.
        if (curPage < pages.size() - 1) {
            binding.vp.setCurrentItem(curPage + 1);
        } else {
            activity.openActivity(MainActivity.class);
            activity.finish();
        }
    }
}
