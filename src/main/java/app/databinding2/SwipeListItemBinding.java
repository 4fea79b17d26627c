/*
 * Concrete binding for the swipe list layout that has no variables or observables: it locates
 * eleven views, hands ten of them to SwipeListBinding, and its rebind pass only clears the dirty
 * flag without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SwipeListItemBinding extends SwipeListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public final LinearLayout rootLayout;

    static {
        // Ten ids map to binding slots 1 to 10; mapBindings fills slot 0 with the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231283, 1);
        sViewsWithIds.put(2131231207, 2);
        sViewsWithIds.put(2131231249, 3);
        sViewsWithIds.put(2131230973, 4);
        sViewsWithIds.put(2131230898, 5);
        sViewsWithIds.put(2131231076, 6);
        sViewsWithIds.put(2131230968, 7);
        sViewsWithIds.put(2131230948, 8);
        sViewsWithIds.put(2131231083, 9);
        sViewsWithIds.put(2131230800, 10);
    }

    public SwipeListItemBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots cover the root plus the ten ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    // Receives the views already looked up in the layout.
    private SwipeListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observable count 0 matches onFieldChange returning false. Slot order: 10 button, 5 list,
        // 8 and 7 images, 4 title, 6 and 9 containers, 2 and 3 labels, 1 divider.
        super(bindingComponent, root, 0, (Button) bindings[10], (SwipeRecyclerView) bindings[5], (ImageView) bindings[8], (ImageView) bindings[7],
                (TextView) bindings[4], (RelativeLayout) bindings[6], (RelativeLayout) bindings[9], (TextView) bindings[2], (TextView) bindings[3],
                (View) bindings[1]);

        mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; there are no expressions, so nothing is written to views.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding uses.
            mDirtyFlags = 1L;
        }

        requestRebind();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object invar, int fieldId) {
        return false;
    }

}
