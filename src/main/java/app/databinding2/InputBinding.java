/*
 * Holds an input field, a container and a seek bar from its layout, together with a
 * PlayerObservables and a PlayerActionHandler variable. Storing those variables and binding the
 * views is left to a subclass through the two abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import app.player.binding.PlayerActionHandler;
import app.player.binding.PlayerObservables;

public abstract class InputBinding extends ViewDataBinding {

    public InputBinding(Object bindingComponent, View root, int localFieldCount,
        EditText editText
        , LinearLayout linearLayout
        , SeekBar seekBar
        ) {
        // localFieldCount tells the base class how many observables a subclass may register.
        super(bindingComponent, root, localFieldCount);

        this.mInputField = editText;
        this.mContainer = linearLayout;
        this.seekBar = seekBar;
    }

    public final EditText mInputField;
    public final LinearLayout mContainer;
    public final SeekBar seekBar;

    public PlayerObservables mInputStatusVm;
    public PlayerActionHandler mInputVm;

    public abstract void setInputStatusVm(PlayerObservables inputStatusVm);

    public abstract void setInputVm(PlayerActionHandler inputVm);

}
