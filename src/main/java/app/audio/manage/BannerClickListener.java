/*
 * Handles taps on the banner images. A logged-out user goes to the login screen, and a user whose
 * VIP level is above 1 gets a toast. Everyone else opens the VIP purchase screen, and the tap is
 * reported to analytics.
 */
package app.audio.manage;

import android.view.View;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.app.login.LoginActivity;
import com.yx.recordIdentify.app.openVip.OpenVipActivity;
import com.yx.recordIdentify.db.entity.UserInfor;

import app.stats.AnalyticsHelper;
import app.utils.AppUtils;

//点击图片执行跳转
class BannerClickListener implements View.OnClickListener {
    private final BannerFragment bannerFragment;

    BannerClickListener(BannerFragment bannerFragment) {
        this.bannerFragment = bannerFragment;
    }

    @Override
    public void onClick(View v) {
        //检测账号
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null) {
            //未登录
            LoginActivity.start(bannerFragment.getActivity(), "mainOrMe");
            return;
        }

        // Levels 0 and 1 fall through to the purchase screen; only that path reports the "syt"
        // home click.
        if (userInfor.getVip_level() > 1) {
            AppUtils.showShortToast("您已是终身会员");
            return;
        }


        OpenVipActivity.launch(bannerFragment.getContext(), 0);
        AnalyticsHelper.getInstance().reportHomeClick("syt");
    }
}
