/*
 * Shows an audio waveform as vertical bars between two draggable trim handles, with a playback
 * marker. onMeasure sets the view size, sets the waveform span wfWidth = viewWidth −
 * 2·handleWidth, and places the cut lines at that span's edges if they are still 0. Samples come
 * from appendSample or, once maxTime is set, from insertRandomData. Touch drags move leftCutX or
 * rightCutX, keep left ≤ right, and report each position to the listener relative to the waveform
 * start (minus handleWidth). setPlayerPosition needs a positive maxTime and a measured width.
 */
package com.yx.recordIdentify.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.view.WaveCutRefreshLoop;

import app.utils.AppUtils;

import com.yx.recordIdentify.R;

import java.util.LinkedList;

/**
 * 音频裁剪波形组件，带左右裁剪边栏和播放位置指示。
 *
 */
public class WaveFormForCutView extends View {

    // 动画相关
    public long interval;
    public int newWfData;
    public boolean running;
    /**
     * Each entry is a bar's half-height in pixels, oldest first; onDraw lays the bars out from x =
     * handleWidth.
     */
    public volatile LinkedList<Integer> data;
    public long maxTime;
    // 视图相关
    public int centreY;
    public int handleWidth;            // 左/右滑动边栏宽度 PX
    public int strokeWidth;            // 画笔宽度（PX）
    public int barWidth;
    public int spacing;
    public int wfWidth;                // 波形区域宽度
    public int wfColor;                // 波形颜色

    /**
     * The cut positions are absolute view x-coordinates. A value of 0 means unset, and onMeasure
     * replaces it.
     */
    public int leftCutX;
    public int rightCutX;
    public int playerX;
    public int touchMode ;                     // 触碰模式 为1时触碰移动左滑动边栏 为2时触碰移动右滑动边栏
    public int touchTolerance;                 // 触摸容差，左右滑动边栏触摸时的误差
    /**
     * The x of the last touch event; each move adds the difference from it to the cut being
     * dragged.
     */
    public int touchX ;

    public int height, viewWidth;
    public Paint wavePaint, cutPaint;          //画笔
    public Bitmap leftBitmap, rightBitmap, playerBitmap;

    public CutPositionListener listener;

    public interface CutPositionListener {
        void onCutSelected();

        void onLeftCutMoved(int left);

        void onRightCutMoved(int right);
    }

    public void onCutReset() {

    }

    public WaveFormForCutView(Context context) {
        this(context, null, 0);
    }

    public WaveFormForCutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveFormForCutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
         data = new LinkedList<>();
        wfColor = AppUtils.getColor(R.color.wave);
        handleWidth = AppUtils.dpToPx(10);
        touchTolerance = AppUtils.dpToPx(10);
        interval = 100;

        new WaveCutRefreshLoop(this);

        touchMode=0;
        touchX=0;

        barWidth = AppUtils.dpToPx(1);
        strokeWidth = barWidth;
        spacing = barWidth;

        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setColor(wfColor);
        wavePaint.setStyle(Paint.Style.FILL);

        cutPaint = new Paint();

