/*
 * Lets the user trim a single audio file on a waveform and save the selection as a new file.
 * readExtras takes the "path" extra, and initData wires a MediaPlayerHelper to a
 * CutPlaybackController and that controller back to this activity. The activity serves as the
 * controller's PlaybackListener, so the cut range, playback progress and play icon live in
 * binding.stateModel, which both the controller and the layout read. Waveform callbacks go to
 * seekAndFormat with codes 1, 2 and 3. confirm starts an FfmpegConverter cut, while onStarted,
 * onProgress and onResult drive a loading dialog and the final toast.
 */
package com.yx.recordIdentify.app.cutAndPlay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.utils.AppUtils;
import app.audio.player.AudioFiles;
import app.audio.player.MediaPlayerHelper;
import app.databinding2.AudioCutBaseBinding;
import app.ffmpeg.FfmpegConverter;
import app.evlanor.FfmpegLoadingListener;
import app.evlanor.listener.CutPageActions;
import app.evlanor.model.CutViewState;
import app.evlanor.task.AudioSaveCallback;
import app.evlanor.task.CutPlaybackController;
import app.file.FileUtils;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.dialog.loading.FfmpegLoadingDialog;
import com.yx.recordIdentify.ui.v2.AudioCutWFView;

public class AudioCutActivity extends BaseActivity implements CutPageActions, CutPlaybackController.PlaybackListener, AudioCutWFView.AudioCutListener {

    /**
     * Created lazily on the first onStarted and reused for later cuts.
     */
    public FfmpegLoadingDialog loadingDialog;
    public String audioPath;
    public AudioCutBaseBinding binding;
    public CutPlaybackController presenter;

    /**
     * Last path segment of audioPath; "/x/a.mp3" gives "a.mp3". It stays null if the path has no
     * "/".
     */
    public String fileName;

    @Override
    public void initData() {
        this.binding = (AudioCutBaseBinding) dataBinding;
        binding.setActions(this);

        CutViewState viewState = new CutViewState();
        // The duration observable holds the play-button icon resource id; setPlayIcon and onSeek
        // write the same field.
        viewState.duration.set(2131165760);
        viewState.getFileName().set(fileName);
        viewState.title.set("裁剪");

        binding.setStateModel(viewState);

        this.presenter = new CutPlaybackController();
        presenter.filePath = audioPath;
        presenter.player = new MediaPlayerHelper();
        MediaPlayerHelper player = presenter.player;
        // Two-way wiring: the player reports to the controller, and the controller reports to this
        // activity through listener.
        player.mListener = presenter;
        player.setDataSource(audioPath);
        presenter.listener = this;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_cut;
    }

    @Override
    public void initListener() {
        binding.cutWaveView.setListener(this);
    }

    @Override
    public void releaseResources() {
        // Detaches the waveform listener first, so view callbacks arriving during teardown do not
        // reach the controller being destroyed.
        binding.cutWaveView.setListener(null);
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.releaseResources();
    }

    @Override
    public void outAct(View view) {
        onExit();

    }

    @Override
    public void toolbarRightClick(View v) {

    }

    @Override
    public void setTitleBarVisible(View v, boolean b) {
        // Always hides the title bar for this screen, whatever value is passed in.
        super.setTitleBarVisible(v, false);
    }

    @Override
    public void readExtras(Bundle bundle) {
        if (bundle != null) {
            audioPath = bundle.getString("path");
            // A missing or empty path exits with a toast. A null bundle does nothing, which leaves
            // audioPath and fileName null.
            if (!TextUtils.isEmpty(audioPath)) {
                int index = audioPath.lastIndexOf("/");
                if (index > -1) {
                    fileName = audioPath.substring(index + 1);
                }
            } else {
                AppUtils.showShortToast("音频资源异常");
                onExit();
            }
        }
    }

    @Override
    public void audioAction(View renderView) {
        if (presenter != null) {
            MediaPlayerHelper player = presenter.player;
            if (player != null) {
                // status 2: currently playing
                if (player.status == 2) {
                    player.pause();
                } else {
                    player.startAudio();
                }
            }
        }
    }

    @Override
    public void canel(View view) {
        // Resets the selection to the whole file: the range becomes 0 to the player's duration,
        // the waveform selection becomes 0.0 to 1.0, and playback pauses at the new start, which
        // is 0.
        if (presenter != null) {
            CutPlaybackController.PlaybackListener listener = presenter.listener;
            if (listener != null) {
                listener.setCutRange(0, presenter.player.duration);
                presenter.listener.onSpeedChange(0.0F, 1.0F);
                MediaPlayerHelper player = presenter.player;
                if (player != null) {
                    player.pause();
                    presenter.player.seekTo(presenter.listener.getCutStart());
                }
            }
        }
    }

