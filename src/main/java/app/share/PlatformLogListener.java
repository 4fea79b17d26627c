/*
 * Listener that only logs completion, error and cancel outcomes; the activity passed in is not
 * kept.
 */
package app.share;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import app.utils.AppUtils;

import com.yx.recordIdentify.app.test.TestActivity;

public class PlatformLogListener implements IUiListener {
    public PlatformLogListener(TestActivity activity) {
    }

    @Override
    public void onComplete(Object o) {
        // The completion object must be non-null, as its toString is called directly.
        AppUtils.log("onComplete:" + o.toString());
    }

    @Override
    public void onError(UiError throwable) {
        AppUtils.log("onError:" + throwable.toString());
    }

    @Override
    public void onCancel() {
        AppUtils.log("onCancel:");
    }
}
