/*
 * Lists the click handlers for the login screen's layout: QQ login, WeChat login, sending a code,
 * and the login and phone-login actions.
 */
package app.login.listener;

import android.view.View;

import app.ui.listener.OutActionListener;

public interface LoginListener extends OutActionListener {

    void qqLogin(View v);

    void wxLogin(View v);

    void sendCode(View v);

    void login(View v);

    void phoneLogin(View v);
}
