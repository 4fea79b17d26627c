/*
 * Receives the stages of translating one history bean and updates both the bean and the activity.
 * onFinish shows a loading dialog, onShow stores the translated text, and onError stores the error
 * text in the bean's tts field. onStart shows a failure toast and hides the loading dialog. onStop
 * hides loading, may request speech synthesis, adds the bean to the adapter and scrolls to the
 * end.
 */
package app.selleria.listener;

import android.text.TextUtils;

import app.callback.ActionCallback;
import app.utils.AppUtils;
import com.yx.recordIdentify.app.selleRia.SelleRiaActivity;
import com.yx.recordIdentify.db.entity.VoiceTranBean;

public class TranslateResultListener implements ActionCallback {
    private final SelleRiaActivity activity;
    private final VoiceTranBean bean;

    public TranslateResultListener(SelleRiaActivity activity, VoiceTranBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onShow(String tran) {
        bean.setTranTx(tran);
    }

    @Override
    public void onStart() {
        AppUtils.showStatusToast(false, "翻译失败");
        activity.hideLoading();
        SelleRiaActivity.showStateFor(activity, 3);
    }

    @Override
    public void onStop() {
        activity.hideLoading();
        if (TextUtils.equals(SelleRiaActivity.getTargetLanguage(activity), "en")
                || TextUtils.equals(SelleRiaActivity.getTargetLanguage(activity), "zh")) {
            // Only "en" and "zh" targets get a fresh utterance id, built from the current time in
            // milliseconds as a string.
            bean.setUtteranceId("" + System.currentTimeMillis());
        }
        // Synthesis needs both an utterance id and a translator; when it runs, the bean is marked
        // as synthesizing, and otherwise its utterance id is set to null.
        if (!TextUtils.isEmpty(bean.getUtteranceId()) && SelleRiaActivity.getTranslator(activity) != null) {
            SelleRiaActivity.getTranslator(activity).synthesize(bean.getTranTx(), bean.getUtteranceId());
            bean.setTTSing(true);
        } else {
            bean.setUtteranceId(null);
        }
        if (SelleRiaActivity.getAdapter(activity) != null) {
            SelleRiaActivity.getAdapter(activity).addTranslation(bean);
        }
        // Scrolls to the last adapter position so the end of the list is visible after the bean is
        // added.
        SelleRiaActivity.getBinding(activity).recyclerView.scrollToPosition(SelleRiaActivity.getAdapter(activity).getItemCount() - 1);
        SelleRiaActivity.showStateFor(activity, 3);
    }

    @Override
    public void onFinish() {
        activity.showLoading("正在翻译请稍候");
    }

    @Override
    public void onError(String err) {
        bean.setTts(err);
    }
}
