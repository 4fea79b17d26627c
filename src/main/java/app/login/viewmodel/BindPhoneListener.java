/*
 * Lists the click handlers for the bind-phone layout: submitting the binding and requesting a
 * code.
 */
package app.login.viewmodel;

import android.view.View;

import app.ui.listener.OutActionListener;

public interface BindPhoneListener extends OutActionListener {
    void bindPhone(View v);

    void sendCode(View v);
}
