/*
 * Validates the phone-number field after every edit on the bind-phone screen. It writes the result
 * into the bound BindPhoneState's phoneError, which the layout observes.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import app.utils.AppUtils;
import com.yx.recordIdentify.app.login.BandingPhoneActivity;

public class PhoneTextWatcher implements TextWatcher {

    public final BandingPhoneActivity activity;

    public PhoneTextWatcher(BandingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The full current text is re-checked each time, not just the changed span. A failing
        // check sets the prompt text, and a passing check sets null to clear it.
        if (!AppUtils.isMobileNumber(editable.toString())) {
            BandingPhoneActivity.getBinding(activity).state.phoneError.set("正确的手机号码");
        } else {
            BandingPhoneActivity.getBinding(activity).state.phoneError.set(null);
        }
    }
}
