/*
 * Applies a playback speed chosen from a list dialog to the cut player screen. The speed goes to
 * the presenter's media player, and the item's name goes to the screen's speed label.
 */
package app.evlanor;

import app.audio.player.MediaPlayerHelper;
import app.evlanor.task.CutPlayerPresenter;

import com.yx.recordIdentify.app.cutAndPlay.CutPlayerActivity;
import com.yx.recordIdentify.bean.common.CommonDataBean;
import com.yx.recordIdentify.dialog.NormalListViewSelectDialog;

public class SpeedSelectListener implements NormalListViewSelectDialog.CommonDataSelectListener {
    public final CutPlayerActivity activity;

    public SpeedSelectListener(CutPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSelected(CommonDataBean data) {

        // The presenter and its player are checked separately, so a missing player skips only the
        // speed change and the label below is still updated.
        if (CutPlayerActivity.getPresenter(activity) != null) {
            CutPlayerPresenter presenter = CutPlayerActivity.getPresenter(activity);
            float speed = data.getSpeed();
            MediaPlayerHelper player = presenter.player;
            if (player != null) {
                player.setSpeed2(speed);
            }
        }
        if (CutPlayerActivity.getCutModel(activity) != null) {
            CutPlayerActivity.getCutModel(activity).speedText.set(data.getName());
        }
    }
}
