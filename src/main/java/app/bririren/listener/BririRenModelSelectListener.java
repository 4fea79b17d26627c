/*
 * Routes a model choice from the list dialog to one of two BririRenActivity dialogs, gated by mode
 * code 3 or a false feature check.
 */
package app.bririren.listener;

import com.yx.recordIdentify.app.bririRen.BririRenActivity;
import com.yx.recordIdentify.bean.common.CommonDataBean;
import com.yx.recordIdentify.dialog.NormalListViewSelectDialog;

/**
 * 模型选择.
 */
public class BririRenModelSelectListener implements NormalListViewSelectDialog.CommonDataSelectListener {

    private final BririRenActivity activity;

    public BririRenModelSelectListener(BririRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSelected(CommonDataBean data) {
        boolean pass = BririRenActivity.getModeCode(activity) == 3
                || !BririRenActivity.checkFeatureAvailable(activity, true, null);
        if (pass) {
            // Id 1 opens the audio-type dialog; any other id opens the file-type dialog with that
            // id as its last argument, for example id 4 gives showFileTypeDialog(activity, -1, 1,
            // 4).
            if (data.getId() == 1) {
                BririRenActivity.showAudioTypeDialog(activity, -1, 1);
            } else {
                BririRenActivity.showFileTypeDialog(activity, -1, 1, data.getId());
            }
        }
    }
}
