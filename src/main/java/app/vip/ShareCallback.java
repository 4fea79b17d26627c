/*
 * Handles the share-record API reply: code 200 triggers a user refresh and a success toast, and
 * any other code toasts the server's message.
 */
package app.vip;

import app.net.ApiCallback;

import app.utils.AppUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareCallback extends ApiCallback {

    public ShareCallback(VipManager vipManager) {
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            if (jsonObject.getInt("code") == 200) {
                //刷新用户信息
                VipManager.getInstance().refreshUserInfo();
                AppUtils.showShortToast("分享成功。已获取VIP权限");
            } else {
                AppUtils.showShortToast(jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            // A reply lacking code or message is only logged, and no toast appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(VolleyError volleyError) {

    }
}
