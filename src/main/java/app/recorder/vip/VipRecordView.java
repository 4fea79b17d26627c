/*
 * Click handlers for the VIP record page, on top of the toolbar callbacks.
 */
package app.recorder.vip;

import android.view.View;

import app.ui.viewmodel.ToolbarListener;

public interface VipRecordView extends ToolbarListener {

    void hiddeVipHint(View view);

    void recordAction(View view);

    void toOpenVip(View view);
}
