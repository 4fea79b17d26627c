/*
 * Long-pressing a row shows its delete button for three seconds.
 */
package app.selleria.listener.callback;

import android.view.View;

/**
 * 长按监听事件
 */
public class LongClickShowListener implements View.OnLongClickListener {

    public final TranslationAdapter.TranslationViewHolder viewHolder;

    public LongClickShowListener(TranslationAdapter.TranslationViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLongClick(View v) {
        viewHolder.getDeleteButton().setVisibility(View.VISIBLE);
        // Removing the pending hide first restarts the 3000 ms window on each long press instead
        // of stacking timers. Returning false leaves the event unconsumed.
        viewHolder.getDeleteButton().removeCallbacks(viewHolder.getHideRunnable());
        viewHolder.getDeleteButton().postDelayed(viewHolder.getHideRunnable(), 3000);
        return false;
    }
}
