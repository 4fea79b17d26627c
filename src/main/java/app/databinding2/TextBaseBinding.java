/*
 * Abstract base holding a title TextView and two nullable variables, a ToolbarListener and a
 * TitleBarViewModel, which subclasses accept through setData and setBean.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.viewmodel.TitleBarViewModel;
import app.ui.viewmodel.ToolbarListener;

public abstract class TextBaseBinding
        extends ViewDataBinding {

    @Nullable
    public ToolbarListener data;
    @Nullable
    public TitleBarViewModel bean;
    @NonNull
    public final TextView titleText;

    /**
     * Stores only the title view; both variables stay null until they are assigned.
     */
    public TextBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setBean(@Nullable TitleBarViewModel Bean);

    public abstract void setData(@Nullable ToolbarListener Data);
}
