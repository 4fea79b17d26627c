/*
 * Holds a public product_id, preset to a fixed string, that subclasses inherit and may overwrite
 * through the setter.
 */
package com.yx.recordIdentify.bean;

public class BaseBean {
    public String product_id = "mj0002";

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
