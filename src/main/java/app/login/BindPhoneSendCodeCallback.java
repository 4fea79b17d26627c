/*
 * Handles the server reply to a bind-phone verification-code request. Both outcomes dismiss the
 * loading indicator and show a toast. A successful send also extends the activity's countdown and
 * redraws it.
 */
package app.login;

import com.android.volley.VolleyError;
import com.yx.recordIdentify.app.login.BandingPhoneActivity;

import app.net.ApiCallback;
import app.utils.AppUtils;
import org.json.JSONObject;

public class BindPhoneSendCodeCallback extends ApiCallback {

    public final BandingPhoneActivity activity;

    public BindPhoneSendCodeCallback(BandingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.dismissLoading();
        AppUtils.showShortToast("验证码发送成功，请注意查收");
        // Adds 60 to whatever remains instead of resetting it. For example, a remaining 0 becomes
        // 60 and a remaining 5 becomes 65.
        int countdown = BandingPhoneActivity.getCountdown(activity) + 60;
        BandingPhoneActivity.setCountdown(activity, countdown);
        BandingPhoneActivity.refreshCountdown(activity, countdown);
    }

    @Override
    public void onError(VolleyError error) {
        activity.dismissLoading();
        AppUtils.showShortToast("验证码发送失败");
    }
}
