/*
 * Single-choice list of format names. selectedIndex starts at -1, meaning nothing is chosen, and a
 * tap sets it through the listener attached in each bind. The full rebind that follows shows the
 * check icon only on the row whose position equals it. getSelectedItem turns that index back into
 * a name, or returns null while nothing is selected.
 */
package app.format.option.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.AppUtils;

import com.yx.recordIdentify.R;

import java.util.List;

public class OptionListAdapter extends RecyclerView.Adapter {

    /**
     * -1 means no selection; any other value must be a valid index into list, or getSelectedItem
     * will throw.
     */
    public int selectedIndex = -1;
    public List<String> list;

    public OptionListAdapter(List<String> list) {
        this.list = list;
    }

    public String getSelectedItem() {
        if (selectedIndex < 0) {
            return null;
        } else {
            return list.get(selectedIndex);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        return new OptionViewHolder(AppUtils.inflate(R.layout.item_option, arg0));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        OptionViewHolder holder = (OptionViewHolder) holder2;
        // Both branches set a background on every bind, so a recycled view never keeps the first
        // row's special background at another position.
        if (position == 0) {
            holder.itemView.setBackground(AppUtils.getDrawable(R.drawable.bg_top_radius_8900ff));
        } else {
            holder.itemView.setBackground(AppUtils.getDrawable(R.drawable.bg_white));
        }

        String format = list.get(position);
        boolean isSelected = selectedIndex == position;
        holder.titleView.setText(format);
        // GONE rather than INVISIBLE, so unselected rows leave no space for the icon.
        holder.checkIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        holder.itemView.setTag(position);
        // A new listener is made per bind. It holds only the adapter, so the row index comes from
        // the tag set just above.
        holder.itemView.setOnClickListener(new OptionClickListener(this));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView checkIcon;

        public OptionViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.optionText);
            checkIcon = view.findViewById(R.id.checkImage);
        }
    }
}
