/*
 * Advances the bind-phone countdown by one tick, then redraws the countdown display from the
 * activity's updated counter.
 */
package app.login;

import com.yx.recordIdentify.app.login.BandingPhoneActivity;

public class BindPhoneCountdownRunnable implements Runnable {

    public final BandingPhoneActivity activity;

    public BindPhoneCountdownRunnable(BandingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The decrement runs first so that the refresh below reads the post-tick value. The value
        // this call returns is not used.
        BandingPhoneActivity.getAndDecrementCountdown(activity);
        BandingPhoneActivity.refreshCountdown(activity, BandingPhoneActivity.getCountdown(activity));
    }
}
