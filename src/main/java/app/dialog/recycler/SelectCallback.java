/*
 * Callback that receives the selected item as an untyped object.
 */
package app.dialog.recycler;

public interface SelectCallback {
    void onSelect(Object selectData);
}
