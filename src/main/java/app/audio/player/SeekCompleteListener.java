/*
 * Logs when a seek finishes; this listener changes no player or helper state.
 */
package app.audio.player;

import android.media.MediaPlayer;

/**
 * 拖动监听事件
 */
public class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

    public final MediaPlayerHelper helper;

    public SeekCompleteListener(MediaPlayerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        helper.log("进度波动完成回调");
    }
}
