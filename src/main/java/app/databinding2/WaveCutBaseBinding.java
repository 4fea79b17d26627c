/*
 * Abstract data-binding base for a layout with a control container, a SurfaceView and a
 * WaveFormForCutView. It carries RecordActions and PlayerConfig models, which subclasses set
 * through the two abstract setters.
 */
package app.databinding2;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.video.player.PlayerConfig;
import app.video.player.RecordActions;
import com.yx.recordIdentify.ui.v2.WaveFormForCutView;

public abstract class WaveCutBaseBinding extends ViewDataBinding {

    public final LinearLayout controlLayout;
    public final SurfaceView surfaceView;
    public final WaveFormForCutView waveCutView;
    public RecordActions viewModel;
    public PlayerConfig playerModel;

    /**
     * The container parameter is stored as controlLayout; the arguments are matched by position,
     * so subclasses must pass views in this order.
     */
    public WaveCutBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, SurfaceView surfaceView, WaveFormForCutView waveCutView) {
        super(bindingComponent, root, localFieldCount);
        this.controlLayout = container;
        this.surfaceView = surfaceView;
        this.waveCutView = waveCutView;
    }

    public abstract void setViewModel(RecordActions recordActions);

    public abstract void setPlayerModel(PlayerConfig playerConfig);
}
