/*
 * Hides a row's delete button after the long-press window or a delete tap. INVISIBLE keeps the
 * button's space, so the row layout does not shift.
 */
package app.selleria.listener.callback;

import android.view.View;

/**
 * 删除按钮隐藏
 */
public class HideViewTask implements Runnable {

    public final TranslationAdapter.TranslationViewHolder viewHolder;

    public HideViewTask(TranslationAdapter.TranslationViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void run() {
        if (viewHolder.getDeleteButton() != null) {
            viewHolder.getDeleteButton().setVisibility(View.INVISIBLE);
        }
    }
}
