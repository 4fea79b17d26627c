/*
 * Observable values for the translate screen that a data-binding layout can watch: language ids
 * and names, the swap icon resource, and whether the VIP hint shows.
 */
package c.k.a.d.w.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class TranslateState {
    public ObservableInt sourceLangId = new ObservableInt();

    // 目的语言id
    public ObservableInt targetLangId = new ObservableInt();

    // 交换语言图标src
    public ObservableInt iconRes = new ObservableInt(2131165515);

    // vip广告显示
    public ObservableBoolean vipHintVisible = new ObservableBoolean(true);

    /**
     * Names start null and ids start at 0 until they are set.
     */
    public ObservableField<String> sourceLanguage = new ObservableField<>();

    public ObservableField<String> targetLanguage = new ObservableField<>();

    public TranslateState() {
        // 创建后未使用
        new ObservableInt(1);
    }

}
