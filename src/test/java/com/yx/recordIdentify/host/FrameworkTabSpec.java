package com.yx.recordIdentify.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Host setting: lets the framework's real TabHost.TabSpec run (see FrameworkTabHost). */
@Implements(TabHost.TabSpec.class)
public class FrameworkTabSpec {
}
