/*
 * Runs on the UI thread, posted by LoadHistoryRunnable after its sort. It reaches the activity
 * through that runnable's public field, so the adapter and binding come from the same activity
 * that loaded the history.
 */
package app.selleria.listener;

import app.selleria.listener.callback.TranslationAdapter;
import com.yx.recordIdentify.app.selleRia.SelleRiaActivity;

import java.util.List;

public class UpdateHistoryRunnable implements Runnable {
    private final LoadHistoryRunnable source;
    private final List list;

    public UpdateHistoryRunnable(LoadHistoryRunnable source, List list) {
        this.source = source;
        this.list = list;
    }

    @Override
    public void run() {
        // replace the adapter data with the loaded history and scroll to the last entry
        TranslationAdapter adapter = SelleRiaActivity.getAdapter(source.activity);
        adapter.translations.clear();
        adapter.translations.addAll(list);
        // notifyDataSetChanged redraws the whole list, since any position may hold a different
        // item after the swap.
        adapter.notifyDataSetChanged();
        // With an empty list the item count is 0, so the requested position is -1.
        SelleRiaActivity.getBinding(source.activity).recyclerView.scrollToPosition(SelleRiaActivity.getAdapter(source.activity).getItemCount() - 1);
        // The state change is shown only when some history exists; with an empty list the current
        // state is left as it was.
        if (list.size() > 0) {
            SelleRiaActivity.showStateFor(source.activity, 3);
        }
    }
}
