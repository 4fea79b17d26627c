/*
 * Reports user actions as Umeng events. Each method builds a map with string keys, stamps it with
 * the current time formatted by AppUtils, and sends it through MobclickAgent under a fixed event
 * name, using the application object as context. The current user comes from
 * IApplication.instance. The pay reports drop the event entirely when getUserInfor returns null,
 * while the other user-linked reports still send it without a userId key. The methods keep no
 * state between calls.
 */
package app.stats;

import app.utils.AppUtils;

import com.umeng.analytics.MobclickAgent;
import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.db.entity.UserInfor;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsHelper {

    public static AnalyticsHelper helper;

    public static AnalyticsHelper getInstance() {
        if (helper == null) {
            synchronized (AnalyticsHelper.class) {
                if (helper == null) {
                    helper = new AnalyticsHelper();
                }
            }
        }
        return helper;
    }

    public AnalyticsHelper() {
    }

    /**
     * isSuccess picks the event name: false sends startPay and true sends paySuccess, with the
     * same map in both cases.
     */
    public void reportPayEvent(String payId, String payType, double payMoney,
                               String tag, boolean isSuccess) {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        // With no user there is no userId to attach, so nothing is reported.
        if (userInfor == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userId", userInfor.getUser_no());
        params.put("time", AppUtils.formatDateTimeFilename(System.currentTimeMillis()));
        params.put("payType", payType);
        params.put("payMoney", payMoney);
        params.put("payId", payId);
        params.put("tag", tag);

        if(!isSuccess) {
            MobclickAgent.onEventObject(IApplication.instance, "startPay", params);
        } else {
            MobclickAgent.onEventObject(IApplication.instance, "paySuccess", params);
        }
    }

    public void reportH5Enter(String from, int h5Type, int actionType) {

        UserInfor userInfor = IApplication.instance.getUserInfor();

        Map<String, Object> params = new HashMap<>();
        if(userInfor != null)
            params.put("userId", userInfor.getUser_no());
        params.put("time", AppUtils.formatDateTimeFilename(System.currentTimeMillis()));
        params.put("from", from);
        // The number is sent as a tagged string; for example, h5Type 5 becomes "h5Type:5".
        params.put("h5Type", "h5Type:" + h5Type);
        // Only 1 means enter; 0, 2 or any other value is recorded as out.
        params.put("actionType", actionType == 1 ? "enter" : "out");

        MobclickAgent.onEventObject(IApplication.instance, "enterH5Vip", params);

    }

    /**
     * Sends only userId and time under vipPay, and skips sending when there is no user.
     */
    public void reportVipPay() {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if(userInfor == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userId", userInfor.getUser_no());
        params.put("time", AppUtils.formatDateTimeFilename(System.currentTimeMillis()));

        MobclickAgent.onEventObject(IApplication.instance, "vipPay", params);
    }

    public void reportHomeClick(String type) {
        UserInfor userInfor = IApplication.instance.getUserInfor();

        Map<String, Object> params = new HashMap<>();
        if(userInfor != null) {
            params.put("userId", userInfor.getUser_no());
        }
        params.put("time", AppUtils.formatDateTimeFilename(System.currentTimeMillis()));
        params.put("type", type);
        MobclickAgent.onEventObject(IApplication.instance, "homeClick", params);
    }

    /**
     * Builds the same map as reportHomeClick; only the event name, moreClick, differs.
     */
    public void reportMoreClick(String type) {
        UserInfor userInfor = IApplication.instance.getUserInfor();

        Map<String, Object> params = new HashMap<>();
        if(userInfor != null) {
            params.put("userId", userInfor.getUser_no());
        }
        params.put("time", AppUtils.formatDateTimeFilename(System.currentTimeMillis()));
        params.put("type", type);
        MobclickAgent.onEventObject(IApplication.instance, "moreClick", params);
    }

    public void reportFunctionEnterOut(String act, int actionType) {
        UserInfor userInfor = IApplication.instance.getUserInfor();

        Map<String, Object> params = new HashMap<>();
        if(userInfor != null) {
            params.put("userId", userInfor.getUser_no());
        }
        params.put("time", AppUtils.formatDateTimeFilename(System.currentTimeMillis()));
        params.put("act", act);
        params.put("actionType", actionType == 1 ? "enter" : "out");

        MobclickAgent.onEventObject(IApplication.instance, "functionEnterOut", params);
    }

    /**
     * Takes the user id from the caller rather than from IApplication, and never skips sending.
     */
    public void reportLogin(final String userId, final int type) {
        String loginType;
        // Type 3 maps to wx and 4 to qq; every other value, including 0 or negatives, is labelled
        // phone.
        if (type == 3) {
            loginType = "wx";
        } else if (type == 4) {
            loginType = "qq";
        } else {
            loginType = "phone";
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("type", loginType);
        params.put("time", AppUtils.formatDateTimeFilename(System.currentTimeMillis()));

        MobclickAgent.onEventObject(IApplication.instance, "userLoginEvent", params);

    }

}
