/*
 * Wraps one Android MediaPlayer: setDataSource builds the player on first use and prepares it
 * asynchronously, and the play, pause, stop and seek methods act only when the integer status
 * allows it. Within this class, status -1 means no usable source, 1 paused, 2 playing and 5
 * stopped. Every change goes through setStatus or notifyStatus to reach mListener. While playing,
 * a Timer task runs every 100 ms, and an optional Visualizer on the player's audio session is
 * switched on and off with playback.
 */
package app.audio.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.text.TextUtils;

import app.utils.AppUtils;

import com.yx.recordIdentify.IApplication;

import java.util.Timer;
import java.util.TimerTask;

public class MediaPlayerHelper {

    public final AudioManager audioManager;
    public MediaPlayer player;
    public boolean prepared;
    public PlayerListener mListener;
    public String dataSource;
    /**
     * Starts at -1, so startAudio does nothing until another status has been set.
     */
    public int status = -1;
    /**
     * Never assigned in this class; it bounds seekTo and fastForward, so while it is 0 only a seek
     * to 0 is accepted.
     */
    public int duration;
    /**
     * Speed that startAudio applies from API 24 on.
     */
    public float speed = 1.0f;
    public MediaPlayer.OnErrorListener errorListener = new PlayerErrorListener(this);
    public MediaPlayer.OnCompletionListener completionListener = new PlayerCompletionListener(this);
    public MediaPlayer.OnPreparedListener preparedListener = new PlayerPreparedListener(this);
    public MediaPlayer.OnTimedTextListener timedTextListener = new TimedTextListener(this);
    public MediaPlayer.OnSeekCompleteListener seekCompleteListener = new SeekCompleteListener(this);
    public boolean sourceChanged;
    public Visualizer visualizer;
    public Visualizer.OnDataCaptureListener captureListener =
            new VisualizerCaptureListener(this);
    public TimerTask positionTask;
    public Timer timer;
    /**
     * Must be set before the player is first created, because the Visualizer is only built in
     * prepareSource's creation branch.
     */
    public boolean visualizerEnabled;

    public MediaPlayerHelper() {
        timer = new Timer();
        audioManager = (AudioManager) IApplication.instance.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Same effect as setStatus, but takes the helper as a parameter.
     */
    public static void notifyStatus(MediaPlayerHelper helper, int status) {
        helper.status = status;
        PlayerListener listener = helper.mListener;
        if (listener != null) {
            listener.onStatusChanged(status);
        }
    }

    /**
     * The player and its listeners are built once; each later call resets that same instance, sets
     * dataSource and calls prepareAsync. Readiness is therefore reported through the prepared
     * listener, not on return, and a failure while setting the source sets status -1.
     */
    public final void prepareSource() {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnErrorListener(errorListener);
            player.setOnCompletionListener(completionListener);
            player.setOnPreparedListener(preparedListener);
            player.setOnTimedTextListener(timedTextListener);
            player.setOnSeekCompleteListener(seekCompleteListener);
            if (visualizerEnabled) {
                if (visualizer != null) {
                    visualizer.release();
                    visualizer = null;
                }
                // Any earlier Visualizer is released before a new one is attached to this player's
                // audio session.
                visualizer = new Visualizer(player.getAudioSessionId());
                // 取最大采样大小
                int rate = Visualizer.getCaptureSizeRange()[1];
                // 设置采样
                visualizer.setCaptureSize(rate);
                // Captures waveform data only, because the FFT flag is false, at the highest rate
                // the device allows.
                visualizer.setDataCaptureListener(captureListener, Visualizer.getMaxCaptureRate(),
                        true, false);
            }
            // Here prepared marks that the player exists, and toggleMute reuses the same flag as
            // its mute state.
            prepared = true;
        }
        if (player != null) {
            // Reset also runs on a newly built player, which leaves it idle as setDataSource
            // requires.
            player.reset();
        }
        try {
            player.setDataSource(dataSource);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            log("资源初始化异常");
            setStatus(-1);
        }

    }

    public boolean supportsPlaybackParams() {
        // True from API 24 on, since M is API 23; on those devices pause and play work by changing
        // the playback speed.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
    }

