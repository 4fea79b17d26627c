/*
 * Collects background-music settings for speech synthesis: a chosen track, a start time, a speed
 * and a volume, all held in a SettingsState bound to the layout. Two switches gate the form. The
 * first allows a track to be picked, and the second allows the other values to be changed but only
 * while the first is on. openBgList asks the listener to show the track list and then closes, and
 * showEntity stores a track and shows its file name. confirm sends the values to the listener only
 * after a track has been stored.
 */
package com.yx.recordIdentify.app.txToSpeech.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import app.utils.AppUtils;
import app.databinding2.SettingsBinding;
import lib.kit.app.ui.speech.action.SettingsActions;
import lib.kit.app.ui.speech.action.SettingsState;
import lib.kit.app.ui.speech.action.SpeechBgAudioListener;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.db.entity.SpeechBgAudioEntity;

public class SpeechBgAudioDialog extends Dialog implements SettingsActions,
        SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener,
        View.OnTouchListener {

    public SpeechBgAudioListener listener;

    public final SettingsBinding binding;

    /**
     * Set by showEntity and cleared when the first switch goes off; confirm will not proceed while
     * it is null.
     */
    public SpeechBgAudioEntity selectedEntity;

    public SpeechBgAudioDialog(Context context) {
        super(context, R.style.BottomDialogStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater,
                R.layout.dialog_speech_bg_audio, null, false);
        this.setContentView(binding.getRoot());
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        SettingsState state = new SettingsState();
        binding.setState(state);
        binding.setActions(this);

        //初始化音量范围
        binding.volumeSeekBar.setMax(10);
        binding.volumeSeekBar.setOnSeekBarChangeListener(this);
        binding.firstSwitch.setOnCheckedChangeListener(this);
        binding.secondSwitch.setOnCheckedChangeListener(this);

        // This touch listener decides whether the bar responds to drags at all; see onTouch.
        binding.volumeSeekBar.setOnTouchListener(this);

        // For each switch that starts off, the fields it controls are set to the same defaults the
        // switch handlers restore: no file name, and 5 for start time, speed and volume.
        if (!binding.getState().firstEnabled.get()) {
            binding.getState().fileName.set("");
        }
        if (!binding.getState().secondEnabled.get()) {
            binding.getState().startTime.set(5);
            binding.getState().speed.set(5);
            binding.getState().volume.set(5);
        }
    }

    @Override
    public void confirm(View view) {
        // Without a stored track, a toast asks the user to choose one and the dialog stays open.
        // With a track, the dialog closes even when no listener is set.
        if (selectedEntity != null) {
            if (listener != null) {
                int startTime = binding.getState().startTime.get();
                int speed = binding.getState().speed.get();
                int volume = binding.getState().volume.get();
                //通知合成编辑页
                listener.setting(selectedEntity, startTime, speed, volume);
            }
            dismiss();
        } else {
            AppUtils.showShortToast("请选择背景音乐");
        }

    }

    @Override
    public void increaseStart(View view) {
        int time = binding.getState().startTime.get();
        binding.getState().startTime.set(time + 1);
    }

    @Override
    public void decreaseStart(View view) {
        int time = binding.getState().startTime.get();
        // The decrease buttons stop at 0, so these values never go negative through them, while
        // the increase buttons have no upper limit.
        if (time > 0) {
            binding.getState().startTime.set(time - 1);
        }
    }

    @Override
    public void increaseSpeed(View view) {
        int speed = binding.getState().speed.get();
        binding.getState().speed.set(speed + 1);
    }

    @Override
    public void decreaseSpeed(View view) {
        int speed = binding.getState().speed.get();
        if (speed > 0) {
            binding.getState().speed.set(speed - 1);
        }
    }

    public void setListener(SpeechBgAudioListener listener) {
        this.listener = listener;
    }

    /**
     * entity must be non-null because its file name is read directly.
     */
    public void showEntity(SpeechBgAudioEntity entity) {
        this.selectedEntity = entity;
        binding.getState().fileName.set(entity.getFile_name());
    }

    @Override
    public void cancel(View view) {
        dismiss();
    }

    @Override
    public void openBgList(View view) {
        // The list opens only while the first switch is on, and the dialog closes after asking the
        // listener to show it.
        if (binding.getState().firstEnabled.get()) {
            if (listener != null) {
                listener.showSpeechBgList();
            }
            dismiss();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppUtils.log("SpeechBgAudioDialog", "onCheckedChanged: " + isChecked
                + "  " + buttonView.getId() + " " + binding.firstSwitch.getId());
        if (buttonView.getId() == binding.firstSwitch.getId()) {
            binding.getState().firstEnabled.set(isChecked);
            // Turning the first switch off also turns the second off, restores the defaults and
            // drops the stored track, so a later confirm shows the toast again.
            if (!isChecked) {
                if (binding.getState().secondEnabled.get()) {
                    binding.getState().secondEnabled.set(false);
                    binding.secondSwitch.turnOff();
                }
                binding.getState().fileName.set("");
                binding.getState().startTime.set(5);
                binding.getState().speed.set(5);
                binding.getState().volume.set(5);
                selectedEntity = null;
            }
        } else {
            // The second switch cannot stay on while the first is off. setChecked(false) fires
            // this listener again with isChecked false, which clears secondEnabled and resets
            // start time, speed and volume to 5.
            if (isChecked && !binding.getState().firstEnabled.get()) {
                binding.getState().secondEnabled.set(false);
                binding.secondSwitch.setChecked(false);
                return;
            }
            binding.getState().secondEnabled.set(isChecked);
            if (!isChecked) {
                binding.getState().startTime.set(5);
                binding.getState().speed.set(5);
                binding.getState().volume.set(5);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The value comes from getProgress and fromUser is not checked, so changes made in code
        // also update the volume.
        binding.getState().volume.set(seekBar.getProgress());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        binding.getState().volume.set(seekBar.getProgress());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the touch and the bar ignores it, so volume can be dragged only
        // while the second switch is on.
        return !binding.getState().secondEnabled.get();
    }
}
