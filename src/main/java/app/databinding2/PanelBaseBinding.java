package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.viewmodel.DialogViewModel;
import app.dialog.viewmodel.ViewActionListener;

/**
 * Base for bindings driven by a ViewActionListener and a DialogViewModel. Subclasses store each
 * one through the abstract setters.
 */
public abstract class PanelBaseBinding extends ViewDataBinding {

    public ViewActionListener primaryModel;
    public DialogViewModel secondaryModel;

    public PanelBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSecondaryModel(DialogViewModel model);

    public abstract void setPrimaryModel(ViewActionListener model);

}
