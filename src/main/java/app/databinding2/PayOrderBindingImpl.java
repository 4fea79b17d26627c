/*
 * Wires an OpenVipPayClickHandler to seven clickable views of the payment-order layout. The layout
 * observes no fields, so the only state is two dirty bits: 0x1 for a new handler and 0x2 for a
 * full invalidation. Either bit makes executeBindings re-point seven reusable listener objects at
 * the current handler and attach them through AppUtils.setThrottledClickListener. Each listener
 * class forwards its click to one handler method.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PayOrderBindingImpl extends PayOrderBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps three view ids to binding slots 8, 9 and 10, so those views are found by id rather than
   * by binding tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131231092, 8);
    sViewsWithIds.put(2131231016, 9);
    sViewsWithIds.put(2131231267, 10);
  }

  // views
  public final LinearLayout contentLayout;

  public final ImageView closeIcon;

  public final LinearLayout bottomLayout;

  /**
   * Each of the seven listener fields starts null and is created on the first pass that has a
   * handler. After that it is reused, and only its value is reassigned.
   */
  public app.databinding2.PayOrderBindingImpl.YearOrderListener yearOrderListener;

  public app.databinding2.PayOrderBindingImpl.PayOrderListener payOrderListener;

  public app.databinding2.PayOrderBindingImpl.ZsOrderListener zsOrderListener;

  public app.databinding2.PayOrderBindingImpl.WxPayListener wxPayListener;

  public app.databinding2.PayOrderBindingImpl.AliPayListener aliPayListener;

  public app.databinding2.PayOrderBindingImpl.BgClickListener bgClickListener;

  public app.databinding2.PayOrderBindingImpl.OutActListener outActListener;

  public PayOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eleven slots, indexes 0 to 10, with slots 8 to 10 filled through the id map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private PayOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local field slots: nothing here is observed, which is why onFieldChange has no cases.
    // Slot 8 becomes rootLayout, slot 9 the bottomLayout argument and slot 10 amountText in the
    // base class.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        );
    // Tags are cleared for the views in slots 0 to 7. Slots 8 to 10 were found by id and are not
    // touched.
    this.payButton.setTag(null);
    this.aliPayIcon.setTag(null);
    this.wxPayIcon.setTag(null);
    this.aliPayLayout.setTag(null);
    this.wxPayLayout.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.closeIcon = (android.widget.ImageView) bindings[1];
    this.closeIcon.setTag(null);
    this.bottomLayout = (android.widget.LinearLayout) bindings[2];
    this.bottomLayout.setTag(null);
    // Storing this binding under the dataBinding tag lets the library find it again from the root
    // view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is inside the 0x3 mask, so the first pass attaches listeners even before a
        // handler is set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings consumes the pending bits.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(app.openVip.click.OpenVipPayClickHandler ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 alone reruns the listener block, which reads the handler fresh from mViewModel.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered here, so every call returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a handler set during this pass
      // triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.openVip.click.OpenVipPayClickHandler viewModel = mViewModel;
    app.databinding2.PayOrderBindingImpl.YearOrderListener viewModelSelectYearOrderAndroidViewViewOnClickListener = null;
    app.databinding2.PayOrderBindingImpl.PayOrderListener viewModelToPayOrderAndroidViewViewOnClickListener = null;
    app.databinding2.PayOrderBindingImpl.ZsOrderListener viewModelSelectZsOrderAndroidViewViewOnClickListener = null;
    app.databinding2.PayOrderBindingImpl.WxPayListener viewModelSelectWxPayAndroidViewViewOnClickListener = null;
    app.databinding2.PayOrderBindingImpl.AliPayListener viewModelSelectAliPayAndroidViewViewOnClickListener = null;
    app.databinding2.PayOrderBindingImpl.BgClickListener viewModelBgClickAndroidViewViewOnClickListener = null;
    app.databinding2.PayOrderBindingImpl.OutActListener viewModelOutActAndroidViewViewOnClickListener = null;

    // Both bits lead to the same work: a new handler and a full invalidation each rebuild all
    // seven listener bindings.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null handler every listener local stays null, and the attach block below passes
        // null for all seven views.
        if (viewModel != null) {
            // read viewModel::selectYearOrder
            viewModelSelectYearOrderAndroidViewViewOnClickListener = yearOrderListener;
            // Lazy creation keeps one listener object per action for the life of the binding.
            // Later handlers only reassign value instead of allocating again.
            if (viewModelSelectYearOrderAndroidViewViewOnClickListener == null) {
                yearOrderListener = viewModelSelectYearOrderAndroidViewViewOnClickListener = new app.databinding2.PayOrderBindingImpl.YearOrderListener();
            }
            viewModelSelectYearOrderAndroidViewViewOnClickListener.value = viewModel;
            // read viewModel::toPayOrder
            viewModelToPayOrderAndroidViewViewOnClickListener = payOrderListener;
            if (viewModelToPayOrderAndroidViewViewOnClickListener == null) {
                payOrderListener = viewModelToPayOrderAndroidViewViewOnClickListener = new app.databinding2.PayOrderBindingImpl.PayOrderListener();
            }
            viewModelToPayOrderAndroidViewViewOnClickListener.value = viewModel;
            // read viewModel::selectZsOrder
            viewModelSelectZsOrderAndroidViewViewOnClickListener = zsOrderListener;
            if (viewModelSelectZsOrderAndroidViewViewOnClickListener == null) {
                zsOrderListener = viewModelSelectZsOrderAndroidViewViewOnClickListener = new app.databinding2.PayOrderBindingImpl.ZsOrderListener();
            }
            viewModelSelectZsOrderAndroidViewViewOnClickListener.value = viewModel;
            // read viewModel::selectWxPay
            viewModelSelectWxPayAndroidViewViewOnClickListener = wxPayListener;
            if (viewModelSelectWxPayAndroidViewViewOnClickListener == null) {
                wxPayListener = viewModelSelectWxPayAndroidViewViewOnClickListener = new app.databinding2.PayOrderBindingImpl.WxPayListener();
            }
            viewModelSelectWxPayAndroidViewViewOnClickListener.value = viewModel;
            // read viewModel::selectAliPay
            viewModelSelectAliPayAndroidViewViewOnClickListener = aliPayListener;
            if (viewModelSelectAliPayAndroidViewViewOnClickListener == null) {
                aliPayListener = viewModelSelectAliPayAndroidViewViewOnClickListener = new app.databinding2.PayOrderBindingImpl.AliPayListener();
            }
            viewModelSelectAliPayAndroidViewViewOnClickListener.value = viewModel;
            // read viewModel::bgClick
            viewModelBgClickAndroidViewViewOnClickListener = bgClickListener;
            if (viewModelBgClickAndroidViewViewOnClickListener == null) {
                bgClickListener = viewModelBgClickAndroidViewViewOnClickListener = new app.databinding2.PayOrderBindingImpl.BgClickListener();
            }
            viewModelBgClickAndroidViewViewOnClickListener.value = viewModel;
            // read viewModel::outAct
            viewModelOutActAndroidViewViewOnClickListener = outActListener;
            if (viewModelOutActAndroidViewViewOnClickListener == null) {
                outActListener = viewModelOutActAndroidViewViewOnClickListener = new app.databinding2.PayOrderBindingImpl.OutActListener();
            }
            viewModelOutActAndroidViewViewOnClickListener.value = viewModel;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // View-to-method wiring: payButton goes to toPayOrder, aliPayIcon to selectAliPay and
        // wxPayIcon to selectWxPay. aliPayLayout goes to selectYearOrder, wxPayLayout to
        // selectZsOrder, closeIcon to outAct, and bottomLayout (slot 2) to bgClick.
        app.utils.AppUtils.setThrottledClickListener(this.payButton, viewModelToPayOrderAndroidViewViewOnClickListener);
        app.utils.AppUtils.setThrottledClickListener(this.aliPayIcon, viewModelSelectAliPayAndroidViewViewOnClickListener);
        app.utils.AppUtils.setThrottledClickListener(this.wxPayIcon, viewModelSelectWxPayAndroidViewViewOnClickListener);
        app.utils.AppUtils.setThrottledClickListener(this.aliPayLayout, viewModelSelectYearOrderAndroidViewViewOnClickListener);
        app.utils.AppUtils.setThrottledClickListener(this.wxPayLayout, viewModelSelectZsOrderAndroidViewViewOnClickListener);
        app.utils.AppUtils.setThrottledClickListener(this.closeIcon, viewModelOutActAndroidViewViewOnClickListener);
        app.utils.AppUtils.setThrottledClickListener(this.bottomLayout, viewModelBgClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class YearOrderListener implements android.view.View.OnClickListener{
        /**
         * Set to a non-null handler just before this object is first handed out, so onClick calls
         * it with no null check.
         */
        public app.openVip.click.OpenVipPayClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectYearOrder(arg0); 
        }
    }
  public static class PayOrderListener implements android.view.View.OnClickListener{
        public app.openVip.click.OpenVipPayClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toPayOrder(arg0); 
        }
    }
  public static class ZsOrderListener implements android.view.View.OnClickListener{
        public app.openVip.click.OpenVipPayClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectZsOrder(arg0); 
        }
    }
  public static class WxPayListener implements android.view.View.OnClickListener{
        public app.openVip.click.OpenVipPayClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectWxPay(arg0); 
        }
    }
  public static class AliPayListener implements android.view.View.OnClickListener{
        public app.openVip.click.OpenVipPayClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectAliPay(arg0); 
        }
    }
  public static class BgClickListener implements android.view.View.OnClickListener{
        public app.openVip.click.OpenVipPayClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.bgClick(arg0); 
        }
    }
  public static class OutActListener implements android.view.View.OnClickListener{
        public app.openVip.click.OpenVipPayClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.outAct(arg0); 
        }
    }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
