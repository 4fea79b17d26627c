package app.share2;

import c.i.c.b_2;
import c.i.c.d_2;

import app.utils.AppUtils;

import app.vip.VipManager;

/**
 * share callback
 */
public class ShareCallback implements b_2 {

    public static int shareType;

    public void setShareType(int type) {
        shareType = type;
        AppUtils.log(new StringBuilder("shareType=")
                        .append(shareType).append("   ").append(type)
                        .append("  ").append(Thread.currentThread().getId()).toString());
    }

    @Override
    public void a(d_2 error) {
        AppUtils.showStatusToast(false, error.Ysa);
    }

    @Override
    public void onCancel() {
        AppUtils.showShortToast("分享被取消");
    }

    @Override
    public void x(Object response) {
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
