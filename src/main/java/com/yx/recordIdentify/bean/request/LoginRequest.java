/*
 * Login parameters sent to the server: phone number, login type and code, plus a third-party code
 * set through setThird_code. The no-argument constructor leaves every field unset for the setters
 * to fill.
 */
package com.yx.recordIdentify.bean.request;

import com.yx.recordIdentify.bean.BaseRequestBean;

/**
 * 功能描述：登录参数类
 */
public class LoginRequest extends BaseRequestBean {
    public String phone_num;
    //2 手机验证码 3 微信 4 QQ
    public int type;
    public String code;
    //第三方登录授权码
    public String third_code;

    public LoginRequest() {
    }

    public LoginRequest(String phone_num, int type, String code) {
        this.phone_num = phone_num;
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setThird_code(String third_code) {
        this.third_code = third_code;
    }
}
