/*
 * Shows one toast on the thread it runs on, styled from the static settings in ToastUtils. Any
 * toast still held in ToastUtils.toast is cancelled first, so only the newest toast stays visible.
 * The new toast is built from the application context, with its message text reset to the default
 * text appearance. Text color, background and position are then applied before it is shown.
 */
package app.toast;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.moor.imkf.utils.MoorUtils;

public final class ToastRunnable implements Runnable {

    public final CharSequence text;
    public final int duration;

    public ToastRunnable(CharSequence text, int duration) {
        this.text = text;
        this.duration = duration;
    }

    @Override
    public void run() {
        if (ToastUtils.toast != null) {
            ToastUtils.toast.cancel();
            ToastUtils.toast = null;
        }
        ToastUtils.toast = Toast.makeText(MoorUtils.getApp(), text, duration);
        View v = ToastUtils.toast.getView();
        TextView tv = (TextView) v.findViewById(android.R.id.message);
        // setTextAppearance(int) exists only from API 23; older versions need the Context
        // overload.
        if (Build.VERSION.SDK_INT >= 23) {
            tv.setTextAppearance(android.R.style.TextAppearance);
        } else {
            tv.setTextAppearance(tv.getContext(), android.R.style.TextAppearance);
        }
        // -0x1000001 is the default value set in ToastUtils, taken here to mean that no custom
        // color was configured.
        if (ToastUtils.textColor != -0x1000001) {
            tv.setTextColor(ToastUtils.textColor);
        }
        View toastView = ToastUtils.toast.getView();
        // A background resource takes precedence over a background color when both are set.
        if (ToastUtils.bgResId != -1) {
            toastView.setBackgroundResource(ToastUtils.bgResId);
        } else if (ToastUtils.bgColor != -0x1000001) {
            // SRC_IN tints the existing background drawable with the color while keeping its
            // shape.
            toastView.getBackground().setColorFilter(new PorterDuffColorFilter(ToastUtils.bgColor, PorterDuff.Mode.SRC_IN));
        }
        ToastUtils.toast.setGravity(ToastUtils.gravity, ToastUtils.xOffset, ToastUtils.yOffset);
        ToastUtils.toast.show();
    }
}
