/*
 * Binds a layout made of a root RelativeLayout, a ViewPager, a cancel button and an image, with no
 * variables or observables. The public constructor collects the views into a four-slot array,
 * passes slots 1 to 3 to the base class and keeps slot 0 as the root. The dirty-flag field only
 * records that a rebind was requested.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public class ButtonPagerBinding
        extends ButtonPagerBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry maps a view id to a slot in the array that mapBindings fills; slots 1 to 3
        // match the casts in the private constructor.
        sViewsWithIds.put(2131231287, 1);
        sViewsWithIds.put(2131230943, 2);
        sViewsWithIds.put(2131230955, 3);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout layoutRoot;

    public ButtonPagerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ButtonPagerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[2],
                (ImageView) bindings[3],
                (ViewPager) bindings[1]);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Tagging the root with this binding lets the data-binding library find the existing
        // binding for the view instead of creating another.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock; they are not read afterwards because
            // this binding sets no view values.
            mDirtyFlags = 0;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, since the constructor passes a count of 0, so there is
        // never a field change to report.
        return false;
    }


}
