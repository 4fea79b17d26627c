/*
 * Lazily created singleton that sends the buy-VIP request for a logged-in user, with results
 * reported through BuyVipCallback events.
 */
package app.vip;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.bean.request.BuyVipRequest;
import com.yx.recordIdentify.db.entity.UserInfor;

import app.net.ApiClient;

/**
 * VIP购买管理
 * 在此处理VIP购买接口
 */
public class VipBuyManager {
    public static VipBuyManager instance;

    public static VipBuyManager getInstance() {
        if (instance == null) {
            synchronized (VipBuyManager.class) {
                if (instance == null) {
                    instance = new VipBuyManager();
                }
            }
        }
        return instance;
    }


    /**
     * 购买VIP
     */
    public void buyVip(BuyVipRequest request) {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        // With no user the call does nothing, and no result event is posted.
        if (userInfor == null) {
            return;
        }
        // Cancels any pending buy request by its tag first, so only the latest order's callback
        // fires.
        ApiClient.getInstance().requestQueue.cancelAll("buy_vip");
        ApiClient.getInstance().post(VipUrls.buyVipUrl, request, new BuyVipCallback(this), "buy_vip");
    }
}
