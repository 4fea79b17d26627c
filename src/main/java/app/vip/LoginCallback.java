/*
 * Handles the current-user response by updating the stored and in-memory user, then posting
 * TypeMessage(3) so listeners refresh. On code 200 the new user data replaces the old while
 * keeping the existing token; on any other code or a network error, all stored users are deleted
 * and the in-memory user is cleared.
 */
package app.vip;

import app.message.TypeMessage;
import app.net.ApiCallback;

import app.utils.AppUtils;

import com.android.volley.VolleyError;
import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.bean.response.LoginResonse;
import com.yx.recordIdentify.db.dao.UserDao;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

/**
 * 用户信息接口回调
 */
public class LoginCallback extends ApiCallback {

    public LoginCallback(VipManager vipManager) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        LoginResonse response1 = AppUtils.fromJson(response.toString(), LoginResonse.class);
        if (response1.getCode() == 200) {
            // Keeps the session token from the in-memory user, which must be non-null at this
            // point.
            response1.getData().setToken(IApplication.instance.getUserInfor().getToken());
            UserDao.saveUserInfor(response1.getData());
            IApplication.instance.setUserInfor(response1.getData());
            EventBus.getDefault().post(new TypeMessage(3));
        } else {
            UserDao.delAllUserInfor();
            IApplication.instance.setUserInfor(null);
            EventBus.getDefault().post(new TypeMessage(3));
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        UserDao.delAllUserInfor();
        IApplication.instance.setUserInfor(null);
        EventBus.getDefault().post(new TypeMessage(3));
    }
}
