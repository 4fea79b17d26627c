/*
 * Text view that scrolls vertically by touch. Whenever its text is set and the content is taller
 * than the view, it scrolls so the last lines come into view.
 */
package com.yx.recordIdentify.ui;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class SlideTextView extends AppCompatTextView {
    public SlideTextView(Context context) {
        super(context, null, 0);
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public SlideTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public SlideTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // These values are read right after super.setText. Before layout, getHeight is 0 and
        // getLineCount can be 0.
        int lineCount = getLineCount();
        //lineHeight是一个包含行间距的值
        int lineHeight = getLineHeight();
        int height = getHeight();
        int contentHeight = lineCount * lineHeight;
        //内容超出控件的可见高度
        if (contentHeight > (height - lineHeight)) {
            int offset = contentHeight - height;
            offset = offset + lineCount * 6;
            scrollTo(0, offset);
        }
    }
}
