/*
 * Text-carrying recognition event, always marked as not coming from the service.
 */
package app.asr.entity;

public class TextAsrEntity extends BaiduAsrEntity{
    public String text;

    public TextAsrEntity(int type) {
        super(false, type);
    }


}
