/*
 * ListView adapter that shows each CommonDataBean's name in a row that may be recycled. When
 * showVip is set and the current user's vip level is 0, the row gets a VIP icon at its right end.
 * Otherwise the row's compound drawables are cleared.
 */
package app.dialog.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.file.FileUtils;
import app.utils.AppUtils;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.bean.common.CommonDataBean;

import java.util.List;

public class CommonDataAdapter extends BaseAdapter {
    public List<CommonDataBean> list;

    /**
     * Callers set this after construction, and getView reads it for each row, so rows only change
     * after notifyDataSetChanged redraws them.
     */
    public boolean showVip;

    public CommonDataAdapter(List<CommonDataBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view comes in. A reused row keeps its old icon,
        // which is why both branches below set the drawables.
        if (convertView == null) {
            convertView = AppUtils.inflate(R.layout.item_select_list_layout, parent);
        }
        TextView textView = convertView.findViewById(R.id.tvText);
        textView.setText(list.get(position).getName());
        // When no user info is available, the icon is left off.
        if (showVip && IApplication.instance.getUserInfor() != null && IApplication.instance.getUserInfor().getVip_level() == 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, AppUtils.getDrawable(R.drawable.icon_vip), null);
            textView.setCompoundDrawablePadding(AppUtils.dpToPx(FileUtils.resToDp(R.dimen.common_dimen_4)));
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        return convertView;
    }
}
