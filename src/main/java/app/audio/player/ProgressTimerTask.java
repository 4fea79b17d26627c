/*
 * On each Timer tick this reads the player's current position in milliseconds and passes it to
 * onPosition, on the Timer's own thread rather than the main thread.
 */
package app.audio.player;

import java.util.TimerTask;

/**
 * 定时任务获取播放进度
 */
public class ProgressTimerTask extends TimerTask {

    public final MediaPlayerHelper helper;

    public ProgressTimerTask(MediaPlayerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        if (helper.mListener != null) {
            helper.mListener.onPosition(helper.player.getCurrentPosition());
        }
    }
}
