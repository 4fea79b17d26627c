// Stand-in for the QQ Open SDK's entry point (the SDK is not served). QQ is not installed here, so
// every share reports that to the listener, as the SDK does on a device without QQ.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    public static final int ERROR_QQ_NOT_INSTALLED = -6;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    /** Hands the result QQ returned to a share or login request to its listener. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener == null || (requestCode != 10103 && requestCode != 10104 && requestCode != 11103)) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            listener.onComplete(data.getExtras());
        } else {
            listener.onCancel();
        }
        return true;
    }

    public void releaseResource() {
    }

    private void notInstalled(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", appId));
        }
    }
}
