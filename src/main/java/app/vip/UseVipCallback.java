/*
 * Handles the use-VIP reply by refreshing user info on code 200, so the local VIP counts are
 * reloaded from the server; other codes and network errors change nothing.
 */
package app.vip;

import app.net.ApiCallback;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class UseVipCallback extends ApiCallback {

    public UseVipCallback(VipManager vipManager) {
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            if (jsonObject.getInt("code") == 200) {
                //刷新用户信息
                VipManager.getInstance().refreshUserInfo();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(VolleyError volleyError) {

    }
}
