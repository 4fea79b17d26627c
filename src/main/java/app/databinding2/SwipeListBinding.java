package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Holds the views of the swipe list layout. The generated subclass fills them from its bindings
 * array.
 */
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
     * bdf1 goes to ViewDataBinding as the count of observable fields. Arguments bind to fields by
     * position, so the subclass call must keep this order and these types.
     */
    public SwipeListBinding(Object arg0, View object2, int bdf1, Button bdf2, SwipeRecyclerView crl2, ImageView bdf4, ImageView content5, TextView image6, RelativeLayout dialog7, RelativeLayout group8, TextView header9, TextView buttonOuter10, View button11) {
        super(arg0, object2, bdf1);

        this.btnDone = bdf2;
        this.swipeList = crl2;
        this.ivEmpty = bdf4;
        this.ivAdd = content5;
        this.tvTitle = image6;
        this.layoutLeft = dialog7;
        this.layoutRight = group8;
        this.tvSubtitle = buttonOuter10;
        this.divider = button11;
    }

}
