/*
 * Abstract data binding base that holds a player-control listener and a binding state as public
 * fields; RecordListItemBinding implements both setters and reads the two fields each time it
 * rebinds.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.binding.BindingState;
import app.dialog.binding.PlayerControlListener;

public abstract class ActivityBaseBinding extends ViewDataBinding {

    public PlayerControlListener primaryModel;
    public BindingState secondaryModel;

    public ActivityBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSecondaryModel(BindingState model);

    public abstract void setPrimaryModel(PlayerControlListener model);

}
