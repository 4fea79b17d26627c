/*
 * Pairs a display name with an integer recognition language code.
 */
package com.yx.recordIdentify.bean.common;

/**
 * 功能描述：识别语言数据实体类
 */
public class RecogLanguageBean extends CommonDataBean<Integer> {

    public RecogLanguageBean(String name, int type) {
        super(name, type);
    }
}
