/*
 * Login screen that supports both phone-and-code login and WeChat login. login and sendCode
 * validate the input fields, write errors to binding.mLoginState, and post a LoginRequest or
 * SendCodeRequest through ApiClient. wxLogin calls ConfigManager.requestWxLogin, and the outcome
 * arrives as a type 4 TypeMessage on the EventBus. That subscription is registered in initView and
 * unregistered in onDestroy. The send-code countdown runs through updateCountdownView posting
 * countdownTask again every second, while static accessors give LoginCountdownRunnable and the
 * callbacks access to countdown and binding.
 */
package com.yx.recordIdentify.app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.databinding2.LoginBinding;
import app.message.TypeMessage;
import app.net.ApiClient;
import app.login.LoginCountdownRunnable;
import app.login.LoginSendCodeCallback;
import app.login.LoginShakeAnimationListener;
import app.login.LoginSubmitCallback;
import app.login.listener.LoginListener;
import app.login.viewmodel.LoginState;
import app.vip.VipUrls;
import app.record.core.wechat.ConfigManager;
import app.utils.AppUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.bean.request.LoginRequest;
import com.yx.recordIdentify.bean.request.SendCodeRequest;
import com.yx.recordIdentify.dialog.simple.SimpleConfirmDialog;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 *
 */
public class LoginActivity extends BaseActivity implements LoginListener {

    /**
     * Seconds left on the send-code button; initView sets it to 0, and other code changes it
     * through the static accessors.
     */
    public int countdown;

    public LoginBinding binding;

    //倒计时任务
    public Runnable countdownTask = new LoginCountdownRunnable(this);

