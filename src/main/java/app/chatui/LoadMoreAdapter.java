/*
 * Wraps another RecyclerView adapter and appends one extra footer row after its items, showing a
 * loading indicator, nothing, or an end-of-list layout. Every row except the last is created and
 * bound by the inner adapter. The footer is chosen through getItemViewType and drawn from
 * footerState. Callers change the footer by calling setFooterState, which redraws the whole list.
 */
package app.chatui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.Layouts;
import app.chat.ViewIds;

/**
 * 给adapter添加上拉的footer布局
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public RecyclerView.Adapter innerAdapter;
    /**
     * Footer mode read in onBindViewHolder: 1 shows the progress bar and text, 2 hides them but
     * keeps their space (INVISIBLE), 3 shows only the end layout; any other value leaves the
     * footer views as they are.
     */
    public int footerState = 2;

    public LoadMoreAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View footerView = LayoutInflater.from(parent.getContext())
                    .inflate(Layouts.layout_refresh_footer, parent, false);
            return new FooterViewHolder(footerView);
        } else {
            // Inner items only ever arrive here with view type 1, so the inner adapter receives 1
            // rather than its own view types.
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            switch (footerState) {
                case 1:
                    footerHolder.loadingBar.setVisibility(View.VISIBLE);
                    footerHolder.loadingText.setVisibility(View.VISIBLE);
                    footerHolder.endLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    footerHolder.loadingBar.setVisibility(View.INVISIBLE);
                    footerHolder.loadingText.setVisibility(View.INVISIBLE);
                    footerHolder.endLayout.setVisibility(View.GONE);
                    break;
                case 3:
                    footerHolder.loadingBar.setVisibility(View.GONE);
                    footerHolder.loadingText.setVisibility(View.GONE);
                    footerHolder.endLayout.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // Positions are passed unchanged because the footer sits after all inner items, so
            // inner positions keep the same indices.
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer row; with an empty inner adapter the list still holds the footer
        // alone at position 0.
        return innerAdapter.getItemCount() + 1;
    }

    /**
     * 设置加载更多状态
     *
     * @param state 1：加载中
     *              2：隐藏加载提示
     *              3：显示到底布局
     */
    public void setFooterState(int state) {
        footerState = state;
        // A full refresh rather than a single-item change, so the footer rebinds wherever it is.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // True only for the last position: with 5 inner items the count is 6, and position 5 gives
        // 5 + 1 == 5 + 1, so it becomes the footer (type 2).
        if (position + 1 == innerAdapter.getItemCount() + 1) {
            return 2;
        } else {
            return 1;
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar loadingBar;
        public TextView loadingText;
        public LinearLayout endLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            loadingBar = (ProgressBar) itemView.findViewById(ViewIds.pb_loading);
            loadingText = (TextView) itemView.findViewById(ViewIds.tv_loading);
            endLayout = (LinearLayout) itemView.findViewById(ViewIds.ll_end);
        }
    }
}
