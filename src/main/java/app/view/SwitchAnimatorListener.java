/*
 * Invalidates the given SwitchButton on every animator frame, so the switch is redrawn throughout
 * the animation.
 */
package app.view;

import android.animation.ValueAnimator;

import com.yx.recordIdentify.ui.SwitchButton;

public class SwitchAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final SwitchButton button;

    public SwitchAnimatorListener(SwitchButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        button.invalidate();
    }

}
