/*
 * Base binding for a layout whose texts come from one view model and whose clicks go to a second
 * handler. It keeps the action button and a container as final view handles. Each of the two
 * variables is set through an abstract setter that marks its bit and schedules a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.paySuccess.click.BackHomeClickHandler;
import app.pay.model.OpenVipViewModel;

public abstract class PaymentBinding extends ViewDataBinding {
  public final Button actionButton;

  public final LinearLayout containerLayout;

  /**
   * Read again on each rebind pass, which is when its observable strings are registered.
   */
  public OpenVipViewModel mUserViewModel;

  public BackHomeClickHandler mPayViewModel;

  public PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout containerLayout, TextView ruaText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
  }

  public abstract void setUserViewModel(OpenVipViewModel userViewModel);

  public abstract void setPayViewModel(BackHomeClickHandler payViewModel);
}
