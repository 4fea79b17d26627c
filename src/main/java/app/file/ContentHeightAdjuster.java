/*
 * Resizes an activity's content view whenever the window's visible display frame changes. The
 * constructor registers a LayoutChangeListener, which stores the view's first laid-out height in
 * fullHeight and then calls adjustContentHeight on every global layout. That method sets the
 * layout params height to the visible area when more than a quarter of the root view is hidden,
 * and restores fullHeight otherwise.
 */
package app.file;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

public class ContentHeightAdjuster {
    public FrameLayout.LayoutParams contentLayoutParams;
    public View contentView;
    public boolean firstLayout = true;
    public int fullHeight;
    public int prevVisibleHeight;
    public int statusBarHeight;

    public ContentHeightAdjuster(Activity activity) {
        this.statusBarHeight = activity.getResources().getDimensionPixelSize(activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // Takes the first child of the FrameLayout found by that id, so the
        // FrameLayout.LayoutParams cast below relies on that child sitting in a FrameLayout.
        this.contentView = ((FrameLayout) activity.findViewById(16908290)).getChildAt(0);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this));
        this.contentLayoutParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
    }

    public final void adjustContentHeight() {
        Rect r = new Rect();
        this.contentView.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.bottom - r.top;
        // prevVisibleHeight starts at 0, so the first layout with a nonzero frame always adjusts;
        // later layouts with an unchanged frame do nothing.
        if (visibleHeight != this.prevVisibleHeight) {
            int heightDifference = this.contentView.getRootView().getHeight() - visibleHeight;
            // Example: a root of 2000 px and a visible height of 1200 px give a difference of 800,
            // which is above 500, so the height becomes 1200, plus statusBarHeight from API 19 up;
            // a difference of 300 restores fullHeight.
            if (heightDifference > this.contentView.getRootView().getHeight() / 4) {
                if (Build.VERSION.SDK_INT >= 19) {
                    this.contentLayoutParams.height = (this.contentView.getRootView().getHeight() - heightDifference) + this.statusBarHeight;
                } else {
                    this.contentLayoutParams.height = this.contentView.getRootView().getHeight() - heightDifference;
                }
            } else {
                this.contentLayoutParams.height = this.fullHeight;
            }
            this.contentView.requestLayout();
            this.prevVisibleHeight = visibleHeight;
        }
    }
}
