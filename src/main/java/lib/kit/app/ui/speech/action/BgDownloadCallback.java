/*
 * Turns the background-music list response into entities for the dialog, or ends with a toast and
 * dismisses the dialog.
 */
package lib.kit.app.ui.speech.action;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.yx.recordIdentify.app.txToSpeech.dialog.SpeechBgListDialog;
import com.yx.recordIdentify.db.entity.SpeechBgAudioEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import app.net.ApiCallback;
import app.utils.AppUtils;

/** 背景音乐列表接口回调：data 中的列表交给对话框保存  */
public class BgDownloadCallback extends ApiCallback {
    private final SpeechBgListDialog dialog;

    public BgDownloadCallback(SpeechBgListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONArray data = response.optJSONArray("data");
        // A missing code reads as 0 and counts as a failure, as does a code of 200 without a data
        // array.
        if (response.optInt("code") != 200 || data == null) {
            onError(null);
            return;
        }
        // The TypeToken keeps the List element type, so Gson builds SpeechBgAudioEntity objects
        // rather than maps.
        List<SpeechBgAudioEntity> list = AppUtils.create().fromJson(data.toString(),
                new TypeToken<List<SpeechBgAudioEntity>>() {}.getType());
        dialog.saveEntities(list);
    }

    @Override
    public void onError(VolleyError error) {
        AppUtils.showShortToast("背景音乐获取失败");
        dialog.dismiss();
    }
}
