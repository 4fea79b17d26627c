package com.yx.recordIdentify.bean.response;

import com.yx.recordIdentify.bean.PayBack;

/**
 * 订单查询返回
 */
public class PayBackResponse extends BaseResponse<PayBack> {
}
