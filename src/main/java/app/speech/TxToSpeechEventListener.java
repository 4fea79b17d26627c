/*
 * Export format listener that records the chosen format on the page's helper.
 */
package app.speech;

import lib.kit.app.ui.speech.action.ExportTypeListener;

import com.yx.recordIdentify.app.txToSpeech.TxToSpeechActivity;

/**
 * Keeps the chosen export format for the next synthesis.
 */
public class TxToSpeechEventListener implements ExportTypeListener {
    public final TxToSpeechActivity activity;

    public TxToSpeechEventListener(TxToSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void exportType(String format) {
        // The format is stored as given without checking it, and the helper must already exist.
        TxToSpeechActivity.getCompoundHelper(activity).format = format;
    }
}
