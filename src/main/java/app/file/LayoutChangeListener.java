/*
 * Passes global layout events of the content view to ContentHeightAdjuster, capturing the view's
 * height as fullHeight on the first event before any adjustment runs.
 */
package app.file;

import android.view.ViewTreeObserver;

public class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ContentHeightAdjuster owner;

    public LayoutChangeListener(ContentHeightAdjuster owner) {
        this.owner = owner;
    }

    public void onGlobalLayout() {
        ContentHeightAdjuster adjuster = this.owner;
        if (adjuster.firstLayout) {
            // fullHeight has to be set before adjustContentHeight runs, because that method
            // restores it when little of the window is hidden.
            adjuster.fullHeight = adjuster.contentView.getHeight();
            this.owner.firstLayout = false;
        }
        this.owner.adjustContentHeight();
    }
}
