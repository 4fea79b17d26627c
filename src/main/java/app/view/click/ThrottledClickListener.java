/*
 * Passes a click to the delegate unless it and the clicks before it, as many as the array holds,
 * all fall within 500 ms. The caller supplies the array, and its length sets how many clicks are
 * counted. The length must be at least 2 for any click to pass, since with 1 the only entry is the
 * current click.
 */
package app.view.click;

import android.os.SystemClock;
import android.view.View;

/**
 * 记录最近几次点击时间，最早一次点击早于 500 毫秒前时才转发点击
 */
public final class ThrottledClickListener implements View.OnClickListener {
    public final long[] clickTimes;
    public final View.OnClickListener delegate;

    public ThrottledClickListener(long[] clickTimes, View.OnClickListener delegate) {
        this.clickTimes = clickTimes;
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        // Shifts out the oldest time, so the array holds the latest clicks in order, oldest first.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        // With length 2, clicks at 1000 and 1300 give [1000, 1300], and 1000 is not below 800, so
        // the second click is dropped. A click at 1900 then gives [1300, 1900], and 1300 is below
        // 1400, so it is forwarded.
        if (clickTimes[0] < SystemClock.uptimeMillis() - 500) {
            delegate.onClick(v);
        }
    }
}
