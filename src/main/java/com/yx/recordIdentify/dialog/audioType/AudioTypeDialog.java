/*
 * Bottom-sheet list of audio formats built on SimpleListViewDialog: getItems supplies the four
 * format names, and a tap reports the chosen name to the listener and closes the sheet. Callers
 * set shareType and fromType before showing the sheet, because these values are passed back
 * unchanged with the selection.
 */
package com.yx.recordIdentify.dialog.audioType;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import app.shared.core.dialog.audio.AudioTypeListener;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.dialog.simple.SimpleListViewDialog;

import java.util.ArrayList;
import java.util.List;

public class AudioTypeDialog extends SimpleListViewDialog {

    public AudioTypeListener listener;

    /**
     * Opaque values stored for the caller and returned with the result; both default to 0 if their
     * setters are not called.
     */
    public int shareType, fromType;
    public List<String> list;

    public AudioTypeDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        // 设置window属性
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setFromType(int value) {
        fromType = value;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setListener(AudioTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public List<String> getItems() {
        // Builds a new list on every call and keeps the latest one in the list field.
        return list = initData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the row through the adapter rather than by indexing list, so the value always
        // comes from what is actually shown.
        String type = (String) parent.getItemAtPosition(position);
        if (listener != null)
            listener.onAudioTypeResult(shareType, fromType, type);
        // The sheet closes after any tap, whether or not a listener is set.
        dismiss();
    }

    private List<String> initData() {
        List<String> list = new ArrayList<>();
        list.add("MP3");
        list.add("M4A");
        list.add("WAV");
        list.add("WMA");
        return list;
    }
}
