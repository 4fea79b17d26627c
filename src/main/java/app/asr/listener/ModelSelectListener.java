/*
 * Forwards a choice from the list-selection dialog to the recognition screen by wrapping the
 * chosen CommonDataBean in a type-11 TextAsrEntity and posting it through the activity's
 * presenter.
 */
package app.asr.listener;

import com.yx.recordIdentify.app.asr.ASRActivity;
import com.yx.recordIdentify.bean.common.CommonDataBean;
import com.yx.recordIdentify.dialog.NormalListViewSelectDialog;

import app.asr.entity.BaiduAsrEntity;
import app.asr.entity.TextAsrEntity;

/**
 * 识别语言选择的监听类.
 */
public class ModelSelectListener implements NormalListViewSelectDialog.CommonDataSelectListener {

    private final ASRActivity activity;

    public ModelSelectListener(ASRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSelected(CommonDataBean data) {
        // Typed as the base class because only the inherited commonData field is set here.
        BaiduAsrEntity entity = new TextAsrEntity(11);
        entity.commonData = data;
        ASRActivity.getPresenter(activity).postEvent(entity);
    }
}
