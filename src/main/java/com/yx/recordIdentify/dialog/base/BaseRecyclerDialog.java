/*
 * Abstract bottom sheet holding a vertical RecyclerView with dividers and a confirm button.
 * Subclasses provide the adapter through createAdapter and the action through confirm. A tap on
 * the button runs confirm and then dismisses the dialog.
 */
package com.yx.recordIdentify.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.list.DividerDecoration;

import com.yx.recordIdentify.R;

public abstract class BaseRecyclerDialog extends Dialog implements View.OnClickListener {

    public final TextView confirmButton;

    public BaseRecyclerDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_base_recycler);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerDecoration());
        // createAdapter runs inside this base constructor, before the subclass's field
        // initializers and constructor body, so it must not depend on subclass instance fields.
        recyclerView.setAdapter(createAdapter());
        confirmButton = findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(this);
    }

    public abstract RecyclerView.Adapter createAdapter();

    /**
     * The color is a resolved color int, not a resource id, because it goes straight to
     * setTextColor.
     */
    public void setConfirmText(String text, int color) {
        confirmButton.setText(text);
        confirmButton.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // confirm runs before dismiss, so the subclass can still read the dialog's state while
            // it acts.
            confirm();
            dismiss();
        }
    }

    public abstract void confirm();
}
