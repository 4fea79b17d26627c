/*
 * Shows a bottom-anchored dialog that lists two export formats, MP3 and WAV, and hands the user's
 * choice to a listener. Confirm reads the adapter's selected item, passes it to the
 * ExportTypeListener registered through setListener, and then closes the dialog. Cancel only
 * closes the dialog.
 */
package com.yx.recordIdentify.app.txToSpeech.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.list.DividerDecoration;
import app.format.option.adapter.OptionListAdapter;
import lib.kit.app.ui.speech.action.ExportTypeListener;

import com.yx.recordIdentify.R;

import java.util.ArrayList;
import java.util.List;

public class ExportCompoundTypeDialog extends Dialog
        implements View.OnClickListener {


    public ExportTypeListener listener;

    public final OptionListAdapter formatAdapter;

    @SuppressWarnings("ConstantConditions")
    public ExportCompoundTypeDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        setContentView(R.layout.dialog_export_compound_type);
        // A bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the window a
        // full-width sheet at the bottom of the screen, as tall as the list needs.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView formatView = findViewById(R.id.recyclerView);
        formatView.setLayoutManager(new LinearLayoutManager(context,
                RecyclerView.VERTICAL, false));
        formatView.addItemDecoration(new DividerDecoration());
        // The order of these entries is the order of the rows, and the chosen row's text is the
        // string that confirm reports.
        List<String> formatItems = new ArrayList<>();
        formatItems.add("MP3");
        formatItems.add("WAV");

        formatAdapter = new OptionListAdapter(formatItems);
        formatView.setAdapter(formatAdapter);

        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    public void setListener(ExportTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            dismiss();
        } else if (id == R.id.confirm) {
            // With no listener set, confirm still closes the dialog and the selection is dropped.
            if (listener != null) {
                String format = formatAdapter.getSelectedItem();
                //通知合成导出类型
                listener.exportType(format);
            }
            dismiss();
        }
    }
}
