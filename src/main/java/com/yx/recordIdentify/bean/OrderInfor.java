/*
 * Public-field holder for an order's number, payment time and type, VIP tier details and price.
 */
package com.yx.recordIdentify.bean;

/**
 * 功能描述：订单信息
 *
 */
public class OrderInfor {

    public String order_no;
    public String pay_time;
    public String vip_name;
    public String vip_level;
    public String vip_start;
    public String vip_end;
    public String pay_type;
    public double order_price;
}
