/*
 * Attaches a throttled click handler to one ImageView, and the handler forwards taps to the outAct
 * method of an OutActionListener. setData sets bit 0x1 and invalidateAll sets 0x2; executeBindings
 * acts when either bit is present and reuses a single listener object that it creates lazily.
 */
package app.databinding2;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.OutActionListener;
import app.utils.AppUtils;

public class LinearItemBinding
        extends LinearBaseBinding
{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The single id-mapped view lands in slot 2 and becomes the base-class container; the root
        // and the image fill slots 0 and 1.
        sViewsWithIds.put(2131231026, 2);
    }

    @NonNull
    public final LinearLayout layoutRoot;
    @Nullable
    public OutActListener outListener;
    @NonNull
    public final ImageView imageView;
    public long mDirtyFlags = -1L;

    public LinearItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LinearItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[2]);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setData(@Nullable OutActionListener Data) {
        this.data = Data;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear are done under the lock, so bits set during the pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OutActListener dataOutAct = null;
        OutActionListener data = this.data;

        // Example: after the constructor the flags are 0x2, so 0x2 & 0x3 is nonzero. With data
        // still null, no listener is built and null is attached; a later setData with a value then
        // builds and attaches the listener.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            outListener = (outListener == null) ? (new OutActListener()) : outListener;
            outListener.value = data;
            dataOutAct = outListener;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            AppUtils.setThrottledClickListener(this.imageView, dataOutAct);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending 0x1, which changes nothing here
            // because both bits lead to the same work.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static class OutActListener implements View.OnClickListener {
        public OutActionListener value;

        @Override
        public void onClick(View view) {
            // value is assigned before this listener is ever attached, because executeBindings
            // attaches it only when data is non-null.
            this.value.outAct(view);
        }
    }
}
