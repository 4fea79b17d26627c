/*
 * Callback receiving the adapter position of a tapped language row.
 */
package app.language.listener;

/**
 * 语言选择
 */
public interface LanguageSelectListener {
    void onItemClick2(int pos);
}
