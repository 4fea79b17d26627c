/*
 * Plays an audio file over a waveform with left and right trim handles, then exports the trimmed
 * range as a new file. initData creates a CutPlayerState holding the shared cutStart and cutEnd,
 * binds it to the layout and hands it to a CutPlayerPresenter that owns the player. A drag starts
 * with onCutSelected, which records the play state and pauses. onLeftCutMoved and onRightCutMoved
 * then turn pixel positions into times, seek to the cut start, resume if the player was playing
 * and re-evaluate the cut button. cutAudio asks for a name, and exportAudio runs the ffmpeg cut,
 * which ends in onCutResult. Leaving during a cut asks for confirmation.
 */
package com.yx.recordIdentify.app.cutAndPlay;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import app.utils.AppUtils;
import app.audio.player.AudioFiles;
import app.audio.player.MediaPlayerHelper;
import app.databinding2.WaveFormBinding;
import app.ffmpeg.FfmpegConverter;
import app.evlanor.FinishAfterCutRunnable;
import app.evlanor.RenameConfirmListener;
import app.evlanor.SaveConfirmListener;
import app.evlanor.SpeedSelectListener;
import app.evlanor.listener.CutPlaybackListener;
import app.evlanor.listener.CutPlayerActions;
import app.evlanor.model.CutPlayerState;
import app.evlanor.task.CutFinishCallback;
import app.evlanor.task.CutPlayerPresenter;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.dialog.NormalListViewSelectDialog;
import com.yx.recordIdentify.dialog.RenameDialog;
import com.yx.recordIdentify.dialog.simple.SimpleConfirmDialog;
import com.yx.recordIdentify.ui.WaveFormForCutView;

public class CutPlayerActivity extends BaseActivity implements CutPlayerActions, WaveFormForCutView.CutPositionListener, CutPlaybackListener {
    /**
     * Built once with the speed list on first use and reused afterwards.
     */
    public NormalListViewSelectDialog speedDialog;
    public RenameDialog renameDialog;

    public WaveFormBinding binding;
    public CutPlayerState cutModel;
    public CutPlayerPresenter presenter;

    /**
     * Static accessor for the presenter field; it returns null before initData has run.
     */
    public static CutPlayerPresenter getPresenter(CutPlayerActivity activity) {
        return activity.presenter;
    }

    public static CutPlayerState getCutModel(CutPlayerActivity activity) {
        return activity.cutModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cut_audio;
    }

    @Override
    public void initData() {
        this.binding = (WaveFormBinding) dataBinding;
        cutModel = new CutPlayerState();
        binding.setWaveInfo(this);
        binding.setWaveViewModel(cutModel);
        presenter = new CutPlayerPresenter(cutModel, this);

        binding.waveFormForCutView.setCutPositionListener(this);

        // Sets the cut button's initial enabled state from presenter.canCut().
        updateConfirmButton();

    }

    @Override
    public void readExtras(Bundle savedInstanceState) {
        // Ignores the bundle and keeps the screen on for as long as this window is shown.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setTitleBarVisible(View v, boolean b) {
        // Always hides the bar on layoutBottom, whatever arguments are passed.
        super.setTitleBarVisible(binding.layoutBottom, false);
    }

