/*
 * Abstract data-binding base for a layout with a container, title, subtitle, a SlideTextView, a
 * time label and a WaveFormView. It carries an ASRViewActions model and an ASRViewState model;
 * concrete bindings pass the views to the constructor and implement both setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.asr.viewmodel.ASRViewActions;
import app.asr.viewmodel.ASRViewState;
import com.yx.recordIdentify.ui.SlideTextView;
import com.yx.recordIdentify.ui.WaveFormView;

public abstract class SlideBaseBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final SlideTextView slideText;
    public final TextView timeText;
    public final WaveFormView waveFormView;
    public ASRViewActions viewModel;
    public ASRViewState slideModel;

    /**
     * The parameters container and slidetext are stored as containerLayout and slideText; the
     * others keep their names, so subclasses must pass the views in this positional order.
     */
    public SlideBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView title, TextView subtitle, SlideTextView slidetext, TextView timeText, WaveFormView waveFormView) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = container;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.slideText = slidetext;
        this.timeText = timeText;
        this.waveFormView = waveFormView;
    }

    public abstract void setViewModel(ASRViewActions ASRViewActions);

    public abstract void setSlideModel(ASRViewState ASRViewState);
}
