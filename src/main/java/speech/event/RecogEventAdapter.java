/*
 * Bridges the speech SDK's EventListener to one RecogCallbacks object by matching each event name
 * and turning it into one callback call. Partial and finish events first have their JSON params
 * parsed into a RecogResult. Volume params are read straight from JSON, and audio bytes pass
 * through untouched. Events with any other name produce no call.
 */
package speech.event;

import com.recorder.app.speech.asr.RecogResult;

import app.utils.AppUtils;

import com.baidu.speech.EventListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RecogEventAdapter implements EventListener {

    public RecogCallbacks listener;

    public RecogEventAdapter(RecogCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        String logTxt = "name:" + name + "; params:" + params;
        // The name is dereferenced before any check, so a null event name throws
        // NullPointerException.
        if (name.equals("asr.loaded")) { // 引擎加载完毕
            listener.onModelLoaded();
        } else if (name.equals("asr.unloaded")) { // 引擎未加载
            listener.onModelUnloaded();
        } else if (name.equals("asr.ready")) { // 引擎就绪
            listener.onAsrReady();
        } else if (name.equals("asr.begin")) { // 检测到用户的已经开始说话
            listener.onAsrBegin();
        } else if (name.equals("asr.end")) {
            listener.onRecordEnd();
        } else if (name.equals("asr.partial")) {
            RecogResult recogResult = RecogResult.parse(params);
            String[] results = recogResult.resultsRecognition;
            // resultType picks the callback. A partial event whose type is none of the three below
            // reaches no callback.
            if ("final_result".equals(recogResult.resultType)) { // 最终识别结果
                listener.onFinalResult(results, recogResult);
            } else if ("partial_result".equals(recogResult.resultType)) { // 中间识别结果
                listener.onPartialResult(results, recogResult);
            } else if ("nlu_result".equals(recogResult.resultType)) { // 语义结果
                String nluJson = new String(data, offset, length);
                // Semantic results only change the listener's status field, and no callback is
                // invoked for them.
                listener.status = 6;
            }
        } else if (name.equals("asr.finish")) { // 识别结束
            RecogResult recogResult = RecogResult.parse(params);
            // A non-zero error code in the finish params goes to onError with its sub-code and
            // description. Zero counts as success and goes to onFinish.
            boolean hasError = recogResult.error != 0;
            if (hasError) {
                int errorCode = recogResult.error;
                int subErrorCode = recogResult.subError;
                AppUtils.logToHandler("ERROR", "RecogEventAdapter", "asr error:" + params);
                listener.onError(errorCode, subErrorCode, recogResult.desc, recogResult);
            } else {
                listener.onFinish(recogResult);
            }
        } else if (name.equals("asr.long-speech.finish")) { // 长语音
            listener.onLongSpeechFinish();
        } else if (name.equals("asr.exit")) {
            listener.onSpeechEnd();
        } else if (name.equals("asr.volume")) { // 音量
            // Each value stays -1 if its key is missing or unreadable, and onVolume is still
            // called. For example, params with volume-percent 40 but no volume give (40, -1). If
            // volume-percent itself is missing, both values stay -1, because the exception skips
            // the second read.
            int volumePercent = -1;
            int volume = -1;
            try {
                JSONObject json = new JSONObject(params);
                volumePercent = json.getInt("volume-percent");
                volume = json.getInt("volume");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listener.onVolume(volumePercent, volume);
        } else if (name.equals("asr.audio")) {
            // A mismatch is only logged, and the callback still receives offset and length exactly
            // as the SDK passed them.
            if (data.length != length) {
                AppUtils.logToHandler("ERROR", "RecogEventAdapter",
                        "internal error: asr.audio callback data length is not equal to length param");
            }
            listener.onAudioData(data, offset, length);
        }
    }
}
