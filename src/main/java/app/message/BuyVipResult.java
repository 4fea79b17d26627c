/*
 * Carries a success flag, a message and a BuyVip object together as one result value.
 */
package app.message;

import com.yx.recordIdentify.bean.BuyVip;

public class BuyVipResult {
    public boolean state;
    public String msg;
    public BuyVip vip;

    public BuyVipResult(boolean state, String msg, BuyVip vip) {
        this.state = state;
        this.msg = msg;
        this.vip = vip;
    }
}
