/*
 * Binding for the file-more dialog, which holds no variables. The constructor maps the layout only
 * to initialise it and tags the root with itself. Every pending-check, invalidate and bind method
 * does nothing.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 文件更多操作弹窗的绑定：没有变量，只有布局根
 */
public class DialogFileMoreBinding extends ViewDataBinding {

    public DialogFileMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The returned array is discarded, so the single slot is not kept.
        mapBindings(bindingComponent, root, 1, null, null);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
