/*
 * Click handler for one option in a multi-select tag list. It toggles the option in the adapter's
 * selectedOptions and flips the option's selected flag. It then refreshes that row and copies the
 * selection into the tag view's selected list. Finally it hands that same list object to the host
 * behind the tag listener.
 */
package app.chatui;

import android.view.View;

import app.chat.tag.TagListAdapter;

import com.service.moor.chat.model.Option;
import com.service.moor.view.TagView;

import java.util.Iterator;
import java.util.List;

public class OptionClickListener implements View.OnClickListener {
    public final TagView.MultiSelectAdapter adapter;
    public final int position;
    public final Option option;


    public OptionClickListener(TagView.MultiSelectAdapter adapter, Option option, int position) {
        this.adapter = adapter;
        this.option = option;
        this.position = position;

    }

    @Override
    public void onClick(View v) {

        if (!option.isSelected()) {
            adapter.selectedOptions.add(option);
        } else {
            //对象改变时需要使用Iterator
            Iterator<Option> iterator = adapter.selectedOptions.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().name.equals(option.name)) {
                    iterator.remove();
                }
            }
            adapter.selectedOptions.remove(option);
        }
        // Flipped after the list update, because the branch above depends on the old flag.
        option.setSelected(!option.isSelected());
        //局部刷新
        adapter.refreshItem(position);
        // Also when nothing stays selected, so the tag view's list and the host hold no stale option.
        TagView.getSelectedList(adapter.tagView).clear();
        TagView.getSelectedList(adapter.tagView).addAll(adapter.selectedOptions);
        //刷新数据源
        TagView.TagListener listener = TagView.getTagListener(adapter.tagView);
        // The host receives the tag view's list itself, not a copy, so later clears and additions
        // on that list are visible to the host as well. The tag listener must be a TagListAdapter
        // for the cast.
        List list = TagView.getSelectedList(adapter.tagView);
        ((TagListAdapter) listener).host.selectedTags = list;
    }
}
