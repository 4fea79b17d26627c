/*
 * Binds the login layout's views to a LoginState and a LoginListener. Setting either object, or a
 * change in one of the state's three observable fields, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and refreshes
 * only the views whose bits are set. Click listeners are small cached adapters that forward each
 * click to a LoginListener method, while the state's fields drive the visibility and text of the
 * phone and code layouts and of the two message texts.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.yx.recordIdentify.R;

import app.login.listener.LoginListener;
import app.login.viewmodel.LoginState;

/**
 * Fills the eight views declared in LoginBinding and adds the views only this layout has, plus the
 * cache of click adapters.
 */
public class LoginActivityBinding extends LoginBinding {
  /**
   * No included layouts, so mapBindings resolves every view directly from this layout.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Views found by id rather than by binding tag go to fixed slots: sendCodeLayout into slot 13
    // and loginLayout into slot 14 of the mapBindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sendCodeLayout, 13);
    sViewsWithIds.put(R.id.loginLayout, 14);
  }
  // views
  public final LinearLayout rootLayout;
  /**
   * Views that only this layout has, so they are fields here rather than in LoginBinding.
   */
  public final ImageView backIcon;
  public final Button titleButton;
  public final ImageView closeIcon;
  public final ImageView helpIcon;
  public final TextView titleText;
  public final TextView subtitleText;
  // listeners
  public LoginActivityBinding.SendCodeClickListener sendCodeListener;
  /**
   * Each adapter is created once in executeBindings and reused; a rebind only retargets its value
   * field, so the views keep the same listener objects.
   */
  public LoginActivityBinding.WxLoginClickListener wxLoginListener;
  public LoginActivityBinding.LoginClickListener loginListener;
  public LoginActivityBinding.QqLoginClickListener qqLoginListener;
  public LoginActivityBinding.PhoneLoginClickListener phoneLoginListener;
  public LoginActivityBinding.OutActClickListener outActListener;

