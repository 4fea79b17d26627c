/*
 * Click handler for a single-select tag list, where at most one option is selected. Clicking the
 * selected option clears the selection. Clicking another option deselects the previous one,
 * recorded in tagView.selectedIndex, and selects the clicked one. Each path refreshes the affected
 * rows and sets the host's selectedTags to the tag view's selected list object.
 */
package app.chatui;

import android.view.View;

import app.chat.tag.TagListAdapter;

import com.service.moor.chat.model.Option;
import com.service.moor.view.TagView;

import java.util.List;

public class TagClickListener implements View.OnClickListener {

    public final TagView.SingleSelectAdapter adapter;
    public final TagView.SingleSelectAdapter.TagHolder holder;

    public TagClickListener(TagView.SingleSelectAdapter adapter, TagView.SingleSelectAdapter.TagHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The row's index is read from the title view's tag, so the tag must hold a boxed int for
        // this unboxing cast.
        int index = (int) holder.tv_title.getTag();
        Option option = adapter.list.get(index);
        //如果是被点击状态
        if (option.isSelected) {
            //把选中状态去掉
            option.isSelected = false;
            adapter.updateItem(index, option);
            //把选中index重新置为-1
            TagView tagView = adapter.tagView;
            // -1 means no option is selected; the else branch checks for it before deselecting an
            // earlier choice.
            tagView.selectedIndex = -1;
            adapter.singleSelection.clear();
            TagView.getSelectedList(tagView).clear();
            TagView.TagListener listener = TagView.getTagListener(tagView);
            List list = TagView.getSelectedList(adapter.tagView);
            ((TagListAdapter) listener).host.selectedTags = list;
        } else {
            //如果已有其他选中的item
            if (adapter.tagView.selectedIndex != -1) {
                // Example: with option 2 selected and option 4 clicked, option 2 is unflagged and
                // redrawn here, then index 4 becomes selectedIndex.
                Option alreadyCheckTag = adapter.list.get(adapter.tagView.selectedIndex);
                alreadyCheckTag.isSelected = false;
                adapter.updateItem(adapter.tagView.selectedIndex, alreadyCheckTag);
                TagView.TagListener listener = TagView.getTagListener(adapter.tagView);
                List list = TagView.getSelectedList(adapter.tagView);
                ((TagListAdapter) listener).host.selectedTags = list;
            }
            //把当前点击的index赋值给成员变量
            adapter.tagView.selectedIndex = index;
            option.isSelected = true;
            //里面只存放一个
            adapter.singleSelection.clear();
            adapter.singleSelection.add(option);
            //局部刷新
            adapter.updateItem(index, option);
            // The tag view's list is rebuilt in place rather than replaced, so the host reference
            // assigned below stays the same object.
            TagView.getSelectedList(adapter.tagView).clear();
            TagView.getSelectedList(adapter.tagView).addAll(adapter.singleSelection);
            TagView.TagListener listener = TagView.getTagListener(adapter.tagView);
            List list = TagView.getSelectedList(adapter.tagView);
            ((TagListAdapter) listener).host.selectedTags = list;
        }


    }
}
