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

/**
 * Abstract holder for the cut player wave form views, plus the CutPlayerState and CutPlayerActions
 * fields. Setting those two is left to a subclass.
 */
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

    public CutPlayerState mWaveViewModel;
    public CutPlayerActions mWaveInfo;

    /**
     * Each argument lands in a field by its position, so a subclass must pass views in exactly
     * this order and type. bdf1 goes to ViewDataBinding as its count of observable fields.
     */
    public WaveFormBinding(Object arg0, View object2, int bdf1, Button bdf2, Button crl3, ImageView bdf4,
                              ImageView content5, ImageView group7, ImageView batteryLevel8, ImageView batteryLabel9,
                              LinearLayout recyclerView10, LinearLayout project11, TextView header15,
                              TextView download16, TextView more17, TextView date18, TextView displayName19,
                              WaveFormForCutView itemBg20) {
        super(arg0, object2, bdf1);

        this.btnStart = bdf2;
        this.btnStop = crl3;
        this.ivPrev = content5;
        this.ivPlayPause = batteryLevel8;
        this.ivNext = batteryLabel9;
        this.layoutBottom = project11;
        this.tvStartTime = header15;
        this.tvEndTime = download16;
        this.tvCurrent = more17;
        this.tvTotal = date18;
        this.tvHint = displayName19;
        this.waveFormForCutView = itemBg20;
    }

    public abstract void setWaveInfo(CutPlayerActions info);

    public abstract void setWaveViewModel(CutPlayerState viewModel);
}
