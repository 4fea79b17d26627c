/*
 * Lets the user pick a time range of a video on a waveform and turns that range into audio. The
 * waveform view reports handle positions, which are scaled by the player's duration into the
 * presenter's start and end positions. confirmSelect then either extracts audio from the whole
 * file or first cuts the chosen span with ffmpeg into a temp file. The activity is also the
 * presenter's listener, so it shows the progress dialog, feeds it progress, and on completion
 * reports the result, opens the main page and closes itself. initView binds the player and
 * waveform to mediaPath, so readArguments must already have set it from the "path" argument.
 */
package com.yx.recordIdentify.app.video;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.text.LogBuilder;
import app.utils.AppUtils;
import app.video.LoadingDialogListener;
import app.video.player.CutResultCallback;
import app.video.player.PlayerConfig;
import app.video.player.PresenterListener;
import app.video.player.RecordActions;
import app.video.player.VideoPresenter;
import app.audio.player.AudioFiles;
import app.databinding2.WaveCutBaseBinding;
import app.ffmpeg.FfmpegConverter;

import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.dialog.loading.FfmpegLoadingDialog;
import com.yx.recordIdentify.ui.v2.WaveFormForCutView;

/**
 * 从视频中截取片段并分离音频的页面
 */
public class VideoAudioActivity extends BaseActivity implements RecordActions, WaveFormForCutView.WaveCutListener, PresenterListener {


    /**
     * 视频文件地址
     */
    public String mediaPath;

    public WaveCutBaseBinding videoBinding;
    public VideoPresenter videoPresenter;
    /**
     * Created lazily by onFinished and reused after that; it stays null until the first conversion
     * starts, so every use checks it first.
     */
    public FfmpegLoadingDialog loadingDialog;


