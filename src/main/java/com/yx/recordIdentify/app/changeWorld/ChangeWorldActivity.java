/*
 * Screen for correcting recognized text while listening to the matching recording. readExtras
 * stores the text and a file name from the extras and ends the screen if either is empty. initData
 * uses those two values, so it depends on readExtras having run first. It binds this activity and
 * a PlayerObservables state, then has the AudioPlayerModel's player load the file. The seek bar,
 * the play button and confirmChangeTx act on that player and state, and onDestroy releases the
 * player.
 */
package com.yx.recordIdentify.app.changeWorld;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;

import app.utils.AppUtils;
import app.audio.player.AudioFiles;
import app.audio.player.MediaPlayerHelper;
import app.databinding2.InputBinding;
import app.ui.changeworld.ChangeWorldFocusTask;
import app.player.binding.AudioPlayerModel;
import app.player.binding.BindingHost;
import app.player.binding.PlayerActionHandler;
import app.player.binding.PlayerObservables;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.activity.BaseActivity;

public class ChangeWorldActivity extends BaseActivity implements PlayerActionHandler, SeekBar.OnSeekBarChangeListener, BindingHost {

    public AudioPlayerModel presenter;

    public String audioFilePath;
    public String recogTx;
    public InputBinding binding;

    /**
     * Static accessor for the binding field; it returns null until initData has assigned it.
     */
    public static InputBinding getBinding(ChangeWorldActivity activity) {
        return activity.binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_world;
    }

    @Override
    public void outAct(View view) {
        // Hides the soft keyboard before leaving. peekDecorView returns null when no decor view
        // exists yet, so the check avoids a null window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        onExit();
    }

    @Override
    public void readExtras(Bundle bundle) {
        recogTx = bundle.getString("regin_Tx");
        audioFilePath = bundle.getString("audioFilePath");
        // Both extras are required; if either is missing or empty, a toast is shown and the
        // activity is finished.
        if (TextUtils.isEmpty(recogTx) || TextUtils.isEmpty(audioFilePath)) {
            AppUtils.showShortToast("改字发生错误，请重试");
            finish();
        }
    }

    @Override
    public void setTitleBarVisible(View v, boolean b) {
        // Ignores both arguments and always makes the title bar visible on mContainer, so binding
        // must already be set when this is called.
        super.setTitleBarVisible(binding.mContainer, true);
    }

    @Override
    public void initData() {
        this.binding = (InputBinding) dataBinding;
        binding.setInputVm(this);
        // Playback starts at position 0 with progress 0, and the input field is pre-filled with
        // the recognized text.
        PlayerObservables inputStatusVm = new PlayerObservables();
        inputStatusVm.position.set(0L);
        inputStatusVm.playIcon.set(2131165760);
        inputStatusVm.progress.set(0);
        inputStatusVm.recogTx.set(recogTx);
        binding.setInputStatusVm(inputStatusVm);
        binding.seekBar.setOnSeekBarChangeListener(this);
        presenter = new AudioPlayerModel(this, binding);
        MediaPlayerHelper player = presenter.player;
        if (player != null) {
            // audioFilePath is a name relative to the audio directory; "a.mp3" becomes "<audio
            // dir>/a.mp3".
            player.setDataSource(AudioFiles.getAudioDir() + "/" + audioFilePath);
        }

        // Delays the focus task by 100 ms on the input field's message queue instead of running it
        // inside initData.
        binding.mInputField.postDelayed(new ChangeWorldFocusTask(this), 100L);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void confirmChangeTx(View v) {
        // Returns the field's text as it stands, even if it is empty, under the same "regin_Tx"
        // key that readExtras reads, with result code 201.
        String newTx = binding.mInputField.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("regin_Tx", newTx);
        setResult(201, intent);
        onExit();
    }

    @Override
    public void mediaAction(View v) {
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
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progressNormal = seekBar.getProgress();
        if (presenter != null) {
            // Seek bar units are whole seconds, converted to milliseconds for the player; progress
            // 12 seeks to 12000.
            int positionMs = progressNormal * 1000;
            MediaPlayerHelper player = presenter.player;
            if (player != null) {
                player.seekTo(positionMs);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The player is released after the base class teardown; a null presenter or player is
        // skipped.
        super.onDestroy();
        if (presenter != null) {
            MediaPlayerHelper player = presenter.player;
            if (player != null) {
                player.release();
            }
        }
    }
}
