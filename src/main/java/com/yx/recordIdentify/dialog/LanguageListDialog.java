/*
 * Bottom-sheet language picker for translation. Five common languages sit in fixed rows bound in
 * the constructor. The full list lives in a RecyclerView that refreshLanguageList fills, and a
 * side ListView of letters scrolls that list to the matching title row. Any pick, from a fixed row
 * or the list, goes to the listener set by setSelectedLanguage, cast to LanguageChangeListener,
 * and then the dialog dismisses. Call setSelectedLanguage and refreshLanguageList after
 * construction; before that, picks only dismiss and letter taps find nothing.
 */
package com.yx.recordIdentify.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LanguageDialogCancelListener;
import app.dialog.contract.EmptyContract;
import app.language.adapter.LanguageAdapter;
import app.language.listener.LanguageSelectListener;
import app.selleria.listener.LanguageChangeListener;
import app.utils.AppUtils;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.dialog.AppDialog;
import com.yx.recordIdentify.bean.dialog.LanguageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 翻译语种使用的弹窗
 */
public class LanguageListDialog extends AppDialog implements LanguageSelectListener, AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Shows the current language name passed to setSelectedLanguage.
     */
    public final TextView headerText;
    public final RecyclerView recyclerView;
    public final LanguageAdapter languageAdapter;
    /**
     * Fixed letters for the index column; each must match a title row built in refreshLanguageList
     * for a letter tap to scroll anywhere.
     */
    public final List<String> indexLetters;
    /**
     * Stored as EmptyContract but cast to LanguageChangeListener on every pick, so an object that
     * does not implement that interface fails with ClassCastException on the first selection.
     */
    public EmptyContract listener;


    /**
     * The five option beans below back the fixed rows; the same instances are passed to the
     * listener when a row is tapped.
     */
    public LanguageBean chineseOption = new LanguageBean(R.drawable.china, "中文", LanguageAdapter.COMMON, "zh");

    public LanguageBean englishOption = new LanguageBean(R.drawable.america, "英语", LanguageAdapter.COMMON, "en");

    public LanguageBean japaneseOption = new LanguageBean(R.drawable.japan, "日语", LanguageAdapter.COMMON, "jp");

    public LanguageBean koreanOption = new LanguageBean(R.drawable.korean, "韩语", LanguageAdapter.COMMON, "kor");

    public LanguageBean thaiOption = new LanguageBean(R.drawable.thailand, "泰语", LanguageAdapter.COMMON, "th");

    public LanguageListDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.dialog_language_list);
        Window window = getWindow();
        // Anchored to the bottom at full width and content height, so the dialog opens as a bottom
        // sheet.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        recyclerView = findViewById(R.id.recycler);
        headerText = findViewById(R.id.header);
        languageAdapter = new LanguageAdapter();
        // Vertical, non-reversed layout, so list positions run top to bottom for scrollToPosition.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(languageAdapter);
        // Registers this dialog as the adapter's selection callback, which onItemClick2
        // implements.
        languageAdapter.listener = this;

        findViewById(R.id.cancel).setOnClickListener(new LanguageDialogCancelListener(this));

        indexLetters = new ArrayList<>();
        indexLetters.add("A");
        indexLetters.add("B");
        indexLetters.add("D");
        indexLetters.add("E");
        indexLetters.add("F");
        indexLetters.add("H");
        indexLetters.add("J");
        indexLetters.add("L");
        indexLetters.add("P");
        indexLetters.add("R");
        indexLetters.add("S");
        indexLetters.add("T");
        indexLetters.add("X");
        indexLetters.add("Y");
        indexLetters.add("Z");
        // Letter rows inflate layout_letter_item and put each string into its letter_name view.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, R.layout.layout_letter_item, R.id.letter_name, indexLetters);
        ListView listView = findViewById(R.id.list);
        listView.setAdapter(arrayAdapter);
        // Letter taps arrive in onItemClick with the index into indexLetters.
        listView.setOnItemClickListener(this);

        LinearLayout _chinese = findViewById(R.id._chinese);
        bindLanguageItem(chineseOption, _chinese);
        _chinese.setOnClickListener(this);

        LinearLayout _english = findViewById(R.id._english);
        // The second and fourth fixed rows get a background color, so the five rows alternate.
        _english.setBackgroundColor(AppUtils.getColor(R.color.translate_auxiliary_text));
        bindLanguageItem(englishOption, _english);
        _english.setOnClickListener(this);

        LinearLayout _japan = findViewById(R.id._japan);
        bindLanguageItem(japaneseOption, _japan);
        _japan.setOnClickListener(this);

        LinearLayout _korean = findViewById(R.id._korean);
        _korean.setBackgroundColor(AppUtils.getColor(R.color.translate_auxiliary_text));
        bindLanguageItem(koreanOption, _korean);
        _korean.setOnClickListener(this);

        LinearLayout _thailand = findViewById(R.id._thailand);
        bindLanguageItem(thaiOption, _thailand);
        _thailand.setOnClickListener(this);

    }


    /**
     * 选择语言的时候刷新语言数据列表
     *
     * @param type 翻译功能
     */
    public void refreshLanguageList(int type) {
        // The list is rebuilt from scratch on every call and then replaces the adapter's contents,
        // so repeated calls never stack duplicates.
        List<LanguageBean> _list = new ArrayList<>();
        // Each section opens with a TITLE entry built from just the letter; onItemClick scrolls to
        // the first row whose getZm() equals the tapped letter.
        _list.add(new LanguageBean(LanguageAdapter.TITLE, "A"));
        _list.add(new LanguageBean(R.drawable.arab, "阿拉伯语", LanguageAdapter.COMMON, "ara"));
        _list.add(new LanguageBean(R.drawable.estonia, "爱沙尼亚语", LanguageAdapter.COMMON, "est"));

        _list.add(new LanguageBean(LanguageAdapter.TITLE, "B"));
        _list.add(new LanguageBean(R.drawable.poland, "波兰语", LanguageAdapter.COMMON, "pl"));
        _list.add(new LanguageBean(R.drawable.bulgaria, "保加利亚语", LanguageAdapter.COMMON, "bul"));

        _list.add(new LanguageBean(LanguageAdapter.TITLE, "D"));
        _list.add(new LanguageBean(R.drawable.dutch, "德语", LanguageAdapter.COMMON, "de"));
        _list.add(new LanguageBean(R.drawable.danmark, "丹麦语", LanguageAdapter.COMMON, "dan"));

        _list.add(new LanguageBean(LanguageAdapter.TITLE, "E"));
        _list.add(new LanguageBean(R.drawable.russia, "俄语", LanguageAdapter.COMMON, "ru"));

        _list.add(new LanguageBean(LanguageAdapter.TITLE, "F"));
        _list.add(new LanguageBean(R.drawable.france, "法语", LanguageAdapter.COMMON, "fra"));
        _list.add(new LanguageBean(R.drawable.finland, "芬兰语", LanguageAdapter.COMMON, "fin"));

        _list.add(new LanguageBean(LanguageAdapter.TITLE, "H"));
        _list.add(new LanguageBean(R.drawable.korean, "韩语", LanguageAdapter.COMMON, "kor"));
        _list.add(new LanguageBean(R.drawable.holland, "荷兰语", LanguageAdapter.COMMON, "nl"));

        _list.add(new LanguageBean(LanguageAdapter.TITLE, "J"));
        _list.add(new LanguageBean(R.drawable.jekyu, "捷克语", LanguageAdapter.COMMON, "cs"));

        _list.add(new LanguageBean(LanguageAdapter.TITLE, "L"));
        _list.add(new LanguageBean(R.drawable.luoma, "罗马尼亚语", LanguageAdapter.COMMON, "rom"));

        _list.add(new LanguageBean(LanguageAdapter.TITLE, "P"));
        _list.add(new LanguageBean(R.drawable.portugal, "葡萄牙语", LanguageAdapter.COMMON, "pt"));

        _list.add(new LanguageBean(LanguageAdapter.TITLE, "R"));
        _list.add(new LanguageBean(R.drawable.japan, "日语", LanguageAdapter.COMMON, "jp"));
        _list.add(new LanguageBean(R.drawable.swedish, "瑞典语", LanguageAdapter.COMMON, "swe"));

        _list.add(new LanguageBean(LanguageAdapter.TITLE, "S"));
        _list.add(new LanguageBean(R.drawable.slovyah, "斯洛文尼亚语", LanguageAdapter.COMMON, "slo"));

        _list.add(new LanguageBean(LanguageAdapter.TITLE, "T"));
        _list.add(new LanguageBean(R.drawable.thailand, "泰语", LanguageAdapter.COMMON, "th"));

        _list.add(new LanguageBean(LanguageAdapter.TITLE, "X"));
        _list.add(new LanguageBean(R.drawable.spain, "西班牙语", LanguageAdapter.COMMON, "spa"));
        _list.add(new LanguageBean(R.drawable.greece, "希腊语", LanguageAdapter.COMMON, "el"));
        _list.add(new LanguageBean(R.drawable.hunlia, "匈牙利语", LanguageAdapter.COMMON, "hu"));

        _list.add(new LanguageBean(LanguageAdapter.TITLE, "Y"));
        // Type 17372 swaps English for Cantonese under Y and, further down, adds a Z section
        // holding Chinese. With any other type there is no Z title, so tapping Z in the index
        // finds no match and nothing scrolls.
        if (type != 17372) {
            _list.add(new LanguageBean(R.drawable.america, "英语", LanguageAdapter.COMMON, "en"));
        }
        if (type == 17372) {
            _list.add(new LanguageBean(R.drawable.china, "粤语", LanguageAdapter.COMMON, "yue"));
        }

        _list.add(new LanguageBean(R.drawable.italy, "意大利语", LanguageAdapter.COMMON, "it"));
        _list.add(new LanguageBean(R.drawable.vietnam, "越南语", LanguageAdapter.COMMON, "vie"));

        if (type == 17372) {
            _list.add(new LanguageBean(LanguageAdapter.TITLE, "Z"));
            _list.add(new LanguageBean(R.drawable.china, "中文", LanguageAdapter.COMMON, "zh"));
        }

        // Clearing and refilling keeps the adapter's own list instance, which onItemClick2 and
        // onItemClick both read by position.
        languageAdapter.list.clear();
        languageAdapter.list.addAll(_list);
        languageAdapter.notifyDataSetChanged();
    }



    /**
     * 设置需要切换的语种信息
     *
     * @param selectedLanguage 选中的语言名字
     * @param listener         语言切换监听器
     */
    public void setSelectedLanguage(String selectedLanguage, EmptyContract listener) {
        // Must be called before a pick for the choice to be reported; passing null makes every
        // pick just dismiss.
        headerText.setText(selectedLanguage);
        this.listener = listener;
    }

    @Override
    public void onItemClick2(int position) {
        // The position indexes languageAdapter.list as set by the latest refreshLanguageList;
        // title rows are entries in that same list.
        if (listener != null) {
            LanguageBean item = languageAdapter.list.get(position);
            LanguageChangeListener listener = (LanguageChangeListener) this.listener;
            listener.onLanguageSelected(item);
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Each fixed row reports its matching option bean, then dismisses whether or not a
        // listener is set.
        switch (v.getId()) {
            case R.id._chinese: {
                if (listener != null) {
                    LanguageChangeListener listener = (LanguageChangeListener) this.listener;
                    listener.onLanguageSelected(chineseOption);
                }
                dismiss();
                break;
            }
            case R.id._english: {
                if (listener != null) {
                    LanguageChangeListener listener = (LanguageChangeListener) this.listener;
                    listener.onLanguageSelected(englishOption);
                }
                dismiss();
                break;
            }
            case R.id._japan: {
                if (listener != null) {
                    LanguageChangeListener listener = (LanguageChangeListener) this.listener;
                    listener.onLanguageSelected(japaneseOption);
                }
                dismiss();
                break;
            }
            case R.id._korean: {
                if (listener != null) {
                    LanguageChangeListener listener = (LanguageChangeListener) this.listener;
                    listener.onLanguageSelected(koreanOption);
                }
                dismiss();
                break;
            }
            case R.id._thailand: {
                if (listener != null) {
                    LanguageChangeListener listener = (LanguageChangeListener) this.listener;
                    listener.onLanguageSelected(thaiOption);
                }
                dismiss();
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Linear search from the top that stops at the first match; an empty list or no match
        // leaves the scroll unchanged. If the J title row's getZm() returns J, the match is
        // position 17, because the sections A, B, D, E, F and H take 3, 3, 3, 2, 3 and 3 rows
        // before it.
        if (indexLetters != null) {
            String s = indexLetters.get(position);
            int size = languageAdapter.list.size();
            for (int i = 0; i < size; i++) {
                LanguageBean languageBean = languageAdapter.list.get(i);
                if (TextUtils.equals(languageBean.getZm(), s)) {
                    recyclerView.scrollToPosition(i);
                    return;
                }
            }
        }
    }


    /**
     * 绑定语言列表
     *
     * @param bean         需要绑定当语言
     * @param linearLayout 语言条目布局
     */
    public final void bindLanguageItem(LanguageBean bean, LinearLayout linearLayout) {
        // Each row layout passed in must contain views with ids img and name. Only the icon and
        // the display name are bound; clicks are wired by the caller.
        ImageView _img = linearLayout.findViewById(R.id.img);
        _img.setImageDrawable(AppUtils.getDrawable(bean.getImgId()));

        TextView _name = linearLayout.findViewById(R.id.name);
        _name.setText(bean.getName());

    }

}
