/*
 * Swaps the guidance image as the ViewPager changes page. It shows one drawable for each of
 * positions 0 to 2. Selecting position 2 also stores "firstGuidance" as false, so reaching the
 * last page marks the guidance as seen.
 */
package app.launch;

import androidx.viewpager.widget.ViewPager;

import app.databinding2.ButtonPagerBaseBinding;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.launch.GuidanceActivity;

import app.utils.AppUtils;

public class GuidancePageListener implements ViewPager.OnPageChangeListener {
    private final ButtonPagerBaseBinding binding;

    /**
     * The activity argument is accepted but not kept; only the binding is used.
     */
    public GuidancePageListener(GuidanceActivity activity, ButtonPagerBaseBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0, 1 or 2 leave the image and the preference unchanged.
        switch (position) {
            case 0:
                binding.okImage.setImageDrawable(AppUtils.getDrawable(R.mipmap.iv_first_guidance_1));
                break;
            case 1:
                binding.okImage.setImageDrawable(AppUtils.getDrawable(R.mipmap.iv_first_guidance_2));
                break;
            case 2:
                AppUtils.putPreference(IApplication.instance, "firstGuidance", false);
                binding.okImage.setImageDrawable(AppUtils.getDrawable(R.mipmap.iv_first_guidance_3));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
