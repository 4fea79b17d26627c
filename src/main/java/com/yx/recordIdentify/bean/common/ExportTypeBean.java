/*
 * Pairs a display name with an integer export type code.
 */
package com.yx.recordIdentify.bean.common;

/**
 * 功能描述：导出类型数据实体类
 */
public class ExportTypeBean extends CommonDataBean<Integer> {

    public ExportTypeBean(String name, int type) {
        super(name, type);
    }
}
