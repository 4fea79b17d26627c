/*
 * Pairs the order details with the user record returned after a payment.
 */
package com.yx.recordIdentify.bean;

import com.yx.recordIdentify.db.entity.UserInfor;

/**
 * 功能描述：支付返回参数
 *
 */
public class PayBack {

    public OrderInfor order;
    public UserInfor user;
}
