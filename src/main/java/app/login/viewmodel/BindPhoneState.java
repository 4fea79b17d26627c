/*
 * Holds the observable error texts bound to the bind-phone form. A null value means no error is
 * shown.
 */
package app.login.viewmodel;

import androidx.databinding.ObservableField;

public class BindPhoneState {
    public ObservableField<String> phoneError = new ObservableField<>();
    public ObservableField<String> errorMessage = new ObservableField<>();
}
