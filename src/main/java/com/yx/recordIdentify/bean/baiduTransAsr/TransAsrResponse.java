/*
 * Maps a translation reply: source and target language, error code, and a list of source and
 * translated text pairs.
 */
package com.yx.recordIdentify.bean.baiduTransAsr;

import java.util.List;

/**
 * 百度翻译接口返回数据
 */
public class TransAsrResponse {

    public String from;
    public String to;
    public String src_tts;
    public int error_code;
    public List<TransResult> trans_result;

    public class TransResult {
        public String src;
        public String dst;

    }
}
