/*
 * Applies a language chosen in the list dialog to the BririRenActivity presenter, but only when
 * the activity's mode ordinal is 3 or its feature check returns false.
 */
package app.bririren.listener;

import com.yx.recordIdentify.app.bririRen.BririRenActivity;
import com.yx.recordIdentify.bean.common.CommonDataBean;
import com.yx.recordIdentify.dialog.NormalListViewSelectDialog;

/**
 * 语音识别选中语言之后的回调.
 */
public class BririRenLanguageSelectListener implements NormalListViewSelectDialog.CommonDataSelectListener {

    private final BririRenActivity activity;

    public BririRenLanguageSelectListener(BririRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSelected(CommonDataBean data) {
        // isFeatureAvailableCheck runs only when the ordinal is not 3, because || short-circuits;
        // for example, ordinal 3 skips the check entirely.
        boolean pass = BririRenActivity.getModeOrdinal(activity) == 3
                || !BririRenActivity.isFeatureAvailableCheck(activity, true, null);
        // When pass is false, the choice is dropped with no feedback.
        if (pass) {
            // Ids 1537 and 1936 select "zh", and every other id selects "en".
            switch (data.getId()) {
                case 1537:
                case 1936: {
                    BririRenActivity.getPresenter(activity).setLanguage("zh");
                    break;
                }

                default: {
                    BririRenActivity.getPresenter(activity).setLanguage("en");
                    break;
                }
            }
        }
    }
}
