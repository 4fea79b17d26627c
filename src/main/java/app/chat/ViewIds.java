/*
 * Re-exports the three view ids used in the load-more footer as constants.
 */
package app.chat;

import com.yx.recordIdentify.R;

/**
 * 客服模块控件id：加载更多底部
 */
public class ViewIds {
    public static final int pb_loading = R.id.pb_loading;
    public static final int tv_loading = R.id.tv_loading;
    public static final int ll_end = R.id.ll_end;
}
