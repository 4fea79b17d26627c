/*
 * Background music listener that stores the chosen track with its start, speed and volume on the
 * page's helper, and forwards requests to show the track list.
 */
package app.speech;

import com.yx.recordIdentify.db.entity.SpeechBgAudioEntity;
import app.speech.tts2.TxToSpeechViewModel;
import lib.kit.app.ui.speech.action.SpeechBgAudioListener;

import com.yx.recordIdentify.app.txToSpeech.TxToSpeechActivity;

/**
 * Hands the background music settings to the synthesis.
 */
public class TxToSpeechStateListener implements SpeechBgAudioListener {
    public final TxToSpeechActivity activity;

    public TxToSpeechStateListener(TxToSpeechActivity activity) {
        this.activity = activity;
    }

    /**
     * A null entity means no background music.
     */
    @Override
    public void setting(SpeechBgAudioEntity entity, int startTime, int speed, int volume) {
        TxToSpeechViewModel helper = TxToSpeechActivity.getCompoundHelper(activity);
        helper.bgAudioEntity = entity;
        helper.startTime = startTime;
        // Speed is kept in the helper's rate field and volume in its pitch field.
        helper.rate = speed;
        helper.pitch = volume;
    }

    @Override
    public void showSpeechBgList() {
        // This only delegates to the page; nothing is stored here.
        TxToSpeechActivity.showSpeechBgList(activity);
    }
}
