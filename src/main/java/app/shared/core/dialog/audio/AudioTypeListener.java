/*
 * Single callback that delivers the user's choice from the audio format dialog.
 */
package app.shared.core.dialog.audio;

/**
 * 音频格式选择结果：分享方式、来源（1 导出，2 分享）与所选格式
 */
public interface AudioTypeListener {
    void onAudioTypeResult(int shareType, int fromType, String type);
}
