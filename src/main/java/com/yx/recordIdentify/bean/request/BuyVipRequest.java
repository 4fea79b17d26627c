/*
 * Request body for buying a VIP plan. It carries the plan id, payment method, redemption-code
 * reduction and whether to place the order. device_type and app_pay default to 1 and are sent
 * along with the inherited version and product fields.
 */
package com.yx.recordIdentify.bean.request;

import com.yx.recordIdentify.bean.BaseRequestBean;

/**
 * 功能描述：购买vip参数实体类
 *
 */
public class BuyVipRequest extends BaseRequestBean {

    //会员ID
    public int vip_type;
    //支付方式
    public int pay_type;
    //抵折金额，对应兑换码
    public int reduction;
    //是否下单 不下单时只会返回对应的折扣金额
    public int issue_order;
    //设备类型  1 安卓 2 IOS
    public int device_type = 1;
    //app支付宝、微信支付需要1 其他为0/不传
    public int app_pay = 1;

    /**
     * Leaves vip_type, pay_type, reduction and issue_order at 0, while device_type and app_pay
     * keep their default of 1; fill the rest through the setters.
     */
    public BuyVipRequest() {

    }

    /**
     * Sets only the four order-specific fields; device_type and app_pay keep their defaults of 1
     * unless changed through their setters.
     */
    public BuyVipRequest(int vip_type,int pay_type,int reduction,int issue_order){
        this.vip_type = vip_type;
        this.pay_type = pay_type;
        this.reduction = reduction;
        this.issue_order = issue_order;
    }

    public int getApp_pay() {
        return app_pay;
    }

    public int getDevice_type() {
        return device_type;
    }

    public int getIssue_order() {
        return issue_order;
    }

    public int getPay_type() {
        return pay_type;
    }

    public int getReduction() {
        return reduction;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setApp_pay(int app_pay) {
        this.app_pay = app_pay;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public void setIssue_order(int issue_order) {
        this.issue_order = issue_order;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setReduction(int reduction) {
        this.reduction = reduction;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }
}
