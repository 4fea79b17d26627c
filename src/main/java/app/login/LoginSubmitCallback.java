/*
 * Handles the server reply to a login request. On code 200 it stores the returned user both on
 * disk and in the application instance. It then posts two EventBus messages, reports the login to
 * analytics and routes onward according to the "to" extra of the launching intent. It always
 * finishes the activity on that path. Codes 11004 and 11005 are shown inline on the login form,
 * and other codes and network errors produce a failure toast.
 */
package app.login;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.app.login.BandingPhoneActivity;
import com.yx.recordIdentify.app.login.LoginActivity;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.app.openVip.OpenVipActivity;
import com.yx.recordIdentify.bean.request.LoginRequest;
import com.yx.recordIdentify.bean.response.LoginResonse;
import com.yx.recordIdentify.db.dao.UserDao;

import org.greenrobot.eventbus.EventBus;
import app.message.TypeMessage;
import app.net.ApiCallback;
import app.stats.AnalyticsHelper;
import app.utils.AppUtils;
import org.json.JSONObject;

public class LoginSubmitCallback extends ApiCallback {

    public final LoginActivity activity;
    /**
     * The request is kept only so that its type can be passed to the analytics report on success.
     */
    public final LoginRequest request;

    public LoginSubmitCallback(LoginActivity activity, LoginRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.dismissLoading();
        // The whole JSON body is parsed into LoginResonse, so code, message and data are all read
        // from that object.
        LoginResonse loginResonse = AppUtils.fromJson(response.toString(), LoginResonse.class);
        if (loginResonse.getCode() == 200) {
            //登录成功
            UserDao.saveUserInfor(loginResonse.getData());
            IApplication.instance.setUserInfor(loginResonse.getData());
            // Posts TypeMessage 3 and then TypeMessage 1 to the default bus. Subscribers receive
            // them in that posting order.
            EventBus.getDefault().post(new TypeMessage(3));
            EventBus.getDefault().post(new TypeMessage(1));

            AnalyticsHelper.getInstance().reportLogin(loginResonse.getData().getUser_no(), request.getType());

            // Read from the launching intent. The bind-phone branch forwards it unchanged, so the
            // next screen can route the same way.
            String to = activity.getIntent().getStringExtra("to");
            loginResonse.getData().setIs_bind_phone(1);
            //绑定了手机直接进入app  否则进入绑定手机页面
            if (loginResonse.getData().getIs_bind_phone() == 1) {
                // Here "h5" and the non-VIP "mainOrMe" case open OpenVipActivity with 0, whereas
                // the bind-phone callback opens H5Activity for the same values.
                if (!TextUtils.isEmpty(to)) {
                    switch (to) {
                        case "h5":
                            OpenVipActivity.launch(activity, 0);
                            break;
                        case "me":
                            MainActivity.start(activity, 1, 2, null);
                            break;
                        case "mainOrMe":
                            if (loginResonse.getData().getVip_level() > 0) {
                                MainActivity.start(activity, 1, 2, null);
                            } else {
                                OpenVipActivity.launch(activity, 0);
                            }
                            break;
                    }
                }
            } else {
                Intent intent = new Intent(activity, BandingPhoneActivity.class);
                intent.putExtra("to", to);
                activity.startActivity(intent);
            }
            // Runs in both branches, so the login screen is closed whether the app routes onward
            // or opens phone binding.
            activity.finish();
        } else if (loginResonse.getCode() == 11004 || loginResonse.getCode() == 11005) {
            // These two codes show the server message in LoginState.errorMessage, which keeps the
            // form open for correction. Any other code falls through to a failure toast.
            LoginActivity.getBinding(activity).mLoginState.errorMessage.set(loginResonse.getMessage());
        } else {
            AppUtils.showStatusToast(false, loginResonse.getMessage());
        }
    }

    @Override
    public void onError(VolleyError error) {
        activity.dismissLoading();
        AppUtils.showStatusToast(false, "登录失败");
    }

}
