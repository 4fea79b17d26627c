package app.speech;

import app.speech.callback.ExportTypeListener;

import com.yx.recordIdentify.app.txToSpeech.TxToSpeechActivity;

/**
 * Keeps the activity for export-type events; adds no behaviour itself.
 */
public class TxToSpeechEventListener implements ExportTypeListener {
    public final TxToSpeechActivity activity;

    public TxToSpeechEventListener(TxToSpeechActivity activity) {
        this.activity = activity;
    }
}
