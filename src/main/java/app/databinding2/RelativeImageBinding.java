/*
 * Concrete binding for a relative layout holding a text view and an image view. It only locates
 * the views and has no variables or observable fields, so executeBindings just clears the dirty
 * bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yx.recordIdentify.R;

public class RelativeImageBinding extends ImageTextBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Both child views are found by id, into slots 1 and 2; slot 0 holds the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView, 1);
    sViewsWithIds.put(R.id.imageView, 2);
  }
  // views
  public final RelativeLayout rootLayout;

  public RelativeImageBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RelativeImageBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Zero observable slots; the image and text views come from slots 2 and 1.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the single full-rebind bit.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are registered, so no field change can mark this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // There is nothing to bind; taking and clearing the bits is all a pass does, which makes
      // hasPendingBindings return false afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flags; 0x1L requests a full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
