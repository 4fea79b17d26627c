/*
 * Empty AppDialog subclass whose protected constructor passes null to AppDialog.
 */
package com.yx.recordIdentify.dialog;

import com.yx.recordIdentify.app.base.dialog.AppDialog;

/**
 * （加载）结果（提示）对话框
 *
 */
public class LoadingResultDialog extends AppDialog {
    protected LoadingResultDialog() {
        super(null);
    }
}
