/*
 * Voice settings listener that copies speaker, speed, volume and pitch onto the text-to-speech
 * page's synthesizer.
 */
package app.speech;

import app.speech.tts.TtsHelper;
import lib.kit.app.ui.speech.action.SpeechSettingListener;

import com.yx.recordIdentify.app.txToSpeech.TxToSpeechActivity;

/**
 * Hands the voice settings to the page's synthesizer.
 */
public class TxToSpeechActionListener implements SpeechSettingListener {
    public final TxToSpeechActivity activity;

    public TxToSpeechActionListener(TxToSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setting(int speaker, int speed, int volume, int pitch) {
        // Values go through unchanged with no range checks here; the page's helper and its
        // synthesizer must already exist, since neither is null-checked.
        TtsHelper synthesizer = TxToSpeechActivity.getCompoundHelper(activity).synthesizer;
        synthesizer.setSpeaker(speaker);
        synthesizer.setSpeed(speed);
        synthesizer.setVolume(volume);
        synthesizer.setPitch(pitch);
    }
}
