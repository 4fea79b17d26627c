/*
 * Adds a horizontal divider drawable under list rows. getItemOffsets reserves the drawable's
 * intrinsic height below every item, and onDraw paints into that gap for all attached children but
 * the last, spanning the list's width inside its horizontal padding.
 */
package app.audio.list;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yx.recordIdentify.R;

import app.utils.AppUtils;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDrawable;

    public DividerDecoration() {
        mDrawable = AppUtils.getDrawable(R.drawable.divider_item_swipe_list);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Space is reserved below every item, including the last one, even though no line is drawn
        // there.
        outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        //最后一项下方不画分割线
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();

            // Starts below the child's bottom margin, so the line sits in the gap that
            // getItemOffsets reserved.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDrawable.getIntrinsicHeight();

            mDrawable.setBounds(left, top, right, bottom);
            mDrawable.draw(c);
        }
    }
}
