/*
 * Request body for fetching the VIP plan list. It adds only device_type, which defaults to 1, to
 * the inherited version and product fields.
 */
package com.yx.recordIdentify.bean.request;

import com.yx.recordIdentify.bean.BaseRequestBean;

/**
 * 功能描述：会员列表请求参数类
 *
 */
public class VipListRequest extends BaseRequestBean {
    //设备类型  1 安卓 2 IOS
    public int device_type = 1;

    public int getDevice_type() {
        return device_type;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }
}
