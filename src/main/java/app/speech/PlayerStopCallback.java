package app.speech;

import app.audio.player.AudioFiles;
import app.dialog.contract.DataReceiver;

import com.yx.recordIdentify.app.txToSpeech.PlayerTxSpeechAudioActivity;

public class PlayerStopCallback implements DataReceiver {
    public final PlayerTxSpeechAudioActivity activity;
    public PlayerStopCallback(PlayerTxSpeechAudioActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onUpdate(Object obj) {
    }
    /**
     * The audio file entity is deleted before closing, so leaving this way discards the generated
     * audio.
     */
    @Override
    public void onReceive(Object result) {
        AudioFiles.deleteEntity(PlayerTxSpeechAudioActivity.getAudioFile(activity));
        PlayerTxSpeechAudioActivity.leavePage(activity);
    }
}
