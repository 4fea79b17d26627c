/*
 * Re-exports the imgCycle view id from the generated R class as a constant.
 */
package app.chat;

import com.yx.recordIdentify.R;

/**
 * 客服模块控件id：聊天列表下拉头
 */
public class Ids {
    public static final int imgCycle = R.id.imgCycle;
}
