package com.yx.recordIdentify.bean.response;

import com.yx.recordIdentify.bean.BuyVip;

/**
 * 购买VIP下单返回
 */
public class BuyVipResponse extends BaseResponse<BuyVip> {
}
