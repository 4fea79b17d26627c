/*
 * Recognition segment result, always marked as coming from the service; offset stays 0 unless the
 * three-argument constructor sets it.
 */
package app.asr.entity;

public class AsrSegmentEntity extends BaiduAsrEntity{
    public long timestamp;
    public int offset;
    public int index;
    public String recogTx;

    public AsrSegmentEntity(int type, boolean result) {
        super(true, type, result);
    }

    public AsrSegmentEntity(int type, boolean result, int offset) {
        super(true, type, result);
        this.offset = offset;
    }
}
