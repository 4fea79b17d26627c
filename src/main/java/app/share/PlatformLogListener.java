package app.share;

import share.listener.ResultError;
import share.listener.ResultListener;

import app.utils.AppUtils;

import com.yx.recordIdentify.app.test.TestActivity;

/**
 * Only writes share outcomes to the log.
 */
public class PlatformLogListener implements ResultListener {
    public PlatformLogListener(TestActivity activity) {
    }

    @Override
    public void onComplete(Object o) {
        // o must be non-null, since toString is called on it directly.
        AppUtils.log("onComplete:" + o.toString());
    }

    @Override
    public void onError(ResultError throwable) {
        AppUtils.log("onError:" + throwable.toString());
    }

    @Override
    public void onCancel() {
        AppUtils.log("onCancel:");
    }
}
