/*
 * Tests the VIP purchase flow against the stub backend: a user who is not logged in is sent to
 * login, an unpaid order is polled on the H5 cashier page until it times out, a paid order reaches
 * PaySuccessActivity, and each plan can be paid from the plans page. orderWithAlipay creates an
 * order on OpenVipActivity and waits for the cancel toast. cashierReturnsWith acts out the cashier
 * page handing the order to the app through its JS bridge, followed by the user's return.
 * becomeVip joins login, ordering and a direct backend payment for other test classes to reuse.
 */
package com.yx.recordIdentify.app.openVip;

import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.await;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.tap;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.yx.recordIdentify.IApplication;
import com.alipay.sdk.app.PayTask;
import com.yx.recordIdentify.app.h5.H5Activity;
import com.yx.recordIdentify.app.login.LoginActivity;
import com.yx.recordIdentify.app.login.LoginActivityTest;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.app.main.entry.MainTab;
import com.yx.recordIdentify.app.pay.PaySuccessActivity;
import com.yx.recordIdentify.dialog.PayConfirmDialog;
import com.yx.recordIdentify.dialog.simple.SimpleConfirmDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.audio.manage.MineFragment;
import app.databinding2.PaymentBindingImpl;
import app.databinding2.ProfileBinding;
import app.thread.ThreadPools;
import app.utils.AppUtils;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendServer.start();
    }

    /** Orders the monthly plan with Alipay on the plans page, then leaves it; returns the new order's number. */
    private static String orderWithAlipay() throws InterruptedException {
        // Counting orders before and after proves exactly one new order was created, and that the
        // newest one is the page's orderNo.
        int before = BackendServer.orderNumbers().length;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenVipActivity.class);
        ActivityController<OpenVipActivity> controller = Robolectric.buildActivity(OpenVipActivity.class, intent).setup();
        OpenVipActivity page = controller.get();
        // Each tap is followed by a one-second idle so the selection's updates apply before the
        // next tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(page.binding.aliPayLayout);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(page.binding.aliPayIcon);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(page.binding.payButton);
        await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        String[] orders = BackendServer.orderNumbers();
        assertEquals(before + 1, orders.length);
        assertEquals(orders[orders.length - 1], page.orderNo);
        // The page is torn down before returning so it does not stay alive into later steps.
        controller.pause().stop().destroy();
        return page.orderNo;
    }

    /** The cashier page hands the order to the app through its JS bridge, then the user comes back. */
    private static ActivityController<H5Activity> cashierReturnsWith(String orderNo) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class).putExtra("type", 0);
        // The WebView from AppUtils.getWebView() is the one the cashier activity registers its
        // "android" bridge on, so page-load callbacks are run on it first.
        shadowOf(AppUtils.getWebView()).performSuccessfulPageLoadClientCallbacks();
        ActivityController<H5Activity> cashier = Robolectric.buildActivity(H5Activity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        H5Activity.JsBridge bridge = (H5Activity.JsBridge) shadowOf(AppUtils.getWebView()).getJavascriptInterface("android");
        // While on the cashier page, the bridge hands out the logged-in user's token.
        assertEquals(IApplication.instance.getUserInfor().getToken(), bridge.getToken());
        // A page of another site that the cashier goes on to gets no token.
        AppUtils.getWebView().getWebViewClient().shouldOverrideUrlLoading(AppUtils.getWebView(), "https://pay.example/cashier");
        ShadowLooper.idleMainLooper();
        assertNull(bridge.getToken());
        // Setting the order id as the page would, then pausing and resuming, acts out the user
        // coming back from the payment app, which starts the order check.
        bridge.setOrderId(orderNo);
        cashier.pause().resume();
        return cashier;
    }

    /** Logs a user in and pays a monthly plan for them, as a test's own call to the backend. */
    public static void becomeVip(String phone) throws Exception {
        LoginActivityTest.logIn(phone);
        // Marks the order paid at the backend directly; refreshUserInfo then reloads the user
        // until vip_level reads 1.
        BackendServer.payOrder(orderWithAlipay());
        app.vip.VipManager.getInstance().refreshUserInfo();
        await(() -> IApplication.instance.getUserInfor().getVip_level() == 1);
    }

    @Test
    public void aUserNotLoggedInIsSentToLoginFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String tag = main.getString(MainTab.ME.getResName());
        main.binding.tabhost.setCurrentTabByTag(tag);
        ShadowLooper.idleMainLooper();
        View me = main.getSupportFragmentManager().findFragmentByTag(tag).getView();
        // Both entries must route to login with "to" set to "mainOrMe"; the entry text is the
        // assert message, so a failure names the entry.
        for (String entry : new String[]{"开通VIP", "分享给好友"}) {
            tap(withText(me, entry));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(entry, LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("mainOrMe", next.getStringExtra("to"));
        }
    }

    @Test
    public void anUnpaidOrderKeepsPollingAndEndsUnpaid() throws Exception {
        LoginActivityTest.logIn("13700000001");
        String orderNo = orderWithAlipay();
        H5Activity cashier = cashierReturnsWith(orderNo).get();
        // Returning to the cashier shows a PayConfirmDialog; its right button starts polling the
        // unpaid order.
        await(() -> ShadowDialog.getLatestDialog() instanceof PayConfirmDialog);
        PayConfirmDialog confirm = (PayConfirmDialog) ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(((ProfileBinding) confirm.binding).rightButton);

        // Runs up to 100 rounds of a 100 ms sleep plus 5 s of looper time, and stops as soon as
        // orderId is cleared.
        for (int i = 0; i < 100 && cashier.orderId != null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            // At round 20 polling must still be running; moving queryStartTime back by 180000 ms,
            // three minutes, makes the next check see the limit as passed.
            if (i == 20) {
                assertEquals(orderNo, cashier.orderId);
                // The poll gives up three minutes (wall clock) after it started.
                cashier.queryStartTime -= 180000;
            }
        }
        // On timeout the order id is cleared, a confirm dialog is shown, no activity starts and
        // the user stays at VIP level 0.
        assertNull(cashier.orderId);
        Dialog timeout = ShadowDialog.getLatestDialog();
        assertTrue(timeout instanceof SimpleConfirmDialog && timeout.isShowing());
        assertNull(shadowOf(cashier).getNextStartedActivity());
        assertEquals(0, IApplication.instance.getUserInfor().getVip_level());
    }

    @Test
    public void aPaidOrderReachesPaySuccessAndTheUserBecomesVip() throws Exception {
        LoginActivityTest.logIn("13700000002");
        String orderNo = orderWithAlipay();
        // The order is paid before the user returns, so the first check finds it paid and the
        // cashier finishes.
        BackendServer.payOrder(orderNo);
        H5Activity cashier = cashierReturnsWith(orderNo).get();
        await(cashier::isFinishing);

        Intent success = shadowOf(cashier).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        PaySuccessActivity page = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        PaymentBindingImpl shown = (PaymentBindingImpl) page.presenter;
        // Shows the plan name, the price and an expiry text containing a dash.
        assertEquals("包月会员", shown.ruaText.getText().toString());
        assertEquals("39.0元", shown.suaText.getText().toString());
        assertTrue(shown.tuaText.getText().toString().contains("-"));
        assertEquals(1, IApplication.instance.getUserInfor().getVip_level());
    }

    @Test
    public void eachPlanPaidWithAlipayOnThePlansPageReachesPaySuccess() throws Exception {
        LoginActivityTest.logIn("13700000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String tag = main.getString(MainTab.ME.getResName());
        main.binding.tabhost.setCurrentTabByTag(tag);
        ShadowLooper.idleMainLooper();
        MineFragment me = (MineFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        // Each row holds the expected plan name, the price text and a substring of the expiry text
        // for that plan.
        String[][] plans = {{"包月会员", "39.0元", "-"}, {"终身VIP", "69.0元", "终身会员"}};
        for (int plan = 0; plan < plans.length; plan++) {
            ActivityController<OpenVipActivity> controller = Robolectric.buildActivity(OpenVipActivity.class).setup();
            OpenVipActivity page = controller.get();
            // Plan 0 taps aliPayLayout and plan 1 taps wxPayLayout, which the rows above tie to
            // the monthly and lifetime plans; the Alipay icon then picks the payment method.
            tap(plan == 0 ? page.binding.aliPayLayout : page.binding.wxPayLayout);
            tap(page.binding.aliPayIcon);
            // The user pays in Alipay: the order named in the pay form is paid at the backend.
            PayTask.payNext(form -> {
                try {
                    // Takes the order number between the form's first '=' and its first '&': for a
                    // form "a=N1&b=2" it pays "N1"; the checked exception is wrapped because the
                    // lambda cannot throw it.
                    BackendServer.payOrder(form.substring(form.indexOf('=') + 1, form.indexOf('&')));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            tap(page.binding.payButton);
            Intent[] success = new Intent[1];
            await(() -> (success[0] = shadowOf(page).getNextStartedActivity()) != null);
            assertEquals(PaySuccessActivity.class.getName(), success[0].getComponent().getClassName());
            PaymentBindingImpl shown = (PaymentBindingImpl) Robolectric.buildActivity(PaySuccessActivity.class, success[0])
                    .setup().get().presenter;
            assertEquals(plans[plan][0], shown.ruaText.getText().toString());
            assertEquals(plans[plan][1], shown.suaText.getText().toString());
            assertTrue(shown.tuaText.getText().toString().contains(plans[plan][2]));
            // The paid page closes; the next plan is paid once, with no second, cancelled payment.
            assertTrue(page.isFinishing());
            controller.pause().stop().destroy();
            // Waits until the fixed thread pool has no active task, so no payment work from this
            // page runs into the next plan before the cancel toast is checked.
            await(() -> ((ThreadPoolExecutor) ThreadPools.getInstance().fixedExecutor).getActiveCount() == 0);
            ShadowLooper.idleMainLooper();
            assertFalse(ShadowToast.showedToast("支付取消"));
        }
        ShadowLooper.idleMainLooper();
        // After the lifetime plan is paid, the Me tab's expiry text shows the lifetime wording.
        assertEquals("到期日期：终身VIP", me.binding3.vipInfoText.getText().toString());
    }
}
