/*
 * Request body that looks up one order by its order number, plus the inherited version fields.
 */
package com.yx.recordIdentify.bean.request;

import com.yx.recordIdentify.bean.BaseRequestBean;

/**
 * 功能描述：查询订单接口
 *
 */
public class FindOrderRequest extends BaseRequestBean {
    public String order_no;

    public FindOrderRequest(String order_no){
        this.order_no=order_no;
    }
}
