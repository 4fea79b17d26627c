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
        // Returning false makes MediaPlayer also call the completion listener after this error.
        return false;
    }
}
