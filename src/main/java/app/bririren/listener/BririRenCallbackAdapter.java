/*
 * Implements ActivityCallback for BririRenActivity but declares no methods, so it only keeps the
 * activity reference.
 */
package app.bririren.listener;

import com.yx.recordIdentify.app.bririRen.BririRenActivity;

import app.widget.callback.ActivityCallback;

public class BririRenCallbackAdapter implements ActivityCallback {

    private final BririRenActivity activity;

    public BririRenCallbackAdapter(BririRenActivity activity) {
        this.activity = activity;
    }

}
