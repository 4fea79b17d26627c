/*
 * Request body asking for a verification code to be sent to a phone number, with type selecting
 * what the code is for.
 */
package com.yx.recordIdentify.bean.request;

import com.yx.recordIdentify.bean.BaseRequestBean;

/**
 * 功能描述：发送验证码参数类
 *
 */
public class SendCodeRequest extends BaseRequestBean {

    //1 登录/注册， 2 修改密码   3 忘记密码   4 LOGO充值
    public int type;
    public String phone_num;

    public SendCodeRequest(int type,String phone_num){
        this.type = type;
        this.phone_num = phone_num;
    }

}
