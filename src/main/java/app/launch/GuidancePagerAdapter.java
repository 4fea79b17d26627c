/*
 * PagerAdapter over a fixed, caller-supplied list of page Views. Each page is added to the
 * container on instantiation and removed on destroy, and the View itself serves as the page key.
 */
package app.launch;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.yx.recordIdentify.app.launch.GuidanceActivity;

import java.util.ArrayList;

public class GuidancePagerAdapter extends PagerAdapter {
    private final ArrayList pages;

    public GuidancePagerAdapter(GuidanceActivity activity, ArrayList pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each entry must be a View, or the cast throws. The same instance is reused, so it must
        // have been removed by destroyItem before it is added again.
        View view = (View) pages.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matching works because instantiateItem returns the View itself as the key.
        return view == object;
    }
}
