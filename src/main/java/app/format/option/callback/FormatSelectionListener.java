/*
 * Callback that receives the format name a user picked.
 */
package app.format.option.callback;

public interface FormatSelectionListener {
    void onSelected(String format);
}
