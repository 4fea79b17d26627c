/*
 * Declares the VIP payment screen's clicks: a background tap, picking a payment method or a plan,
 * and placing the order.
 */
package app.openVip.click;

import android.view.View;

import app.ui.listener.OutActionListener;

public interface OpenVipPayClickHandler extends OutActionListener {

    void bgClick(View view);

    void selectAliPay(View view);
    void toPayOrder(View view);
    void selectWxPay(View view);
    void selectYearOrder(View view);
    void selectZsOrder(View view);

}
