/*
 * Logs the text of each timed-text cue that MediaPlayer delivers; it changes no player or helper
 * state.
 */
package app.audio.player;

import android.media.MediaPlayer;
import android.media.TimedText;

/**
 * 计时器任务回调函数
 */
public class TimedTextListener implements MediaPlayer.OnTimedTextListener {

    public final MediaPlayerHelper helper;

    public TimedTextListener(MediaPlayerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onTimedText(MediaPlayer mp, TimedText text) {
        helper.log("计时器任务回调=" + text.getText());
    }
}
