package app.speech;

import app.speech.callback.SpeechActionCallback;

import com.yx.recordIdentify.app.txToSpeech.TxToSpeechActivity;

/**
 * Keeps the activity for speech action callbacks; adds no behaviour itself.
 */
public class TxToSpeechActionListener implements SpeechActionCallback {
    public final TxToSpeechActivity activity;

    public TxToSpeechActionListener(TxToSpeechActivity activity) {
        this.activity = activity;
    }
}
