/*
 * Handles MediaPlayer completion for MediaPlayerHelper. It reports status 3 and stops the position
 * timer so no positions arrive after the end. It then turns off visualizer capture and finally
 * tells the listener.
 */
package app.audio.player;

import android.media.MediaPlayer;

/**
 * 播放完成监听实现类
 */
public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final MediaPlayerHelper helper;

    public PlayerCompletionListener(MediaPlayerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        helper.log("音频播放完成");
        MediaPlayerHelper.notifyStatus(helper, 3);
        // 关闭定时器任务
        helper.cancelPositionTimer();
        // 频率播放监听
        if (helper.visualizerEnabled && helper.visualizer != null) {
            helper.visualizer.setEnabled(false);
        }

        // 扩展监听函数通信
        if (helper.mListener != null) {
            helper.mListener.onComplete();
        }
    }
}
