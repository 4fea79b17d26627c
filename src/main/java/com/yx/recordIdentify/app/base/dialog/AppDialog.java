/*
 * Base dialog that uses the app_full_trans_dialog style resource unless a theme resource id is
 * passed to the second constructor.
 */
package com.yx.recordIdentify.app.base.dialog;

import android.app.Dialog;
import android.content.Context;

import com.yx.recordIdentify.R;

public class AppDialog extends Dialog {

    public AppDialog(Context context) {
        super(context, R.style.app_full_trans_dialog);
    }

    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

}
