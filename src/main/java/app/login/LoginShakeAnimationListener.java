/*
 * Listens to the login screen's shake animation and flags its start through the bound LoginState.
 */
package app.login;

import android.view.animation.Animation;

import com.yx.recordIdentify.app.login.LoginActivity;

public class LoginShakeAnimationListener implements Animation.AnimationListener {

    public final LoginActivity activity;

    public LoginShakeAnimationListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Sets shakeTrigger to true when the animation starts. The end and repeat callbacks below
        // leave the flag unchanged.
        LoginActivity.getBinding(activity)
                .mLoginState
                .shakeTrigger.set(true);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
