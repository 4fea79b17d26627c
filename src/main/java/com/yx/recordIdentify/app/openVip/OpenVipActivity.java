/*
 * Lets the user pick a VIP plan and a payment type, places the order through VipBuyManager and
 * starts payment through WxPayHelper or a pay-form runnable. The order arrives as an EventBus
 * BuyVipResult, and the payment outcome arrives as a PayMessage. Both are handled on the main
 * thread, and unless the payment is cancelled the outcome leads to a server lookup in findOrder.
 * Static accessors give the helper callback classes access to orderNo, payInProgress,
 * queryStartTime, queryRunnable and several actions, so the helpers and this activity share that
 * state. EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.yx.recordIdentify.app.openVip;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import sdk.stats.report.PayReporter;

import app.utils.AppUtils;
import app.pay.PayResultRunnable;
import app.vip.VipBuyManager;
import app.vip.VipUrls;
import app.databinding2.PayOrderBinding;
import app.message.BuyVipResult;
import app.message.PayMessage;
import app.net.ApiClient;
import app.thread.ThreadPools;
import app.openVip.callback.OpenVipPayCallback;
import app.openVip.callback.OpenVipExitCallback;
import app.openVip.callback.OpenVipOrderCallback;
import app.openVip.callback.OpenVipConfirmCallback;
import app.openVip.callback.OpenVipPollTask;
import app.openVip.click.OpenVipPayClickHandler;
import core.kit.app.wxpay.WxPayHelper;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.app.login.LoginActivity;
import com.yx.recordIdentify.bean.BuyVip;
import com.yx.recordIdentify.bean.request.BuyVipRequest;
import com.yx.recordIdentify.bean.request.FindOrderRequest;
import com.yx.recordIdentify.dialog.DetainDialog;
import com.yx.recordIdentify.dialog.PayConfirmDialog;
import com.yx.recordIdentify.dialog.simple.SimpleConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenVipActivity extends BaseActivity implements OpenVipPayClickHandler {
    public PayOrderBinding binding;
    public BuyVipRequest buyVipRequest;
    public String orderNo;
    public boolean needDetain;
    /**
     * Volatile, so a write on one thread is visible to reads on another; initParams resets it to
     * false, and otherwise only setPayInProgress changes it.
     */
    public volatile boolean payInProgress;
    public long queryStartTime;
    public PayConfirmDialog payConfirmDialog;
    /**
     * Built once at construction with this activity, so every startQueryOrder call posts the same
     * task object.
     */
    public Runnable queryRunnable = new OpenVipPollTask(this);

    // Static bridge used by the helper classes of this screen
    public static String getOrderNo(OpenVipActivity activity) {
        return activity.orderNo;
    }

    public static void beginQueryOrder(OpenVipActivity activity) {
        activity.startQueryOrder();
    }

    public static long getQueryStartTime(OpenVipActivity activity) {
        return activity.queryStartTime;
    }

    public static void showContactService(OpenVipActivity activity) {
        activity.showContactServiceDialog();
    }

    public static boolean isPayInProgress(OpenVipActivity activity) {
        return activity.payInProgress;
    }

    public static void showPayConfirmDialog(OpenVipActivity activity) {
        Dialog dialog = activity.payConfirmDialog;
        // A new dialog is built only when there is none or the previous one is no longer showing,
        // so repeated calls never stack dialogs; touching outside does not dismiss it.
        if (dialog == null || !dialog.isShowing()) {
            activity.payConfirmDialog = new PayConfirmDialog(activity);
            activity.payConfirmDialog.setCanceledOnTouchOutside(false);
            activity.payConfirmDialog.setListener(new OpenVipConfirmCallback(activity));
            activity.payConfirmDialog.show();
        }
    }

    public static Runnable getQueryRunnable(OpenVipActivity activity) {
        return activity.queryRunnable;
    }

    public static String setOrderNo(OpenVipActivity activity, String orderNo) {
        activity.orderNo = orderNo;
        return orderNo;
    }

    public static void requestFindOrder(OpenVipActivity activity, String orderNo, int payResult) {
        activity.findOrder(orderNo, payResult);
    }

    public static boolean setPayInProgress(OpenVipActivity activity, boolean payInProgress) {
        activity.payInProgress = payInProgress;
        return payInProgress;
    }

    public static void sendPayResult(OpenVipActivity activity, String payType, String payId, boolean isSucceed, long money, String payTags) {
        activity.reportPayResult(payType, payId, isSucceed, money, payTags);
    }

    public static void launch(Context context,int issueOrder){
        Intent intent = new Intent(context, OpenVipActivity.class);
        intent.putExtra("issue_order",issueOrder);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    public void initParams(Bundle savedInstanceState) {
        // With userState 1 the login screen opens on top, but the setup below still runs.
        if (userState == 1) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        needDetain = true;
        payInProgress = false;
        // The "issue_order" extra, 0 when absent, goes into the request; the select handlers later
        // change its vip_type and pay_type.
        buyVipRequest = new BuyVipRequest(2, 1,0,getIntent().getIntExtra("issue_order",0));
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        binding = (PayOrderBinding) dataBinding;
        binding.setViewModel(this);

        binding.amountText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        binding.aliPayLayout.setSelected(false);
        binding.wxPayLayout.setSelected(true);
        binding.aliPayIcon.setSelected(false);
        binding.wxPayIcon.setSelected(true);
    }

    @Override
    public void onInitComplete() {

    }

    @Override
    public void setViewVisible(View view, boolean isGone) {

        super.setViewVisible(binding.rootLayout, false);
    }

    @Override
    public void outAct(View view) {
        // The first close or back press shows DetainDialog with the current request. needDetain is
        // cleared first, so the second press finishes the activity.
        if (needDetain) {
            needDetain = false;
            new DetainDialog(this, buyVipRequest, new OpenVipOrderCallback(this)).show();
        } else {
            finish();
        }
    }

    @Override
    public void bgClick(View view) {

    }

    @Override
    public void selectYearOrder(View view) {
        buyVipRequest.setVip_type(1);
        // Sets vip_type 1 and highlights aliPayLayout over wxPayLayout; selectZsOrder does the
        // reverse with vip_type 2, and the isSelected check skips updates that change nothing.
        if (!binding.aliPayLayout.isSelected()) {
            binding.aliPayLayout.setSelected(true);
            binding.wxPayLayout.setSelected(false);
        }
    }

    @Override
    public void selectZsOrder(View view) {
        buyVipRequest.setVip_type(2);
        if (!binding.wxPayLayout.isSelected()) {
            binding.aliPayLayout.setSelected(false);
            binding.wxPayLayout.setSelected(true);
        }
    }

    @Override
    public void selectAliPay(View view) {
        // pay_type 2 leads to the pay-form branch in onEventbus(BuyVipResult), and pay_type 1 from
        // selectWxPay leads to the WxPayHelper branch; only the icons change here.
        buyVipRequest.setPay_type(2);
        if (!binding.aliPayIcon.isSelected()) {
            binding.aliPayIcon.setSelected(true);
            binding.wxPayIcon.setSelected(false);
        }
    }

    @Override
    public void selectWxPay(View view) {
        buyVipRequest.setPay_type(1);
        if (!binding.wxPayIcon.isSelected()) {
            binding.aliPayIcon.setSelected(false);
            binding.wxPayIcon.setSelected(true);
        }
    }

    @Override
    public void toPayOrder(View view) {
        showLoading("正在下单...");
        // The result comes back later as a BuyVipResult event, and that handler dismisses this
        // loading indicator.
        VipBuyManager.getInstance().buyVip(buyVipRequest);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(BuyVipResult result) {
        if (result == null) {
            return;
        }
        dismissLoading();
        // On success orderNo is kept for the later lookup. pay_type 1 hands the prepay fields to
        // WxPayHelper, pay_type 2 runs the pay form on the fixed thread pool away from the main
        // thread, and any other type only stores orderNo. On failure the server message is shown
        // and orderNo is cleared.
        if (result.state) {
            orderNo = result.vip.getOrder_no();
            if (result.vip.getPay_type() == 1) {
                BuyVip.PayUrlBean payUrl = result.vip.getPay_url();
                WxPayHelper.getInstance().pay(payUrl.getPartnerid(), payUrl.getPrepayid(),
                        payUrl.getNoncestr(), payUrl.getTimestamp(), payUrl.getSign());
            } else if (result.vip.getPay_type() == 2) {
                String payForm = result.vip.getPay_form();

                ThreadPools.getInstance().fixedExecutor.execute(new PayResultRunnable(this, payForm));
            }
        } else {
            AppUtils.showShortToast(result.msg);
            orderNo = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(PayMessage t) {
        if (null == t) {
            return;
        }
        AppUtils.log(t.toString());

        // Maps the outcome to a lookup code: -1 queries with code 1, -2 only shows a cancel toast,
        // and any other value, for example 0, queries with code 3.
        int payResult = t.payResult;
        if (payResult == -1) {
            findOrder(orderNo, 1);
        } else if (payResult == -2) {
            // payment cancelled
            AppUtils.showShortToast("支付取消");
        } else {
            findOrder(orderNo, 3);
        }
    }

    /**
     * The request is tagged with the activity's TAG. The payResult code is carried inside
     * OpenVipPayCallback, not in the request body.
     */
    public final void findOrder(String orderNo, int payResult) {
        ApiClient.getInstance().post(VipUrls.findOrderUrl, new FindOrderRequest(orderNo),
                new OpenVipPayCallback(this, payResult), TAG);
    }

    public final void reportPayResult(String payType, String payId, boolean isSucceed, long money, String payTags) {
        AppUtils.log("payType=" + payType + "  payId=" + payId + " isSucceed=" + isSucceed + " money=" + money + " payTags=" + payTags);
        PayReporter.report(payType, payId, isSucceed, "pay", money, payTags);
    }

    public final void startQueryOrder() {
        // The start time is recorded before queryRunnable is posted, so elapsed time can be read
        // through getQueryStartTime.
        queryStartTime = System.currentTimeMillis();
        showLoading("正在查询订单信息");
        AppUtils.post(queryRunnable);
    }

    public final void showContactServiceDialog() {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        // Only the right-hand button stays visible, and OpenVipExitCallback decides what pressing
        // it does.
        dialog.setCancelVisible(false);
        dialog.setRightText("联系客服");
        dialog.setHint("查询超时，如已支付，请联系客服。");
        dialog.setListener(new OpenVipExitCallback(this));
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key-down and routed to outAct, so it goes through the same
        // detain-then-finish sequence as the close button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            outAct(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Matches the registration in initView; without it the bus would keep a reference to, and
        // deliver events to, a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
