/*
 * Abstract base holding a RelativeLayout root and two nullable variables, a VipImportListener and
 * a SelectAudioViewModel. Subclasses must accept the variables through setData and setBean.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.importaudio.view.VipImportListener;
import app.importaudio.viewmodel.SelectAudioViewModel;

public abstract class RelativeBaseBinding
        extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public VipImportListener data;
    @Nullable
    public SelectAudioViewModel bean;

    /**
     * Only the root layout is stored here; both variables stay null until they are assigned.
     */
    public RelativeBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setData(@Nullable VipImportListener Data);

    public abstract void setBean(@Nullable SelectAudioViewModel Bean);
}
