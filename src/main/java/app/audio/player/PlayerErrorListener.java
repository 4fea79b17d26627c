package app.audio.player;

import android.media.MediaPlayer;

/**
 * 错误监听事件
 */
public class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    public final MediaPlayerHelper helper;

    public PlayerErrorListener(MediaPlayerHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        helper.log("播放异常");
        MediaPlayerHelper.notifyStatus(helper, 4);
        helper.stop();
        // Returning true marks the error as handled, so MediaPlayer does not call the completion listener.
        return true;
    }
}
