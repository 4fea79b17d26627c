/*
 * Bridges an ActionListener to the audio selection screen for an already chosen LocalAudio.
 * onStart hands its path, duration and size to the activity's static import-success handler, and
 * onFinish hides the loading view and shows an import-error toast.
 */
package app.importaudio;

import app.utils.AppUtils;

import com.yx.recordIdentify.app.importExternalAudio.SelectAudioFileActivity;
import com.yx.recordIdentify.bean.common.LocalAudio;

import app.listener.ActionListener;

public class ImportFromAudioListener implements ActionListener {
    private final SelectAudioFileActivity activity;
    private final String path;
    private final LocalAudio audio;
    public ImportFromAudioListener(SelectAudioFileActivity activity, String path, LocalAudio audio) {
        this.activity = activity;
        this.path = path;
        this.audio = audio;
    }

    @Override
    public void onStart() {
        // Duration and size are read from the audio object when onStart runs, not when the
        // listener is built.
        SelectAudioFileActivity.onImportSuccess(activity, path, audio.duration, audio.size);
    }

    @Override
    public void onFinish() {
        activity.hideLoading();
        AppUtils.showShortToast("文件导入出错");
    }
}
