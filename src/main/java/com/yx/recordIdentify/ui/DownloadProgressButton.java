/*
 * Button that paints a left-to-right progress bar behind its text while running. setStartProgress
 * switches running and resets progress to the minimum. setProgress stores a new value only while
 * running. onDraw fills a share of the width matching progress within min..max. At the max, or
 * outside that range, it stops running and sets a finished background. onMeasure records the size
 * and rounds the corners to half the height.
 */
package com.yx.recordIdentify.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.utils.AppUtils;
import app.file.FileUtils;

public class DownloadProgressButton extends AppCompatButton {
    public int maxProgress = 100;//最大的进度值
    public int minProgress;//最小的进度值
    public float strokeWidth = 1;
    /**
     * Starting radius from a dimension resource; onMeasure replaces it with half the measured
     * height.
     */
    public int cornerRadius = FileUtils.resToDp(2131099776);
    public GradientDrawable backgroundDrawable = new GradientDrawable();
    public GradientDrawable progressDrawable = new GradientDrawable();
    public int progress;//当前进度值
    /**
     * Taken from the measure specs in onMeasure, and zero until the first measure.
     */
    public int width, height;
    public boolean running;

    public boolean isRunning() {
        return running;
    }

    public DownloadProgressButton(Context context) {
        this(context, null, 0);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //设置背景圆角矩形
        backgroundDrawable.setColor(context.getResources().getColor(2131034173));
        backgroundDrawable.setCornerRadius(cornerRadius);
        //设置用于运动状态的圆角矩形
        progressDrawable.setColor(context.getResources().getColor(2131034162));
        progressDrawable.setCornerRadius(cornerRadius);
        running = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (running) {
            if (progress >= minProgress && progress <= maxProgress) {
                // Example: min 0, max 100, progress 40 and width 300 give scale 0.4 and drawWidth
                // 120. With strokeWidth 1 the bar spans from 1 to 119.
                float scale = (float) (progress - minProgress) / (maxProgress - minProgress);
                float drawWidth = width * scale;

                int left = (int) strokeWidth;
                int top = (int) strokeWidth;
                int bottom = (int) (height - strokeWidth);
                int right = (int) (drawWidth - strokeWidth);
                // When the fill is narrower than the corner diameter, the bar's height is shrunk
                // around the middle so the rounded end fits. Example: radius 20, drawWidth 10
                // gives proportion 4, top (4-1)*5 = 15 and bottom (4+1)*5 = 25, a bar 10 pixels
                // tall.
                if (drawWidth < cornerRadius * 2) {
                    //防止出现左侧的半圆形不显示全
                    float proportion = (cornerRadius * 2) / drawWidth;
                    top = (int) ((proportion - 1) * (cornerRadius / proportion));
                    bottom = (int) ((proportion + 1) * (cornerRadius / proportion));
                }
                progressDrawable.setBounds(left, top, right, bottom);
                progressDrawable.draw(canvas);
                // At the max the full bar is drawn once, then running turns off. Later setProgress
                // calls are ignored until setStartProgress(true).
                if (progress == maxProgress) {
                    setBackgroundDrawable(AppUtils.getDrawable(2131165732));
                    running = false;
                }
            } else {
                // Out-of-range progress ends the run without drawing a bar.
                running = false;
                setBackgroundDrawable(AppUtils.getDrawable(2131165732));
            }
        }

        // The button's own drawing comes last, so its text sits on top of the bar.
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = View.MeasureSpec.getSize(widthMeasureSpec);
        height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Half the height makes the ends semicircles; for example, 48 pixels tall gives radius 24.
        this.cornerRadius = height / 2;
        progressDrawable.setCornerRadius(cornerRadius);
        backgroundDrawable.setCornerRadius(cornerRadius);
    }

    /**
     * 设置最大进度
     *
     * @param maxProgress
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * 设置最小进度
     *
     * @param minProgress
     */
    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }


    public void setProgress(int progress) {
        //仅在运行状态下更新进度
        if (running) {
            this.progress = progress;
            // Each update restores the plain rounded background, replacing the finished drawable
            // set at the end of an earlier run.
            setBackgroundDrawable(backgroundDrawable);
            invalidate();
        }
    }

    public void setStartProgress(boolean running) {
        // Passing false stops the bar, but progress is still reset to minProgress.
        this.running = running;
        this.progress = minProgress;
        invalidate();
    }
}
