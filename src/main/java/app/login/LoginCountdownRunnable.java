/*
 * Advances the login screen's countdown by one tick, then redraws the display from the activity's
 * updated counter.
 */
package app.login;

import com.yx.recordIdentify.app.login.LoginActivity;

public class LoginCountdownRunnable implements Runnable {

    public final LoginActivity activity;

    public LoginCountdownRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The decrement must happen before the refresh so that the refresh shows the new count.
        // The value this call returns is discarded.
        LoginActivity.getAndDecrementCountdown(activity);
        LoginActivity.refreshCountdown(activity, LoginActivity.getCountdown(activity));
    }
}
