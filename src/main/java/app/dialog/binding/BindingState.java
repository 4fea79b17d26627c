/*
 * Observable loading flag that starts false, for data-binding layouts to watch.
 */
package app.dialog.binding;

import androidx.databinding.ObservableBoolean;

public class BindingState {
    public ObservableBoolean loading = new ObservableBoolean(false);

}
