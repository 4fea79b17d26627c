/*
 * Abstract data-binding base for a recording layout with an icon, container and button layouts,
 * four text views and a WaveFormView. It carries the VipRecordView and RecordViewModel that
 * VipRecordBinding sets in its setters and reads during executeBindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.recorder.vip.VipRecordView;
import app.recorder.vm.RecordViewModel;
import com.yx.recordIdentify.ui.v2.WaveFormView;

public abstract class WaveFormBaseBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final LinearLayout containerLayout;
    public final LinearLayout buttonLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView statusText;
    public final WaveFormView waveFormView;
    /**
     * Plain fields written by the subclass setters; nothing in this class observes them.
     */
    public VipRecordView viewModel;
    public RecordViewModel recordModel;

    /**
     * Arguments are matched by position, so a subclass must pass views in exactly this order;
     * recordTitle and recordSubtitle are stored as titleText and subtitleText.
     */
    public WaveFormBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, LinearLayout maskLayout, LinearLayout buttonLayout, LinearLayout containerLayout, RelativeLayout toolBar, TextView recordTitle, TextView recordSubtitle, TextView timeText, TextView statusText, WaveFormView waveFormView) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.buttonLayout = buttonLayout;
        this.titleText = recordTitle;
        this.subtitleText = recordSubtitle;
        this.timeText = timeText;
        this.statusText = statusText;
        this.waveFormView = waveFormView;
    }

    public abstract void setViewModel(VipRecordView vipRecordView);

    public abstract void setRecordModel(RecordViewModel recordViewModel);
}
