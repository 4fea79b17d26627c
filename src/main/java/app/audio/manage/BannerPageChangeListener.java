/*
 * Keeps the indicator and BannerFragment's carousel handler in step with the pager. Each selection
 * sets the indicator to position % 3 and records the position in the handler, and each return to
 * idle schedules the next auto-advance. Every callback uses the fragment's bannerHandler, so it
 * must be non-null while the pager reports events.
 */
package app.audio.manage;

import android.os.Message;

import androidx.viewpager.widget.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    private final BannerFragment bannerFragment;

    BannerPageChangeListener(BannerFragment bannerFragment) {
        this.bannerFragment = bannerFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //切换指示的位置
        int index = position % 3;
        bannerFragment.binding4.svp.setSelectIndex(index);
        // arg1 carries the position; message 4 makes it the handler's currentPage.
        bannerFragment.bannerHandler.sendMessage(Message.obtain(bannerFragment.bannerHandler, 4, position, 0));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            //拖拽中
            case ViewPager.SCROLL_STATE_DRAGGING:
                bannerFragment.bannerHandler.sendEmptyMessage(2);
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                break;
            //滚动闲置
            case ViewPager.SCROLL_STATE_IDLE:
                // Repeated idle posts do not stack, because handling message 1 removes any other
                // queued 1.
                bannerFragment.bannerHandler.sendEmptyMessageDelayed(1, 3000);
                break;
        }
    }
}
