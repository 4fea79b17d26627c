package app.speech;

import app.speech.callback.SpeechCommandCallback;

import com.yx.recordIdentify.app.txToSpeech.TxToSpeechActivity;

/**
 * Keeps the activity for speech command callbacks; adds no behaviour itself.
 */
public class TxToSpeechCommandListener implements SpeechCommandCallback {
    public final TxToSpeechActivity activity;

    public TxToSpeechCommandListener(TxToSpeechActivity activity) {
        this.activity = activity;
    }
}
