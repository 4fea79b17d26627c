package com.yx.recordIdentify.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host setting: Robolectric's own TabHost shadow adds each tab indicator to the TabHost instead of
 * its TabWidget and wires no clicks. This empty shadow replaces it, so the framework's real TabHost
 * runs, as on a device.
 */
@Implements(TabHost.class)
public class FrameworkTabHost extends ShadowViewGroup {
}
