/*
 * Carries the parameters of a VIP purchase request: it inherits product_id from BaseBean, takes
 * vip_type and pay_type in its constructor, and leaves the other fields at their defaults unless
 * the setters change them.
 */
package com.yx.recordIdentify.bean.request;

import com.yx.recordIdentify.bean.BaseBean;

public class BuyVipResquest extends BaseBean {
    public int vip_type;

    public int pay_type;

    /**
     * Starts at 1, while issue_order, reduction and discount_type start at the int default of 0
     * until set.
     */
    public int app_pay = 1;

    public int issue_order;
    public int reduction;
    //折扣类型
    public int discount_type;

    public BuyVipResquest(int vip_type, int pay_type) {
        this.vip_type = vip_type;
        this.pay_type = pay_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setApp_pay(int app_pay) {
        this.app_pay = app_pay;
    }

    public void setIssue_order(int issue_order) {
        this.issue_order = issue_order;
    }

    public void setReduction(int reduction) {
        this.reduction = reduction;
    }

    public void setDiscount_type(int discount_type) {
        this.discount_type = discount_type;
    }
}
