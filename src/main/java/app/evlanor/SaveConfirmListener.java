package app.evlanor;

import app.dialog.contract.DataReceiver;
import app.ffmpeg.FfmpegConverter;

import com.yx.recordIdentify.app.cutAndPlay.CutPlayerActivity;

public class SaveConfirmListener implements DataReceiver {
    public final CutPlayerActivity activity;

    public SaveConfirmListener(CutPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Converter resources are released, so the cut is no longer running, before the activity
     * exits. onUpdate does nothing.
     */
    @Override
    public void onReceive(Object data) {
        FfmpegConverter.getInstance().releaseResources();
        activity.presenter.cutting = false;
        activity.onExit();
    }

    @Override
    public void onUpdate(Object data) {

    }
}
