/*
 * On a player error, stops and resets the player and shows a retry toast; returning false also
 * makes MediaPlayer call the completion listener.
 */
package app.video.player;

import android.media.MediaPlayer;

import app.utils.AppUtils;

public class VideoErrorListener implements MediaPlayer.OnErrorListener {

    public VideoErrorListener(VideoPresenter presenter) {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mp.stop();
        mp.reset();
        AppUtils.showLongToast("播放发生错误，请退出重试");
        return false;
    }
}
