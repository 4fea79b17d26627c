/*
 * Holds the views of a swipe list screen for subclasses that map them from a layout: a done
 * button, the swipe recycler view, empty-state and add images, title and subtitle labels, left and
 * right containers and a divider. Its only constructor passes the observable count to
 * ViewDataBinding and stores the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class SwipeListBinding extends ViewDataBinding {

    public final Button btnDone;
    public final SwipeRecyclerView swipeList;
    public final ImageView ivEmpty;
    public final ImageView ivAdd;
    public final TextView tvTitle;
    public final RelativeLayout layoutLeft;
    public final RelativeLayout layoutRight;
    public final TextView tvSubtitle;
    public final View divider;

    /**
     * localFieldCount goes to ViewDataBinding as the count of observable fields. Arguments bind to
     * fields by position, so the subclass call must keep this order and these types.
     */
    public SwipeListBinding(Object bindingComponent, View root, int localFieldCount, Button btnDone, SwipeRecyclerView swipeList, ImageView ivEmpty, ImageView ivAdd, TextView tvTitle, RelativeLayout layoutLeft, RelativeLayout layoutRight, TextView header9, TextView tvSubtitle, View divider) {
        // The base class reserves localFieldCount slots for observable registrations;
        // SwipeListItemBinding passes 0.
        super(bindingComponent, root, localFieldCount);

        this.btnDone = btnDone;
        this.swipeList = swipeList;
        this.ivEmpty = ivEmpty;
        this.ivAdd = ivAdd;
        this.tvTitle = tvTitle;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.tvSubtitle = tvSubtitle;
        this.divider = divider;
    }

}
