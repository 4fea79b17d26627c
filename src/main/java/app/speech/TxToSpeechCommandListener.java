package app.speech;

import com.yx.recordIdentify.db.entity.SpeechBgAudioEntity;
import lib.kit.app.ui.speech.action.SpeechBgListListener;

import com.yx.recordIdentify.app.txToSpeech.TxToSpeechActivity;

/**
 * Hands the chosen background track to the background music dialog.
 */
public class TxToSpeechCommandListener implements SpeechBgListListener {
    public final TxToSpeechActivity activity;

    public TxToSpeechCommandListener(TxToSpeechActivity activity) {
        this.activity = activity;
    }

    /**
     * The chosen track goes back to the background music dialog.
     */
    @Override
    public void itemClick(SpeechBgAudioEntity entity) {
        activity.speechBgAudio(null);
        TxToSpeechActivity.getSpeechBgAudioDialog(activity).showEntity(entity);
    }
}
