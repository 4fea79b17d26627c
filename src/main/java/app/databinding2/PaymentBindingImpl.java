/*
 * Fills four text views from observable strings of an OpenVipViewModel and routes two clicks to a
 * BackHomeClickHandler. Setters and observable callbacks only set dirty bits and request a rebind.
 * Bits 0x1 to 0x8 track the four observables, 0x10 the view model, 0x20 the click handler and 0x40
 * a full invalidation. executeBindings snapshots the bits, re-reads and re-registers only the
 * observables whose own bit or the model bit changed, and updates just the matching views and
 * listeners.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PaymentBindingImpl extends PaymentBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps two view ids to binding slots 7 and 8. Those views are found by id rather than tag and go
   * to the base class as containerLayout and the text view argument.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131231026, 7);
    sViewsWithIds.put(2131231257, 8);
  }

  // views
  public final LinearLayout rootLayout;

  public final ImageView iconView;

  public final TextView ruaText;

  public final TextView suaText;

  public final TextView tuaText;

  public final TextView userIdText;

  /**
   * Both listener fields start null and are created on the first pass that has a handler. After
   * that they are reused with only value reassigned.
   */
  public app.databinding2.PaymentBindingImpl.BackHomeListener backHomeListener;

  public app.databinding2.PaymentBindingImpl.OutActListener outActListener;

  public PaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots, indexes 0 to 8, with slots 7 and 8 filled through the id map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local field slots, 0 to 3, one per observed string: userId, priceText,
    // originalPriceText and validityText.
    super(bindingComponent, root, 4
        , (android.widget.Button) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    // Tags are cleared for the views in slots 0 to 6. Slots 7 and 8 were found by id and are not
    // touched.
    this.actionButton.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView = (android.widget.ImageView) bindings[1];
    this.iconView.setTag(null);
    this.ruaText = (android.widget.TextView) bindings[2];
    this.ruaText.setTag(null);
    this.suaText = (android.widget.TextView) bindings[3];
    this.suaText.setTag(null);
    this.tuaText = (android.widget.TextView) bindings[4];
    this.tuaText.setTag(null);
    this.userIdText = (android.widget.TextView) bindings[5];
    this.userIdText.setTag(null);
    // Storing this binding under the dataBinding tag lets the library find it again from the root
    // view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is in every mask tested in executeBindings (0x5f, 0x51, 0x52, 0x54, 0x58, 0x60), so
        // it forces every block to run.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setUserViewModel(app.pay.model.OpenVipViewModel UserViewModel) {
    this.mUserViewModel = UserViewModel;
    synchronized(this) {
      // Bit 0x10 is in all four text masks but not in 0x60. A new view model therefore refreshes
      // every text view and re-registers its observables without touching the click listeners.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setPayViewModel(app.paySuccess.click.BackHomeClickHandler PayViewModel) {
    this.mPayViewModel = PayViewModel;
    synchronized(this) {
      // Bit 0x20 reaches only the 0x60 listener blocks, so the texts are not re-read.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers must match the updateRegistration calls: 0 userId, 1 priceText, 2
    // originalPriceText, 3 validityText. Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onUserIdChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onPriceTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onOriginalPriceTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onValidityTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onUserIdChanged(androidx.databinding.ObservableField<java.lang.String> UserViewModelUserId, int fieldId) {
    // Only fieldId 0, a whole-value change, marks the text dirty. Example: priceText.set on the
    // current model arrives as slot 1 and sets bit 0x2. The next pass then runs only the 0x52
    // blocks, which updates ruaText.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onPriceTextChanged(androidx.databinding.ObservableField<java.lang.String> UserViewModelPriceText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onOriginalPriceTextChanged(androidx.databinding.ObservableField<java.lang.String> UserViewModelOriginalPriceText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onValidityTextChanged(androidx.databinding.ObservableField<java.lang.String> UserViewModelValidityText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so a change arriving mid-pass sets new
      // bits and another pass follows.
      mDirtyFlags = 0;
    }
    app.pay.model.OpenVipViewModel userViewModel = mUserViewModel;
    app.paySuccess.click.BackHomeClickHandler payViewModel = mPayViewModel;
    java.lang.String userViewModelUserIdGet = null;
    java.lang.String userViewModelPriceTextGet = null;
    java.lang.String userViewModelOriginalPriceTextGet = null;
    java.lang.String userViewModelValidityTextGet = null;
    androidx.databinding.ObservableField<java.lang.String> userViewModelUserId = null;
    androidx.databinding.ObservableField<java.lang.String> userViewModelPriceText = null;
    androidx.databinding.ObservableField<java.lang.String> userViewModelOriginalPriceText = null;
    androidx.databinding.ObservableField<java.lang.String> userViewModelValidityText = null;
    app.databinding2.PaymentBindingImpl.BackHomeListener payViewModelBackHomeAndroidViewViewOnClickListener = null;
    app.databinding2.PaymentBindingImpl.OutActListener payViewModelOutActAndroidViewViewOnClickListener = null;

    // 0x5f leaves out only 0x20, so a handler-only change skips every view-model read.
    if ((dirtyFlags & 0x5fL) != 0) {


        if ((dirtyFlags & 0x51L) != 0) {

                if (userViewModel != null) {
                    // read userViewModel.userId
                    userViewModelUserId = userViewModel.userId;
                }
                // Re-registering slot 0 on each pass points change tracking at the current model's
                // userId observable, replacing the earlier one.
                updateRegistration(0, userViewModelUserId);


                // A null model or observable leaves the string null, and setText then receives
                // null.
                if (userViewModelUserId != null) {
                    // read userViewModel.userId.get()
                    userViewModelUserIdGet = userViewModelUserId.get();
                }
        }
        if ((dirtyFlags & 0x52L) != 0) {

                if (userViewModel != null) {
                    // read userViewModel.priceText
                    userViewModelPriceText = userViewModel.priceText;
                }
                updateRegistration(1, userViewModelPriceText);


                if (userViewModelPriceText != null) {
                    // read userViewModel.priceText.get()
                    userViewModelPriceTextGet = userViewModelPriceText.get();
                }
        }
        if ((dirtyFlags & 0x54L) != 0) {

                if (userViewModel != null) {
                    // read userViewModel.originalPriceText
                    userViewModelOriginalPriceText = userViewModel.originalPriceText;
                }
                updateRegistration(2, userViewModelOriginalPriceText);


                if (userViewModelOriginalPriceText != null) {
                    // read userViewModel.originalPriceText.get()
                    userViewModelOriginalPriceTextGet = userViewModelOriginalPriceText.get();
                }
        }
        if ((dirtyFlags & 0x58L) != 0) {

                if (userViewModel != null) {
                    // read userViewModel.validityText
                    userViewModelValidityText = userViewModel.validityText;
                }
                updateRegistration(3, userViewModelValidityText);


                if (userViewModelValidityText != null) {
                    // read userViewModel.validityText.get()
                    userViewModelValidityTextGet = userViewModelValidityText.get();
                }
        }
    }
    // If the handler is null, both listener locals stay null and null is passed for both views.
    if ((dirtyFlags & 0x60L) != 0) {

            if (payViewModel != null) {
                // read payViewModel::backHome
                payViewModelBackHomeAndroidViewViewOnClickListener = backHomeListener;
                if (payViewModelBackHomeAndroidViewViewOnClickListener == null) {
                    backHomeListener = payViewModelBackHomeAndroidViewViewOnClickListener = new app.databinding2.PaymentBindingImpl.BackHomeListener();
                }
                payViewModelBackHomeAndroidViewViewOnClickListener.value = payViewModel;
                // read payViewModel::outAct
                payViewModelOutActAndroidViewViewOnClickListener = outActListener;
                if (payViewModelOutActAndroidViewViewOnClickListener == null) {
                    outActListener = payViewModelOutActAndroidViewViewOnClickListener = new app.databinding2.PaymentBindingImpl.OutActListener();
                }
                payViewModelOutActAndroidViewViewOnClickListener.value = payViewModel;
            }
    }
    if ((dirtyFlags & 0x60L) != 0) {

        // actionButton clicks go to backHome and iconView clicks to outAct, both through
        // AppUtils.setThrottledClickListener.
        app.utils.AppUtils.setThrottledClickListener(this.actionButton, payViewModelBackHomeAndroidViewViewOnClickListener);
        app.utils.AppUtils.setThrottledClickListener(this.iconView, payViewModelOutActAndroidViewViewOnClickListener);
    }
    // ruaText shows priceText, suaText originalPriceText, tuaText validityText and userIdText
    // userId. Each is updated only when its own bit, the model bit or the full-invalidate bit is
    // set.
    if ((dirtyFlags & 0x52L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ruaText, userViewModelPriceTextGet);
    }
    if ((dirtyFlags & 0x54L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.suaText, userViewModelOriginalPriceTextGet);
    }
    if ((dirtyFlags & 0x58L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tuaText, userViewModelValidityTextGet);
    }
    if ((dirtyFlags & 0x51L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIdText, userViewModelUserIdGet);
    }
  }
  // Listener Stub Implementations
  public static class BackHomeListener implements android.view.View.OnClickListener{
        /**
         * Set to a non-null handler just before this object is first handed out, so onClick calls
         * it with no null check.
         */
        public app.paySuccess.click.BackHomeClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.backHome(arg0); 
        }
    }
  public static class OutActListener implements android.view.View.OnClickListener{
        public app.paySuccess.click.BackHomeClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.outAct(arg0); 
        }
    }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
