/*
 * Re-exports two layout resource ids, the letter header and the refresh footer, as constants.
 */
package app.chat;

import com.yx.recordIdentify.R;

/**
 * 客服模块布局资源
 */
public class Layouts {
    public static final int kf_head_private_letter = R.layout.kf_head_private_letter;
    public static final int layout_refresh_footer = R.layout.layout_refresh_footer;
}
