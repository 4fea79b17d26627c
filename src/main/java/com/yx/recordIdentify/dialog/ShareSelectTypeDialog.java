/*
 * Deprecated two-step share dialog: picking a row in the list records that row's string and swaps
 * the main panel for the detail panel. Each of the three buttons only dismisses the dialog. The
 * only constructor passes a null Context, and none of the views or the data are set here.
 */
package com.yx.recordIdentify.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.yx.recordIdentify.R;

import java.util.List;

@Deprecated
public class ShareSelectTypeDialog extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener {
    public LinearLayout mainLayout;
    public LinearLayout detailLayout;
    public List<String> data;
    public String item;

    protected ShareSelectTypeDialog() {
        super((Context) null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // data, mainLayout and detailLayout must already be assigned, or this step throws
        // NullPointerException. The chosen string is stored in item, and no shown code reads it
        // afterwards.
        item = data.get(position);
        mainLayout.setVisibility(View.GONE);
        detailLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_back:
                dismiss();
                break;
            case R.id.go_back2:
                dismiss();
                break;
            case R.id.share_confirm:
                dismiss();
                break;
        }
    }

}
