/*
 * Drives an audio player for cut range selection and turns player callbacks into progress and icon
 * updates on a PlaybackListener, which also holds the cut start and end. Playback stays inside the
 * range: when the end is reached, the player pauses and rewinds to the start. seekAndFormat turns
 * handle drags into range changes.
 */
package app.evlanor.task;

import app.audio.player.MediaPlayerHelper;
import app.ui.callback.ProgressCallback;
import app.ui.common.BaseViewModel;
import app.utils.AppUtils;

import com.yx.recordIdentify.R;

public class CutPlaybackController extends BaseViewModel implements MediaPlayerHelper.PlayerListener {
    /**
     * 媒体播放器
     */
    public MediaPlayerHelper player;
    public String filePath;
    /**
     * 播放回调
     */
    public PlaybackListener listener;

    /**
     * 播放完成
     *
     */
    @Override
    public void onComplete() {
        if (listener != null) {
            // On completion, progress is reported as the full duration at 100 percent, and then
            // the player rewinds to the cut start for the next play.
            listener.onPlayProgress(player.duration, 1);
        }
        if (player != null) {
            player.seekTo(listener.getCutStart());
        }
    }

    /**
     * 当前播放位置
     */

    @Override
    public void onPosition(long position) {
        if (listener != null) {
            if (player != null) {
                if (position >= listener.getCutEnd()) {
                    player.pause();
                    player.seekTo(listener.getCutStart());
                }
                // Percent is position divided by file duration; for example, 30000 of 120000 gives
                // 0.25. It is reported even when this position has just reached the end.
                listener.onPlayProgress((int) position, position / (float) player.duration);
            }
        }

    }

    /**
     * 媒体文件的总进度
     */
    @Override
    public void onDurationChanged(long duration) {
        if (listener != null) {
            listener.onSeek(duration);
        }
    }

    //action：1暂停，2拖动，3拖动后从新位置播放；seekStart：1左侧游标，2右侧游标
    public String seekAndFormat(int action, int seekStart, float deltaX) {
        // deltaX is a fraction of the file length; for example, 0.25 on a 120000 ms file moves the
        // handle to 30000. The method returns the moved handle's formatted time, or null for
        // action 1 or when the player or listener is missing.
        String time = null;
        if (player == null) return null;
        if (action == 1) {
            if (player.status == 2) {
                player.pause();
            }
        } else if (action == 2 || action == 3) {
            if (listener == null) return null;
            int ms = 0;

            if (seekStart == 1) {
                //左侧游标seek
                ms = (int) (deltaX * player.duration);
                time = AppUtils.formatDurationShort(ms);
                int cutEnd = listener.getCutEnd();
                listener.setCutRange(ms, cutEnd);
            } else if (seekStart == 2) {
                //右侧游标seek
                ms = listener.getCutStart();
                int end = (int) (deltaX * player.duration);
                time = AppUtils.formatDurationShort(end);
                listener.setCutRange(ms, end);
            }

            // Action 3 plays from ms, which is the cut start for either handle; an unknown handle
            // leaves ms at 0.
            if (action == 3) {
                player.seekTo(ms);
                player.startAudio();
            }
        }
        return time;
    }

    @Override
    public void onStatusChanged(int status) {
        switch (status) {
            case 0:
            case 1:
                if (listener != null) {
                    listener.setPlayIcon(R.mipmap.icon_video_play);
                }
                break;
            // Status 2 shows the stop icon, matching seekAndFormat, which pauses when the status
            // is 2. The other listed states show the play icon, and unlisted values change
            // nothing.
            case 2:
                if (listener != null) {

                    listener.setPlayIcon(R.mipmap.icon_video_stop);
                }
                break;
            case 3:
            case 4:
            case 5:
                if (listener != null) {
                    listener.setPlayIcon(R.mipmap.icon_video_play);
                }
                break;
        }
    }

    /**
     * 销毁操作
     */
    public void onDestroy() {
        if (player != null) {
            player.release();
        }
        listener = null;
    }

    @Override
    public void onError(int error) {

    }

    /**
     * 播放回调
     */
    public interface PlaybackListener extends ProgressCallback {

        /**
         * 播放进度
         */
        void onPlayProgress(int position, float percent);

        /**
         * 媒体总时长
         */
        void onSeek(long duration);

        int getCutEnd();

        int getCutStart();

        void setCutRange(int ms, int end);

        void setPlayIcon(int icon);

        void onSpeedChange(float speed, float percent);

    }
}
