/*
 * Abstract data-binding base for the login layout. It holds the eight views the login flow works
 * with and the two bound objects, a LoginState and a LoginListener, which concrete subclasses
 * store and rebind through the abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.login.listener.LoginListener;
import app.login.viewmodel.LoginState;

public abstract class LoginBinding extends ViewDataBinding {
  /**
   * Read by the subclass's executeBindings; assigning through setLoginState, not directly, is what
   * marks the binding dirty.
   */
  public LoginState mLoginState;
  public LoginListener mViewModel;

  public final Button sendCodeButton;

  public final Button loginButton;

  public final EditText codeEdit;

  public final EditText phoneEdit;

  public final ImageView qqIcon;

  public final ImageView wxIcon;

  public final LinearLayout phoneLayout;

  public final LinearLayout codeLayout;

  /**
   * Subclasses pass the views already located and cast; this constructor only stores them.
   */
  public LoginBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final Button sendCodeButton, final Button loginButton,
      final EditText codeEdit, final EditText phoneEdit, final ImageView qqIcon,
      final ImageView wxIcon, final LinearLayout phoneLayout, final LinearLayout codeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendCodeButton = sendCodeButton;
    this.loginButton = loginButton;
    this.codeEdit = codeEdit;
    this.phoneEdit = phoneEdit;
    this.qqIcon = qqIcon;
    this.wxIcon = wxIcon;
    this.phoneLayout = phoneLayout;
    this.codeLayout = codeLayout;
  }

  /**
   * LoginActivityBinding's version stores the state, sets a dirty bit and schedules a rebind.
   */
  public abstract void setLoginState(final LoginState loginState);

  public abstract void setViewModel(final LoginListener viewModel);
}
