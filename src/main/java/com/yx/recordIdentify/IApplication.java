/*
 * Application subclass that, on create, publishes itself in a static field, makes a main-looper
 * Handler, records the main thread's id and installs the crash handler. It also keeps the
 * signed-in user, which getH5PayUrl reads.
 */
package com.yx.recordIdentify;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.yx.recordIdentify.db.entity.UserInfor;

import app.crash.CrashHandler;

/**
 * 应用入口：全局上下文、主线程Handler与当前登录用户
 */
public class IApplication extends Application {

    public static IApplication instance;

    public Handler handler;

    public long mainThreadId;

    private UserInfor userInfor;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is null until this line, so code that reads it, such as getUmengChannel or
        // ConfigManager, must run after onCreate.
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        // Process.myTid is the kernel thread id, which is not the same value as Thread.getId.
        mainThreadId = Process.myTid();
        CrashHandler.INSTANCE.init(this);
    }

    public UserInfor getUserInfor() {
        return userInfor;
    }

    public void setUserInfor(UserInfor userInfor) {
        this.userInfor = userInfor;
    }

    /**
     * 当前用户的H5支付地址，未登录或没有时为空串
     */
    public String getH5PayUrl() {
        return userInfor == null || userInfor.getH5_pay_url() == null ? "" : userInfor.getH5_pay_url();
    }

    /**
     * 友盟渠道，读取清单中的UMENG_CHANNEL
     */
    public static String getUmengChannel() {
        try {
            ApplicationInfo info = instance.getPackageManager()
                    .getApplicationInfo(instance.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data entries; both that case and
            // an empty value give an empty string.
            String channel = info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
            return TextUtils.isEmpty(channel) ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
}
