/*
 * Click handlers for the translate screen, each taking the tapped View. They cover swapping
 * languages, choosing the source or target language, and the VIP prompt.
 */
package c.k.a.d.w.view;

import android.view.View;

import app.ui.listener.OutActionListener;

public interface TranslateViewCallbacks extends OutActionListener {

    /*** 交换语言 */
    void jiaohuanLanguage(View view);

    /*** 选择原文语言,弹出对话框 */
    void showSpeakLanguageDialog(View view);

    /*** 选择目标语言,弹出对话框 */
    void showTranferLanguageDialog(View view);

    /*** 开通vip */
    void toOpenVip(View view);

    void hideVipHint(View view);
}
