/*
 * Pairs a display name with a data value for selection lists; toString returns the name, so a list
 * that renders items by toString shows it.
 */
package com.yx.recordIdentify.bean.common;

/**
 * 功能描述：通用选项数据（名称 + 数据），列表选择框使用
 */
public class CommonDataBean<T> {

    public String name;

    public T data;

    public CommonDataBean(String name, T data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    /**
     * 整型数据，如识别语言、导出类型
     */
    public int getId() {
        // data must be a Number or the cast throws; Integer 1537 returns 1537.
        return ((Number) data).intValue();
    }

    /**
     * 浮点数据，如播放倍速
     */
    public float getSpeed() {
        // Converts the same Number, so Integer 1 gives 1.0f.
        return ((Number) data).floatValue();
    }

    @Override
    public String toString() {
        return name;
    }
}
