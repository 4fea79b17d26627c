/*
 * Binds the speech translation screen. Six observables of TranslateState set the two language
 * images, an icon, the VIP hint visibility and the two language names, while
 * TranslateViewCallbacks supplies throttled click handlers. Setters and field changes set bits in
 * dirtyFlags. executeBindings snapshots and clears them, then runs the state block for the field
 * bits 0x1 to 0x20, the state bit 0x40 or 0x100. It runs the click block for the callback bit 0x80
 * or 0x100.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.yx.core.databinding.ActivitySelleRiaBinding;
import com.yx.recordIdentify.ui.WaveFormView;

import c.k.a.d.w.view.TranslateViewCallbacks;
import c.k.a.d.w.viewmodel.TranslateState;
import app.utils.AppUtils;

/**
 * 语音翻译页面绑定：语言图标与VIP提示来自TranslateState，点击交给TranslateViewCallbacks
 */
public class SelleRiaBinding extends ActivitySelleRiaBinding {
    /**
     * All twenty mapped views in mapBindings order; unlike the other bindings here, null slots are
     * tolerated.
     */
    private final View[] views;
    private long dirtyFlags = -1L;

    public SelleRiaBinding(DataBindingComponent bindingComponent, View root) {
        // 20 slots; the state targets sit at 12 to 17, and the extra click targets are at 14 and
        // 17 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, null));
    }

    private SelleRiaBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // 6 observable fields, matching the six registrations in executeBindings.
        super(bindingComponent, root, 6, (View) b[1], (View) b[2], (View) b[3], (RecyclerView) b[4], (TextView) b[5],
                (WaveFormView) b[6], (TextView) b[9], (TextView) b[10], (TextView) b[9], (TextView) b[10], (View) b[11]);
        // sourceLanguageText/targetLanguageText and tvSourceLanguage/tvTargetLanguage name the
        // same two visible labels; slots 7 and 8 hold no view.
        views = new View[b.length];
        for (int i = 0; i < b.length; i++) {
            views[i] = (View) b[i];
            // Skipping nulls keeps construction from failing on empty slots; any slot read later
            // in executeBindings must still hold a view.
            if (views[i] != null) {
                views[i].setTag(null);
            }
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setActivity(TranslateViewCallbacks activity) {
        this.activity = activity;
        synchronized (this) {
            // 0x80 is the callbacks bit and selects only the click block.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TranslateState viewModel) {
        // The state object is kept in the base field vipHint, which executeBindings reads back as
        // the TranslateState.
        this.vipHint = viewModel;
        synchronized (this) {
            // 0x40 is the state bit and selects only the state block.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in both masks, so a full invalidation rebinds everything.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Registration slot i maps to bit 1 << i, so vipHintVisible at slot 3 sets 0x8.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        TranslateState state = vipHint;
        if ((flags & 0x17fL) != 0) {
            // The array order fixes each observable's slot; with no state, six nulls unregister
            // earlier observers.
            Observable[] fields = state == null ? new Observable[6] : new Observable[]{state.sourceLangId,
                    state.targetLangId, state.iconRes, state.vipHintVisible, state.sourceLanguage, state.targetLanguage};
            for (int i = 0; i < fields.length; i++) {
                updateRegistration(i, fields[i]);
            }
            if (state != null) {
                ((ImageView) views[12]).setImageResource(state.sourceLangId.get());
                ((ImageView) views[13]).setImageResource(state.targetLangId.get());
                ((ImageView) views[14]).setImageResource(state.iconRes.get());
                // GONE rather than INVISIBLE, so the hint gives up its layout space when hidden.
                views[15].setVisibility(state.vipHintVisible.get() ? View.VISIBLE : View.GONE);
                ((TextView) views[16]).setText(state.sourceLanguage.get());
                ((TextView) views[17]).setText(state.targetLanguage.get());
            }
        }
        if ((flags & 0x180L) != 0) {
            TranslateViewCallbacks callbacks = activity;
            AppUtils.setThrottledClickListener(views[18], callbacks == null ? null : callbacks::outAct);
            // views[14] shows iconRes above and also takes the jiaohuanLanguage click.
            AppUtils.setThrottledClickListener(views[14], callbacks == null ? null : callbacks::jiaohuanLanguage);
            // tvSourceLanguage and tvTargetLanguage are the b[9] and b[10] labels passed in by the
            // constructor.
            AppUtils.setThrottledClickListener(tvSourceLanguage, callbacks == null ? null : callbacks::showSpeakLanguageDialog);
            AppUtils.setThrottledClickListener(tvTargetLanguage, callbacks == null ? null : callbacks::showTranferLanguageDialog);
            // views[17] both shows the targetLanguage text and takes the toOpenVip click.
            AppUtils.setThrottledClickListener(views[17], callbacks == null ? null : callbacks::toOpenVip);
            AppUtils.setThrottledClickListener(views[19], callbacks == null ? null : callbacks::hideVipHint);
        }
    }
}
