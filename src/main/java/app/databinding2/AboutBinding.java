/*
 * Data binding for the about screen. The constructor maps four views from the layout, clears their
 * tags, registers itself on the root and requests a full bind. setListener marks a dirty bit and
 * requests a rebind. executeBindings clears the flags and wires the back icon to the listener's
 * outAct through a throttled click listener, passing null when no listener is set. Nothing in this
 * class writes to versionText.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.OutActionListener;
import app.utils.AppUtils;

/**
 * 关于页面绑定：顶部返回交给OutActionListener，显示版本号
 */
public class AboutBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final View backIcon;
    public final TextView versionText;
    public OutActionListener listener;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 must match the array indexes 0 to 3 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);
        backIcon = (View) bindings[2];
        backIcon.setTag(null);
        versionText = (TextView) bindings[3];
        versionText.setTag(null);
        // Tags the root with this binding so the data binding library can look it up from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void setListener(OutActionListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 0x1 records a listener change; executeBindings does not test individual bits and
            // always rebinds the back icon.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the full-rebind bit 0x2.
            dirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before binding, so a setter that runs concurrently
            // marks new work instead of being lost.
            dirtyFlags = 0;
        }
        OutActionListener value = listener;
        // value::outAct captures the current listener, so swapping the listener takes another
        // setListener call to reach the view.
        AppUtils.setThrottledClickListener(backIcon, value == null ? null : value::outAct);
    }
}
