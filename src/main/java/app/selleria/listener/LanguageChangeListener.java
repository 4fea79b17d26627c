/*
 * Applies a target language picked in a dialog to the activity. It stores the language code, shows
 * the language name in the target-language label, and copies the bean's image id and an icon
 * resource into the shared VIP state. For "en" and "zh" the change is skipped when the source
 * language already equals the picked code, so neither of these two can be both source and target.
 * Every other code is applied without that check.
 */
package app.selleria.listener;

import android.text.TextUtils;

import app.dialog.contract.EmptyContract;
import com.yx.recordIdentify.app.selleRia.SelleRiaActivity;
import com.yx.recordIdentify.bean.dialog.LanguageBean;

public class LanguageChangeListener implements EmptyContract {
    private final SelleRiaActivity activity;

    public LanguageChangeListener(SelleRiaActivity activity) {
        this.activity = activity;
    }

    /**
     * The switch runs on the bean's type name; a null type name would throw a NullPointerException
     * from the string switch.
     */
    public void onLanguageSelected(LanguageBean bean) {
        switch (bean.getTypeName()) {
            case "en":
                if (!TextUtils.equals(SelleRiaActivity.getSourceLanguage(activity), "en")) {
                    SelleRiaActivity.setTargetLanguage(activity, bean.getTypeName());
                    SelleRiaActivity.getBinding(activity).tvTargetLanguage.setText(bean.getName());
                    SelleRiaActivity.getVipState(activity).targetLangId.set(bean.getImgId());
                    // The icon depends on the source language. When the source is "zh", giving a
                    // zh to en pair, the second resource is used; any other source gets the first.
                    if (!TextUtils.equals(SelleRiaActivity.getSourceLanguage(activity), "zh")) {
                        SelleRiaActivity.getVipState(activity).iconRes.set(2131165794);
                    } else {
                        SelleRiaActivity.getVipState(activity).iconRes.set(2131165515);
                    }
                }
                break;
            case "zh":
                if (!TextUtils.equals(SelleRiaActivity.getSourceLanguage(activity), "zh")) {
                    SelleRiaActivity.setTargetLanguage(activity, bean.getTypeName());
                    SelleRiaActivity.getBinding(activity).tvTargetLanguage.setText(bean.getName());
                    SelleRiaActivity.getVipState(activity).targetLangId.set(bean.getImgId());
                    SelleRiaActivity.getVipState(activity).iconRes.set(2131165794);
                    // The final icon choice follows the source. When the source is "en", giving an
                    // en to zh pair, the second resource is used; any other source keeps the
                    // first.
                    if (!TextUtils.equals(SelleRiaActivity.getSourceLanguage(activity), "en")) {
                        SelleRiaActivity.getVipState(activity).iconRes.set(2131165794);
                    } else {
                        SelleRiaActivity.getVipState(activity).iconRes.set(2131165515);
                    }
                }
                break;
            // Codes other than "en" and "zh" have no same-language check and always use the first
            // icon resource.
            default:
                SelleRiaActivity.setTargetLanguage(activity, bean.getTypeName());
                SelleRiaActivity.getBinding(activity).tvTargetLanguage.setText(bean.getName());
                SelleRiaActivity.getVipState(activity).targetLangId.set(bean.getImgId());
                SelleRiaActivity.getVipState(activity).iconRes.set(2131165794);
                break;
        }
    }
}
