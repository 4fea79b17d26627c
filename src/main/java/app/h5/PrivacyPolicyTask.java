/*
 * Switches the activity's page to the privacy policy. It sets the title text and loads the privacy
 * URL in the web view, reaching the activity through the bridge it was made with.
 */
package app.h5;

import app.vip.VipUrls;

import com.yx.recordIdentify.app.h5.H5Activity;

public class PrivacyPolicyTask implements Runnable {

    public final H5Activity.JsBridge jsBridge;

    public PrivacyPolicyTask(H5Activity.JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    @Override
    public void run() {
        H5Activity.getBinding(jsBridge.activity).messageView.setText("隐私协议");
        H5Activity.getWebView(jsBridge.activity).loadUrl(VipUrls.privacyUrl);
    }
}
