package com.yx.recordIdentify.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页底部Tab容器，Fragment作为每个Tab的内容
 */
public class FragmentTabHost extends androidx.fragment.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
