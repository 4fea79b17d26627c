/*
 * Click handlers for the settings page (logout, terms and privacy), plus out actions.
 */
package app.setting;

import android.view.View;

import app.ui.listener.OutActionListener;

public interface SettingView extends OutActionListener {

    void loginOut(View view);

    void terms(View view);

    void privacy(View view);


}
