/*
 * Forwards speech recognizer callbacks to a Handler as messages, so they are handled on the thread
 * that owns the Handler's looper. Each message carries the first result string, the volume percent
 * or the error description. Raw audio data is dropped.
 */
package app.record.core.asr.callback;

import android.os.Handler;
import android.os.Message;

import com.recorder.app.speech.asr.RecogResult;

import speech.event.RecogCallbacks;

/**
 * 识别回调转为消息：10001 中间结果，10002 最终结果，10003 音量，10004 出错，7 识别结束
 */
public class RecognizerCallback extends RecogCallbacks {

    private final Handler handler;

    public RecognizerCallback(Handler handler) {
        this.handler = handler;
    }

    private void send(int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    @Override
    public void onPartialResult(String[] results, RecogResult recogResult) {
        // Only results[0] is sent; an empty array throws ArrayIndexOutOfBoundsException.
        send(10001, results[0]);
    }

    @Override
    public void onFinalResult(String[] results, RecogResult recogResult) {
        send(10002, results[0]);
    }

    @Override
    public void onVolume(int volumePercent, int volume) {
        // The raw volume value is dropped; the message carries only the percent, boxed as an
        // Integer.
        send(10003, volumePercent);
    }

    @Override
    public void onError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {
        // The error codes are not forwarded, only the description text.
        send(10004, descMessage);
    }

    @Override
    public void onFinish(RecogResult recogResult) {
        send(7, null);
    }

    @Override
    public void onAudioData(byte[] data, int begin, int length) {
    }
}
