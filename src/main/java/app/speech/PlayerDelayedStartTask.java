/*
 * Runnable that opens the main page with fixed arguments and then leaves the text-to-speech player
 * page.
 */
package app.speech;

import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.app.txToSpeech.PlayerTxSpeechAudioActivity;

public class PlayerDelayedStartTask implements Runnable {
    public final PlayerTxSpeechAudioActivity activity;
    public PlayerDelayedStartTask(PlayerTxSpeechAudioActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // The main page is started before this page exits.
        MainActivity.start(activity, 1, 1, null);
        PlayerTxSpeechAudioActivity.exitPage(activity);
    }
}
