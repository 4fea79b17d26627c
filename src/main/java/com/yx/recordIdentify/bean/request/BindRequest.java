/*
 * Request body for binding a phone number, sending the number and its verification code with the
 * inherited version fields.
 */
package com.yx.recordIdentify.bean.request;

import com.yx.recordIdentify.bean.BaseRequestBean;

/**
 * 功能描述：绑定手机号接口
 *
 */
public class BindRequest extends BaseRequestBean {
   //手机号
    public String phone_num;
    //验证码
    public String code;

    public BindRequest(String phone_num,String code){
        this.phone_num = phone_num;
        this.code = code;
    }

}
