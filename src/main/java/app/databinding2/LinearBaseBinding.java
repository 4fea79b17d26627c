/*
 * Abstract base for a binding whose only view field is a LinearLayout container. It also carries a
 * nullable OutActionListener, which a subclass stores through setData.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.OutActionListener;

public abstract class LinearBaseBinding
        extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;
    @Nullable
    public OutActionListener data;

    public LinearBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull LinearLayout containerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
    }

    public abstract void setData(@Nullable OutActionListener Data);
}
