/*
 * Deprecated placeholder dialog whose only constructor passes a null Context to Dialog.
 */
package com.yx.recordIdentify.dialog;

import android.app.Dialog;
import android.content.Context;

@Deprecated
public class SelectExportTypeDialog extends Dialog {
    protected SelectExportTypeDialog() {
        super((Context) null);
    }
}
