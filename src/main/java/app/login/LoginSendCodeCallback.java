/*
 * Handles the reply to a login verification-code request. The loading indicator is dismissed in
 * every case. On success, 60 is added to the activity's remaining countdown and the display is
 * redrawn. On failure, only a toast is shown.
 */
package app.login;

import com.android.volley.VolleyError;
import com.yx.recordIdentify.app.login.LoginActivity;

import app.net.ApiCallback;
import app.utils.AppUtils;
import org.json.JSONObject;

public class LoginSendCodeCallback extends ApiCallback {

    public final LoginActivity activity;

    public LoginSendCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.dismissLoading();
        AppUtils.showShortToast("验证码发送成功，请注意查收");
        // Extends rather than resets the countdown. For example, 0 remaining becomes 60, and 12
        // remaining becomes 72.
        int countdown = LoginActivity.getCountdown(activity) + 60;
        LoginActivity.setCountdown(activity, countdown);
        LoginActivity.refreshCountdown(activity, countdown);
    }

    @Override
    public void onError(VolleyError error) {
        activity.dismissLoading();
        AppUtils.showShortToast("验证码发送失败");
    }
}
