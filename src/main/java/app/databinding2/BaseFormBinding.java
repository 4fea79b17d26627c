/*
 * Declares the shared shape of a two-input form binding. A subclass finds the two text inputs, the
 * button and the container in its layout and passes them to the constructor, which stores them in
 * final fields. It implements both setters so that state and actions hold the objects it binds to,
 * and the superclass receives localFieldCount as the number of observables the subclass can watch.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.login.viewmodel.BindPhoneListener;
import app.login.viewmodel.BindPhoneState;

public abstract class BaseFormBinding extends ViewDataBinding
{

	public final EditText phoneInput;
	public final EditText codeInput;
	public final Button sendCodeButton;
	public final RelativeLayout formContainer;
	
	public BindPhoneState state;
	public BindPhoneListener actions;
	
	public BaseFormBinding(Object bindingComponent, View root, int localFieldCount, Button sendCodeButton, EditText codeInput, EditText phoneInput, RelativeLayout formContainer)
	{
		super(bindingComponent, root, localFieldCount);
		this.phoneInput = phoneInput;
		this.codeInput = codeInput;
		this.sendCodeButton = sendCodeButton;
		this.formContainer = formContainer;
	}

	public abstract void setState(BindPhoneState state);

	public abstract void setActions(BindPhoneListener pageActions);
}
