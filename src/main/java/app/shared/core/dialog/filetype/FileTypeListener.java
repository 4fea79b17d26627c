/*
 * Single callback that delivers the chosen file format and the list position it applies to.
 */
package app.shared.core.dialog.filetype;

/**
 * 文件格式选择结果：分享内容、来源（1 导出，2 分享）、行号与所选格式
 */
public interface FileTypeListener {
    void onFileTypeResult(int shareType, int fromType, int position, String type);
}
