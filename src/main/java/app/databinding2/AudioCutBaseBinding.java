/*
 * Abstract base for the audio cut screen binding. It keeps the waveform cut view and the file name
 * label, and leaves storing the CutViewState and CutPageActions to subclass setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yx.recordIdentify.ui.v2.AudioCutWFView;

import app.evlanor.listener.CutPageActions;
import app.evlanor.model.CutViewState;

/**
 * 音频裁剪页面绑定基类
 */
public abstract class AudioCutBaseBinding extends ViewDataBinding {
    public final AudioCutWFView cutWaveView;
    public final TextView fileNameView;
    /**
     * Both variables are public and start null; the abstract setters are where subclasses assign
     * them.
     */
    public CutViewState stateModel;
    public CutPageActions actions;

    public AudioCutBaseBinding(Object bindingComponent, View root, int localFieldCount, AudioCutWFView cutWaveView,
                               TextView fileNameView) {
        super(bindingComponent, root, localFieldCount);
        this.cutWaveView = cutWaveView;
        this.fileNameView = fileNameView;
    }

    public abstract void setStateModel(CutViewState stateModel);

    public abstract void setActions(CutPageActions actions);
}
