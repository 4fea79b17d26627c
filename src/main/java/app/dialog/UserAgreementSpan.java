/*
 * Clickable text span that, when tapped, logs a message and starts H5Activity with page code 4,
 * using the context passed to its constructor.
 */
package app.dialog;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.yx.recordIdentify.app.h5.H5Activity;
import com.yx.recordIdentify.dialog.PrivacyDialog;

import app.utils.AppUtils;

public class UserAgreementSpan  extends ClickableSpan {
    public final Context context;

    public UserAgreementSpan(PrivacyDialog dialog, Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        AppUtils.log("点击用户协议");
        H5Activity.start(context, 4);
    }

}
