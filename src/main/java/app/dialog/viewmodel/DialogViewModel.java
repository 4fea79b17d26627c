/*
 * Observable text fields and an enabled flag for a data-bound dialog. The text fields start null
 * and enabled starts true, and bound views update whenever a field is set.
 */
package app.dialog.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class DialogViewModel {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<String> hint = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableBoolean enabled = new ObservableBoolean(true);
}
