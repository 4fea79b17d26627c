/*
 * Base binding for the payment-order layout. The constructor receives views already located by the
 * subclass and keeps seven of them as final handles, in a fixed argument order. The click handler
 * arrives later through the abstract setter, whose subclass implementation wires the handler's
 * methods to those views.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.openVip.click.OpenVipPayClickHandler;

public abstract class PayOrderBinding extends ViewDataBinding {
  public final Button payButton;

  public final ImageView aliPayIcon;

  public final ImageView wxPayIcon;

  public final LinearLayout aliPayLayout;

  public final LinearLayout wxPayLayout;

  public final RelativeLayout rootLayout;

  public final TextView amountText;

  /**
   * Null until setViewModel is called. The subclass reads it again at each rebind pass.
   */
  public OpenVipPayClickHandler mViewModel;

  public PayOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button payButton, ImageView aliPayIcon, ImageView wxPayIcon, LinearLayout aliPayLayout,
      LinearLayout bottomLayout, LinearLayout wxPayLayout, RelativeLayout rootLayout,
      TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.aliPayIcon = aliPayIcon;
    this.wxPayIcon = wxPayIcon;
    this.aliPayLayout = aliPayLayout;
    this.wxPayLayout = wxPayLayout;
    this.rootLayout = rootLayout;
    this.amountText = amountText;
  }

  public abstract void setViewModel(OpenVipPayClickHandler viewModel);
}