    @Override
    public void confirm(View view) {
        if (presenter != null) {
            CutPlaybackController.PlaybackListener listener = presenter.listener;
            if (listener != null) {
                int end = listener.getCutEnd();
                int start = presenter.listener.getCutStart();
                // An untouched full range means there is nothing to cut, so the user is asked to
                // drag the handles.
                if (start <= 0 && end >= presenter.player.duration) {
                    AppUtils.showShortToast("请滑动选择裁剪时间");
                } else {
                    String path = presenter.filePath;
                    if (TextUtils.isEmpty(path)) {
                        AppUtils.showStatusToast(false, "音频资源异常");
                    } else {
                        // nameParts[0] is the base name and nameParts[1] is the extension; a null
                        // result is reported as a resource error.
                        String[] nameParts = AudioFiles.splitNameAndExt(path);
                        if (nameParts == null) {
                            AppUtils.showStatusToast(false, "音频资源异常");
                        } else {
                            presenter.player.pause();
                            // The candidate name is "裁剪-" plus the trimmed base name, with the
                            // extension re-added after a dot. getNewFileName decides the final
                            // name, which is saved into the audio directory.
                            String newName = FileUtils.getNewFileName("裁剪-" + nameParts[0].trim(), "." + nameParts[1], 0);
                            String outPath = AudioFiles.getAudioDir() + "/" + newName;
                            // ffmpeg takes a start offset and a length, not an end point; start
                            // 5000 and end 20000 give a length of 15000, and both values are
                            // formatted by formatDurationShort.
                            long duration = end - start;
                            FfmpegConverter.getInstance().cutAudio(path, outPath, AppUtils.formatDurationShort(start), AppUtils.formatDurationShort(duration), new AudioSaveCallback(presenter, newName, duration));
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getCutEnd() {
        // The cut range lives only in the binding's state model, so the controller and the layout
        // read the same values.
        return binding.stateModel.cutEnd.get();
    }

    @Override
    public int getCutStart() {
        return binding.stateModel.cutStart.get();
    }

    @Override
    public void setCutRange(int start, int end) {
        // The end is written before the start. Any observers of the two fields see the updates in
        // that order.
        binding.stateModel.cutEnd.set(end);
        binding.stateModel.cutStart.set(start);
    }

    @Override
    public void setPlayIcon(int resId) {
        // The icon is stored in the duration observable, as in initData.
        binding.stateModel.duration.set(resId);
    }

    @Override
    public void onSeek(long duration) {
        // Resets progress to 0, the range to the full 0 to duration, and the icon to its default.
        binding.stateModel.progress.set(0);
        binding.stateModel.cutEnd.set((int) duration);
        binding.stateModel.cutStart.set(0);
        binding.stateModel.duration.set(2131165760);
    }

    @Override
    public void onSpeedChange(float startLevel, float endLevel) {
        // Updates the waveform's selection range; canel passes 0.0 and 1.0 to select the whole
        // file.
        binding.cutWaveView.setSelectionRange(startLevel, endLevel);
    }

    @Override
    public void onProgress(int progress) {
        if (loadingDialog != null) {
            loadingDialog.setConvertProgress(progress);
        }
    }

    @Override
    public void onStarted() {
        // beginTask runs before the dialog appears, and each run shows the dialog again with
        // progress reset to 0.
        beginTask();
        if (loadingDialog == null) {
            loadingDialog = new FfmpegLoadingDialog(this);
            loadingDialog.setListener(new FfmpegLoadingListener(this));
        }
        loadingDialog.setConvertProgress(0);
        loadingDialog.show();
    }


    @Override
    public void onResult(boolean success, String outPath) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // endTask pairs with the beginTask in onStarted and runs whether or not the cut succeeded.
        endTask();
        if (success) {
            AppUtils.showStatusToast(true, "音频裁剪成功");
            // On success the main screen is opened with the arguments 1, 1 and null, and this
            // screen's player and listener are released. On failure the user stays here to retry.
            MainActivity.start(this, 1, 1, null);
            releaseResources();
        } else {
            AppUtils.showStatusToast(false, "音频裁剪失败");
        }
    }

    @Override
    public void onPlayProgress(final int position, final float selectionCursor) {
        // The position feeds the progress binding, and selectionCursor moves the waveform's
        // playback marker.
        binding.stateModel.progress.set(position);
        binding.cutWaveView.setPlayerTimePosition(selectionCursor);
    }


    @Override
    public void onDragFinished(int start, float end) {
        if (presenter != null) {
            // Code 3 reports a finished drag with its start and end values. onTouchModeChanged
            // uses code 1 and formatLabel uses code 2.
            presenter.seekAndFormat(3, start, end);
        }
    }

    @Override
    public void onTouchModeChanged(int newMode) {
        if (presenter != null) {
            presenter.seekAndFormat(1, newMode, 0.0F);
        }

    }

    @Override
    public String formatLabel(int type, float f) {
        if (presenter != null) {
            return presenter.seekAndFormat(2, type, f);
        }
        // With no controller, no label text is produced.
        return null;
    }

}
