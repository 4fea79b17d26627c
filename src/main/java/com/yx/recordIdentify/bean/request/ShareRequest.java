/*
 * Request body for a share action, carrying only the share type alongside the inherited version
 * fields.
 */
package com.yx.recordIdentify.bean.request;

import com.yx.recordIdentify.bean.BaseRequestBean;

/**
 * 功能描述：分享数据参数
 *
 */
public class ShareRequest  extends BaseRequestBean {

    //1 复制url到剪切板
    public int type;

    public ShareRequest(int type){
        this.type = type;
    }
}
