/*
 * Extends OutActionListener with click handlers for importing a file, hiding the VIP hint and
 * opening VIP.
 */
package app.importaudio.view;

import android.view.View;

import app.ui.listener.OutActionListener;

public interface VipImportListener extends OutActionListener {
    void importFile(View view);
    void hideVipHint(View view);
    void toOpenVip(View view);
}
