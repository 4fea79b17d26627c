/*
 * Holds process-wide toast settings and the current toast. showText and showResText post a
 * ToastRunnable to the main looper, so they can be called from any thread. The runnable reads
 * these static fields when it runs, so a change applies to the next toast shown.
 */
package app.toast;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.moor.imkf.utils.MoorUtils;

public final class ToastUtils {
    public static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    public static Toast toast = null;
    public static int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    public static int xOffset = 0;
    /**
     * 64 density-independent pixels converted to pixels and rounded: at density 2.0 this gives
     * (int) 128.5 = 128.
     */
    public static int yOffset = (int) (MoorUtils.getApp().getResources().getDisplayMetrics().density * 64.0F + 0.5);

    public static int bgColor = -0x1000001;
    public static int bgResId = -1;
    public static int textColor = -0x1000001;

    public static void showResText(int msgId) {
        // The resource text is turned into a plain String, which drops any styling it carried.
        showText(MoorUtils.getApp().getResources().getText(msgId).toString(), Toast.LENGTH_SHORT);
    }

    public static void showText(final CharSequence text, final int duration) {
        sMainHandler.post(new ToastRunnable(text, duration));
    }


}
