/*
 * Singleton that manages VIP credits: granting extra uses after a share, checking remaining uses,
 * spending one, and reloading the user from the server. Credit counts live on the in-memory
 * UserInfor from IApplication; the share report and useVip replies call refreshUserInfo, which
 * replaces that user through LoginCallback.
 */
package app.vip;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.bean.BaseRequestBean;
import com.yx.recordIdentify.bean.request.ShareRequest;
import com.yx.recordIdentify.db.entity.UserInfor;

import app.message.TypeMessage;
import app.net.ApiClient;

import app.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

/**
 * VIP有关管理器
 * 在此处理VIP获取和使用等
 */
public class VipManager {
    public static VipManager instance;

    public static VipManager getInstance() {
        if (instance == null) {
            synchronized (VipManager.class) {
                if (instance == null) {
                    instance = new VipManager();
                }
            }
        }
        return instance;
    }


    /**
     * 授予分享VIP
     *
     * @param platform 分享平台类型(1-4)
     */
    public void grantShareVip(int platform) {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        // Users with a VIP level above zero only see a success toast and get no extra uses.
        if (userInfor != null && userInfor.getVip_level() > 0) {
            AppUtils.showShortToast("分享成功");
            return;
        }
        String key;
        int times;
        // Platforms 1 and 2 grant 3 uses and platforms 3 and 4 grant 6, each with its own
        // last-share preference key.
        switch (platform) {
            case 1:
                times = 3;
                key = "lastShareTime_wxf";
                break;
            case 2:
                times = 3;
                key = "lastShareTime_qqf";
                break;
            case 3:
                times = 6;
                key = "lastShareTime_wxp";
                break;
            case 4:
                times = 6;
                key = "lastShareTime_qqz";
                break;
            default:
                times = 0;
                key = null;
                break;
        }
        Long lastShareTime = (Long) AppUtils.getPreference(IApplication.instance, key, 0L);
        //上次分享须早于前一天
        Calendar calendar = Calendar.getInstance();
        // Lenient Calendar turns hour -24 into yesterday at the current minute, so at 14:30 today
        // the cutoff is 00:30 yesterday.
        calendar.set(Calendar.HOUR_OF_DAY, -24);
        boolean overMinute = lastShareTime < calendar.getTime().getTime();
        if (overMinute) {
            userInfor.setVip_times(userInfor.getVip_times() + times);
            AppUtils.putPreference(IApplication.instance, key, System.currentTimeMillis());
            EventBus.getDefault().post(new TypeMessage(3));
            //发起分享统计回调
            ApiClient.getInstance().post(VipUrls.share, new ShareRequest(platform), new ShareCallback(this), "share");
        } else {
            AppUtils.showShortToast("今日已获得VIP特权，不能重复获取");
        }
    }

    /**
     * 是否可以使用VIP功能
     */
    public boolean canUseVip() {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null) {
            return false;
        }
        // Remaining uses are vip_times minus vip_times_used; for example 6 granted and 6 used
        // gives 0 and returns false.
        if (userInfor.getVip_times() - userInfor.getVip_times_used() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 用一次vip
     */
    public void useVip() {
        AppUtils.showShortToast("已使用一次VIP特权");
        // The toast shows before the server confirms; the used count changes only when
        // UseVipCallback refreshes the user.
        ApiClient.getInstance().post(VipUrls.useVipUrl, new Object(), new UseVipCallback(this), "share");
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null) {
            return;
        }
        // Drops an in-flight user request so only the newest response updates the user.
        ApiClient.getInstance().requestQueue.cancelAll("user");
        ApiClient.getInstance().post(VipUrls.meUrl, new BaseRequestBean(), new LoginCallback(this), "user");
    }
}
