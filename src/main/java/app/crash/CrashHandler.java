/*
 * Replaces the process-wide uncaught-exception handler so each crash is reported to Umeng's
 * MobclickAgent before the previously installed handler receives it. If no handler was installed
 * before, the process is killed instead. init must run before any crash can be caught.
 */
package app.crash;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 灾难记录
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public Thread.UncaughtExceptionHandler defaultHandler;
    public static CrashHandler INSTANCE = new CrashHandler();
    public Context mContext;

    public void init(Context context) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // The application context is kept rather than the Context passed in.
        mContext = context.getApplicationContext();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (ex == null && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            MobclickAgent.reportError(mContext, ex);
            MobclickAgent.onKillProcess(mContext);
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
            } else {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }

}
