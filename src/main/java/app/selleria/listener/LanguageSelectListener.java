/*
 * Applies a source language picked from a list dialog, where bean id 17372 maps to "en" and 1537
 * maps to "zh". An accepted pick stores the source code, copies the bean id into the speech
 * recognizer's pid, shows the name in the source-language label, and sets a flag image and icon in
 * the VIP state. The pick is refused when it equals the current target language, mirroring the
 * target-side check in LanguageChangeListener.
 */
package app.selleria.listener;

import android.text.TextUtils;

import app.text.LogBuilder;
import app.utils.AppUtils;
import com.yx.recordIdentify.app.selleRia.SelleRiaActivity;
import com.yx.recordIdentify.bean.common.CommonDataBean;
import com.yx.recordIdentify.dialog.NormalListViewSelectDialog;

public class LanguageSelectListener implements NormalListViewSelectDialog.CommonDataSelectListener {
    private final SelleRiaActivity activity;

    public LanguageSelectListener(SelleRiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSelected(CommonDataBean bean) {
        // Logs the selected bean under a fixed tag before handling it.
        AppUtils.log(LogBuilder.create("aa:0").append(bean.toString()).toString());
        // Ids other than 17372 and 1537 match no case and change nothing.
        switch (bean.getId()) {
            case 17372:
                if (!TextUtils.equals(SelleRiaActivity.getTargetLanguage(activity), "en")) {
                    SelleRiaActivity.setSourceLanguage(activity, "en");
                    SelleRiaActivity.getSpeechRecognizer(activity).pid = bean.getId();
                    SelleRiaActivity.getBinding(activity).tvSourceLanguage.setText(bean.getName());
                    SelleRiaActivity.getVipState(activity).sourceLangId.set(2131165287);
                    SelleRiaActivity.getVipState(activity).iconRes.set(2131165794);
                } else {
                    SelleRiaActivity.getVipState(activity).iconRes.set(2131165515);
                }
                break;
            case 1537:
                if (!TextUtils.equals(SelleRiaActivity.getTargetLanguage(activity), "zh")) {
                    SelleRiaActivity.setSourceLanguage(activity, "zh");
                    SelleRiaActivity.getSpeechRecognizer(activity).pid = bean.getId();
                    SelleRiaActivity.getBinding(activity).tvSourceLanguage.setText(bean.getName());
                    SelleRiaActivity.getVipState(activity).sourceLangId.set(2131165286);
                    SelleRiaActivity.getVipState(activity).iconRes.set(2131165794);
                } else {
                    SelleRiaActivity.getVipState(activity).iconRes.set(2131165515);
                }
                break;
        }
    }
}
