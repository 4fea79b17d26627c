/*
 * Marks the tapped option as selected by copying the view's position tag into the adapter's
 * selected index. It then redraws every row, so the check mark moves to that row alone.
 */
package app.format.option.adapter;

import android.view.View;

/**
 * 格式选择点击事件处理
 */
public class OptionClickListener implements View.OnClickListener {

    public final OptionListAdapter adapter;

    public OptionClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = (int) v.getTag();
        adapter.notifyDataSetChanged();
    }
}
