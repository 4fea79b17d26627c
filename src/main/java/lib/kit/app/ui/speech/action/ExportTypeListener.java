/*
 * Receives the export format chosen for synthesized speech.
 */
package lib.kit.app.ui.speech.action;

/** 合成导出的格式  */
public interface ExportTypeListener {
    void exportType(String format);
}
