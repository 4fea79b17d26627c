/*
 * Bottom-sheet list picker for CommonDataBean items. setData replaces the rows and sets the
 * callback, a tap reports the tapped item and dismisses, and the cancel view gets its own handler.
 * The adapter is built over the dialog's list, and setData clears and refills that list rather
 * than swapping it, then calls notifyDataSetChanged.
 */
package com.yx.recordIdentify.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import app.dialog.NormalListDialogCancelListener;
import app.dialog.adapter.CommonDataAdapter;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.dialog.AppDialog;
import com.yx.recordIdentify.bean.common.CommonDataBean;

import java.util.ArrayList;
import java.util.List;

public class NormalListViewSelectDialog extends AppDialog implements AdapterView.OnItemClickListener {
    public List<CommonDataBean> list;

    public CommonDataSelectListener listener;

    public final CommonDataAdapter adapter;
    public final ListView listView;

    public NormalListViewSelectDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.dialog_listview_select);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        list = new ArrayList<>();
        adapter = new CommonDataAdapter(list);
        listView = findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        findViewById(R.id.tv_cancel).setOnClickListener(new NormalListDialogCancelListener(this));
    }

    /**
     * 设置数据列表
     *
     * @param _list    数据源
     */
    public void setData(List<CommonDataBean> _list, CommonDataSelectListener listener) {
        // 确保数据源唯一
        list.clear();

        // 设置回调
        this.listener = listener;

        // 设置数据源
        list.addAll(_list);

        // 让刷新
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置选中与取消选中的状态
     *
     * @param selectable 是否可选择
     */
    public void setSelectable(boolean selectable) {
        if (adapter != null) {
            // Only stores the flag on the adapter; no refresh is triggered here.
            adapter.showVip = selectable;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions beyond the data, such as 3 when the list holds 3 items, are ignored and leave
        // the dialog open.
        if (position < list.size()) {
            if (listener != null) {
                listener.onDataSelected(list.get(position));

            }
            // Dismisses after a valid tap even when no listener was set.
            dismiss();
        }
    }

    /**
     * Callback that receives the CommonDataBean from the tapped row.
     */
    public interface CommonDataSelectListener {
        void onDataSelected(CommonDataBean data);
    }
}
