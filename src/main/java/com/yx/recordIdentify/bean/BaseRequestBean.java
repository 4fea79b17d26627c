/*
 * Holds the version name, version code and product id that the request beans extending it send by
 * default. Its plain getters and setters let a caller override any of these values on a single
 * request.
 */
package com.yx.recordIdentify.bean;

/**
 * 请求基础参数
 *
 * */
public class BaseRequestBean {
    //APP版本号
    public String version_name= "1.1.0";

    //APP版本号
    public String version_code= "1";

    //产品名称
    public String product_id = "mj0002";


    public String getProduct_id() {
        return product_id;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
