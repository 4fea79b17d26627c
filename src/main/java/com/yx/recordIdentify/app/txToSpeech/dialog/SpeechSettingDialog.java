/*
 * Lets the user pick a speaker and set speed, volume and pitch for speech synthesis, keeping all
 * four in a RecordState bound to the layout. The four radio buttons set speaker codes, and the
 * three seek bars write their values as they move. Confirm passes the four values to the listener.
 * Cancel restores the defaults before closing, so a cancelled session leaves no changed values.
 */
package com.yx.recordIdentify.app.txToSpeech.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import app.databinding2.RadioSeekBinding;
import lib.kit.app.ui.speech.action.RecordActions;
import lib.kit.app.ui.speech.action.RecordState;
import lib.kit.app.ui.speech.action.SpeechSettingListener;

import com.yx.recordIdentify.R;

public class SpeechSettingDialog extends Dialog implements RecordActions,
        CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    public SpeechSettingListener listener;

    public final RadioSeekBinding binding;

    @SuppressWarnings("ConstantConditions")
    public SpeechSettingDialog(Context context) {
        super(context, R.style.BottomDialogStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater,
                R.layout.dialog_speech_setting, null, false);
        this.setContentView(binding.getRoot());
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Both bindings are attached before resetDefaults runs at the end of the constructor,
        // because that method writes through binding.mStatusVm.
        binding.setSettingsState(this);
        binding.setStatusState(new RecordState());

        // Each bar runs from 0 to 15, and resetDefaults starts speed, volume and pitch at 5.
        binding.sb1.setMax(15);
        binding.sb2.setMax(15);
        binding.sb3.setMax(15);

        binding.rb1.setOnCheckedChangeListener(this);
        binding.rb2.setOnCheckedChangeListener(this);
        binding.rb3.setOnCheckedChangeListener(this);
        binding.rb4.setOnCheckedChangeListener(this);

        binding.sb1.setOnSeekBarChangeListener(this);
        binding.sb2.setOnSeekBarChangeListener(this);
        binding.sb3.setOnSeekBarChangeListener(this);
        resetDefaults();
    }

    public void setListener(SpeechSettingListener listener) {
        this.listener = listener;
    }

    @Override
    public void confirm(View view) {
        // The values are read from the state at the moment of confirming, and the dialog closes
        // whether or not a listener is set.
        if (listener != null) {
            int speaker = binding.mStatusVm.speaker.get();
            int speed = binding.mStatusVm.speed.get();
            int volume = binding.mStatusVm.volume.get();
            int pitch = binding.mStatusVm.pitch.get();
            listener.setting(speaker, speed, volume, pitch);
        }
        dismiss();
    }

    public final void resetDefaults() {
        binding.mStatusVm.speaker.set(0);
        binding.mStatusVm.speed.set(5);
        binding.mStatusVm.volume.set(5);
        binding.mStatusVm.pitch.set(5);// 语调，默认为5
    }

    @Override
    public void cancel(View view) {
        resetDefaults();
        dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a button becoming checked sets the speaker; an uncheck leaves the last value in
        // place.
        if (!isChecked) {
            //取消选中状态
            return;
        }
        int checkId = buttonView.getId();
        // rb1 gives 0, rb2 gives 1, rb3 gives 111 and rb4 gives 106. Any other id keeps this
        // initial 0.
        int value = 0;
        if (checkId == binding.rb1.getId()) {
            value = 0;
        } else if (checkId == binding.rb2.getId()) {
            value = 1;
        } else if (checkId == binding.rb3.getId()) {
            value = 111;
        } else if (checkId == binding.rb4.getId()) {
            value = 106;
        }
        //多个按钮点击
        binding.mStatusVm.speaker.set(value);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        updateSeekValue(seekBar.getProgress(), seekBar.getId());
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both this method and onStopTrackingTouch write the value, so the final position is
        // written twice with the same number.
        updateSeekValue(progress, seekBar.getId());
    }

    /**
     * The value is routed by seek bar id: sb1 sets speed, sb2 sets volume and sb3 sets pitch, and
     * any other id is ignored. For example, dragging sb2 to 12 sets volume to 12.
     */
    public final void updateSeekValue(int value, int seekBarId) {
        if (seekBarId == binding.sb1.getId()) {
            binding.mStatusVm.speed.set(value);
        } else if (seekBarId == binding.sb2.getId()) {
            binding.mStatusVm.volume.set(value);
        } else if (seekBarId == binding.sb3.getId()) {
            binding.mStatusVm.pitch.set(value);
        }
    }
}
