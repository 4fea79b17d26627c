/*
 * Handles the server reply to the bind-phone submission. A response code of 200 shows a success
 * toast and may open a follow-up screen, chosen by the activity's "to" value, before closing the
 * activity. Any other code shows the server's message and leaves the screen open. Both network
 * errors and unreadable JSON fall back to a generic failure toast.
 */
package app.login;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.app.h5.H5Activity;
import com.yx.recordIdentify.app.login.BandingPhoneActivity;
import com.yx.recordIdentify.app.main.MainActivity;

import app.net.ApiCallback;
import app.utils.AppUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneSubmitCallback extends ApiCallback {

    public final BandingPhoneActivity activity;

    public BindPhoneSubmitCallback(BandingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.dismissLoading();
        try {
            // Only code 200 counts as success. For any other code, the server's "message" string
            // is shown and the activity stays open so the user can retry.
            if (response.getInt("code") == 200) {
                AppUtils.showShortToast("绑定成功");
                // A null or empty "to" skips navigation entirely. A value that matches no case
                // also opens nothing. In both cases the activity still finishes below.
                if (!TextUtils.isEmpty(BandingPhoneActivity.getTo(activity))) {
                    switch (BandingPhoneActivity.getTo(activity)) {
                        case "h5":
                            activity.startActivity(new Intent(activity, H5Activity.class));
                            break;
                        case "me":
                            MainActivity.start(activity, 1, 2, null);
                            break;
                        case "mainOrMe":
                            // The VIP level comes from the user held in the application instance,
                            // not from this response. A level above 0 opens MainActivity with
                            // arguments 1 and 2, while 0 or below opens H5Activity.
                            if (IApplication.instance.getUserInfor().getVip_level() > 0) {
                                MainActivity.start(activity, 1, 2, null);
                            } else {
                                activity.startActivity(new Intent(activity, H5Activity.class));
                            }
                            break;
                    }
                }
                activity.finish();
            } else {
                AppUtils.showShortToast(response.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.showShortToast("手机号码绑定失败");
        }
    }

    @Override
    public void onError(VolleyError error) {
        activity.dismissLoading();
        AppUtils.showShortToast("手机号码绑定失败");
    }
}
