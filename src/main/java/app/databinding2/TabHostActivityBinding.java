/*
 * Concrete binding for a layout built around a FragmentTabHost. It locates the host, its two tab
 * content frames and its tab widget, then passes them to TabHostBinding. It has no variables or
 * observable fields, so each binding pass only clears the dirty bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabWidget;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.ui.FragmentTabHost;

public class TabHostActivityBinding extends TabHostBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The tab host, the framework tabcontent and tabs ids and the realtabcontent container are
    // found by id into slots 1 to 4; slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.tabhost, 1);
    sViewsWithIds.put(android.R.id.tabcontent, 2);
    sViewsWithIds.put(R.id.realtabcontent, 3);
    sViewsWithIds.put(android.R.id.tabs, 4);
  }
  // views
  public final LinearLayout rootLayout;

  public TabHostActivityBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TabHostActivityBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Slot 2 (framework tabcontent) and slot 3 (realtabcontent) are both FrameLayouts, passed in
    // that order as tabContent and tabContainer.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (FragmentTabHost) bindings[1]
        , (FrameLayout) bindings[3]
        , (TabWidget) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the root view to this binding under the library's dataBinding tag id.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag this binding uses.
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
    // Returns false because nothing is ever registered for observation.
    return false;
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Clears the pending bits; no view is updated.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flags; 0x1L requests a full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
