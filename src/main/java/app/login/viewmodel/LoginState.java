/*
 * Holds the observable values bound to the login form.
 */
package app.login.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class LoginState {
    /**
     * Set to true by LoginShakeAnimationListener when the shake animation starts. Nothing in this
     * class resets it.
     */
    public ObservableBoolean shakeTrigger = new ObservableBoolean(false);
    public ObservableField<String> phoneError = new ObservableField<>();
    public ObservableField<String> errorMessage = new ObservableField<>();
}
