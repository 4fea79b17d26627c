/*
 * A switch drawn as a rounded track with a round thumb, where a 0-to-1 animator moves the thumb
 * over 200 ms when the checked state changes. onDraw uses the animated value while the animator
 * runs, and otherwise the resting end: 1 when checked, 0 when not.
 */
package com.yx.recordIdentify.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import app.utils.AppUtils;
import app.view.SwitchAnimatorListener;

/**
 * 开关按钮：点击切换，滑块动画移动，开为蓝色，关为灰色
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(200);
        animator.addUpdateListener(new SwitchAnimatorListener(this));
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        // animator is still null if setChecked runs from the superclass constructor, since field
        // initializers run only after super returns.
        if (changed && animator != null) {
            if (checked) {
                animator.start();
            } else {
                animator.reverse();
            }
        }
    }

    public void turnOff() {
        setChecked(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 44 by 24 dp; resolveSize lets an exact or smaller parent spec override this.
        setMeasuredDimension(resolveSize(AppUtils.dpToPx(44), widthMeasureSpec),
                resolveSize(AppUtils.dpToPx(24), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float fraction = animator.isRunning() ? (float) animator.getAnimatedValue() : (isChecked() ? 1f : 0f);
        float h = getHeight();
        float radius = h / 2;
        paint.setColor(isChecked() ? Color.rgb(0x2E, 0x86, 0xFF) : Color.rgb(0xBB, 0xBB, 0xBB));
        canvas.drawRoundRect(0, 0, getWidth(), h, radius, radius, paint);
        paint.setColor(isEnabled() ? Color.WHITE : Color.LTGRAY);
        // The thumb centre x is radius + fraction × (width − height). For a 132 by 72 px view it
        // goes from 36 to 96, touching each end; radius − 2 leaves a 2 px track edge around the
        // thumb.
        canvas.drawCircle(radius + fraction * (getWidth() - h), radius, radius - 2, paint);
    }
}