  public LoginActivityBinding(final DataBindingComponent bindingComponent, final View root) {
    // Collects 15 views into one array, by binding tag or by the id map above, then hands it to
    // the private constructor that casts and stores them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private LoginActivityBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // 3 is the number of observable slots this binding can register, matching local field ids 0 to
    // 2 handled in onFieldChange. The EditTexts come from slots 14 and 13, filled through the id
    // map.
    super(bindingComponent, root, 3
        , (Button) bindings[8]
        , (Button) bindings[10]
        , (EditText) bindings[14]
        , (EditText) bindings[13]
        , (ImageView) bindings[12]
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[2]
        );
    // Clearing the tags drops the markers mapBindings used to find these views.
    this.sendCodeButton.setTag(null);
    this.loginButton.setTag(null);
    this.qqIcon.setTag(null);
    this.wxIcon.setTag(null);
    this.phoneLayout.setTag(null);
    this.codeLayout.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backIcon = (ImageView) bindings[1];
    this.backIcon.setTag(null);
    this.titleButton = (Button) bindings[3];
    this.titleButton.setTag(null);
    this.closeIcon = (ImageView) bindings[4];
    this.closeIcon.setTag(null);
    this.helpIcon = (ImageView) bindings[5];
    this.helpIcon.setTag(null);
    this.titleText = (TextView) bindings[7];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) bindings[9];
    this.subtitleText.setTag(null);
    // Storing this binding on the root under the library's dataBinding id lets the root view be
    // mapped back to its binding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks everything dirty so the first executeBindings pass fills every view and attaches every
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 is the full-rebind bit. It is part of every mask tested in executeBindings (0x28,
      // 0x37, 0x31, 0x32, 0x34), so a full rebind runs every section.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including the initial all-ones value, counts as pending work.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings: 0 is phoneError, 1
    // is shakeTrigger and 2 is errorMessage. Unknown ids are ignored and return false.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleField((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeBooleanField((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeSubtitleField((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for "all properties"
  public final boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
    // Sets the phoneError bit 0x1; returning true tells the base class this binding is now dirty.
    // Other field ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeBooleanField(ObservableBoolean BooleanField, int fieldId) {
    // Sets the shakeTrigger bit 0x2, which the 0x32 mask in executeBindings picks up to swap the
    // phone and code layouts.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSubtitleField(ObservableField<String> SubtitleField, int fieldId) {
    // Sets the errorMessage bit 0x4, which the 0x34 mask picks up to refresh subtitleText.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLoginState(final LoginState PLoginState) {
    // A new state object sets 0x10, which is in the 0x31, 0x32 and 0x34 masks, so all three state
    // fields are reread and registered against the new object.
    this.mLoginState = PLoginState;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setViewModel(final LoginListener PViewModel) {
    // 0x8 with 0x20 forms the 0x28 mask, so a new view model reruns only the listener setup and
    // click wiring, not the state-driven views.
    this.mViewModel = PViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    LoginActivityBinding.SendCodeClickListener viewModelSendCodeListener = null;
    java.lang.String loginStatePhoneErrorGetInvokeAndLoginStateLoginStatPhoneErrorGetLoginStateLoginState = null;
    boolean loginStatePhoneErrorGetNull = false;
    int androidDatabindingViewAdaptersViewVISIBLELoginStatePhoneErrorNullInt8Int0 = 0;
    ObservableField<java.lang.String> loginStatePhoneError = null;
    LoginActivityBinding.WxLoginClickListener viewModelWxLoginListener = null;
    LoginActivityBinding.LoginClickListener viewModelLoginListener = null;
    LoginActivityBinding.QqLoginClickListener viewModelQqLoginListener = null;
    int androidDatabindingViewAdaptersViewVISIBLELoginStateShakeTriggerGetInt0Int8 = 0;
    boolean loginStateShakeTriggerGet = false;
    int androidDatabindingViewAdaptersViewVISIBLELoginStateShakeTriggerGetInt8Int0 = 0;
    LoginActivityBinding.PhoneLoginClickListener viewModelPhoneLoginListener = null;
    ObservableField<java.lang.String> loginStateErrorMessage = null;
    java.lang.String loginStateErrorMessageGetInvokeAndLoginStateLoginStatErrorMessageGetLoginStateLoginState = null;
    boolean loginStateErrorMessageGetNull = false;
    int androidDatabindingViewAdaptersViewVISIBLELoginStateErrorMessageNullInt8Int0 = 0;
    LoginActivityBinding.OutActClickListener viewModelOutActListener = null;
    ObservableBoolean loginStateShakeTrigger = null;
    // Takes the pending bits and clears them in one locked step; a change flagged after this point
    // sets new bits for a later pass instead of being cleared here.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Both bound objects are read once into locals so the whole pass works on the same pair.
    LoginListener viewModel = mViewModel;
    LoginState loginState = mLoginState;
    // With a null view model no adapter is created or retargeted, so the locals stay null and null
    // listeners are passed at the wiring step below.
    if ((dirtyFlags & 0x28L) != 0 && viewModel != null) {
      viewModelSendCodeListener = this.sendCodeListener;
      if (viewModelSendCodeListener == null) {
        viewModelSendCodeListener = new LoginActivityBinding.SendCodeClickListener();
        this.sendCodeListener = viewModelSendCodeListener;
      }
        // Retargeting the cached adapter means a later setViewModel needs no new listener object.
        viewModelSendCodeListener.value = viewModel;
      viewModelLoginListener = this.loginListener;
      if (viewModelLoginListener == null) {
        viewModelLoginListener = new LoginActivityBinding.LoginClickListener();
        this.loginListener = viewModelLoginListener;
      }
        viewModelLoginListener.value = viewModel;
      viewModelQqLoginListener = this.qqLoginListener;
      if (viewModelQqLoginListener == null) {
        viewModelQqLoginListener = new LoginActivityBinding.QqLoginClickListener();
        this.qqLoginListener = viewModelQqLoginListener;
      }
        viewModelQqLoginListener.value = viewModel;
      viewModelPhoneLoginListener = this.phoneLoginListener;
      if (viewModelPhoneLoginListener == null) {
        viewModelPhoneLoginListener = new LoginActivityBinding.PhoneLoginClickListener();
        this.phoneLoginListener = viewModelPhoneLoginListener;
      }
        viewModelPhoneLoginListener.value = viewModel;
      viewModelWxLoginListener = this.wxLoginListener;
      if (viewModelWxLoginListener == null) {
        viewModelWxLoginListener = new LoginActivityBinding.WxLoginClickListener();
        this.wxLoginListener = viewModelWxLoginListener;
      }
        viewModelWxLoginListener.value = viewModel;
      viewModelOutActListener = this.outActListener;
      if (viewModelOutActListener == null) {
        viewModelOutActListener = new LoginActivityBinding.OutActClickListener();
        this.outActListener = viewModelOutActListener;
      }
        viewModelOutActListener.value = viewModel;
    }
    // 0x37 is the union of the three state masks below; when only the view model changed (0x8)
    // this whole block is skipped.
    if ((dirtyFlags & 0x37L) != 0) {


        // 0x31 means full rebind, new state object or phoneError change. Example: phoneError
        // holding "x" gives titleText visibility 0 (VISIBLE); a null value gives 8 (GONE).
        if ((dirtyFlags & 0x31L) != 0) {
                if (loginState != null) {
                    // read loginState.phoneError
                    loginStatePhoneError = loginState.phoneError;
                }
                // Registers slot 0 on the current phoneError field so later changes to it reach
                // onFieldChange with localFieldId 0.
                updateRegistration(0, loginStatePhoneError);


                // A null state or null field leaves the text null, which is then treated the same
                // as no error text.
                if (loginStatePhoneError != null) {
                    // read loginState.phoneError.get()
                    loginStatePhoneErrorGetInvokeAndLoginStateLoginStatPhoneErrorGetLoginStateLoginState = loginStatePhoneError.get();
                }


                // read loginState.phoneError.get() == null
                loginStatePhoneErrorGetNull = (loginStatePhoneErrorGetInvokeAndLoginStateLoginStatPhoneErrorGetLoginStateLoginState) == (null);
            if((dirtyFlags & 0x31L) != 0) {
                if(loginStatePhoneErrorGetNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read loginState.phoneError.get() == null ? 8 : 0
                androidDatabindingViewAdaptersViewVISIBLELoginStatePhoneErrorNullInt8Int0 = loginStatePhoneErrorGetNull ? 8 : 0;
        }
        // 0x32 means full rebind, new state object or shakeTrigger change. Example: shakeTrigger
        // true yields 0 for phoneLayout and 8 for codeLayout, so the phone layout shows and the
        // code layout is gone; false swaps them.
        if ((dirtyFlags & 0x32L) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {
                    if (loginState != null) {
                        // read loginState.shakeTrigger
                        loginStateShakeTrigger = loginState.shakeTrigger;
                    }
                    // Slot 1 tracks shakeTrigger; a null state or field leaves the flag false,
                    // which shows codeLayout and hides phoneLayout.
                    updateRegistration(1, loginStateShakeTrigger);


                    if (loginStateShakeTrigger != null) {
                        // read loginState.shakeTrigger.get()
                        loginStateShakeTriggerGet = loginStateShakeTrigger.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(loginStateShakeTriggerGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read loginState.shakeTrigger.get() ? 0 : 8
                    androidDatabindingViewAdaptersViewVISIBLELoginStateShakeTriggerGetInt0Int8 = loginStateShakeTriggerGet ? 0 : 8;
                    // read loginState.shakeTrigger.get() ? 8 : 0
                    androidDatabindingViewAdaptersViewVISIBLELoginStateShakeTriggerGetInt8Int0 = loginStateShakeTriggerGet ? 8 : 0;
            }
        }
        // 0x34 means full rebind, new state object or errorMessage change. A null message hides
        // subtitleText with 8, while any non-null text, even an empty one, shows it with 0.
        if ((dirtyFlags & 0x34L) != 0) {


            if ((dirtyFlags & 0x34L) != 0) {
                    if (loginState != null) {
                        // read loginState.errorMessage
                        loginStateErrorMessage = loginState.errorMessage;
                    }
                    // Slot 2 tracks errorMessage so its changes re-enter through
                    // onChangeSubtitleField.
                    updateRegistration(2, loginStateErrorMessage);


                    if (loginStateErrorMessage != null) {
                        // read loginState.errorMessage.get()
                        loginStateErrorMessageGetInvokeAndLoginStateLoginStatErrorMessageGetLoginStateLoginState = loginStateErrorMessage.get();
                    }


                    // read loginState.errorMessage.get() == null
                    loginStateErrorMessageGetNull = (loginStateErrorMessageGetInvokeAndLoginStateLoginStatErrorMessageGetLoginStateLoginState) == (null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(loginStateErrorMessageGetNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read loginState.errorMessage.get() == null ? 8 : 0
                    androidDatabindingViewAdaptersViewVISIBLELoginStateErrorMessageNullInt8Int0 = loginStateErrorMessageGetNull ? 8 : 0;
            }
        }
    }
    // Wiring uses the same 0x28 mask as the adapter setup. Some adapters serve two views:
    // titleButton shares wxIcon's adapter, helpIcon shares qqIcon's, and closeIcon triggers
    // phoneLogin.
    if ((dirtyFlags & 0x28L) != 0) {
        app.utils.AppUtils.setThrottledClickListener(this.sendCodeButton, viewModelSendCodeListener);
        app.utils.AppUtils.setThrottledClickListener(this.loginButton, viewModelLoginListener);
        app.utils.AppUtils.setThrottledClickListener(this.qqIcon, viewModelQqLoginListener);
        app.utils.AppUtils.setThrottledClickListener(this.wxIcon, viewModelWxLoginListener);
        app.utils.AppUtils.setThrottledClickListener(this.backIcon, viewModelOutActListener);
        app.utils.AppUtils.setThrottledClickListener(this.titleButton, viewModelWxLoginListener);
        app.utils.AppUtils.setThrottledClickListener(this.closeIcon, viewModelPhoneLoginListener);
        app.utils.AppUtils.setThrottledClickListener(this.helpIcon, viewModelQqLoginListener);
    }
    // phoneLayout and codeLayout always get opposite visibility from the same shakeTrigger read.
    if ((dirtyFlags & 0x32L) != 0) {
        this.phoneLayout.setVisibility(androidDatabindingViewAdaptersViewVISIBLELoginStateShakeTriggerGetInt0Int8);
        this.codeLayout.setVisibility(androidDatabindingViewAdaptersViewVISIBLELoginStateShakeTriggerGetInt8Int0);
    }
    // titleText shows the phoneError text and hides itself when that text is null.
    if ((dirtyFlags & 0x31L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, loginStatePhoneErrorGetInvokeAndLoginStateLoginStatPhoneErrorGetLoginStateLoginState);
        this.titleText.setVisibility(androidDatabindingViewAdaptersViewVISIBLELoginStatePhoneErrorNullInt8Int0);
    }
    // subtitleText mirrors errorMessage the same way.
    if ((dirtyFlags & 0x34L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, loginStateErrorMessageGetInvokeAndLoginStateLoginStatErrorMessageGetLoginStateLoginState);
        this.subtitleText.setVisibility(androidDatabindingViewAdaptersViewVISIBLELoginStateErrorMessageNullInt8Int0);
    }
  }
  // Listener Stub Implementations
  public static class SendCodeClickListener implements android.view.View.OnClickListener{
        /**
         * value is set in executeBindings before the adapter is attached; a click passes the
         * clicked view on to sendCode.
         */
        public LoginListener value;
        @Override
        public void onClick(android.view.View view) {
        this.value.sendCode(view);
      }
  }
  /**
   * Attached to both wxIcon and titleButton, so a click on either calls wxLogin.
   */
  public static class WxLoginClickListener implements android.view.View.OnClickListener{
        public LoginListener value;
        @Override
        public void onClick(android.view.View view) {
        this.value.wxLogin(view);
      }
  }
  /**
   * Forwards loginButton clicks to login.
   */
  public static class LoginClickListener implements android.view.View.OnClickListener{
        public LoginListener value;
        @Override
        public void onClick(android.view.View view) {
        this.value.login(view);
      }
  }
  /**
   * Shared by qqIcon and helpIcon; both reach qqLogin.
   */
  public static class QqLoginClickListener implements android.view.View.OnClickListener{
        public LoginListener value;
        @Override
        public void onClick(android.view.View view) {
        this.value.qqLogin(view);
      }
  }
  /**
   * Attached to closeIcon, forwarding its clicks to phoneLogin.
   */
  public static class PhoneLoginClickListener implements android.view.View.OnClickListener{
        public LoginListener value;
        @Override
        public void onClick(android.view.View view) {
        this.value.phoneLogin(view);
      }
  }
  /**
   * Attached to backIcon, forwarding its clicks to outAct.
   */
  public static class OutActClickListener implements android.view.View.OnClickListener{
        public LoginListener value;
        @Override
        public void onClick(android.view.View view) {
        this.value.outAct(view);
      }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        0x1L: loginState.phoneError
        0x2L: loginState.shakeTrigger
        0x4L: loginState.errorMessage
        0x8L: viewModel
        0x10L: loginState
        0x20L: full rebind
        0x40L - 0x2000L: branches of the visibility expressions
      flag mapping end*/
}
