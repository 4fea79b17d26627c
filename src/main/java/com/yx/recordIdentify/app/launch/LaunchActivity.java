/*
 * Runs the launch screen: logs the screen size, shows the version text and a channel-dependent
 * image, queues a share-image copy, refreshes cached user info, preloads the payment page in a web
 * view and then either shows the privacy dialog on first launch or moves to the main screen.
 * navigateToMain keeps this screen visible for at least three seconds after startTime by posting
 * one reused NavigateToMainTask either at once or after the remaining delay. readSavedState sends
 * the startup and active count requests over HTTP.
 */
package com.yx.recordIdentify.app.launch;

import android.Manifest;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import base.net.stats.CountConfig;

import core.common.base.ActiveCountCallback;
import core.common.base.StartupCountCallback;
import app.utils.AppUtils;
import core.common.base.util.HttpUtils;
import app.databinding2.ImageTextBinding;
import app.thread.ThreadPools;
import app.launch.CopyShareImageTask;
import app.launch.NavigateToMainTask;
import app.launch.FirstLaunchReceiver;
import app.vip.VipManager;
import app.vip.VipUrls;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.db.dao.UserDao;
import com.yx.recordIdentify.dialog.PrivacyDialog;

//启动页
public class LaunchActivity extends BaseActivity {

    private final String[] permissionsList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CALL_PHONE,
    };

    //供回调触发跳转
    public static void callNavigateToMain(LaunchActivity activity) {
        activity.navigateToMain();
    }

    @Override
    public void initViews() {
        ImageTextBinding binding = (ImageTextBinding) dataBinding;
        // "window" is the value of Context.WINDOW_SERVICE.
        WindowManager windowManager = (WindowManager) IApplication.instance.getSystemService("window");
        Point point = new Point();
        // From API 17, getRealSize reports the full display including system bars; older versions
        // fall back to getSize.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealSize(point);
        } else {
            windowManager.getDefaultDisplay().getSize(point);
        }
        AppUtils.log("屏幕宽度DP：" + AppUtils.pxToDp(point.x));
        // Height is read with a second lookup in the same way and logged in dp.
        WindowManager heightWindowManager = (WindowManager) IApplication.instance.getSystemService("window");
        Point heightPoint = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            heightWindowManager.getDefaultDisplay().getRealSize(heightPoint);
        } else {
            heightWindowManager.getDefaultDisplay().getSize(heightPoint);
        }
        AppUtils.log("屏幕高度DP：" + AppUtils.pxToDp(heightPoint.y));


        //添加版本号
        binding.textView.setText(AppUtils.getString(R.string.version_name) + AppUtils.getAppVersionName(IApplication.instance));
        //仅华为渠道显示该图标
        if (TextUtils.equals(IApplication.getUmengChannel(), "huawei")) {
            // The image shows only when the channel string is exactly "huawei"; otherwise it is
            // hidden.
            binding.imageView.setImageDrawable(AppUtils.getDrawable(R.drawable.icon_ad));
        } else {
            binding.imageView.setVisibility(View.GONE);
        }

        // Must be set before navigateToMain, which may run at the end of this method and measures
        // elapsed time from this value.
        startTime = System.currentTimeMillis();

        // The copy runs on the shared single executor, after any task already queued there.
        ThreadPools.getInstance().singleExecutor.execute(new CopyShareImageTask(this));

        //刷新本地用户信息
        IApplication.instance.setUserInfor(UserDao.getUserInfor());

        //预加载网页
        AppUtils.getWebView().loadUrl(VipUrls.payUrl);

        //判断是否登录过
        if (IApplication.instance.getUserInfor() != null) {
            //刷新用户信息
            VipManager.getInstance().refreshUserInfo();
        }

        // "firstLaunch" defaults to true, so a first start shows PrivacyDialog and leaves
        // navigation to FirstLaunchReceiver; later starts navigate right away.
        if ((boolean) AppUtils.getPreference(this, "firstLaunch", true)) {
            new PrivacyDialog(this, new FirstLaunchReceiver(this)).show();
        } else {
            navigateToMain();
        }
    }

    /**
     * Stays 0 until initViews sets it.
     */
    public long startTime;
    /**
     * Created once and reused, so every path posts the same task.
     */
    public Runnable runnable = new NavigateToMainTask(this);

    /**
     * 保证启动页至少显示3秒后执行跳转
     */
    public final void navigateToMain() {
        // Example: called 1,200 ms after startTime gives a delay of 1,800 ms; at 3,500 ms it is
        // posted at once; at exactly 3,000 ms it is posted with a delay of 0.
        long duration = System.currentTimeMillis() - startTime;//过去的时间
        if (duration > 3 * 1000) {
            AppUtils.post(runnable);
        } else {
            //延迟跳转runnable
            AppUtils.postDelayed(runnable, 3 * 1000 - duration);
        }
    }

    @Override
    public void setDisplayState(View view, boolean statusBarBaseDark) {
        super.setDisplayState(view, false);
    }

    @Override
    public void readSavedState(Bundle savedInstanceState) {
        // The "startup" parameters are encoded into the sc query value on CountConfig.domain; each
        // request gets its own callback holding its URL.
        String url = "http://" + CountConfig.domain + "/count.do?" +
                "sc=" + CountConfig.encode(CountConfig.buildParams("startup"));
        HttpUtils.get(url, new StartupCountCallback(url));
        // The url variable is reused for the "active" count request, built the same way.
        url = "http://" + CountConfig.domain + "/count.do?" +
                "sc=" + CountConfig.encode(CountConfig.buildParams("active"));
        HttpUtils.get(url, new ActiveCountCallback(url));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public void initData() {

    }

}
