/*
 * Turns the buy-VIP API response into a BuyVipResult event: success with message and data when the
 * parsed code is 200, failure with the server message otherwise, and a fixed failure message on a
 * network error.
 */
package app.vip;

import app.message.BuyVipResult;
import app.net.ApiCallback;

import app.utils.AppUtils;

import com.android.volley.VolleyError;
import com.yx.recordIdentify.bean.response.BuyVipResponse;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

/**
 * 购买VIP接口回调
 */
public class BuyVipCallback extends ApiCallback {

    /**
     * The manager argument is not kept; results travel only through EventBus.
     */
    public BuyVipCallback(VipBuyManager vipBuyManager) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        BuyVipResponse response1 = AppUtils.fromJson(response.toString(), BuyVipResponse.class);
        if (response1.getCode() == 200) {
            EventBus.getDefault().post(new BuyVipResult(true, response1.getMessage(), response1.getData()));
        } else {
            EventBus.getDefault().post(new BuyVipResult(false, response1.getMessage(), null));
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        EventBus.getDefault().post(new BuyVipResult(false, "请求失败!", null));
    }
}
