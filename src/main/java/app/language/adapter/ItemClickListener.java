/*
 * Click handler for language rows that passes the tapped row's position to the adapter's listener.
 */
package app.language.adapter;

import android.view.View;

import app.language.listener.LanguageSelectListener;

/**
 * 列表项点击，将条目位置回调给监听器
 */
public class ItemClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;

    public ItemClickListener(LanguageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is the position stored by onBindViewHolder; the listener is read at click time,
        // so one set after binding still receives it.
        int position = (int) v.getTag();
        LanguageSelectListener temp = adapter.listener;
        if (temp != null) {
            temp.onItemClick2(position);
        }
    }
}
