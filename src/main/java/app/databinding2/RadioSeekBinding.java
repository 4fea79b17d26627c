/*
 * Holds four radio buttons and three seek bars from its layout, alongside a RecordState and a
 * RecordActions variable. The setters that store those variables and bind the views are abstract
 * and left to a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import lib.kit.app.ui.speech.action.RecordActions;
import lib.kit.app.ui.speech.action.RecordState;

public abstract class RadioSeekBinding extends ViewDataBinding {

    public RadioSeekBinding(Object bindingComponent, View root, int localFieldCount,
        RadioButton radioButton1
        , RadioButton radioButton2
        , RadioButton radioButton3
        , RadioButton radioButton4
        , SeekBar seekBar1
        , SeekBar seekBar2
        , SeekBar seekBar3
        ) {
        super(bindingComponent, root, localFieldCount);

        this.rb1 = radioButton1;
        this.rb2 = radioButton2;
        this.rb3 = radioButton3;
        this.rb4 = radioButton4;
        this.sb1 = seekBar1;
        this.sb2 = seekBar2;
        this.sb3 = seekBar3;
    }

    public final RadioButton rb1;
    public final RadioButton rb2;
    public final RadioButton rb3;
    public final RadioButton rb4;
    public final SeekBar sb1;
    public final SeekBar sb2;
    public final SeekBar sb3;

    /**
     * The field names differ from the setter names: setStatusState takes the RecordState and
     * setSettingsState takes the RecordActions.
     */
    public RecordState mStatusVm;
    public RecordActions mSettingsVm;

    public abstract void setStatusState(RecordState statusState);

    public abstract void setSettingsState(RecordActions settingsState);

}
