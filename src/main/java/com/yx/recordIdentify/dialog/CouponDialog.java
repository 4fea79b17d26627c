/*
 * Dialog shell that, on dismiss, drops its show listener and passes the stored runnable to
 * AppUtils.removeCallbacks before closing.
 */
package com.yx.recordIdentify.dialog;

import app.utils.AppUtils;

import com.yx.recordIdentify.app.base.dialog.AppDialog;

/*优惠券弹窗*/
public class CouponDialog extends AppDialog {

    public Runnable runnable;

    protected CouponDialog() {
        super(null);
    }

    @Override
    public void dismiss() {
        setOnShowListener(null);
        AppUtils.removeCallbacks(runnable);
        super.dismiss();
    }
}
