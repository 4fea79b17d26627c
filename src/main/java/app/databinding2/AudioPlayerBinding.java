/*
 * Declares the audio player layout's view handles and its two bound variables. The seek bar and
 * one text view are captured at construction. The two setters are abstract: a subclass implements
 * them to store the listener or model and schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.record.core.ui.speech.model.AudioModel;
import app.record.core.ui.speech.model.PlayerActionListener;

public abstract class AudioPlayerBinding extends ViewDataBinding {
  public final SeekBar seekBar;

  public final TextView durationText;

  public PlayerActionListener mAudioViewModel;

  public AudioModel mAudioModel;

  public AudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekBar, TextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.durationText = durationText;
  }

  public abstract void setAudioViewModel(PlayerActionListener audioViewModel);

  public abstract void setAudioModel(AudioModel audioModel);
}
