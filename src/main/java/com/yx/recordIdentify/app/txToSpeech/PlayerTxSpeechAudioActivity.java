/*
 * Plays one synthesized audio file and lets the user seek, save or leave. restoreState rebuilds
 * the AudioFileEntity from the bundle's JSON. initViews binds an AudioModel and points a
 * MediaPlayerHelper at that file under the audio directory. The helper's PlayerListener callbacks
 * then keep the model's position, duration and play icon in step, with the seek bar counting whole
 * seconds and the model also holding milliseconds. Leaving goes through confirmExit, which asks
 * first when type is 0.
 */
package com.yx.recordIdentify.app.txToSpeech;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.SeekBar;

import app.utils.AppUtils;
import app.audio.player.AudioFiles;
import app.audio.player.MediaPlayerHelper;
import app.databinding2.AudioPlayerBinding;
import app.speech.PlayerDelayedStartTask;
import app.speech.PlayerStopCallback;
import app.record.core.ui.speech.model.AudioModel;
import app.record.core.ui.speech.model.PlayerActionListener;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.db.entity.AudioFileEntity;
import com.yx.recordIdentify.dialog.simple.SimpleConfirmDialog;

public class PlayerTxSpeechAudioActivity extends BaseActivity
        implements PlayerActionListener, MediaPlayerHelper.PlayerListener, SeekBar.OnSeekBarChangeListener {
    public MediaPlayerHelper audioPlayer;
    public AudioPlayerBinding binding;
    public int type;
    public AudioFileEntity audioFile;
    public SimpleConfirmDialog exitDialog;

    // Accessors used by the page's callbacks
    public static void exitPage(PlayerTxSpeechAudioActivity activity) {
        // exitPage and leavePage behave the same: each only calls closePage.
        activity.closePage();
    }

    public static AudioFileEntity getAudioFile(PlayerTxSpeechAudioActivity activity) {
        return activity.audioFile;
    }

    public static void leavePage(PlayerTxSpeechAudioActivity activity) {
        activity.closePage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_toolbar_audio_player_layout;
    }

    @Override
    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            // initViews reads audioFile directly, so the page depends on json being present.
            // TxToSpeechActivity.onFileReady puts only json into its extras, so type keeps its
            // default 0 there.
            String json = bundle.getString("json");
            if (!TextUtils.isEmpty(json)) {
                audioFile = AppUtils.fromJson(json, AudioFileEntity.class);
            }
            type = bundle.getInt("type", 0);
        }
    }

    @Override
    public void setTitleVisible(View titleView, boolean isTitleBarVisible) {
        super.setTitleVisible(titleView, false);
    }

    @Override
    public void initViews() {
        binding = (AudioPlayerBinding) dataBinding;
        binding.setAudioViewModel(this);
        AudioModel audioModel = new AudioModel();
        audioModel.playIcon.set(R.mipmap.audio_player_play);
        audioModel.positionSec.set(0);
        audioModel.getText().set(audioFile.getRecogTx());
        audioModel.getType().set(type);
        binding.setAudioModel(audioModel);
        audioPlayer = new MediaPlayerHelper();
        audioPlayer.mListener = this;
        // The entity's path is relative to AudioFiles.getAudioDir(), so the two are joined with a
        // slash.
        audioPlayer.setDataSource(AudioFiles.getAudioDir() + "/" + audioFile.getFilePath());
        binding.seekBar.setOnSeekBarChangeListener(this);
        binding.durationText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void initData() {}

    @Override
    public void onPosition(long position) {
        binding.mAudioModel.positionMs.set(position);
        // Integer division keeps whole seconds: 65400 ms gives 65.
        int sec = (int) (position / 1000);
        binding.mAudioModel.positionSec.set(sec);
    }

    @Override
    public void onDurationChanged(long duration) {
        // A new duration resets the position to zero and the icon to play. The seek bar maximum is
        // in seconds, so 65400 ms gives a max of 65.
        binding.mAudioModel.positionSec.set(0);
        binding.mAudioModel.positionMs.set(0L);
        binding.mAudioModel.durationMs.set(duration);
        binding.mAudioModel.playIcon.set(R.mipmap.audio_player_play);
        binding.seekBar.setMax((int) (duration / 1000));
    }

    @Override
    public void onStatusChanged(int status) {
        // Status codes reported by MediaPlayerHelper; 2 means playing
        switch (status) {
            // Status 0 resets the icon and calls togglePlayback, which starts playback unless the
            // helper's own status field is 2. Statuses not listed leave the icon unchanged.
            case 0:
                binding.mAudioModel.playIcon.set(R.mipmap.audio_player_play);
                togglePlayback();
                break;
            case 2:
                binding.mAudioModel.playIcon.set(R.mipmap.audio_player_pause);
                break;
            case 1:
            case 3:
            case 4:
            case 5:
                binding.mAudioModel.playIcon.set(R.mipmap.audio_player_play);
                break;
        }
    }

    @Override
    public void onError(int code) {}

    @Override
    public void onComplete() {
        // Setting positionMs to the full duration makes the model show the end on completion.
        binding.mAudioModel.positionMs.set(audioPlayer.duration);
    }

    @Override
    public void onDestroy() {
        if (audioPlayer != null) audioPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (audioPlayer != null) audioPlayer.pause();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is in seconds, so it is scaled to milliseconds: a thumb at 65 seeks to 65000.
        // Seeking happens only when the drag ends.
        int progress = seekBar.getProgress();
        if (audioPlayer != null) {
            audioPlayer.seekTo(progress * 1000);
        }
    }

    @Override
    public void audioAction(View view) {
        togglePlayback();
    }

    @Override
    public void confirmExit() {
        // Type 0 asks through a confirmation dialog, built once and reused, whose
        // PlayerStopCallback gets the answer. Any other type closes at once.
        if (type == 0) {
            if (exitDialog == null) {
                exitDialog = new SimpleConfirmDialog(this);
                exitDialog.setHint("合成的音频未保存，是否确认退出?");
                exitDialog.setListener(new PlayerStopCallback(this));
            }
            exitDialog.show();
        } else {
            closePage();
        }
    }

    @Override
    public void saveAudio(View view) {
        // Unless compoundState is 3, needConfirmSave decides first, and a true result stops here.
        // Otherwise a success toast shows and a PlayerDelayedStartTask runs after 500 ms.
        if (compoundState != 3 && needConfirmSave(true, null)) {
            return;
        }
        AppUtils.showStatusToast(true, "保存完成，可前往文件库查看");
        AppUtils.postDelayed(new PlayerDelayedStartTask(this), 500L);
    }

    @Override
    public void outAct(View view) {
        confirmExit();
    }

    @Override
    public void handleBack() {
        // Back takes the same confirmExit path as the exit button, with no view.
        outAct(null);
    }

    public void togglePlayback() {
        if (audioPlayer != null) {
            // Status 2 pauses and every other status calls startAudio, so one button both starts
            // and pauses.
            if (audioPlayer.status == 2) {
                audioPlayer.pause();
            } else {
                audioPlayer.startAudio();
            }
        }
    }
}
