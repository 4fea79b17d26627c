/*
 * Shows a language picker list that mixes section headers and selectable language rows, choosing
 * the row kind from each bean's type. onCreateViewHolder inflates a header or a row layout per
 * type, and onBindViewHolder fills headers with the bean's zm text and rows with name and icon.
 * Clicks on rows reach the public listener through ItemClickListener, which reads the position
 * from the view tag.
 */
package app.language.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.language.listener.LanguageSelectListener;

import app.utils.AppUtils;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.bean.dialog.LanguageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 语言选择列表 适配器
 */
public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Type value marking a header entry; any other type value is shown as a common row.
     */
    public static int TITLE = 1;
    public static int COMMON = 2;
    /**
     * Backing data read by position in every callback; its size is the item count.
     */
    public List<LanguageBean> list = new ArrayList<>();
    public LanguageSelectListener listener;

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TITLE, including COMMON, gets the language row layout.
        if (viewType == TITLE) {
            return new TitleViewHolder(AppUtils.inflate(parent.getContext(), R.layout.item_language_select_title, parent));
        } else {
            return new ItemViewHolder(AppUtils.inflate(parent.getContext(), R.layout.item_language_select_common, parent));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            TextView temp = (TextView) ((TitleViewHolder) holder).itemView;
            temp.setText(list.get(position).getZm());
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder temp = (ItemViewHolder) holder;
            LanguageBean bean = list.get(position);
            temp.name.setText(bean.getName());
            temp.icon.setImageDrawable(AppUtils.getDrawable(bean.getImgId()));
            // Stores the bound position so the click listener can report it; a recycled view gets
            // its new position on rebind.
            temp.itemView.setTag(position);
            temp.itemView.setOnClickListener(new ItemClickListener(this));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon_language);
            name = itemView.findViewById(R.id.tv_name_language);
        }
    }
}
