/*
 * Abstract base for the audio-to-text screen binding. The constructor stores ten views handed in
 * by the subclass: the full-screen, speed and play icons, the toolbar, the file labels, the
 * sliding text, the result text and the waveform. Its two variables, a PlayerActionListener for
 * actions and a TransferViewModel for state, are public fields that start null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yx.recordIdentify.ui.SlideTextView;
import com.yx.recordIdentify.ui.WaveFormView;

import app.transfer.ui.PlayerActionListener;
import app.transfer.ui.TransferViewModel;

/**
 * 音频转文字页面的绑定基类
 */
public abstract class RecordIdentifyBaseBinding extends ViewDataBinding {
    public final ImageView fullScreenView;
    public final ImageView speedIconView;
    public final ImageView playIconView;
    public final LinearLayout toolBarContainer;
    public final TextView fileNameView;
    public final TextView fileSizeView;
    public final TextView transferTextView;
    public final SlideTextView slideTextView;
    public final TextView resultView;
    public final WaveFormView waveFormView;
    /**
     * Typed PlayerActionListener, matching the parameter of setViewModel; mStateModel matches
     * setStateModel's TransferViewModel.
     */
    public PlayerActionListener mViewModel;
    public TransferViewModel mStateModel;

    public RecordIdentifyBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView fullScreenView,
                                     ImageView speedIconView, ImageView playIconView, LinearLayout toolBarContainer,
                                     TextView fileNameView, TextView fileSizeView, TextView transferTextView,
                                     SlideTextView slideTextView, TextView resultView, WaveFormView waveFormView) {
        // localFieldCount is the number of observable fields the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.fullScreenView = fullScreenView;
        this.speedIconView = speedIconView;
        this.playIconView = playIconView;
        this.toolBarContainer = toolBarContainer;
        this.fileNameView = fileNameView;
        this.fileSizeView = fileSizeView;
        this.transferTextView = transferTextView;
        this.slideTextView = slideTextView;
        this.resultView = resultView;
        this.waveFormView = waveFormView;
    }

    public abstract void setViewModel(PlayerActionListener viewModel);

    public abstract void setStateModel(TransferViewModel stateModel);
}
