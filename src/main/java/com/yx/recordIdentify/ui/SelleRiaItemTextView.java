/*
 * Limits a TextView's measured width to 70% of the screen width minus the dp45 dimension, so that
 * text wraps within that bound rather than using all the width the parent offers.
 */
package com.yx.recordIdentify.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.file.FileUtils;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.R;

public class SelleRiaItemTextView extends TextView {
    public double mMaxWidth;


    public SelleRiaItemTextView(Context context) {
        super(context);
        // The cap is computed once, when the view is built, from the application's screen width;
        // each of the three constructors repeats the same formula.
        mMaxWidth=IApplication.instance.getScreenWidth()*.7-FileUtils.resToDp(R.dimen.dp45);
    }

    public SelleRiaItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxWidth=IApplication.instance.getScreenWidth()*.7-FileUtils.resToDp(R.dimen.dp45);
    }

    public SelleRiaItemTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaxWidth=IApplication.instance.getScreenWidth()*.7-FileUtils.resToDp(R.dimen.dp45);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);

        int maxWidth,
                width = MeasureSpec.getSize(widthMeasureSpec),

                height = MeasureSpec.getSize(heightMeasureSpec);

          // Worked example: with a cap of 621 and a parent offer of 1000, the width is 621; with
          // an offer of 500, it stays 500.
          maxWidth=(int) (width>mMaxWidth?mMaxWidth:width);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, hMode);
        // The parent's mode is kept, so an EXACTLY spec becomes exactly the capped width.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, wMode);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
