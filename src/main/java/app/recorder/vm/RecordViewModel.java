/*
 * Binding state for a record page, added to the title bar model: an enabled flag that starts true
 * and two text fields that start holding null.
 */
package app.recorder.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.ui.viewmodel.TitleBarViewModel;

public class RecordViewModel extends TitleBarViewModel {

    public ObservableBoolean enabled;
    public ObservableField<String> primaryText;
    public ObservableField<String> secondaryText;

    public RecordViewModel() {
        new ObservableInt(1);
        enabled = new ObservableBoolean(true);
        primaryText = new ObservableField<>();
        secondaryText = new ObservableField<>();
    }

}
