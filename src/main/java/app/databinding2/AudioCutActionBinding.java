/*
 * Binds three clickable views of an action bar to a PickListener view model. Setting the model or
 * invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, reuses or creates one cached click listener per action, points each at the
 * current model and attaches it to its view through AppUtils.setThrottledClickListener. No
 * observable fields are tracked, so only the setter and invalidateAll lead to a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.utils.AppUtils;
import app.dialog.pick.PickListener;

public class AudioCutActionBinding extends ActionBaseBinding {

    /**
     * Both tables are null, so no included layout or id-only view takes part in mapping; every
     * slot is one of the four views read in the private constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout mboundView0;
    public final TextView mboundView3;
    /**
     * The three cached listeners are created on the first bind with a non-null model and then
     * kept, so a later rebind only swaps the model they forward to.
     */
    public AudioCutActionBinding.PrimaryClickListener mNextActionPlayOrPause;
    public AudioCutActionBinding.ActionClickListener mNextActionActionUpdate;
    public AudioCutActionBinding.CancelClickListener mNextActionCanel;
    /**
     * Bit 1 means the view model changed and bit 2 means everything is invalid; the -1 start value
     * is replaced by 2 as soon as the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public AudioCutActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for four slots, indexes 0 to 3, which the private constructor casts
        // to the root layout, two image views and one text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // The views are collected first so that the image views can be handed to the base class.
    private AudioCutActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange can always return false. Slots 2 and 1 go to the base class, which exposes
        // them as actionImage and primaryImage.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1]);
        this.actionImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.primaryImage.setTag(null);
        // Storing this binding under the library's dataBinding tag lets the library find the
        // binding again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first bind is only scheduled here; no listener is attached until executeBindings
        // runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set, that is between a setter or
        // invalidateAll and the next executeBindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void setViewModel(PickListener viewModel) {
        // The field is written before the lock is taken; the lock only guards the flag word. Bit 1
        // is OR-ed in, property id 2 is announced to observers of this binding, and a rebind is
        // requested.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PickListener viewModel = this.viewModel;
        AudioCutActionBinding.ActionClickListener viewModelUpdateActionAndroidViewViewOnClickListener = null;
        AudioCutActionBinding.PrimaryClickListener viewModelUpdateActionAndroidViewViewOnClickListener1 = null;
        AudioCutActionBinding.CancelClickListener viewModelCanelAndroidViewViewOnClickListener = null;
        // Mask 3 covers both flag bits: after setViewModel the flags are 1 and 1 & 3 = 1, after
        // invalidateAll they are 2 and 2 & 3 = 2, so either one rebuilds the listeners.
        if ((dirtyFlags & 3L) != 0L) {
            // With a null model all three locals stay null, and the three views below are then
            // given null in place of a listener.
            if (viewModel != null) {
                // The same pattern repeats for each action: create the listener once, store it in
                // its field, and on every pass point its value at the current model.
                if (this.mNextActionActionUpdate == null) {
                    viewModelUpdateActionAndroidViewViewOnClickListener =
                            new AudioCutActionBinding.ActionClickListener();
                    this.mNextActionActionUpdate = viewModelUpdateActionAndroidViewViewOnClickListener;
                } else {
                    viewModelUpdateActionAndroidViewViewOnClickListener = this.mNextActionActionUpdate;
                }

                viewModelUpdateActionAndroidViewViewOnClickListener.value = viewModel;
                if (this.mNextActionCanel == null) {
                    viewModelCanelAndroidViewViewOnClickListener =
                            new AudioCutActionBinding.CancelClickListener();
                    this.mNextActionCanel = viewModelCanelAndroidViewViewOnClickListener;
                } else {
                    viewModelCanelAndroidViewViewOnClickListener = this.mNextActionCanel;
                }

                viewModelCanelAndroidViewViewOnClickListener.value = viewModel;
                if (this.mNextActionPlayOrPause == null) {
                    viewModelUpdateActionAndroidViewViewOnClickListener1 =
                            new AudioCutActionBinding.PrimaryClickListener();
                    this.mNextActionPlayOrPause = viewModelUpdateActionAndroidViewViewOnClickListener1;
                } else {
                    viewModelUpdateActionAndroidViewViewOnClickListener1 = this.mNextActionPlayOrPause;
                }

                viewModelUpdateActionAndroidViewViewOnClickListener1.value = viewModel;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // actionImage forwards to onUpdate, mboundView3 to canel and primaryImage to onPick
            // through the listeners built above.
            AppUtils.setThrottledClickListener(this.actionImage, viewModelUpdateActionAndroidViewViewOnClickListener);
            AppUtils.setThrottledClickListener(this.mboundView3, viewModelCanelAndroidViewViewOnClickListener);
            AppUtils.setThrottledClickListener(this.primaryImage, viewModelUpdateActionAndroidViewViewOnClickListener1);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class ActionClickListener implements View.OnClickListener {
        /**
         * Set by executeBindings before the listener is attached to a view, so it holds the model
         * that was current at the last bind.
         */
        public PickListener value;

        public ActionClickListener() {
        }

        @Override
        public void onClick(View arg0) {
            this.value.onUpdate(arg0);
        }
    }

    public static class CancelClickListener implements View.OnClickListener {
        public PickListener value;

        public CancelClickListener() {
        }

        @Override
        public void onClick(View arg0) {
            this.value.canel(arg0);
        }
    }

    public static class PrimaryClickListener implements View.OnClickListener {
        public PickListener value;

        public PrimaryClickListener() {
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPick(arg0);
        }
    }
}
