/*
 * Carries the path and type of a file produced by a conversion.
 */
package com.yx.recordIdentify.bean;

/**
 * 功能描述：转换文件后返回的文件信息
 *
 */
public class TransformFileBean {
    public String file_path;
    public String file_type;
}
