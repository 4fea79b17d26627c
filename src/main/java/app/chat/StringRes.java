/*
 * Re-exports four string resource ids used by the chat launcher, such as the loading text shown
 * during SDK init.
 */
package app.chat;

import com.yx.recordIdentify.R;

/**
 * 客服模块文字资源
 */
public class StringRes {
    public static final int reading = R.string.reading;
    public static final int sorryconfigurationiswrong = R.string.sorryconfigurationiswrong;
    public static final int peer_no_number = R.string.peer_no_number;
    public static final int sdkinitwrong = R.string.sdkinitwrong;
}
