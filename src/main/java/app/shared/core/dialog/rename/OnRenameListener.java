/*
 * Single callback through which the rename dialog hands back its result.
 */
package app.shared.core.dialog.rename;

/**
 * 重命名结果，取消时为null
 */
public interface OnRenameListener {
    void onResult(String name);
}
