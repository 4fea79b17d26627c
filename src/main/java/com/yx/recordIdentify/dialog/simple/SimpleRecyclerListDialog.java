/*
 * Single-choice string list dialog. createAdapter builds the backing list and adapter and
 * registers this dialog for selections. setList replaces the shown items. A selection is passed to
 * an optional SelectCallback and then closes the dialog. Confirm only closes.
 */
package com.yx.recordIdentify.dialog.simple;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.AppUtils;
import app.dialog.recycler.RecyclerDialogShowListener;
import app.dialog.recycler.SelectCallback;
import app.dialog.recycler.SimpleRecyclerAdapter;

import com.yx.recordIdentify.dialog.base.BaseRecyclerDialog;

import java.util.ArrayList;
import java.util.List;

public class SimpleRecyclerListDialog extends BaseRecyclerDialog implements SimpleRecyclerAdapter.OnItemSelectListener {

    public List<String> list;
    public SimpleRecyclerAdapter adapter;

    public SimpleRecyclerListDialog(Context context) {
        super(context);
        setConfirmText("", AppUtils.getColor(2131034173));
        setOnShowListener(new RecyclerDialogShowListener(this));
    }

    /**
     * Returns null while createAdapter has not yet run.
     */
    public static SimpleRecyclerAdapter getAdapter(SimpleRecyclerListDialog dialog) {
        return dialog.adapter;
    }

    @Override
    public void confirm() {
        dismiss();
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // setList clears and refills this same instance rather than reassigning the field.
        list = new ArrayList<>();
        adapter = new SimpleRecyclerAdapter(list);
        adapter.listener = this;
        return adapter;
    }

    /**
     * Sets the adapter's multiSelect flag. While adapter is still null the call has no effect.
     */
    public void setShowDivider(boolean showDivider) {
        if (adapter != null) {
            adapter.multiSelect = showDivider;
        }
    }


    public void setList(List<String> list) {
        // A null list leaves the current items unchanged, and an empty list clears them.
        // createAdapter must already have run, because this.list and adapter are used directly.
        if (list == null) {
            return;
        }
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public SelectCallback listener;

    @Override
    public void onItemSelected(String selected) {
        if (listener != null) {
            listener.onSelect(selected);
        }
        dismiss();
    }

    public void setListener(SelectCallback listener) {
        this.listener = listener;
    }

}
