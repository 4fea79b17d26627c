/*
 * Click listener that passes the clicked view's tag, which is the row text set by
 * SimpleRecyclerAdapter, to the adapter's listener when one is set.
 */
package app.dialog.recycler;

import android.view.View;

public class RecyclerItemClickListener implements View.OnClickListener {
    public final SimpleRecyclerAdapter adapter;

    public RecyclerItemClickListener(SimpleRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemSelected((String) v.getTag());
        }
    }
}
