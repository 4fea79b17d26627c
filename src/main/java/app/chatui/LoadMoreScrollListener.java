/*
 * Scroll listener that triggers loading of more question items once the user drags to the end of
 * the list. onScrolled records the direction of the latest movement, and onScrollStateChanged
 * checks it when scrolling stops at the last row. On that trigger it switches the activity's
 * footer adapter to loading before asking the activity for more data.
 */
package app.chatui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.question.QuestionScrollListener;

import com.service.moor.chat.CommonDetailQuestionActivity;

/**
 * 在RecyclerView.OnScrollListener的基础上添加上下滑动监听
 */
public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public boolean scrollDown = false;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Positive dy means the content moved toward the end of the list; each onScrolled call
        // overwrites the flag.
        scrollDown = dy > 0 ? true : false;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The list must use a LinearLayoutManager, or this cast fails.
        LinearLayoutManager linearLayoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        // 滚动停止、当前位置是最后一个位置并且是向下滑动时加载更多
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                linearLayoutManager.findLastVisibleItemPosition() ==
                        linearLayoutManager.getItemCount() - 1 && scrollDown) {
            // Concrete listeners must be QuestionScrollListener, since its activity field is
            // needed to reach the adapter and loader.
            QuestionScrollListener listener = (QuestionScrollListener) this;
            LoadMoreAdapter adapter = CommonDetailQuestionActivity.getFooterAdapter(listener.activity);
            adapter.setFooterState(1);
            CommonDetailQuestionActivity.loadMoreData(listener.activity);
        }
    }


}
