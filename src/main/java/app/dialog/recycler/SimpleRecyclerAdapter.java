/*
 * RecyclerView adapter that shows a list of strings, one text row per string. Each bound row
 * stores its string as the text view's tag and gets a RecyclerItemClickListener. That listener
 * reads the tag on click and passes it to this adapter's OnItemSelectListener. The first row gets
 * a different background drawable from the others.
 */
package app.dialog.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.file.FileUtils;
import app.utils.AppUtils;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.R;

import java.util.List;

public class SimpleRecyclerAdapter extends RecyclerView.Adapter {
    public List<String> list;
    public boolean multiSelect;
    /**
     * The click listener reads this field at click time, so a listener set after binding still
     * receives clicks. While it is null, clicks do nothing.
     */
    public OnItemSelectListener listener;
    public SimpleRecyclerAdapter(List<String> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(AppUtils.inflate(R.layout.item_select_recycler_layout, parent));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // Both branches set a background because a recycled holder could otherwise carry the first
        // row's drawable to another position.
        if (position == 0) {
            viewHolder.itemView.setBackground(AppUtils.getDrawable(R.drawable.shape_white_16_bg_left_top));
        } else {
            viewHolder.itemView.setBackground(AppUtils.getDrawable(R.drawable.shape_white_bg));
        }
        TextView textView = viewHolder.itemView.findViewById(R.id.tvText);
        textView.setText(list.get(position));
        // RecyclerItemClickListener casts this tag to String and reports it, so the tag must stay
        // the row's text.
        textView.setTag(list.get(position));
        if (multiSelect && IApplication.instance.getUserInfor() != null && IApplication.instance.getUserInfor().getVip_level() == 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setCompoundDrawablePadding(AppUtils.dpToPx(FileUtils.resToDp(R.dimen.common_dimen_4)));
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // A new listener object is created on each bind, and all of them share this adapter and
        // its current listener.
        textView.setOnClickListener(new RecyclerItemClickListener(this));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemSelectListener {
        void onItemSelected(String text);
    }
}
