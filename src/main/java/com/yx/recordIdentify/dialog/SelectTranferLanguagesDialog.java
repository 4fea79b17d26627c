/*
 * Deprecated placeholder dialog with one protected constructor that passes a null Context to
 * Dialog.
 */
package com.yx.recordIdentify.dialog;

import android.app.Dialog;
import android.content.Context;

@Deprecated
public class SelectTranferLanguagesDialog extends Dialog {
    protected SelectTranferLanguagesDialog() {
        super((Context) null);
    }
}
