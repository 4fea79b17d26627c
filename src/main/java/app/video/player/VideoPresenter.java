/*
 * Plays a video on a SurfaceView with MediaPlayer and tracks a cut range from startPosition to
 * endPosition. setVideo replaces any previous player and prepares the new one asynchronously.
 * VideoPreparedListener then selects the full duration and calls play, which schedules a
 * PlaybackProgressTask every 100 ms until pause cancels it. extractAudio turns a cut file into an
 * MP3 through the shared FfmpegConverter and reports through listener. onDestroy cancels the timer
 * and releases the player, so play and showHintDelayed must not run after it.
 */
package app.video.player;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;

import app.audio.player.AudioFiles;
import app.databinding2.WaveCutBaseBinding;
import app.ffmpeg.FfmpegConverter;
import app.file.FileUtils;
import app.text.LogBuilder;
import app.ui.common.BaseViewModel;
import app.utils.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

// 视频播放类
public class VideoPresenter extends BaseViewModel {

    public WaveCutBaseBinding binding;
    // 开始时间
    public int startPosition = 0;
    // 结束的时间
    public int endPosition = 0;
    // 当前是否准备好了
    public boolean prepared = false;

    // 当前的播放视频文件
    public String sourcePath;
    public PresenterListener listener;
    /**
     * The same instance is removed and reposted in showHintDelayed, so repeated calls leave only
     * one hide pending.
     */
    public Runnable hintResetTask = new HintResetTask(this);

    // 当前的播放任务
    public TimerTask progressTask;
    /**
     * One timer serves every progress task; it is cancelled only in onDestroy.
     */
    public Timer timer;

    // 全局player
    public MediaPlayer player;

    public VideoPresenter(WaveCutBaseBinding binding) {
        this.binding = binding;
        timer = new Timer();
    }

    /**
     *
     * 抽取音频
     * @param path
     */
    public final void extractAudio(String path) {
        PresenterListener listener = this.listener;
        if (listener != null) {
            // Extraction starts at the halfway mark, after the cut stage's 0–50.
            listener.onProgress(50);
        }

        // Timestamped name that AudioExtractCallback records the entity under.
        String filename = LogBuilder.of("抽取").append(AppUtils.formatDateTimeFilename(System.currentTimeMillis())).append(".mp3")
                .toString();
        String output = AudioFiles.getAudioDir() + "/" + filename;
        FfmpegConverter converter = FfmpegConverter.getInstance();
        // The converter is shared, so the listener and output path set here replace those of any
        // earlier run.
        converter.listener = new AudioExtractCallback(this, filename);
        converter.outputPath = output;
        // Removes any earlier file at the output path first; -y also lets FFmpeg overwrite.
        FileUtils.deleteFile(new File(output));

        // -vn drops the video stream, writing MP3 audio encoded with libmp3lame.
        converter.runCommand(new String[]{"-i", path, "-vn", "-f", "mp3", "-acodec", "libmp3lame", "-y", output});
    }

    /**
     *
     * 设置surfaceView
     * @param path
     * @param surfaceView
     */
    public void bindSurfaceView(String path, SurfaceView surfaceView) {
        surfaceView.getHolder().addCallback(new SurfaceCallback(this, path));
    }

    public final void setVideo(String path, Surface surface) {
        // With no surface or path, nothing changes, including the current player.
        if (surface == null || TextUtils.isEmpty(path)) {
            return;
        }

        sourcePath = path;

        // Only one player exists at a time; the old one is stopped and released before it is
        // replaced.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

        try {
            player = new MediaPlayer();
            // Listeners are attached before prepareAsync, so the prepared callback cannot be
            // missed.
            attachPlayerListeners();
            player.setDataSource(path);
            player.setSurface(surface);
            player.prepareAsync();
        } catch (IOException e) {
            // On an IO failure the new player stays assigned but unprepared, and prepared keeps
            // its previous value.
            e.printStackTrace();
        }
    }

    public final void attachPlayerListeners() {
        if (player == null) {
            return;
        }
        player.setOnPreparedListener(new VideoPreparedListener(this));
        player.setOnVideoSizeChangedListener(new VideoSizeListener(this));
        player.setOnCompletionListener(new VideoCompletionListener(this));
        player.setOnErrorListener(new VideoErrorListener(this));
    }

    /**
     * Any previous progress task is cancelled before a new one is scheduled, so at most one runs.
     */
    public void play() {
        if (player != null) {
            player.start();
            player.setScreenOnWhilePlaying(true);
            binding.playerModel.playIcon.set(2131165780);
        }

        // 定时器定时
        if (progressTask != null) {
            progressTask.cancel();
        }
        progressTask = new PlaybackProgressTask(this);
        // No initial delay, then every 100 ms.
        timer.schedule(progressTask, 0L, 100L);
    }

    /**
     *
     * 展示提示，3秒后隐藏
     */
    public void showHintDelayed() {
        // Removing the pending hide first restarts the three-second window.
        AppUtils.removeCallbacks(hintResetTask);
        binding.playerModel.hintVisible.set(true);
        AppUtils.postDelayed(hintResetTask, 3000L);
    }

    /**
     *
     * 暂停播放
     */
    public void pause() {
        // The icon is reset and the task is cancelled even when no player exists; nulling
        // progressTask lets play start cleanly.
        if (player != null) {
            player.pause();
        }

        binding.playerModel.playIcon.set(2131165781);

        if (progressTask != null) {
            progressTask.cancel();
        }
        progressTask = null;
    }

    /**
     *
     * 销毁
     */
    public void onDestroy() {
        AppUtils.removeCallbacks(hintResetTask);
        hintResetTask = null;

        if (timer != null) {
            timer.cancel();
        }
        timer = null;

        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     *
     * 更新选择的文字
     */
    public final void updateSelectedText() {
        // The label shows the length of the selection, e.g. start 2000 and end 7000 format 5000.
        binding.playerModel.selectedText.set(LogBuilder.of("已选择：").append(AppUtils.formatDurationShort(this.endPosition - this.startPosition)).toString());

        // 移动到开始位置
        if (player != null) {
            // Seeking to startPosition makes playback resume at the beginning of the selection.
            player.seekTo(this.startPosition);
        }
    }

    public final void log(String log) {
        Log.d("VideoAudioVM", log);
    }
}
