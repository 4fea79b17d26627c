/*
 * Entry in a translation language list, either a header row or a language row, told apart by type.
 * The four-argument constructor builds a language row; the two-argument one builds a header that
 * carries only zm.
 */
package com.yx.recordIdentify.bean.dialog;

/**
 * 功能描述：翻译语言列表项，标题行只有索引字母
 */
public class LanguageBean {
    public int imgId;
    public String name;
    //1 标题 2 普通
    public int type;
    //翻译接口的语言代码
    public String typeName;
    public String zm;

    public LanguageBean(int imgId, String name, int type, String typeName) {
        this.imgId = imgId;
        this.name = name;
        this.type = type;
        this.typeName = typeName;
    }

    public LanguageBean(int type, String zm) {
        this.type = type;
        this.zm = zm;
    }

    public int getImgId() {
        return imgId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getZm() {
        return zm;
    }
}
