/*
 * Holds an order result: the order number, the pay type, and the payment data for that type.
 * pay_url holds the WeChat parameters and pay_form the Alipay order string, each exposed by a
 * plain getter.
 */
package com.yx.recordIdentify.bean;

/**
 * 下单结果：订单号、支付方式与支付参数
 */
public class BuyVip {

    public String order_no;

    //1 微信 2 支付宝
    public int pay_type;

    //微信支付参数
    public PayUrlBean pay_url;

    //支付宝订单信息
    public String pay_form;

    public String getOrder_no() {
        return order_no;
    }

    public int getPay_type() {
        return pay_type;
    }

    public PayUrlBean getPay_url() {
        return pay_url;
    }

    public String getPay_form() {
        return pay_form;
    }

    /**
     * WeChat payment parameters, all kept as strings, timestamp included.
     */
    public static class PayUrlBean {
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
