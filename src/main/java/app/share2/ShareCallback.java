/*
 * Receives the result of a Tencent share. Errors and cancellation show toasts, and a completed
 * share grants share VIP according to the type last set.
 */
package app.share2;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import app.utils.AppUtils;

import app.vip.VipManager;

/**
 * share callback
 */
public class ShareCallback implements IUiListener {

    /**
     * Static, so every ShareCallback instance reads the value the last setShareType call wrote.
     */
    public static int shareType;

    public void setShareType(int type) {
        shareType = type;
        AppUtils.log(new StringBuilder("shareType=")
                        .append(shareType).append("   ").append(type)
                        .append("  ").append(Thread.currentThread().getId()).toString());
    }

    @Override
    public void onError(UiError error) {
        AppUtils.showStatusToast(false, error.errorMessage);
    }

    @Override
    public void onCancel() {
        AppUtils.showShortToast("分享被取消");
    }

    @Override
    public void onComplete(Object response) {
        // Only 10103 and 10104 grant anything, with arguments 2 and 4. Any other type just logs.
        if (shareType == 10103) {
            VipManager.getInstance().grantShareVip(2);
        } else if (shareType == 10104) {
            VipManager.getInstance().grantShareVip(4);
        }
        AppUtils.log(new StringBuilder("shareType=")
                .append(shareType).append("  ")
                .append(Thread.currentThread().getId()).toString());
    }

}
