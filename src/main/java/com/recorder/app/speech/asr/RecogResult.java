/*
 * Parses one recognition event's JSON into public fields. optString and optInt turn missing keys
 * into an empty string or 0, and resultsRecognition stays null unless results_recognition holds an
 * array; if parsing throws, error becomes -1 and desc the exception message, while fields set
 * before the throw keep their values.
 */
package com.recorder.app.speech.asr;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 识别事件参数：识别文字、结果类型与错误信息
 */
public class RecogResult {
    public String[] resultsRecognition;
    public String resultType;
    public int error;
    public int subError;
    public String desc;

    public static RecogResult parse(String json) {
        RecogResult result = new RecogResult();
        try {
            JSONObject object = new JSONObject(json);
            result.resultType = object.optString("result_type");
            result.error = object.optInt("error");
            result.subError = object.optInt("sub_error");
            result.desc = object.optString("desc");
            JSONArray texts = object.optJSONArray("results_recognition");
            if (texts != null) {
                result.resultsRecognition = new String[texts.length()];
                for (int i = 0; i < texts.length(); i++) {
                    result.resultsRecognition[i] = texts.getString(i);
                }
            }
        } catch (JSONException e) {
            result.error = -1;
            result.desc = e.getMessage();
        }
        return result;
    }
}
