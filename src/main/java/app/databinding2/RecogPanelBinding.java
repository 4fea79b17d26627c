/*
 * Binds the views of a recognition panel layout to two objects. An ASRViewState supplies texts, an
 * icon resource and two visibilities through its observable fields, and an ASRViewActions receives
 * clicks. Each observable change, each setter call and invalidateAll sets a bit in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock,
 * reads only the dirty observables and updates only the views they drive. While reading, it
 * registers each observable under a local id from 0 to 10, and onFieldChange maps those same ids
 * back to bits; an included tool bar binding gets both objects and is invalidated, checked and
 * flushed together with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.asr.viewmodel.ASRViewActions;
import app.asr.viewmodel.ASRViewState;
import app.utils.AppUtils;

import com.yx.recordIdentify.ui.SlideTextView;
import com.yx.recordIdentify.ui.WaveFormView;

public class RecogPanelBinding extends SlideBaseBinding {
    
    /**
     * The mapped view array has 17 slots. The view in slot 1 holds the included tool bar layout,
     * whose binding object is stored in slot 15.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(17);
    /**
     * Views located by id instead of by binding tag. The single entry fills slot 16, which the
     * private constructor passes to the superclass as the WaveFormView.
     */
    public static final SparseIntArray viewsWithIds;
    
    /**
     * These four listener fields are created lazily in executeBindings and then reused. Each later
     * pass only points their value field at the current view model.
     */
    public OpenVipClickListener openVipListener;
    public HideVipClickListener hideVipListener;
    public RecogClickListener recogListener;
    public LanguageClickListener languageListener;
    
    public final LinearLayout root;
    public final TextBaseBinding toolBar;
    public final TextView hintText;
    public final ImageView statusIcon;
    public final RelativeLayout languageLayout;
    public final TextView tipText;
    public final TextView titleText2;
    public final LinearLayout vipPanel;
    public final TextView vipText;
    public final Button openVipButton;
    public final ImageView hideVipIcon;
    // One bit per binding expression that still has to be evaluated.
    public long dirtyFlags = -1L;

    static {
        includes.setIncludes(1, new String[]{"layout_activity_tool_bar"}, new int[]{15}, new int[]{2131427474});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131231289, 16);
    }

    /**
     * Looks up all 17 slots of the layout once with mapBindings and hands the resulting array to
     * the private constructor.
     */
    public RecogPanelBinding(androidx.databinding.DataBindingComponent f, View view) {
        this(f, view, ViewDataBinding.mapBindings(f, view, 17, includes, viewsWithIds));
    }

    // Takes the views that were looked up once for the whole layout.
    private RecogPanelBinding(androidx.databinding.DataBindingComponent f, View view, Object[] os) {
        // The 11 is the number of observable local ids (0 to 10) that onFieldChange can receive.
        // Slots 1, 7, 6, 9, 8 and 16 become the views the superclass declares, such as
        // containerLayout, titleText and slideText.
        super(f, view, 11, (LinearLayout) os[1], (TextView) os[7], (TextView) os[6], (SlideTextView) os[9], (TextView) os[8], (WaveFormView) os[16]);
        // Clearing the tag removes the marker mapBindings used to find each view; the same step is
        // repeated for every bound view below.
        this.containerLayout.setTag(null);
        this.root = (LinearLayout) os[0];
        this.root.setTag(null);
        this.toolBar = (TextBaseBinding) os[15];
        // Links the included tool bar binding to this binding as its container.
        setContainedBinding(this.toolBar);
        this.hintText = (TextView) os[10];
        this.hintText.setTag(null);
        this.statusIcon = (ImageView) os[11];
        this.statusIcon.setTag(null);
        this.languageLayout = (RelativeLayout) os[12];
        this.languageLayout.setTag(null);
        this.tipText = (TextView) os[13];
        this.tipText.setTag(null);
        this.titleText2 = (TextView) os[14];
        this.titleText2.setTag(null);
        this.vipPanel = (LinearLayout) os[2];
        this.vipPanel.setTag(null);
        this.vipText = (TextView) os[3];
        this.vipText.setTag(null);
        this.openVipButton = (Button) os[4];
        this.openVipButton.setTag(null);
        this.hideVipIcon = (ImageView) os[5];
        this.hideVipIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.slideText.setTag(null);
        this.timeText.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key, so it can be
        // retrieved from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 in dirtyFlags with the full-rebind bit, so the first
        // executeBindings sets every view, listener and tool bar value.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 is the full-rebind bit. Every mask tested in executeBindings includes it, so
            // one pass refreshes all views, click listeners and tool bar data.
            this.dirtyFlags = 8192L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        this.toolBar.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock. Only when none are pending does the answer
            // depend on the tool bar binding.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.toolBar.hasPendingBindings();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean onTitleChanged = false;
        // n is the local id given to updateRegistration: 0 actionIcon, 1 title, 2 pageTitle, 3
        // wordCountText, 4 recogEnabled, 5 languageName, 6 actionButtonText, 7 recogResultText, 8
        // bottomVisible, 9 statusText, 10 durationText. n2 is the changed property id. An unknown
        // local id returns false.
        switch (n) {
            case 0: {
                onTitleChanged = this.onStatusIconChanged((ObservableInt)o, n2);
                break;
            }
            case 1: {
                onTitleChanged = this.onTitleChanged((ObservableField<String>)o, n2);
                break;
            }
            case 2: {
                onTitleChanged = this.onOpenVipTextChanged((ObservableField<String>)o, n2);
                break;
            }
            case 3: {
                onTitleChanged = this.onVipTextChanged((ObservableField<String>)o, n2);
                break;
            }
            case 4: {
                onTitleChanged = this.onVipVisibleChanged((ObservableBoolean)o, n2);
                break;
            }
            case 5: {
                onTitleChanged = this.onLabelChanged((ObservableField<String>)o, n2);
                break;
            }
            case 6: {
                onTitleChanged = this.onButtonTextChanged((ObservableField<String>)o, n2);
                break;
            }
            case 7: {
                onTitleChanged = this.onSubtitleChanged((ObservableField<String>)o, n2);
                break;
            }
            case 8: {
                onTitleChanged = this.onHintVisibleChanged((ObservableBoolean)o, n2);
                break;
            }
            case 9: {
                onTitleChanged = this.onHintChanged((ObservableField<String>)o, n2);
                break;
            }
            case 10: {
                onTitleChanged = this.onTipChanged((ObservableField<String>)o, n2);
                break;
            }
        }
        return onTitleChanged;
    }
    
    /**
     * Only property id 0, which means the whole observable changed, sets a bit and returns true.
     * Any other id returns false, so no rebind follows. Bit 0x1 drives the statusIcon image, and
     * the next ten handlers follow the same pattern with bits 0x2 to 0x400.
     */
    public final boolean onStatusIconChanged(final ObservableInt observableInt, final int n) {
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
     * Bit 0x2 drives titleText2.
     */
    public final boolean onTitleChanged(final ObservableField<String> observableField, final int n) {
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
     * Bit 0x4 drives the text of openVipButton.
     */
    public final boolean onOpenVipTextChanged(final ObservableField<String> observableField, final int n) {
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
     * Bit 0x8 drives vipText.
     */
    public final boolean onVipTextChanged(final ObservableField<String> observableField, final int n) {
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
     * Bit 0x10 drives the visibility of vipPanel.
     */
    public final boolean onVipVisibleChanged(final ObservableBoolean observableBoolean, final int n) {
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
    
    /**
     * Bit 0x20 drives subtitleText.
     */
    public final boolean onLabelChanged(final ObservableField<String> observableField, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Bit 0x40 drives timeText.
     */
    public final boolean onButtonTextChanged(final ObservableField<String> observableField, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x40L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Bit 0x80 drives slideText.
     */
    public final boolean onSubtitleChanged(final ObservableField<String> observableField, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x80L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Bit 0x100 drives the visibility of hintText.
     */
    public final boolean onHintVisibleChanged(final ObservableBoolean observableBoolean, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x100L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Bit 0x200 drives titleText.
     */
    public final boolean onHintChanged(final ObservableField<String> observableField, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x200L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Bit 0x400 drives tipText.
     */
    public final boolean onTipChanged(final ObservableField<String> observableField, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x400L;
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
        // These locals keep their null or 0 defaults when the model or its field is null, and
        // those defaults are what the views then receive.
        long n = 0L;
        String s = null;
        String s3 = null;
        int visibility = 0;
        String s5 = null;
        int visibility2 = 0;
        String s6 = null;
        String s7 = null;
        String s8 = null;
        int visibility3 = 0;
        int n2 = 0;
        String s11 = null;
        String s12 = null;
        RecogClickListener recogClickListener2 = null;
        LanguageClickListener languageClickListener2 = null;
        OpenVipClickListener openVipClickListener2 = null;
        HideVipClickListener hideVipClickListener2 = null;
        // Copying and clearing the flags under the lock means a change arriving while views are
        // being set marks fresh bits. That change then triggers another pass instead of being
        // lost.
        synchronized (this) {
            n = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ASRViewActions viewModel = this.viewModel;
        ASRViewState slideModel = this.slideModel;
        // 0x2800 is the view model bit 0x800 or the full-rebind bit. For example, after
        // setViewModel alone n is 0x800, so this block runs but the 0x37ff block below is skipped
        // and no observable is read.
        if ((n & 0x2800L) != 0L && viewModel != null) {
            if (this.openVipListener == null) {
                this.openVipListener = new OpenVipClickListener();
            }
            openVipClickListener2 = this.openVipListener;
            openVipClickListener2.value = viewModel;
            if (this.hideVipListener == null) {
                this.hideVipListener = new HideVipClickListener();
            }
            hideVipClickListener2 = this.hideVipListener;
            hideVipClickListener2.value = viewModel;
            if (this.recogListener == null) {
                this.recogListener = new RecogClickListener();
            }
            recogClickListener2 = this.recogListener;
            recogClickListener2.value = viewModel;
            if (this.languageListener == null) {
                this.languageListener = new LanguageClickListener();
            }
            languageClickListener2 = this.languageListener;
            languageClickListener2.value = viewModel;
        }
        // 0x37ff covers the eleven field bits plus the slide model bit 0x1000 and the full-rebind
        // bit, but not the view model bit. Each inner test is its field bit or 0x3000, so a new
        // slide model re-reads every field.
        if ((n & 0x37ffL) != 0L) {
            if ((n & 0x3001L) != 0L) {
                ObservableInt observableInt = null;
                if (slideModel != null) {
                    observableInt = slideModel.actionIcon;
                }
                // Registering under local id 0 moves the change listener onto this observable, or
                // drops it when null. Later set calls on it then reach onFieldChange with n equal
                // to 0.
                this.updateRegistration(0, observableInt);
                if (observableInt != null) {
                    n2 = observableInt.get();
                }
            }
            // For example, after the title observable changes, n is 0x2. Only this block and the
            // titleText2 update match 0x3002, so no other view is touched.
            if ((n & 0x3002L) != 0L) {
                ObservableField<String> observableField = null;
                if (slideModel != null) {
                    observableField = slideModel.title;
                }
                this.updateRegistration(1, observableField);
                if (observableField != null) {
                    s8 = observableField.get();
                }
            }
            if ((n & 0x3004L) != 0L) {
                ObservableField<String> observableField = null;
                if (slideModel != null) {
                    observableField = slideModel.pageTitle;
                }
                this.updateRegistration(2, observableField);
                if (observableField != null) {
                    s11 = observableField.get();
                }
            }
            if ((n & 0x3008L) != 0L) {
                ObservableField<String> observableField = null;
                if (slideModel != null) {
                    observableField = slideModel.wordCountText;
                }
                this.updateRegistration(3, observableField);
                if (observableField != null) {
                    s12 = observableField.get();
                }
            }
            if ((n & 0x3010L) != 0L) {
                ObservableBoolean observableBoolean = null;
                if (slideModel != null) {
                    observableBoolean = slideModel.recogEnabled;
                }
                this.updateRegistration(4, observableBoolean);
                if (observableBoolean != null) {
                    // true gives 1, which the lines below turn into 0 (VISIBLE). false, or a
                    // missing model or field, ends as 8 (GONE), so vipPanel is hidden while
                    // slideModel is null.
                    visibility2 = (observableBoolean.get() ? 1 : 0);
                }
                if ((n & 0x3010L) != 0L) {
                    if (visibility2 != 0) {
                        n |= 131072L;
                    }
                    else {
                        n |= 65536L;
                    }
                }
                int n3 = 0;
                if (visibility2 == 0) {
                    n3 = 8;
                }
                visibility2 = n3;
            }
            if ((n & 0x3020L) != 0L) {
                ObservableField<String> observableField = null;
                if (slideModel != null) {
                    observableField = slideModel.languageName;
                }
                this.updateRegistration(5, observableField);
                if (observableField != null) {
                    s6 = observableField.get();
                }
            }
            if ((n & 0x3040L) != 0L) {
                ObservableField<String> observableField = null;
                if (slideModel != null) {
                    observableField = slideModel.actionButtonText;
                }
                this.updateRegistration(6, observableField);
                if (observableField != null) {
                    s7 = observableField.get();
                }
            }
            if ((n & 0x3080L) != 0L) {
                ObservableField<String> observableField = null;
                if (slideModel != null) {
                    observableField = slideModel.recogResultText;
                }
                this.updateRegistration(7, observableField);
                if (observableField != null) {
                    s5 = observableField.get();
                }
            }
            if ((n & 0x3100L) != 0L) {
                ObservableBoolean observableBoolean = null;
                // Same visibility mapping by another route. n5 starts at 8 (GONE) and becomes 0
                // (VISIBLE) only when bottomVisible is true.
                int n4 = 8;
                if (slideModel != null) {
                    observableBoolean = slideModel.bottomVisible;
                }
                this.updateRegistration(8, observableBoolean);
                if (observableBoolean != null) {
                    visibility3 = (observableBoolean.get() ? 1 : 0);
                }
                if ((n & 0x3100L) != 0L) {
                    if (visibility3 != 0) {
                        n |= 32768L;
                    }
                    else {
                        n |= 16384L;
                    }
                }
                int n5 = n4;
                if (visibility3 != 0) {
                    n5 = 0;
                }
                visibility = n5;
            }
            if ((n & 0x3200L) != 0L) {
                ObservableField<String> observableField = null;
                if (slideModel != null) {
                    observableField = slideModel.statusText;
                }
                this.updateRegistration(9, observableField);
                if (observableField != null) {
                    s = observableField.get();
                }
            }
            if ((n & 0x3400L) != 0L) {
                ObservableField<String> observableField = null;
                if (slideModel != null) {
                    observableField = slideModel.durationText;
                }
                this.updateRegistration(10, observableField);
                if (observableField != null) {
                    s3 = observableField.get();
                }
            }
        }
        // Click listeners and the tool bar's view model change only with the view model bit or a
        // full rebind. When viewModel is null, the four listener locals are still null at this
        // point.
        if ((n & 0x2800L) != 0L) {
            this.toolBar.setData(viewModel);
            AppUtils.setThrottledClickListener(this.statusIcon, recogClickListener2);
            AppUtils.setThrottledClickListener(this.languageLayout, languageClickListener2);
            AppUtils.setThrottledClickListener(this.openVipButton, openVipClickListener2);
            AppUtils.setThrottledClickListener(this.hideVipIcon, hideVipClickListener2);
        }
        // The tool bar receives the slide model on the slide model bit or a full rebind.
        if ((n & 0x3000L) != 0L) {
            this.toolBar.setBean(slideModel);
        }
        // Each view update reuses the mask of the block that computed its value. A view is set
        // only when its own field, the slide model or a full rebind is dirty.
        if ((n & 0x3100L) != 0L) {
            this.hintText.setVisibility(visibility);
        }
        if ((n & 0x3001L) != 0L) {
            // n2 is 0 when no icon value was read.
            this.statusIcon.setImageResource(n2);
        }
        if ((n & 0x3400L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, s3);
        }
        if ((n & 0x3002L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, s8);
        }
        if ((n & 0x3010L) != 0L) {
            this.vipPanel.setVisibility(visibility2);
        }
        if ((n & 0x3008L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipText, s12);
        }
        if ((n & 0x3004L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openVipButton, s11);
        }
        if ((n & 0x3200L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, s);
        }
        if ((n & 0x3020L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, s6);
        }
        if ((n & 0x3080L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slideText, s5);
        }
        if ((n & 0x3040L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, s7);
        }
        // Runs the tool bar's pending bindings now, after setData and setBean have marked it,
        // rather than waiting for its own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.toolBar);
    }
    
    @Override
    public void setSlideModel(final ASRViewState slideModel) {
        this.slideModel = slideModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(final ASRViewActions viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    /**
     * Attached to languageLayout. It forwards each click to value, which executeBindings assigns
     * before attaching the listener.
     */
    public static class LanguageClickListener implements View.OnClickListener
    {
        public ASRViewActions value;
        
        @Override
        public void onClick(final View view) {
            this.value.showSelectRecogLanguageDialog(view);
        }
    }
    
    /**
     * Attached to statusIcon, and forwards clicks to recogAction.
     */
    public static class RecogClickListener implements View.OnClickListener
    {
        public ASRViewActions value;
        
        @Override
        public void onClick(final View view) {
            this.value.recogAction(view);
        }
    }
    
    /**
     * Attached to hideVipIcon, and forwards clicks to hideVipHint.
     */
    public static class HideVipClickListener implements View.OnClickListener
    {
        public ASRViewActions value;
        
        @Override
        public void onClick(final View view) {
            this.value.hideVipHint(view);
        }
    }
    
    /**
     * Attached to openVipButton, and forwards clicks to toOpenVip.
     */
    public static class OpenVipClickListener implements View.OnClickListener
    {
        public ASRViewActions value;
        
        @Override
        public void onClick(final View view) {
            this.value.toOpenVip(view);
        }
    }
}
