/*
 * Handles a tap on a row's more button. It reads the row position that the adapter stored as the
 * view's tag and opens the activity's menu for that row.
 */
package app.format.helper;

import android.view.View;

import com.yx.recordIdentify.app.format.FormatConversionActivity;

/**
 * 每一行的点击处理
 */
public class PositionClickListener implements View.OnClickListener {

    public final FormatConversionActivity activity;

    public PositionClickListener(FormatConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer; a view with no tag fails here on unboxing.
        int position = (int) v.getTag();
        // 文件操作弹窗
        FormatConversionActivity.showItemMenu(activity, position);
    }
}
