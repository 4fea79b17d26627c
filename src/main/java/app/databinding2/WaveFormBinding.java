/*
 * Abstract base for a waveform cut player layout. It keeps the start and stop buttons, the
 * previous, play/pause and next images, the bottom bar, five labels and the WaveFormForCutView. It
 * also declares fields typed CutPlayerState and CutPlayerActions, which match the argument types
 * of its two abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yx.recordIdentify.ui.WaveFormForCutView;

import app.evlanor.listener.CutPlayerActions;
import app.evlanor.model.CutPlayerState;

abstract public class WaveFormBinding extends ViewDataBinding {

    public final Button btnStart;
    public final Button btnStop;
    public final ImageView ivPrev;
    public final ImageView ivPlayPause;
    public final ImageView ivNext;
    public final LinearLayout layoutBottom;
    public final TextView tvStartTime;
    public final TextView tvEndTime;
    public final TextView tvCurrent;
    public final TextView tvTotal;
    public final TextView tvHint;
    public final WaveFormForCutView waveFormForCutView;

    /**
     * Neither model field is assigned in this class; both are left for subclasses.
     */
    public CutPlayerState mWaveViewModel;
    public CutPlayerActions mWaveInfo;

    /**
     * Each argument lands in a field by its position, so a subclass must pass views in exactly
     * this order and type. localFieldCount goes to ViewDataBinding as its count of observable
     * fields.
     */
    public WaveFormBinding(Object bindingComponent, View root, int localFieldCount, Button btnStart, Button btnStop, ImageView bdf4,
                              ImageView ivPrev, ImageView group7, ImageView ivPlayPause, ImageView ivNext,
                              LinearLayout recyclerView10, LinearLayout layoutBottom, TextView tvStartTime,
                              TextView tvEndTime, TextView tvCurrent, TextView tvTotal, TextView tvHint,
                              WaveFormForCutView waveFormForCutView) {
        // Reserves localFieldCount observable slots in ViewDataBinding before the views are
        // stored.
        super(bindingComponent, root, localFieldCount);

        this.btnStart = btnStart;
        this.btnStop = btnStop;
        this.ivPrev = ivPrev;
        this.ivPlayPause = ivPlayPause;
        this.ivNext = ivNext;
        this.layoutBottom = layoutBottom;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.tvCurrent = tvCurrent;
        this.tvTotal = tvTotal;
        this.tvHint = tvHint;
        this.waveFormForCutView = waveFormForCutView;
    }

    /**
     * Implemented by subclasses; the argument type matches mWaveInfo.
     */
    public abstract void setWaveInfo(CutPlayerActions info);

    /**
     * Implemented by subclasses; the argument type matches mWaveViewModel.
     */
    public abstract void setWaveViewModel(CutPlayerState viewModel);
}
