/*
 * Binds a wave-cut layout to two objects. A PlayerConfig supplies a title, a play icon, that
 * icon's visibility and two long values through its observables, and a RecordActions handles
 * clicks on five views. Field changes and the two setters set bits in dirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock, reads only the dirty
 * observables and sets only the views they drive. Observables are registered under local ids 0 to
 * 4, the same ids onFieldChange receives, and both long values pass through
 * AppUtils.formatDurationShort before display.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.video.player.PlayerConfig;
import app.video.player.RecordActions;
import app.utils.AppUtils;

import com.yx.recordIdentify.ui.v2.WaveFormForCutView;

public class WaveCutBinding extends WaveCutBaseBinding {
    
    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Three views located by id fill slots 9 to 11 of the 12-slot array. The constructor passes
     * them to the superclass.
     */
    public static final SparseIntArray viewsWithIds;
    
    /**
     * These five listener fields are created lazily in executeBindings and then reused, with only
     * their value field repointed on each pass.
     */
    public TouchBgClickListener touchBgListener;
    public HideHintClickListener hideHintListener;
    public ConfirmClickListener confirmListener;
    public VideoClickListener videoListener;
    public OutClickListener outListener;
    
    public final LinearLayout root;
    public final ImageView hideHintIcon;
    public final RelativeLayout touchBgLayout;
    public final ImageView videoIcon;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView durationText;
    public final TextView outButton;
    public final TextView confirmButton;
    // One bit per binding expression that still has to be evaluated.
    public long dirtyFlags = -1L;
    
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131231027, 9);
        viewsWithIds.put(2131231147, 10);
        viewsWithIds.put(2131231291, 11);
    }
    
    /**
     * Looks up all 12 slots once and hands the array to the private constructor.
     */
    public WaveCutBinding(androidx.databinding.DataBindingComponent f, View view) {
        this(f, view, ViewDataBinding.mapBindings(f, view, 12, includes, viewsWithIds));
    }
    
    // Takes the views that were looked up once for the whole layout.
    private WaveCutBinding(androidx.databinding.DataBindingComponent f, View view, Object[] os) {
        // The 5 is the number of observable local ids (0 to 4) that onFieldChange can receive.
        super(f, view, 5, (LinearLayout) os[9], (SurfaceView) os[10], (WaveFormForCutView) os[11]);
        this.root = (LinearLayout) os[0];
        this.root.setTag(null);
        this.hideHintIcon = (ImageView) os[1];
        this.hideHintIcon.setTag(null);
        this.touchBgLayout = (RelativeLayout) os[2];
        this.touchBgLayout.setTag(null);
        this.videoIcon = (ImageView) os[3];
        this.videoIcon.setTag(null);
        this.titleText = (TextView) os[4];
        this.titleText.setTag(null);
        this.timeText = (TextView) os[5];
        this.timeText.setTag(null);
        this.durationText = (TextView) os[6];
        this.durationText.setTag(null);
        this.outButton = (TextView) os[7];
        this.outButton.setTag(null);
        this.confirmButton = (TextView) os[8];
        this.confirmButton.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 with the full-rebind bit, so the first pass sets everything.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-rebind bit, and every mask in executeBindings includes it.
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding here, so only this binding's own bits decide the
            // answer.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean onTitleChanged = false;
        // Local ids map as 0 hintVisible, 1 duration, 2 position, 3 selectedText, 4 playIcon. An
        // unknown id returns false.
        switch (n) {
            case 0: {
                onTitleChanged = this.onVisibleChanged((ObservableBoolean)o, n2);
                break;
            }
            case 1: {
                onTitleChanged = this.onDurationChanged((ObservableLong)o, n2);
                break;
            }
            case 2: {
                onTitleChanged = this.onPositionChanged((ObservableLong)o, n2);
                break;
            }
            case 3: {
                onTitleChanged = this.onTitleChanged((ObservableField<String>)o, n2);
                break;
            }
            case 4: {
                onTitleChanged = this.onIconResChanged((ObservableInt)o, n2);
                break;
            }
        }
        return onTitleChanged;
    }
    
    /**
     * Only property id 0, a whole-observable change, marks bit 0x1 and returns true. Any other id
     * returns false. This bit drives the visibility of videoIcon.
     */
    public final boolean onVisibleChanged(final ObservableBoolean observableBoolean, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Bit 0x2 drives durationText.
     */
    public final boolean onDurationChanged(final ObservableLong observableLong, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Bit 0x4 drives timeText.
     */
    public final boolean onPositionChanged(final ObservableLong observableLong, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Bit 0x8 drives titleText.
     */
    public final boolean onTitleChanged(final ObservableField<String> observableField, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Bit 0x10 drives the videoIcon image.
     */
    public final boolean onIconResChanged(final ObservableInt observableInt, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public void executeBindings() {
        long n = 0L;
        String durationStr = null;
        TouchBgClickListener listener = null;
        String s = null;
        int visibility = 0;
        String timeStr = null;
        ConfirmClickListener listener2 = null;
        int dirty = 0;
        HideHintClickListener listener3 = null;
        VideoClickListener videoClickListener = null;
        OutClickListener outClickListener = null;
        // Copying and clearing under the lock keeps a change that arrives during this pass as
        // fresh bits for the next pass.
        synchronized (this) {
            n = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RecordActions viewModel = this.viewModel;
        PlayerConfig playerConfig = this.playerModel;
        // 0xa0 is the view model bit 0x20 or the full-rebind bit 0x80. For example, setViewModel
        // alone leaves n at 0x20, which matches here but not 0xdf, so no observable is read.
        if ((n & 0xa0L) != 0L && viewModel != null) {
            if (this.touchBgListener == null) {
                this.touchBgListener = new TouchBgClickListener();
            }
            listener = this.touchBgListener;
            listener.value = viewModel;
            if (this.hideHintListener == null) {
                this.hideHintListener = new HideHintClickListener();
            }
            listener3 = this.hideHintListener;
            listener3.value = viewModel;
            if (this.confirmListener == null) {
                this.confirmListener = new ConfirmClickListener();
            }
            listener2 = this.confirmListener;
            listener2.value = viewModel;
            if (this.videoListener == null) {
                this.videoListener = new VideoClickListener();
            }
            videoClickListener = this.videoListener;
            videoClickListener.value = viewModel;
            if (this.outListener == null) {
                this.outListener = new OutClickListener();
            }
            outClickListener = this.outListener;
            outClickListener.value = viewModel;
        }
        // 0xdf is the five field bits plus 0x40 and 0x80. Each inner mask adds 0xc0, so a new
        // player model or a full rebind re-reads all five fields.
        if ((n & 0xdfL) != 0L) {
            if ((n & 0xc1L) != 0L) {
                ObservableBoolean observableBoolean = null;
                if (playerConfig != null) {
                    observableBoolean = playerConfig.hintVisible;
                }
                this.updateRegistration(0, observableBoolean);
                if (observableBoolean != null) {
                    // true gives 1, which becomes 0 (VISIBLE) below. false, or a missing model or
                    // field, ends as 8 (GONE).
                    visibility = (observableBoolean.get() ? 1 : 0);
                }
                if ((n & 0xc1L) != 0L) {
                    if (visibility != 0) {
                        n |= 512L;
                    }
                    else {
                        n |= 256L;
                    }
                }
                int n2 = 0;
                if (visibility == 0) {
                    n2 = 8;
                }
                visibility = n2;
            }
            // One local serves both long blocks, and each block resets it to null before use.
            ObservableLong observableLong;
            if ((n & 0xc2L) != 0L) {
                observableLong = null;
                if (playerConfig != null) {
                    observableLong = playerConfig.duration;
                }
                this.updateRegistration(1, observableLong);
                // A missing model or field yields 0. That 0 is still passed to
                // formatDurationShort, so durationText is set even without data.
                long get = 0L;
                if (observableLong != null) {
                    get = observableLong.get();
                }
                durationStr = AppUtils.formatDurationShort(get);
            }
            if ((n & 0xc4L) != 0L) {
                observableLong = null;
                if (playerConfig != null) {
                    observableLong = playerConfig.position;
                }
                this.updateRegistration(2, observableLong);
                long get2 = 0L;
                if (observableLong != null) {
                    get2 = observableLong.get();
                }
                timeStr = AppUtils.formatDurationShort(get2);
            }
            if ((n & 0xc8L) != 0L) {
                ObservableField<String> observableField = null;
                if (playerConfig != null) {
                    observableField = playerConfig.selectedText;
                }
                this.updateRegistration(3, observableField);
                if (observableField != null) {
                    s = observableField.get();
                }
            }
            if ((n & 0xd0L) != 0L) {
                ObservableInt observableInt = null;
                if (playerConfig != null) {
                    observableInt = playerConfig.playIcon;
                }
                this.updateRegistration(4, observableInt);
                if (observableInt != null) {
                    // The local named dirty holds the play icon value and stays 0 when nothing was
                    // read.
                    dirty = observableInt.get();
                }
            }
        }
        // All five click listeners are reattached only on the view model bit or a full rebind.
        if ((n & 0xa0L) != 0L) {
            AppUtils.setThrottledClickListener(this.hideHintIcon, listener3);
            AppUtils.setThrottledClickListener(this.touchBgLayout, listener);
            AppUtils.setThrottledClickListener(this.videoIcon, videoClickListener);
            AppUtils.setThrottledClickListener(this.outButton, outClickListener);
            AppUtils.setThrottledClickListener(this.confirmButton, listener2);
        }
        // videoIcon takes its image from bit 0x10 and its visibility from bit 0x1, so either one
        // can change alone.
        if ((n & 0xd0L) != 0L) {
            this.videoIcon.setImageResource(dirty);
        }
        if ((n & 0xc1L) != 0L) {
            this.videoIcon.setVisibility(visibility);
        }
        if ((n & 0xc8L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, s);
        }
        if ((n & 0xc4L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeStr);
        }
        if ((n & 0xc2L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, durationStr);
        }
    }
    
    @Override
    public void setPlayerModel(final PlayerConfig playerModel) {
        this.playerModel = playerModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(final RecordActions viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    /**
     * Attached to touchBgLayout. It forwards each click to value, which executeBindings assigns
     * before attaching the listener.
     */
    public static class TouchBgClickListener implements View.OnClickListener
    {
        public RecordActions value;
        
        @Override
        public void onClick(final View view) {
            this.value.onTouchBG(view);
        }
    }
    
    /**
     * Attached to hideHintIcon.
     */
    public static class HideHintClickListener implements View.OnClickListener
    {
        public RecordActions value;
        
        @Override
        public void onClick(final View view) {
            this.value.hideHint(view);
        }
    }
    
    /**
     * Attached to confirmButton.
     */
    public static class ConfirmClickListener implements View.OnClickListener
    {
        public RecordActions value;
        
        @Override
        public void onClick(final View view) {
            this.value.confirmSelect(view);
        }
    }
    
    /**
     * Attached to videoIcon.
     */
    public static class VideoClickListener implements View.OnClickListener
    {
        public RecordActions value;
        
        @Override
        public void onClick(final View view) {
            this.value.videoAction(view);
        }
    }
    
    /**
     * Attached to outButton.
     */
    public static class OutClickListener implements View.OnClickListener
    {
        public RecordActions value;
        
        @Override
        public void onClick(final View view) {
            this.value.outAct(view);
        }
    }
}
