/*
 * Connects a ten-view form layout to a BindPhoneState and a BindPhoneListener. The setters and the
 * two observable-field callbacks only set bits in dirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits and updates just the views each bit affects. The state's two
 * error fields drive the text and visibility of two message views. The listener is wrapped in
 * three cached click adapters that forward to bindPhone, sendCode and outAct, and every method
 * reads or writes dirtyFlags inside synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.login.viewmodel.BindPhoneListener;
import app.login.viewmodel.BindPhoneState;
import com.yx.recordIdentify.R;
import app.utils.AppUtils;

public class LoginBinding2 extends BaseFormBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Views listed here are found by resource id and go into slots 7, 8 and 9, after the tagged
	 * slots 0 to 6, which is why mapBindings is asked for 10 entries.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public final ImageView backButton;
	public final LinearLayout backContainer;
	public final TextView codeView;
	public final TextView phoneView;
	public final LinearLayout rootLayout;
	/**
	 * Bit map: 0x1 phone error changed, 0x2 error message changed, 0x4 state replaced, 0x8 actions
	 * replaced, 0x10 full refresh; zero means nothing pending.
	 */
	public long dirtyFlags = -1L;
	public BindPhoneClickListener bindPhoneListener;
	public SendCodeListener sendCodeListener;
	public OutListener outListener;

	static {
		sViewsWithIds.put(R.id.wrapper, 7);
		sViewsWithIds.put(R.id.code_input, 8);
		sViewsWithIds.put(R.id.phone_input, 9);
	}
	public final Button bindPhoneButton;
	
	public LoginBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	
	// The views are mapped once and handed on to the base binding.
	private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two local observable slots are reserved here: updateRegistration uses slot 0 for the
		// phone error and slot 1 for the error message.
		super(bindingComponent, root, 2,
				(Button) bindings[4],
				(EditText) bindings[9],
				(EditText) bindings[8],
				(RelativeLayout) bindings[7]
		);
		
		// Each setTag(null) clears the binding marker the view carried in the inflated layout.
		sendCodeButton.setTag(null);
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		backButton = (ImageView) bindings[1];
		backButton.setTag(null);
		backContainer = (LinearLayout) bindings[2];
		backContainer.setTag(null);
		phoneView = (TextView) bindings[3];
		phoneView.setTag(null);
		codeView = (TextView) bindings[5];
		codeView.setTag(null);
		bindPhoneButton = (Button) bindings[6];
		bindPhoneButton.setTag(null);
		// Storing this binding under the library's dataBinding key lets
		// DataBindingUtil.getBinding(root) return it for the root view.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Replaces the -1 initial value with only the full-refresh bit, so the first
		// executeBindings fills every view and listener.
		invalidateAll();
	}
	
	
	@Override
	public void setState(BindPhoneState state) {
		this.state = state;
		// The bit is set under the lock because executeBindings reads and zeroes dirtyFlags under
		// the same lock; otherwise a bit set between that read and the reset could be lost.
		synchronized (this) {
			this.dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}
	
	/**
	 * Reached through onFieldChange for slot 1; fieldId 0 is what a whole-value set on an
	 * ObservableField reports, and returning true tells the base class a rebind is needed, while
	 * other field ids are ignored.
	 */
	public final boolean onCodeChanged(ObservableField<String> codeError, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Same as onCodeChanged but for slot 0, marking bit 0x1.
	 */
	public final boolean onPhoneChanged(ObservableField<String> phoneError, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public void executeBindings() {
		long readBits = 0;
		String codeErrorGet = null;
		String phoneErrorGet = null;
		OutListener aOutListener = null;
		BindPhoneClickListener aBindPhoneListenerBindPhoneAndroidViewViewOnClickListener = null;
		int phoneViewVisibility = 0;
		SendCodeListener actionsSendCode = null;
		int codeViewVisibility = 0;
		
		// Reading and zeroing the flags in one locked step means a change arriving during the rest
		// of this method sets a fresh bit and is bound on the next pass.
		synchronized (this) {
			readBits = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		BindPhoneState stateLocal = this.state;
		BindPhoneListener actionsLocal = this.actions;
		ObservableField<String> phoneError = null;
		ObservableField<String> codeError = null;
		// 0x17 covers every bit that needs the state read: both error fields, a new state and a
		// full refresh; an actions-only change (0x8) skips this block.
		if ((readBits & 0x17) != 0) {
			
			if (stateLocal != null) {
				// read state.phoneError
				phoneError = stateLocal.phoneError;
				// read state.errorMessage
				codeError = stateLocal.errorMessage;
			}
			
			if ((readBits & 0x15) != 0) {
				// Re-registering on each pass moves the observer to the current ObservableField
				// when the state object was replaced; a null field unregisters slot 0.
				updateRegistration(0, phoneError);
				
				// read state.phoneError.get()
				if (phoneError != null) {
					// codeErrorGet holds the phoneError value, and it becomes the text of
					// phoneView below.
					codeErrorGet = phoneError.get();
				}
				
				// read state.phoneError.get() == null
				boolean stateCodeErrorNull = codeErrorGet == null;
				
				if ((readBits & 0x15) != 0) {
					if (stateCodeErrorNull) {
						readBits |= 0x100L;
					} else {
						readBits |= 0x80L;
					}
				}
				// read state.phoneError.get() == null ? 8 : VISIBLE
				phoneViewVisibility = ((stateCodeErrorNull) ? (8) : (View.VISIBLE));
			}
			
			
			// 0x16 mirrors 0x15 for the error message: bit 0x2, a new state or a full refresh.
			if ((readBits & 0x16) != 0) {
				updateRegistration(1, codeError);
				
				// read state.errorMessage.get()
				if (codeError != null) {
					// phoneErrorGet holds the errorMessage value and feeds codeView.
					phoneErrorGet = codeError.get();
				}
				
				// read state.errorMessage.get() == null
				boolean stateCodeErrorMsgNull = phoneErrorGet == null;
				
				if ((readBits & 0x16) != 0) {
					if (stateCodeErrorMsgNull) {
						readBits |= 0x40L;
					} else {
						readBits |= 0x20L;
					}
				}
				// read state.errorMessage.get() == null ? 8 : 0
				codeViewVisibility = ((stateCodeErrorMsgNull) ? (8) : (0));
			}
		}
		
		// 0x18 means new actions or a full refresh; with null actions the three listener locals
		// stay null.
		if ((readBits & 0x18) != 0) {
			if (actionsLocal != null) {
				// read actions::bindPhone
				aBindPhoneListenerBindPhoneAndroidViewViewOnClickListener =
						bindPhoneListener;
				// Each adapter is created once and then reused, and only its value is pointed at
				// the current actions, so later setActions calls allocate nothing.
				if (aBindPhoneListenerBindPhoneAndroidViewViewOnClickListener == null) {
					aBindPhoneListenerBindPhoneAndroidViewViewOnClickListener =
							new BindPhoneClickListener();
					bindPhoneListener = aBindPhoneListenerBindPhoneAndroidViewViewOnClickListener;
				}
				aBindPhoneListenerBindPhoneAndroidViewViewOnClickListener.value = actionsLocal;
				
				// read actions::sendCode
				actionsSendCode = sendCodeListener;
				if (actionsSendCode == null) {
					actionsSendCode = new SendCodeListener();
					sendCodeListener = actionsSendCode;
				}
				actionsSendCode.value = actionsLocal;
				
				// read actions::outAct
				aOutListener = outListener;
				if (aOutListener == null) {
					aOutListener = new OutListener();
					outListener = aOutListener;
				}
				aOutListener.value = actionsLocal;
			}
		}
		
		if ((readBits & 0x18) != 0) {
			AppUtils.setThrottledClickListener(sendCodeButton, actionsSendCode);
			// The back button and its container share one OutListener, so both run outAct.
			AppUtils.setThrottledClickListener(backButton, aOutListener);
			AppUtils.setThrottledClickListener(backContainer, aOutListener);
			AppUtils.setThrottledClickListener(bindPhoneButton, aBindPhoneListenerBindPhoneAndroidViewViewOnClickListener);
		}
		
		// Text and visibility are written together so the message view is shown exactly when it
		// has text.
		if ((readBits & 0x15) != 0) {
			TextViewBindingAdapter.setText(phoneView,(CharSequence) codeErrorGet);
			phoneView.setVisibility(phoneViewVisibility);
		}
		
		if ((readBits & 0x16) != 0) {
			TextViewBindingAdapter.setText(codeView,(CharSequence) phoneErrorGet);
			codeView.setVisibility(codeViewVisibility);
		}
	}
	
	/**
	 * Returns true while any bit is still waiting for executeBindings.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x10L;
		}
		requestRebind();
	}
	
	/**
	 * Marks bit 0x8 only, so the next pass rewires the four click listeners and leaves the error
	 * views untouched.
	 */
	@Override
	public void setActions(BindPhoneListener actions) {
		this.actions = actions;
		
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		
		notifyPropertyChanged(2);
		super.requestRebind();
	}
	
	/**
	 * Dispatches by the slot given to updateRegistration: 0 is the phone error and 1 is the error
	 * message, and unknown slots report no change.
	 */
	@Override
	public boolean onFieldChange(int whichMutableViewModel, Object observedObject, int fieldId) {
		switch (whichMutableViewModel) {
			case 0:
				return this.onPhoneChanged((ObservableField) observedObject, fieldId);
			case 1:
				return this.onCodeChanged((ObservableField) observedObject, fieldId);
		}
		return false;
	}
	
	/**
	 * Forwards a click to outAct on value, which executeBindings assigns before attaching the
	 * adapter.
	 */
	public static class OutListener implements View.OnClickListener {
		public BindPhoneListener value;
		
		@Override
		public void onClick(View arg0) {
			this.value.outAct(arg0);
		}
	}
	
	
	/**
	 * Forwards a click to sendCode on the listener stored in value.
	 */
	public static class SendCodeListener implements View.OnClickListener {
		public BindPhoneListener value;
		
		@Override
		public void onClick(View arg0) {
			this.value.sendCode(arg0);
		}
	}
	
	
	/**
	 * Forwards a click to bindPhone on the listener stored in value.
	 */
	public static class BindPhoneClickListener implements View.OnClickListener {
		public BindPhoneListener value;
		
		@Override
		public void onClick(View arg0) {
			this.value.bindPhone(arg0);
		}
	}
}
