/*
 * A format picker dialog offering MP3, WAV, AIFF, CAF, AAC and M4A. setCurrentFormat marks the
 * file's current extension and stores the listener. confirm reports a choice to the listener only
 * when it differs from that extension.
 */
package com.yx.recordIdentify.app.format.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.format.option.adapter.OptionListAdapter;
import app.format.option.callback.FormatSelectionListener;

import com.yx.recordIdentify.dialog.base.BaseRecyclerDialog;

import java.util.ArrayList;
import java.util.List;

public class AudioFormatDialog extends BaseRecyclerDialog {

    public String fileType;
    public FormatSelectionListener listener;
    public OptionListAdapter formatAdapter;

    public AudioFormatDialog(Context context) {
        super(context);
    }

    /**
     * If createAdapter has not yet run, only fileType and the listener are stored. An extension
     * not in the list gives indexOf -1, so no row is marked.
     */
    public void setCurrentFormat(String fileType, FormatSelectionListener selectedListener) {
        this.fileType = fileType;
        if (formatAdapter != null) {
            formatAdapter.selectedIndex = formatAdapter.list.indexOf(fileType.toUpperCase());
            formatAdapter.notifyDataSetChanged();
        }
        this.listener = selectedListener;
    }

    @Override
    public void confirm() {
        // Nothing is reported when no row is selected, or when the choice matches the current type
        // ignoring case. For example, picking "WAV" for a "wav" file does nothing.
        if (!TextUtils.isEmpty(formatAdapter.getSelectedItem())) {
            if (!TextUtils.equals(formatAdapter.getSelectedItem().toLowerCase(), this.fileType.toLowerCase())) {
                if (listener != null) {
                    String toFormat = formatAdapter.getSelectedItem();
                    listener.onSelected(toFormat);
                }
            }
        }
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Entries are upper case, which is why setCurrentFormat upper-cases the file type before
        // looking it up.
        List<String> list = new ArrayList<>();
        list.add("MP3");
        list.add("WAV");
        list.add("AIFF");
        list.add("CAF");
        list.add("AAC");
        list.add("M4A");
        formatAdapter = new OptionListAdapter(list);
        return formatAdapter;
    }
}