    public void pause() {
        log("暂停播放音频");
        if (status != 2) {
            return;
        }
        if (player == null) {
            return;
        }
        // Setting speed 0 halts playback; startAudio resumes it by setting a non-zero speed.
        if (supportsPlaybackParams()) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(0));
        } else {
            player.pause();
        }
        setStatus(1);
        cancelPositionTimer();
        if (visualizerEnabled && visualizer != null) {
            visualizer.setEnabled(false);
        }
    }

    /**
     * Each call schedules a fresh task with no delay and a 100 ms period, because a TimerTask
     * cannot be scheduled twice.
     */
    public final void startPositionTimer() {
        positionTask = new ProgressTimerTask(this);
        timer.schedule(positionTask, 0, 100);
    }

    public void stop() {
        log("停止播放音频");
        if (status == -1) {
            return;
        }
        if (player == null) {
            return;
        }
        player.stop();
        setStatus(5);
        cancelPositionTimer();
        if (visualizerEnabled && visualizer != null) {
            visualizer.setEnabled(false);
        }
    }

    /**
     * Only the task is cancelled, so the shared Timer stays usable for the next
     * startPositionTimer.
     */
    public final void cancelPositionTimer() {
        if (positionTask != null) {
            positionTask.cancel();
        }
        positionTask = null;
    }

    /**
     * Accepts 0 to duration inclusive, in milliseconds. From status 0 the player is started just
     * long enough for the seek, then pause leaves status 1.
     */
    public void seekTo(int seek) {
        if (seek < 0 || seek > duration) {
            return;
        }
        if (player == null) {
            return;
        }

        log("当前状态：" + status);
        boolean switchPause = status == 0;
        if (switchPause) {
            startAudio();
        }
        player.seekTo(seek);
        if (switchPause) {
            pause();
        }
    }

    /**
     * 切换音乐流的静音状态
     */
    public boolean toggleMute() {
        // While prepared is true the music stream is muted and the flag flips to false. So the
        // first call after the player is built mutes and returns false, and the next unmutes and
        // returns true.
        if (prepared) {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
        prepared = !prepared;
        return prepared;
    }

    public void setDataSource(String path) {
        // TextUtils.equals treats two nulls as equal, so repeating the current path, null
        // included, does not re-prepare.
        if (TextUtils.equals(path, dataSource)) {
            return;
        }
        this.dataSource = path;
        sourceChanged = true;
        prepareSource();
    }


    /**
     * Has no effect below API 24. While playing, the new speed applies at once but 0 is not
     * stored, so startAudio never resumes at 0 from here; otherwise the value is only stored for
     * startAudio.
     */
    public void setSpeed2(float speed2) {
        if (speed == speed2) {
            return;
        }
        log("倍速改变：" + speed2);
        if (supportsPlaybackParams()) {
            if (status == 2) {
                PlaybackParams params = new PlaybackParams();
                params.setSpeed(speed2);
                player.setPlaybackParams(params);
                if (speed2 != 0) {
                    speed = speed2;
                }
            } else {
                speed = speed2;
            }
        }
    }

    public final void log(String msg) {
        AppUtils.log("MediaPlayerHelper", msg);
    }

    public void release() {
        // The listener is cleared first so nothing is reported during teardown.
        mListener = null;
        if (player != null) {
            player.reset();
        }
        if (player != null) {
            player.release();
        }
        player = null;
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
        cancelPositionTimer();
        if (timer != null) {
            timer.cancel();
        }
        // The Timer is only created in the constructor, so position updates cannot restart on this
        // instance after release.
        timer = null;
    }

    public final void setStatus(int status) {
        this.status = status;
        if (mListener != null) {
            mListener.onStatusChanged(status);
        }
    }

    /**
     * Statuses 2 and -1 are ignored, and 0 and 1 start or resume playback. Any other status, such
     * as 5 after stop, re-prepares the source when the player is not playing.
     */
    public void startAudio() {
        log("播放音频 status=" + status);
        if (status == 2
                || status == -1) {
            return;
        }
        if (status == 1
                || status == 0) {
            if (supportsPlaybackParams()) {
                if (speed == 1) { // 只有倍速为1时，修改倍速后再调用播放
                    // A different speed is set first, so the following call always changes the
                    // speed even when it is 1.
                    player.setPlaybackParams(new PlaybackParams().setSpeed(1.5f));
                }
                player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            } else {
                player.start();
            }
            setStatus(2);
            startPositionTimer();
            if (visualizerEnabled && visualizer != null) {
                visualizer.setEnabled(true);
            }
            return;
        }
        if (player == null || !player.isPlaying()) {
            prepareSource();
        }

    }

    public void rewind() {
        log("音频播放后退");
        // 只有正常播放时才可操作
        if (status != 2 && status != 1) {
            return;
        }
        if (player == null) {
            return;
        }
        // Steps back 10,000 ms, clamped at 0: from 25,000 ms it goes to 15,000, and from 7,000 ms
        // to 0.
        int position = player.getCurrentPosition() - 10 * 1000;
        if (position < 0) {
            position = 0;
        }
        player.seekTo(position);

    }

    public void fastForward() {
        log("播放音频快进");
        // 只有正常播放时才可操作
        if (status != 2 && status != 1) {
            return;
        }
        if (player == null) {
            return;
        }

        // Steps forward 10,000 ms, clamped at duration: with duration 60,000 and position 55,000
        // it goes to 60,000.
        int position = player.getCurrentPosition() + 10 * 1000;
        if (position > duration) {
            position = duration;
        }
        player.seekTo(position);
    }

    /**
     * Callbacks for the helper's owner; this class calls only onStatusChanged directly.
     */
    public interface PlayerListener {
        void onComplete();

        void onPosition(long position);

        void onDurationChanged(long duration);

        void onError(int what);

        void onStatusChanged(int status);
    }

}
