/*
 * Follows the binding to a service for the recognition activity: on connect it logs, calls
 * requestPermissionsThenRecord and then passThrough with true; on disconnect it calls passThrough
 * with false.
 */
package app.asr.listener;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.yx.recordIdentify.app.asr.ASRActivity;

import app.utils.AppUtils;

public class ServiceConnectionListener implements ServiceConnection {

    private final ASRActivity activity;

    public ServiceConnectionListener(ASRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder asrInterface) {
        // The binder argument is not used; only the fact of connection matters here.
        AppUtils.log("onServiceConnected");
        ASRActivity.requestPermissionsThenRecord(activity);
        ASRActivity.passThrough(activity, true);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        ASRActivity.passThrough(activity, false);
    }
}