    @Override
    public void onExit() {
        // While a cut is running, exiting needs confirmation through SaveConfirmListener;
        // otherwise the activity finishes at once.
        if (presenter != null && presenter.cutting) {
            SimpleConfirmDialog exitDialog = new SimpleConfirmDialog(this);
            exitDialog.setHint("当前正在裁剪音频，是否确认退出?");
            exitDialog.setListener(new SaveConfirmListener(this));
            exitDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void backUpAction(View v) {
        if (presenter != null && presenter.player != null) {
            presenter.player.rewind();
        }
    }

    @Override
    public void ffAction(View v) {
        if (presenter != null && presenter.player != null) {
            presenter.player.fastForward();
        }
    }

    @Override
    public void backOutCut(View v) {
        // Does nothing when the range already covers the whole file, that is start 0 and end equal
        // to the duration. Otherwise the waveform view recalculates its handle positions.
        if (cutModel.cutStart.get() == 0L && cutModel.cutEnd.get() == presenter.getDuration()) {
            return;
        }
        binding.waveFormForCutView.updateCutPositions();

    }

    @Override
    public void outAct(View view) {
        onExit();
    }

    @Override
    public void handleBack() {
        outAct(null);
    }

    @Override
    public void onRightCutMoved(int rightX) {
        if (presenter == null) {
            return;
        }
        long duration = presenter.getDuration();
        int waveWidth = binding.waveFormForCutView.getViewWidth();
        // The time per pixel uses integer division. For a 60000 duration and a width of 1080 it is
        // 55, so x = 1080 would give only 59400. The check below snaps the rightmost position to
        // the full duration.
        long perPixel = duration / waveWidth;
        long end = perPixel * rightX;
        if (rightX == binding.waveFormForCutView.getViewWidth()) {
            end = presenter.getDuration();
        }
        if (cutModel != null) {
            cutModel.cutEnd.set(end);
            long start = cutModel.cutStart.get();
            MediaPlayerHelper player = presenter.player;
            if (player != null) {
                // Seeks to the cut start, not the new end, so playback resumes from the beginning
                // of the selection.
                player.seekTo((int) start);
                // resume if it was playing when the drag began
                if (presenter.playState == 2) {
                    presenter.player.startAudio();
                }
            }
        }
        updateConfirmButton();
    }

    @Override
    public void onLeftCutMoved(int leftX) {
        if (presenter == null) {
            return;
        }
        long duration = presenter.getDuration();
        int waveWidth = binding.waveFormForCutView.getViewWidth();
        // Uses the same truncated time-per-pixel factor as the right handle; leftX 0 gives 0, and
        // there is no snap at the far end.
        long start = duration / waveWidth;
        start *= leftX;
        if (cutModel != null) {
            cutModel.cutStart.set(start);
            MediaPlayerHelper player = presenter.player;
            if (player != null) {
                player.seekTo((int) start);
                if (presenter.playState == 2) {
                    presenter.player.startAudio();
                }
            }
        }
        updateConfirmButton();
    }

    public final void updateConfirmButton() {
        if (presenter == null) {
            return;
        }
        // The cut button is enabled only while presenter.canCut() returns true; both handle moves
        // call this again.
        binding.btnStop.setEnabled(presenter.canCut());
    }

    @Override
    public void onCutStartChanged(long cutStart) {
        binding.waveFormForCutView.insertRandomData(cutStart);
    }

    @Override
    public void onDismissed() {
        hideLoading();
    }

    @Override
    public void cutAudio(View view) {
        if (presenter == null) {
            return;
        }
        // The check is repeated here, so the action does nothing when cutting is not allowed, even
        // if it is reached without the button.
        if (!presenter.canCut()) {
            return;
        }
        if (renameDialog == null) {
            renameDialog = new RenameDialog(this);
            renameDialog.setConfirmListener(new RenameConfirmListener(this));
        }
        // The suggested name is the current time formatted by formatDateTimeFilename with
        // presenter.fileType appended directly.
        renameDialog.setName(AppUtils.formatDateTimeFilename(System.currentTimeMillis()) + presenter.fileType);
        renameDialog.show();
    }

    @Override
    public void onPathSelected(String direction) {
        // Shows the loading indicator with the given text; onDismissed hides it again.
        showLoading(direction);
    }

    @Override
    public void onCutSelected() {
        if (presenter != null) {
            MediaPlayerHelper player = presenter.player;
            if (player != null) {
                // remember the play state so it can be resumed after the drag
                presenter.playState = player.status;
                if (presenter.playState == 2) {
                    player.pause();
                }
            }
        }
    }

    /**
     * Static so it can be called with the activity passed in. It pauses playback, then cuts from
     * the source file in the audio directory into newAudioName in the same directory.
     */
    public static void exportAudio(CutPlayerActivity activity, String newAudioName) {
        CutPlayerPresenter presenter = activity.presenter;
        if (presenter != null) {
            MediaPlayerHelper player = presenter.player;
            if (player != null) {
                player.pause();
            }
            String outPath = AudioFiles.getAudioDir() + "/" + presenter.audioEntity.getFilePath();
            String convertPath = AudioFiles.getAudioDir() + "/" + newAudioName;
            String start = AppUtils.formatDurationShort(presenter.viewState.cutStart.get());
            // The value named end is a length: cutStart 10000 and cutEnd 25000 pass a start of
            // 10000 and a length of 15000.
            String end = AppUtils.formatDurationShort(presenter.viewState.cutEnd.get() - presenter.viewState.cutStart.get());
            FfmpegConverter.getInstance().cutAudio(outPath, convertPath, start, end, new CutFinishCallback(presenter, newAudioName));
        }
    }

    @Override
    public void onCutResult(boolean success) {
        if (success) {
            AppUtils.showStatusToast(true, "裁剪完成，可前往文件库查看");
            // After a successful cut the toast shows first, and FinishAfterCutRunnable runs 500 ms
            // later. A failure only shows a toast.
            AppUtils.postDelayed(new FinishAfterCutRunnable(this), 500L);
        } else {
            AppUtils.showStatusToast(false, "裁剪失败");
        }
    }

    @Override
    public void beisuAction(View view) {
        if (presenter != null) {
            MediaPlayerHelper player = presenter.player;
            // Speed selection is offered only when the player reports support for playback params;
            // otherwise, or with no player, a toast explains that speed playback is unsupported.
            boolean canSpeed = player == null ? false : player.supportsPlaybackParams();
            if (canSpeed) {
                if (speedDialog == null) {
                    speedDialog = new NormalListViewSelectDialog(this);
                    speedDialog.setData(AppUtils.getAudioSpeedList(), new SpeedSelectListener(this));
                }
                speedDialog.show();
            } else {
                AppUtils.showShortToast("手机不支持倍速播放");
            }
        }
    }

    @Override
    public void speakerAction(View view) {
        if (presenter != null) {
            MediaPlayerHelper player = presenter.player;
            // toggleMute's return value chooses the icon and the toast: true is shown as mute mode
            // now off, and false as mute mode now on. With no player the value stays true.
            boolean originMuting = player == null;
            if (player != null) {
                originMuting = player.toggleMute();
            }
            if (originMuting) {
                binding.ivNext.setImageDrawable(AppUtils.getDrawable(2131165793));
                AppUtils.showShortToast("静音模式关闭");
            } else {
                binding.ivNext.setImageDrawable(AppUtils.getDrawable(2131165341));
                AppUtils.showShortToast("已切换为静音模式");
            }
        }
    }

    @Override
    public void mediaPlayerAction(View view) {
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
    public void onPlayerPosition(long selectionCursor) {
        // The cursor is narrowed to int before it reaches the waveform view.
        binding.waveFormForCutView.setPlayerPosition((int) selectionCursor);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Clears the presenter's reference to this activity before the player is released.
            presenter.activity = null;
            MediaPlayerHelper player = presenter.player;
            if (player != null) {
                player.release();
            }
        }
        // Any exception from the waveform reset is swallowed, so super.onDestroy still runs.
        try {
            binding.waveFormForCutView.onCutReset();
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
