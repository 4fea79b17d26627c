package app.speech;

import app.speech.callback.SpeechStateCallback;

import com.yx.recordIdentify.app.txToSpeech.TxToSpeechActivity;

/**
 * Keeps the activity for speech state callbacks; adds no behaviour itself.
 */
public class TxToSpeechStateListener implements SpeechStateCallback {
    public final TxToSpeechActivity activity;

    public TxToSpeechStateListener(TxToSpeechActivity activity) {
        this.activity = activity;
    }
}
