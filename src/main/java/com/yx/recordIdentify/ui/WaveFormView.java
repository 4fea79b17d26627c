/*
 * Draws a live recording waveform as a row of bars that starts at the left edge. Samples are
 * appended on the right; once the row fills the measured width, each new sample drops the oldest,
 * so the waveform scrolls left. onMeasure records centreY, width and height, which onDraw uses to
 * place and clamp the bars. addSampleLevel maps small levels to 0 and redraws; appendSample and
 * appendData only store the sample.
 */
package com.yx.recordIdentify.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.view.WaveRefreshLoop;

import app.utils.AppUtils;

import com.yx.recordIdentify.R;

import java.util.LinkedList;

/**
 * 录音波形组件，适用于录音机录音时的波形显示。
 *
 */
public class WaveFormView extends View {

    // 动画相关
    public long interval;
    public int newWfData;
    public boolean running;
    /**
     * Each entry is a bar's half-height in pixels, oldest first.
     */
    public LinkedList<Integer> data;

    // 视图相关
    public int centreY;
    public int spacing;                // 波形间隔
    public int wfWidth;                // 波形条宽度
    public int wfColor;             // 波形颜色

    public int height, width;


    public Paint wavePaint;          //画笔

    public WaveFormView(Context context) {
        this(context, null, 0);
    }

    public WaveFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        data = new LinkedList<>();
        wfColor = AppUtils.getColor(R.color.wave);

        interval = 100;

        new WaveRefreshLoop(this);

        wfWidth = AppUtils.dpToPx(1);

        spacing = wfWidth;

        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setColor(wfColor);
        wavePaint.setStyle(Paint.Style.FILL);

    }

    // 供刷新循环访问的静态方法
    public static boolean isRunning(WaveFormView view) {
        return view.running;
    }

    public static int getNewWfData(WaveFormView view) {
        return view.newWfData;
    }

    public static long getInterval(WaveFormView view) {
        return view.interval;
    }

    public static int updateNewWfData(WaveFormView view, int newData) {
        view.newWfData = newData;
        return newData;
    }

    public static void appendSample(WaveFormView view, int sample) {
        view.appendData(sample);
    }


    public void stop() {
        // This only clears the flag; clearView also empties the samples and redraws.
        this.running = false;
    }

    public void clearView() {
        stop();
        data.clear();
        postInvalidate();
    }

    public int getCentreY() {
        return centreY;
    }

    //画波形

    @Override
    public void onDraw(Canvas canvas) {
        int x = 0 ;
        for (int i = 0; i < data.size(); i++) {
            int h = data.get(i);
            if (h == 0) {
                // A zero sample is drawn with half-height wfWidth, so silence stays visible.
                h = wfWidth;
            }
            int left = x;
            int right = x + wfWidth;
            int top = centreY - h;
            int bottom = centreY + h;

            // The bar is clamped to stay a wfWidth margin away from the top and bottom edges.
            if (top < wfWidth)
                top = wfWidth;
            if (bottom > height - wfWidth)
                bottom = height - wfWidth;

            canvas.drawRect(new RectF(left, top, right, bottom), wavePaint);
            x += wfWidth + spacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        AppUtils.log("widthSize:" + widthSize + "  heightSize:" + heightSize);
        centreY = (heightSize / 2);
        width = widthSize;
        height = heightSize;
    }


    public void setNewWfData(int newData) {
        this.newWfData = newData;
    }


    // 添加采样并重绘，过小的采样按0处理
    public void addSampleLevel(int levels) {
        // Levels below 5 are stored as 0. For example, 3 becomes 0, which onDraw then draws as the
        // minimal bar.
        appendData(levels < 5 ? 0 : levels);
        postInvalidate();
    }

    public final void appendData(int sample) {
        if (width > 0) {
            int size = data.size();
            // Example: wfWidth and spacing of 3 px and a width of 1080 give a limit of 1070. At
            // 179 samples (1074) rolling begins, and the count stays at 179. Before the view is
            // measured, samples accumulate without limit.
            if ((wfWidth + spacing) * size > width - 10) {
                data.removeFirst();
                data.addLast(sample);
                return;
            }
        }
        data.addLast(sample);
    }
}
