/*
 * Bottom-sheet list offering PDF, Word and TXT, built on SimpleListViewDialog. A tap sends the
 * chosen label to FileTypeListener together with the caller's shareType, fromType and position,
 * then closes the sheet. Callers set these three values before showing the sheet.
 */
package com.yx.recordIdentify.dialog.fileType;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import app.shared.core.dialog.filetype.FileTypeListener;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.dialog.simple.SimpleListViewDialog;

import java.util.ArrayList;
import java.util.List;

public class FileTypeDialog extends SimpleListViewDialog {

    public FileTypeListener listener;

    /**
     * position is a caller-supplied index, such as which file to convert, and is separate from the
     * row the user taps.
     */
    public int shareType, fromType, position;

    public FileTypeDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        // 设置window属性
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setFromType(int value) {
        fromType = value;
    }

    public void setShareType(int value) {
        shareType = value;
    }

    public void setPosition(int value) {
        position = value;
    }

    public void setListener(FileTypeListener value) {
        listener = value;
    }

    @Override
    public List<String> getItems() {
        return initData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the tapped row's index only to read its label; the position sent to the listener is
        // this.position. For example, tapping "TXT" (row 2) with position 5 set reports 5, not 2.
        String type = (String) parent.getItemAtPosition(position);
        if (listener != null) {
            listener.onFileTypeResult(shareType, fromType, this.position, type);
        }
        dismiss();
    }

    /**
     * The labels are passed to the listener exactly as written here, so any change to their
     * spelling changes what the listener receives.
     */
    private List<String> initData() {
        List<String> list = new ArrayList<>();
        list.add("PDF");
        list.add("Word");
        list.add("TXT");
        return list;
    }
}
