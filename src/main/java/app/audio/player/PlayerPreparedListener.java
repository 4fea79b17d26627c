/*
 * Reacts to a prepared MediaPlayer by storing and reporting its duration. When sourceChanged is
 * set, it only clears the flag and resets status to 0 without playing. Otherwise it starts
 * playback at helper.speed, reports status 2, and starts the position timer and the visualizer.
 */
package app.audio.player;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

/**
 * 准备监听事件
 */
public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MediaPlayerHelper helper;

    public PlayerPreparedListener(MediaPlayerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        helper.log("音频播放资源准备完毕,开始播放");
        this.helper.duration = mp.getDuration();
        if (helper.mListener != null) {
            helper.mListener.onDurationChanged(helper.duration);
        }

        if (helper.sourceChanged) {
            helper.sourceChanged = false;
            helper.status = 0;
            // 状态监听
            if (helper.mListener != null) {
                helper.mListener.onStatusChanged(0);
            }
        } else {
            // 指定倍速操作
            if (helper.supportsPlaybackParams()) {
                // On a prepared player a non-zero speed makes this call start playback too, so no
                // start() follows; a speed of 0 would leave the player paused.
                mp.setPlaybackParams(new PlaybackParams().setSpeed(helper.speed));
            } else {
                mp.start();
            }
            MediaPlayerHelper.notifyStatus(helper, 2);
            // 启动定时器任务
            helper.startPositionTimer();
            // 频率播放监听
            if (helper.visualizerEnabled && helper.visualizer != null) {
                helper.visualizer.setEnabled(true);
            }
        }
    }
}