        leftBitmap = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.left)).getBitmap();
        rightBitmap = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.right)).getBitmap();
        playerBitmap = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.player)).getBitmap();

        // This replaces the dp10 value set above, so the handle width always equals the left
        // bitmap's width.
        handleWidth = leftBitmap.getWidth();
    }

    // 供刷新循环访问的静态方法
    public static boolean isRunning(WaveFormForCutView view) {
        return view.running;
    }

    public static int getNewWfData(WaveFormForCutView view) {
        return view.newWfData;
    }

    public static long getInterval(WaveFormForCutView view) {
        return view.interval;
    }

    public static int updateNewWfData(WaveFormForCutView view, int newData) {
        view.newWfData = newData;
        return newData;
    }

    // 追加采样，超出可视宽度时移除最早的采样
    public static void appendSample(WaveFormForCutView view, int sample) {
        if (view.viewWidth > 0) {
            int size = view.data.size();
            // Once the row is full, each new sample drops the oldest, so the count stays fixed.
            // Example: bar+spacing 4, viewWidth 1000, handleWidth 30 gives a limit of 960, reached
            // at 241 samples. Before the view is measured, the list grows without limit.
            if ((view.barWidth + view.spacing) * size > view.viewWidth - view.handleWidth - 10) {
                view.data.removeFirst();
                view.data.addLast(sample);
                return;
            }
        }
        view.data.addLast(sample);
    }


    /**
     * Resets both cuts to the edges of the waveform span; the listener receives 0 and wfWidth.
     */
    public void updateCutPositions() {
        leftCutX = 0 + handleWidth;
        rightCutX = wfWidth + handleWidth;
        if (listener != null) {
            listener.onLeftCutMoved(leftCutX - handleWidth);
        }
        if (listener != null) {
            listener.onRightCutMoved(rightCutX - handleWidth);
        }

        postInvalidate();
    }

    public int getCentreY() {
        return centreY;
    }

    public int getViewWidth() {
        return wfWidth;
    }


    public void insertRandomData(long maxTime) {
        this.maxTime = maxTime;
        // When the view is not yet measured, only maxTime is stored; onMeasure calls this method
        // again once the size is known.
        if (viewWidth == 0) {
            return;
        }
        Log.d("WaveFormForCutView", "插入随机数 max=" + maxTime + "  viewWidth=" + viewWidth);
        // Enough bars to fill the span: for example, wfWidth 940 at 4 px per bar gives 236 bars.
        // Each has a random half-height in [0, centreY − barWidth). The list is filled only when
        // empty, so repeated measures don't refill it.
        int count = wfWidth / (barWidth + spacing)+1;

        if (data.size() == 0) {
            for (int i = 0; i < count; i++) {
                int m = (int) (Math.random() * (centreY - barWidth));
                data.add(m);
            }
        }

        postInvalidate();
    }
    //画波形


    @Override
    public void onDraw(Canvas canvas) {
        cutPaint.setColor(AppUtils.getColor(R.color.wave));
        cutPaint.setStrokeWidth(strokeWidth);
        cutPaint.setStyle(Paint.Style.STROKE);

        canvas.drawRect(new RectF(0 + handleWidth, 0, wfWidth + handleWidth, height), cutPaint);

        int x = 0 + handleWidth;
        for (int i = 0; i < data.size(); i++) {
            int h = data.get(i);
            // A zero sample is drawn as a minimal bar so silence stays visible.
            if (h == 0) {
                h = barWidth;
            }
            int left = x;
            int right = x + barWidth;
            int top = centreY - h;
            int bottom = centreY + h;

            // The bar is clamped to stay a barWidth margin away from the top and bottom edges.
            if (top < barWidth)
                top = barWidth;
            if (bottom > height - barWidth)
                bottom = height - barWidth;

            canvas.drawRect(new RectF(left, top, right, bottom), wavePaint);
            x += barWidth + spacing;
        }


        cutPaint.setStyle(Paint.Style.FILL);
        cutPaint.setColor(AppUtils.getColor(R.color.mask));
        // Masks the trimmed parts of the waveform span: from its start to leftCutX, and from
        // rightCutX to its end.
        if (leftCutX > 0)
            canvas.drawRect(new RectF(0 + handleWidth, 0, leftCutX, height), cutPaint);
        if (rightCutX < viewWidth - handleWidth)
            canvas.drawRect(new RectF(rightCutX, 0, viewWidth - handleWidth, height), cutPaint);

        handleWidth = leftBitmap.getWidth();

        // 设置左滑动边栏所在区域范围,并绘制
        cutPaint.setColor(AppUtils.getColor(R.color.wave));
        // The left handle is drawn just left of leftCutX and the right handle just right of
        // rightCutX, so both sit outside the selected range.
        RectF rLeft = new RectF(leftCutX - handleWidth, 0, leftCutX, height);
        canvas.drawBitmap(leftBitmap, null, rLeft, cutPaint);
        // 设置右滑动边栏所在区域范围，并绘制
        RectF rRight = new RectF(rightCutX, 0, rightCutX + handleWidth, height);
        canvas.drawBitmap(rightBitmap, null, rRight, cutPaint);

        // The marker is drawn only when playerX lies past the waveform start. It is clamped into
        // the cut range, and the clamped value is written back to playerX.
        if (playerX > handleWidth) {
            if (playerX > rightCutX)
                playerX = rightCutX;
            if (playerX < leftCutX)
                playerX = leftCutX;
            cutPaint.setColor(AppUtils.getColor(R.color.AppColorWithe_fff));
            RectF rPlayer = new RectF(playerX, 0, playerX + playerBitmap.getWidth(), height);
            canvas.drawBitmap(playerBitmap, null, rPlayer, cutPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        Log.d("WaveFormForCutView", "widthSize:" + widthSize + "  heightSize:" + heightSize);
        centreY = (heightSize / 2);
        viewWidth = widthSize;
        height = heightSize;
        // 波形宽度
        wfWidth = viewWidth - handleWidth * 2;

        // Cuts are initialized only while they are 0, so later measures keep the user's positions.
        if (leftCutX == 0) {
            leftCutX = 0 + handleWidth;
        }
        if (rightCutX == 0) {
            rightCutX = wfWidth + handleWidth;
        }
        if (this.maxTime > 0) {
            insertRandomData(this.maxTime);
        }
        postInvalidate();
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d("WaveFormForCutView", "onSizeChanged w:" + w + "  h:" + h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) (event.getX());
        int y = (int) (event.getY());
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Hit zones: the left handle's zone runs from leftCutX−handleWidth−tolerance to
                // leftCutX+tolerance, capped at rightCutX. The right handle's zone runs from
                // rightCutX−tolerance (not below leftCutX) to rightCutX+handleWidth+tolerance. The
                // left zone is tested first, so it wins where the two overlap.
                int cutLeft = leftCutX - handleWidth - touchTolerance;
                int cutRight = leftCutX + touchTolerance > rightCutX ? rightCutX : leftCutX + touchTolerance;
                int cutLeft2 = rightCutX - touchTolerance <  leftCutX  ? leftCutX : rightCutX - touchTolerance;
                int cutRight2 = rightCutX + handleWidth + touchTolerance;
                if (x > cutLeft && x < cutRight) {
                    touchMode = 1;
                    touchX = x;
                    if (listener != null) {
                        listener.onCutSelected();
                    }
                } else if (x > cutLeft2 && x < cutRight2) {
                    touchMode = 2;
                    touchX = x;
                    if (listener != null) {
                        listener.onCutSelected();
                    }
                } else {
                    touchMode = 0;
                }
                break;
            case MotionEvent.ACTION_UP:
                touchMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    // Example: leftCutX 100, touchX 100, new x 140 gives 140, which is then
                    // clamped to [handleWidth, rightCutX].
                    leftCutX += x - touchX;
                    leftCutX = leftCutX < handleWidth ? handleWidth : leftCutX;
                    leftCutX = leftCutX > rightCutX ? rightCutX : leftCutX;
                    touchX = x;
                    if (listener != null) {
                        listener.onLeftCutMoved(leftCutX - handleWidth);
                    }
                    postInvalidate();
                } else if (touchMode == 2) {
                    rightCutX += x - touchX;
                    // The right cut is clamped to [leftCutX, viewWidth − handleWidth].
                    rightCutX = rightCutX > viewWidth - handleWidth ? viewWidth - handleWidth : rightCutX;
                    rightCutX = rightCutX < leftCutX ? leftCutX : rightCutX;
                    touchX = x;
                    if (listener != null) {
                        listener.onRightCutMoved(rightCutX - handleWidth);
                    }
                    postInvalidate();
                }
                break;
        }

        // Returning true consumes ACTION_DOWN, which is what lets the view receive the following
        // move and up events.
        return true;
    }

    public void setCutPositionListener(CutPositionListener listener) {
        this.listener = listener;
    }

    public void setNewWfData(int newData) {
        this.newWfData = newData;
    }

    public void setPlayerPosition(int pos) {
        // Maps pos in [0, maxTime] onto the span. The long cast avoids int overflow (940 ×
        // 3,000,000 exceeds the int range). Example: wfWidth 940, maxTime 60000, pos 30000 and
        // handleWidth 30 give 470+30 = 500.
        playerX = (int) ((long) wfWidth * pos / maxTime) + handleWidth;
        postInvalidate();
    }
}
