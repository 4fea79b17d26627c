/*
 * MarkerInterface implementation that keeps a BririRenActivity reference and adds no behaviour, so
 * only its type has meaning.
 */
package app.bririren.listener;

import com.yx.recordIdentify.app.bririRen.BririRenActivity;

import app.dialog.marker.MarkerInterface;

public class BririRenEmptyListener implements MarkerInterface {

    private final BririRenActivity activity;

    public BririRenEmptyListener(BririRenActivity activity) {
        this.activity = activity;
    }

}
