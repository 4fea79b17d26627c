/*
 * Opens WeChat's payment screen with a PayReq built from the order's signed fields and the app id,
 * sent through the shared IWXAPI. If WeChat isn't installed, it shows a toast and sends nothing.
 */
package core.kit.app.wxpay;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.record.core.wechat.ConfigManager;
import app.utils.AppUtils;

/**
 * 微信支付：以下单返回的参数调起微信支付
 */
public class WxPayHelper {

    private static final WxPayHelper INSTANCE = new WxPayHelper();

    public static WxPayHelper getInstance() {
        return INSTANCE;
    }

    public void pay(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
        IWXAPI wxApi = ConfigManager.getInstance().wxApi;
        if (!wxApi.isWXAppInstalled()) {
            AppUtils.showShortToast("您还未安装微信客户端");
            return;
        }
        PayReq req = new PayReq();
        req.appId = ConfigManager.WX_APP_ID;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        // A fixed value that the WeChat SDK expects for app payments.
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        wxApi.sendReq(req);
    }
}