    @Override
    public int getLayoutId() {
        // 布局资源
        return 2131427384;
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void initView() {
        videoBinding = (WaveCutBaseBinding) binding;
        videoBinding.setViewModel(this);
        videoBinding.setPlayerModel(new PlayerConfig());

        videoPresenter = new VideoPresenter(videoBinding);
        // confirmSelect reaches onFinished through this reference, so the progress dialog appears
        // in this activity.
        videoPresenter.listener = this;
        videoBinding.waveCutView.setListener(this);
        // The player surface and the waveform view are both given the same file path.
        videoPresenter.bindSurfaceView(mediaPath, videoBinding.surfaceView);
        videoBinding.waveCutView.setDataSource(mediaPath);
    }

    @Override
    public void readArguments(Bundle bundle) {
        if (bundle != null) {
            mediaPath = bundle.getString("path");
        }
    }

    @Override
    public void exitPage() {
        if (videoPresenter != null) {
            videoPresenter.onDestroy();
        }
        closePage();
    }

    @Override
    public void videoAction(View view) {
        if (videoPresenter != null) {
            // With no source path there is nothing to play, so the page just closes.
            if (TextUtils.isEmpty(videoPresenter.sourcePath)) {
                finish();
                return;
            }
            VideoPresenter presenter = videoPresenter;
            boolean prepared = presenter.prepared;
            // Taps made before the player has finished preparing only show a loading toast.
            if (!prepared) {
                AppUtils.showShortToast("视频资源正在加载");
                return;
            }
            if (presenter.player != null && prepared) {
                presenter.log(LogBuilder.newBuilder("mediaPlayer.isPlaying()=").append(presenter.player.isPlaying()).toString());
                if (presenter.player.isPlaying()) {
                    presenter.pause();
                } else {
                    presenter.play();
                }
                // Each play or pause toggle also calls showHintDelayed, as a background touch
                // does.
                presenter.showHintDelayed();
            }
        }
    }

    @Override
    public void setControlsVisible(View view, boolean isVisibility) {
        // The requested visibility is ignored, and false is always passed to the base class.
        super.setControlsVisible(view, false);
    }

    @Override
    public void onProgress(int progress) {
        if (loadingDialog != null) {
            loadingDialog.setConvertProgress(progress);
        }
    }

    /**
     * 音频分离完成
     */
    @Override
    public void onPlayingChanged(boolean failed) {
        // Whatever the result, the dialog is dismissed, the screen may sleep again, and the page
        // hands over to MainActivity and finishes; failed only chooses which toast is shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        cancelKeepScreenOn();
        if (failed) {
            AppUtils.showStatusToast(false, "音频分离失败");
        } else {
            AppUtils.showStatusToast(true, "音频分离成功");
        }
        MainActivity.start(this, 1, 1, null);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPresenter != null) {
            videoPresenter.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The screen is kept on only while the page is in the foreground; confirmSelect also turns
        // it on for the conversion.
        cancelKeepScreenOn();
    }

    @Override
    public void onResume() {
        super.onResume();
        keepScreenOn();
    }

    @Override
    public void hideHint(View view) {
        videoBinding.controlLayout.setVisibility(android.view.View.INVISIBLE);
    }

    @Override
    public void onTouchBG(View view) {
        if (videoPresenter != null) {
            videoPresenter.showHintDelayed();
        }
    }

    @Override
    public void outAct(View view) {
        exitPage();
    }

    @Override
    public void onFinished() {
        // Progress is reset to 0 on each show, so a reused dialog does not start from the last
        // run's value.
        if (loadingDialog == null) {
            loadingDialog = new FfmpegLoadingDialog(this);
            loadingDialog.setListener(new LoadingDialogListener(this));
        }
        loadingDialog.setConvertProgress(0);
        loadingDialog.show();
    }

    @Override
    public void confirmSelect(View view) {
        if (videoPresenter != null) {
            int endTime = videoPresenter.endPosition;
            int startTime = videoPresenter.startPosition;
            // A zero-length span, including the untouched 0 to 0 case, is ignored before any
            // screen lock or dialog starts.
            if (endTime == 0 && startTime == 0) {
                return;
            }
            if (endTime == startTime) {
                return;
            }
            keepScreenOn();
            VideoPresenter presenter = videoPresenter;
            presenter.pause();
            // Through the listener set in initView, this shows the progress dialog before the work
            // begins.
            PresenterListener listener = presenter.listener;
            if (listener != null) {
                listener.onFinished();
            }
            // 选中整段时直接分离音频,否则先截取选中的片段
            if (presenter.startPosition == 0 && presenter.endPosition == presenter.player.getDuration()) {
                // Only an exact 0 to getDuration() selection counts as the whole file; a handle
                // left even 1 ms short goes through the cut path.
                presenter.extractAudio(presenter.sourcePath);
            } else {
                // The extension is the text after the last dot, so "a/b.clip.mp4" yields "mp4" and
                // the cut is written to temp.mp4 in the temp audio directory.
                String[] parts = presenter.sourcePath.split("\\.");
                if (parts.length >= 2) {
                    String extension = parts[parts.length - 1];
                    String outputPath = AudioFiles.getTempAudioDir() + "/temp." + extension;
                    // The second time argument is a length, not an end point: a start of 5000 and
                    // an end of 12000 pass 5000 and 7000 ms, each formatted by formatDurationFull.
                    FfmpegConverter.getInstance().cutAudio(presenter.sourcePath, outputPath, AppUtils.formatDurationFull(presenter.startPosition), AppUtils.formatDurationFull(presenter.endPosition - presenter.startPosition), new CutResultCallback(presenter));
                } else if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onLeftChanged(float percent) {
        if (videoPresenter != null) {
            MediaPlayer player = videoPresenter.player;
            if (player != null) {
                // percent is the handle position as a fraction of the duration, so with a 40000 ms
                // video, 0.25 gives a start of 10000 ms, truncated by the int cast.
                videoPresenter.startPosition = (int) (player.getDuration() * percent);
                videoPresenter.updateSelectedText();
            }
        }
    }

    @Override
    public void onRightChanged(float percent) {
        if (videoPresenter != null) {
            MediaPlayer player = videoPresenter.player;
            if (player != null) {
                videoPresenter.endPosition = (int) (player.getDuration() * percent);
                videoPresenter.updateSelectedText();
            }
        }
    }

    @Override
    public void onDragStarted() {
        if (videoPresenter != null) {
            // Playback pauses while a handle is being dragged.
            videoPresenter.pause();
        }
    }

    @Override
    public void onDragStopped() {
        if (videoPresenter != null) {
            // Playback resumes when the handle is released, even if it was paused before the drag.
            videoPresenter.play();
        }
    }
}
