/*
 * Request body for exporting text: content holds the text and type picks the output format or save
 * mode.
 */
package com.yx.recordIdentify.bean.request;

import com.yx.recordIdentify.bean.BaseRequestBean;

/**
 * 功能描述：导出文件请求参数类
 */
public class TransformFileRequest extends BaseRequestBean {

    //1 txt  2 pdf   3 文档编辑后保存
    public int type;
    //txt,pdf需要传入文件内容
    public String content;

    /**
     * Takes content first and type second, the reverse of the field order.
     */
    public TransformFileRequest(String content, int type) {
        this.content=content;
        this.type=type;
    }
}