    /**
     * Stores the given string under the "to" extra and starts this screen from the caller's
     * context.
     */
    public static void start(Context context, String to) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("to", to);
        context.startActivity(intent);
    }

    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return 2131427373;
    }

    @Override
    public void initView() {
        // This registration pairs with the unregister in onDestroy; onEventbus receives
        // TypeMessage events only between the two.
        EventBus.getDefault().register(this);


        binding = (LoginBinding) dataBinding;
        binding.setViewModel(this);
        LoginState state = new LoginState();
        // Both error fields start as null; login and sendCode set them only when validation fails.
        state.errorMessage.set(null);
        state.phoneError.set(null);
        binding.setLoginState(state);

        countdown = 0;
        // Calling with 0 enables the send-code button, sets its default text and clears any queued
        // countdownTask.
        updateCountdownView(countdown);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void onDestroy() {
        AppUtils.removeCallbacks(countdownTask);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void onFocusChange(View view, boolean b) {
        super.onFocusChange(view, false);
    }


    // ##############################################################################################登录回调
    @Override
    public void login(View view) {
        // The phone number comes from phoneEdit and the code from codeEdit; errors are written to
        // binding.mLoginState.
        String phone = binding.phoneEdit.getText().toString().trim();
        if (!AppUtils.isMobileNumber(phone)) {
            binding.mLoginState.phoneError.set("正确的手机号码");
            return;
        }
        String code = binding.codeEdit.getText().toString().trim();
        // Rejects an empty or non-six-character code, e.g. "12345", before any request is made.
        if (TextUtils.isEmpty(code) || 6 != code.length()) {
            binding.mLoginState.errorMessage.set("正确的验证码");
            return;
        }
        LoginRequest loginRequest = new LoginRequest(phone, 2, code);
        showLoading("登录中...");
        // The callback gets both this activity and the request that was sent.
        ApiClient.getInstance().post(VipUrls.loginUrl, loginRequest, new LoginSubmitCallback(this, loginRequest), TAG);
    }

    @Override
    public void qqLogin(View view) {
    }

    @Override
    public void wxLogin(View view) {
        // When requestWxLogin returns false, a hint is shown in a dialog that is created on the
        // first failure and reused after that.
        if (!ConfigManager.getInstance().requestWxLogin()) {
            if (confirmDialog == null) {
                confirmDialog = new SimpleConfirmDialog(this);
            }
            confirmDialog.setHint("微信授权登录失败，请检查是否已安装微信客户端");
            confirmDialog.show();
        }
    }


    // ##############################################################################################eventbus


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TypeMessage message) {
        // Subscribed with ThreadMode.MAIN, so this runs on the main thread where showLoading and
        // the toast can touch the UI; a null message is ignored.
        if (message == null) return;
        // 4：微信授权登录返回
        if (message.type == 4) {
            String code = message.text;
            if (!TextUtils.isEmpty(code)) {
                // The message text is sent as third_code in a type 3 LoginRequest, using the same
                // loginUrl and LoginSubmitCallback as phone login.
                LoginRequest loginRequest = new LoginRequest();
                loginRequest.setType(3);
                loginRequest.setThird_code(code);
                showLoading("登录中...");
                ApiClient.getInstance().post(VipUrls.loginUrl, loginRequest, new LoginSubmitCallback(this, loginRequest), TAG);
            } else {
                // An empty text shows a cancellation toast; messages of any type other than 4 are
                // ignored entirely.
                AppUtils.showStatusToast(false, "微信授权登录取消");
            }
        }
    }


    // ##############################################################################################回调方法

    @Override
    public void outAct(View view) {
        finish();
    }

    @Override
    public void phoneLogin(View view) {

        // Loads an animation resource and plays it on codeLayout; LoginShakeAnimationListener,
        // built with this activity, receives its events.
        Animation animation = AnimationUtils.loadAnimation(LoginActivity.this, 2130771995);
        binding.codeLayout.setAnimation(animation);
        binding.codeLayout.startAnimation(animation);
        animation.setAnimationListener(new LoginShakeAnimationListener(this));
    }

    @Override
    public void sendCode(View view) {

        String phone = binding.phoneEdit.getText().toString().trim();
        if (!AppUtils.isMobileNumber(phone)) {
            binding.mLoginState.phoneError.set("正确的手机号码");
            return;
        }
        showLoading("正在请求数据");
        // Only the phone number is validated before a code is requested.
        SendCodeRequest request = new SendCodeRequest(2, phone);
        ApiClient.getInstance().post(VipUrls.sendCodeUrl, request, new LoginSendCodeCallback(this), TAG);
    }


    /**
     * 更新倒计时
     *
     * @param time 倒计时时间
     */
    public final void updateCountdownView(int time) {
        // Zero ends the countdown: the button is re-enabled and the queued tick removed.
        // Otherwise, e.g. with time 30, the button is disabled, reads 剩余30秒, and countdownTask is
        // posted again after 1000 ms.
        if (0 == time) {
            binding.sendCodeButton.setEnabled(true);
            binding.sendCodeButton.setText("发送验证码");
            AppUtils.removeCallbacks(countdownTask);
        } else {
            binding.sendCodeButton.setEnabled(false);
            binding.sendCodeButton.setText("剩余" + time + "秒");
            AppUtils.postDelayed(countdownTask, 1000L);
        }
    }

    public static int getCountdown(LoginActivity registerActivity) {
        return registerActivity.countdown;
    }

    public static int setCountdown(LoginActivity loginActivity, int countdown) {
        loginActivity.countdown = countdown;
        return countdown;
    }

    public static int getAndDecrementCountdown(LoginActivity loginActivity) {
        // Post-decrement: returns the current value, then lowers the field by one.
        return loginActivity.countdown--;
    }

    public static void refreshCountdown(LoginActivity loginActivity, int value) {
        // Static entry point for code outside the class; it forwards the value to
        // updateCountdownView unchanged.
        loginActivity.updateCountdownView(value);
    }

    public static LoginBinding getBinding(LoginActivity loginActivity) {
        return loginActivity.binding;
    }

    /**
     * Created lazily by wxLogin and kept for reuse; it stays null until the first failed
     * requestWxLogin.
     */
    public SimpleConfirmDialog confirmDialog;


}
