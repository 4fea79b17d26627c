/*
 * Attaches an OutActionListener to the layout's image view as a throttled click handler. setState
 * stores the listener, sets bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears those bits. When either bit is set, it wraps the current
 * listener in a reusable OutActClickListener and attaches it to mboundView1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.OutActionListener;

public class ProgressBinding extends LoadingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places four views found by id in slots 2 through 5 of the array that mapBindings fills;
     * slots 0 and 1 come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public ProgressBinding.OutActClickListener mOpenListener;
    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 2; executeBindings resets it
     * to 0 on each pass.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final ImageView mboundView1;

    static {
        sViewsWithIds.put(2131231026, 2);
        sViewsWithIds.put(2131231257, 3);
        sViewsWithIds.put(2131231059, 4);
        sViewsWithIds.put(2131230900, 5);
    }

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, indexes 0 to 5, one per view the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because this binding registers no observables; slots 2 to 5 go to
        // the superclass.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the root later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setState(OutActionListener state) {
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding with property id 2, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so a change that arrives during the pass
        // raises new bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProgressBinding.OutActClickListener outActListener = null;
        OutActionListener state = this.state;
        // Mask 0x3 covers both setState (0x1) and invalidateAll (0x2).
        long stateDirty = dirtyFlags & 0x3L;
        // With a null state the wrapper stays null, and null is what gets handed to the image view
        // below.
        if (stateDirty != 0L && state != null) {
            outActListener = mOpenListener;
            // The stub is created once and then reused, so a new state only replaces the target it
            // forwards to.
            if (outActListener == null) {
                outActListener = new ProgressBinding.OutActClickListener();
                mOpenListener = outActListener;
            }
            outActListener.value = state;
        }
        if (stateDirty != 0L) {
            app.utils.AppUtils.setThrottledClickListener(this.mboundView1, outActListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no registered observables, so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    public static class OutActClickListener implements android.view.View.OnClickListener {
        public OutActionListener value;

        @Override
        public void onClick(View arg0) {
            // value is never null here, because a stub only reaches the view after a non-null
            // state has been stored in it.
            value.outAct(arg0);
        }
    }
}
