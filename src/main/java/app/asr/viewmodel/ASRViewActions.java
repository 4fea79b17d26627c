/*
 * Click handlers for the recognition layout, adding recognition, VIP hint, VIP opening and
 * language-dialog actions to the toolbar ones.
 */
package app.asr.viewmodel;

import android.view.View;

import app.ui.viewmodel.ToolbarListener;

public interface ASRViewActions extends ToolbarListener {

    /**
     * 点击识别按钮.
     */
    void recogAction(View v);

    /**
     * 隐藏VIP提示.
     */
    void hideVipHint(View v);

    void toOpenVip(View v);

    void showSelectRecogLanguageDialog(View v);

}
