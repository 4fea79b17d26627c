/*
 * Bridges an ActionListener to the audio selection screen for a file known only by path and
 * precomputed duration and size. onStart passes these to the activity's static import-success
 * handler, and onFinish hides loading and shows an import-error toast.
 */
package app.importaudio;

import app.utils.AppUtils;

import com.yx.recordIdentify.app.importExternalAudio.SelectAudioFileActivity;

import app.listener.ActionListener;

public class ImportFromPathListener implements ActionListener {
    private final SelectAudioFileActivity activity;
    private final String path;
    /**
     * Duration and size are primitives copied at construction, so onStart reports these exact
     * values.
     */
    private final long duration;
    private final long size;
    public ImportFromPathListener(SelectAudioFileActivity activity, String path, long duration, long size) {
        this.activity = activity;
        this.path = path;
        this.duration = duration;
        this.size = size;
    }

    @Override
    public void onStart() {
        SelectAudioFileActivity.onImportSuccess(activity, path, duration, size);
    }

    @Override
    public void onFinish() {
        activity.hideLoading();
        AppUtils.showShortToast("文件导入出错");
    }
}
