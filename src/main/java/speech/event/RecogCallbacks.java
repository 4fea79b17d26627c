/*
 * Base class for speech-recognition listeners. Every event hook except onAudioData has an empty
 * body, so a subclass overrides only the events it cares about but must always handle raw audio.
 */
package speech.event;

import com.recorder.app.speech.asr.RecogResult;

public abstract class RecogCallbacks {
    /**
     * Starts at 2. RecogEventAdapter sets it to 6 when a semantic (nlu_result) partial event
     * arrives, and no other shown code writes it.
     */
    public int status = 2;

    // 引擎就绪
    public void onAsrReady() {}
    // 检测到用户开始说话
    public void onAsrBegin() {}
    // 引擎处理完成
    public void onFinish(RecogResult recogResult) {}

    public void onModelLoaded() {
    }

    public void onModelUnloaded() {
    }
    // 识别出错
    public void onError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {

    }

    public void onRecordEnd() {
    }

    public void onSpeechEnd() {
    }
    // 长语音识别结束
    public void onLongSpeechFinish() {
    }
    // 返回音频数据
    public abstract void onAudioData(byte[] data, int begin, int length);

    // 中间识别结果
    public void onPartialResult(String[] results, RecogResult recogResult) {
    }
    // 这里返回最终识别结果
    public void onFinalResult(String[] result, RecogResult recogResult) {
    }
    // 音量
    public void onVolume(int volumePercent, int volume) {
    }
}
