/*
 * Lets a user bind a phone number. It checks the typed number and a six-character code, then
 * either requests a code or submits the pair through ApiClient. It also drives a per-second
 * countdown on the send-code button. BindPhoneSendCodeCallback, BindPhoneSubmitCallback and
 * BindPhoneCountdownRunnable are each built with this activity, and the static accessors give them
 * its binding, countdown and to fields. refreshCountdown posts countdownTask again every 1000 ms
 * until it is called with 0, and onDestroy removes any pending tick.
 */
package com.yx.recordIdentify.app.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.databinding2.BaseFormBinding;
import app.net.ApiClient;
import app.login.BindPhoneCountdownRunnable;
import app.login.BindPhoneSendCodeCallback;
import app.login.BindPhoneSubmitCallback;
import app.login.PhoneTextWatcher;
import app.login.viewmodel.BindPhoneListener;
import app.login.viewmodel.BindPhoneState;
import app.vip.VipUrls;
import app.utils.AppUtils;
import org.greenrobot.eventbus.EventBus;

import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.bean.request.BindRequest;
import com.yx.recordIdentify.bean.request.SendCodeRequest;

public class BandingPhoneActivity extends BaseActivity implements BindPhoneListener {
    public BaseFormBinding binding;
    /**
     * Read from the intent extra "to" in initParams; within this class it is only exposed through
     * getTo.
     */
    public String to;
    /**
     * Seconds left on the send-code button; this class changes it only through setCountdown and
     * getAndDecrementCountdown.
     */
    public int countdown;

    /**
     * Built once per activity so that postDelayed and removeCallbacks refer to the same Runnable
     * instance.
     */
    public Runnable countdownTask = new BindPhoneCountdownRunnable(this);

    @Override
    public void initParams(Bundle bundle) {
        to = getIntent().getStringExtra("to");
    }

    @Override
    public int getLayoutId() {
        return 2131427362;
    }

    @Override
    public void initView() {
        binding = (BaseFormBinding) dataBinding;
        binding.setActions(this);
        // A fresh BindPhoneState holds the phoneError and errorMessage fields that bindPhone and
        // sendCode write on failed validation.
        binding.setState(new BindPhoneState());
        binding.phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
    }

    @Override
    public void initEvent() {
        // 不需要做什么
    }

    @Override
    public void onDestroy() {
        // Removing the queued tick first keeps countdownTask from updating the button after the
        // activity is gone.
        AppUtils.removeCallbacks(countdownTask);
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    public void onFocusChange(View view, boolean focused) {

        super.onFocusChange(binding.formContainer, false);
    }


    @Override
    public void bindPhone(View view) {

        // The phone number is read from phoneInput and the code from codeInput; validation stops
        // at the first bad field.
        String phone = binding.phoneInput.getText().toString().trim();
        if (!AppUtils.isMobileNumber(phone)) {
            binding.state.phoneError.set("正确的手机号码");
            return;
        }
        String code = binding.codeInput.getText().toString().trim();
        // The code must be exactly six characters after trimming, so an empty field or "12345"
        // sets errorMessage and sends nothing.
        if (TextUtils.isEmpty(code) || 6 != code.length()) {
            binding.state.errorMessage.set("正确的验证码");
            return;
        }
        BindRequest request = new BindRequest(phone, code);
        showLoading("正在请求数据");
        // The result is handled by BindPhoneSubmitCallback, which receives this activity; TAG is
        // passed along with the request.
        ApiClient.getInstance().post(VipUrls.bindPhoneUrl, request, new BindPhoneSubmitCallback(this), TAG);
    }


    //##########################################################################回调

    @Override
    public void outAct(View view) {
        finishActivity();
    }

    @Override
    public void sendCode(View view) {
        String phone = binding.phoneInput.getText().toString().trim();
        if (!AppUtils.isMobileNumber(phone)) {
            binding.state.phoneError.set("正确的手机号码");
            return;
        }

        showLoading("正在请求数据");
        // Only the phone number is checked before requesting a code; the code field is not read
        // here.
        SendCodeRequest request = new SendCodeRequest(4, phone);
        ApiClient.getInstance().post(VipUrls.sendCodeUrl, request, new BindPhoneSendCodeCallback(this), TAG);
    }

    public static BaseFormBinding getBinding(BandingPhoneActivity activity) {
        return activity.binding;
    }

    public static int getCountdown(BandingPhoneActivity activity) {
        return activity.countdown;
    }

    public static int getAndDecrementCountdown(BandingPhoneActivity activity) {
        // Post-decrement: with countdown 60 it returns 60 and leaves the field at 59.
        return activity.countdown--;
    }

    public static String getTo(BandingPhoneActivity activity) {
        return activity.to;
    }

    public static int setCountdown(BandingPhoneActivity activity, int countdown) {
        activity.countdown = countdown;
        return countdown;
    }

    /**
     * 更新倒计时
     *
     * @param time 倒计时时间
     */
    public static void refreshCountdown(BandingPhoneActivity activity, int time) {
        // Zero re-enables the button and cancels the next tick. Any other value, e.g. 59, disables
        // the button, shows 剩余59秒 and schedules countdownTask again after 1000 ms.
        if (time == 0) {
            activity.binding.sendCodeButton.setEnabled(true);
            activity.binding.sendCodeButton.setText("发送验证码");
            AppUtils.removeCallbacks(activity.countdownTask);
        } else {
            activity.binding.sendCodeButton.setEnabled(false);
            activity.binding.sendCodeButton.setText("剩余" + time + "秒");
            AppUtils.postDelayed(activity.countdownTask, 1000L);
        }
    }
}
