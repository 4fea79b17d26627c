package app.speech;

import app.audio.player.AudioFiles;
import app.dialog.contract.DataReceiver;
import app.message.TypeMessage;

import com.yx.recordIdentify.app.txToSpeech.PlayerTxSpeechAudioActivity;

import org.greenrobot.eventbus.EventBus;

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
     * audio; the file list is told, as a save tells it.
     */
    @Override
    public void onReceive(Object result) {
        AudioFiles.deleteEntity(PlayerTxSpeechAudioActivity.getAudioFile(activity));
        EventBus.getDefault().post(new TypeMessage(1));
        PlayerTxSpeechAudioActivity.leavePage(activity);
    }
}
