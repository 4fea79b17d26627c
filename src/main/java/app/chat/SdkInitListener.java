/*
 * Init callback for the chat SDK, set by SdkInitThread: on failure it shows an error toast and
 * closes the activity's progress dialog; on success it hands control to MainActivity2.onSdkReady.
 */
package app.chat;

import android.util.Log;

import app.toast.ToastUtils;

import com.moor.imkf.InitListener;

public class SdkInitListener implements InitListener {

    public final SdkInitThread thread;

    public SdkInitListener(SdkInitThread thread) {
        this.thread = thread;
    }

    @Override
    public void onInitFailed() {
        ToastUtils.showResText(StringRes.sdkinitwrong);
        thread.activity.progressDialog.dismiss();
        Log.d("MainActivity", "sdk初始化失败, 请填写正确的accessid");
    }

    @Override
    public void oninitSuccess() {
        thread.activity.onSdkReady();
        Log.d("MainActivity", "sdk初始化成功");
    }
}
