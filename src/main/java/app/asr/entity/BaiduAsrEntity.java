/*
 * Base recognition event carrying a source flag, a type code and a success flag; each subclass
 * fixes the source flag in its constructor.
 */
package app.asr.entity;

import com.yx.recordIdentify.bean.common.CommonDataBean;

public class BaiduAsrEntity{
    public boolean fromService;
    public int type;
    public boolean result;
    public CommonDataBean commonData;

    /**
     * Leaves result at false, the Java default; commonData stays null until a caller assigns it.
     */
    public BaiduAsrEntity(boolean fromService, int type) {
        this.fromService = fromService;
        this.type = type;
    }

    public BaiduAsrEntity(boolean fromService, int type, boolean result) {
        this.fromService = fromService;
        this.type = type;
        this.result = result;
    }

    @Override
    public String toString() {
        // commonData is left out of the text.
        return "BaiduASREntity{" +
                "isFromService=" + fromService +
                ", type=" + type +
                ", result=" + result +
                '}';
    }
}
