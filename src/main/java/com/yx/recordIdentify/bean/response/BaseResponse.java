/*
 * Generic server reply: a status code, a message and a payload of type T, read through getters.
 */
package com.yx.recordIdentify.bean.response;

/**
 * 接口返回：状态码、提示信息与数据
 */
public class BaseResponse<T> {

    public int code;

    public String message;

    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
