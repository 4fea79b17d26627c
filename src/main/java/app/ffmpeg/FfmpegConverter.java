/*
 * Runs ffmpeg commands through one shared FFmpeg instance, either to turn m4a, mp3 or wav
 * recordings into raw PCM or to cut a segment out of an audio file. The constructor starts loading
 * the binary and logs the ffmpeg versions. convertToPcm and cutAudio set the shared listener and
 * outputPath, delete any old output, and then pass a command to runCommand. Start, progress,
 * success and failure come back through the single FfmpegListener held in handler. That listener
 * reads listener, outputPath and duration from this object, so each new command replaces the
 * callback and output path of the previous one.
 */
package app.ffmpeg;

import android.text.TextUtils;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteAsyncTask;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.R;
import com.github.hiteshsondhi88.libffmpeg.Util;
import app.utils.AppUtils;

import app.audio.player.AudioFiles;
import app.file.FileUtils;

import com.baidu.speech.utils.LogUtil;
import com.yx.recordIdentify.IApplication;

import java.io.File;
import java.util.Arrays;

public class FfmpegConverter {
    /**
     * Created on the first getInstance call. The second check inside the lock stops two racing
     * threads from each building a converter.
     */
    public static FfmpegConverter instance;

    public static FfmpegConverter getInstance() {
        if (instance == null) {
            synchronized (FfmpegConverter.class) {
                if (instance == null) {
                    instance = new FfmpegConverter();
                }
            }
        }
        return instance;
    }

    public String TAG = "ffmpeg";
    public final FFmpeg ffmpeg;
    /**
     * Length in millis used as the denominator for progress. A value of 0 means unknown, and
     * FfmpegListener then fills it from ffmpeg's "Duration:" output line.
     */
    public volatile long duration;
    public String outputPath;
    public FfmpegResultCallback listener;

    public FfmpegConverter() {
        IApplication context = IApplication.instance;
        // Reuses the library's static FFmpeg instance if one already exists, so every converter
        // shares it.
        if (FFmpeg.instance == null) {
            FFmpeg.instance = new FFmpeg(context);
        }
        ffmpeg = FFmpeg.instance;
        // Exceptions from loading the binary or reading versions are ignored here, so construction
        // does not fail because of them.
        try {
            ffmpeg.loadBinary(new FfmpegCallbackAdapter(this));
        } catch (Exception e) {
        }
        try {
            String deviceVersion = ffmpeg.getDeviceFFmpegVersion();
            String libraryVersion = ffmpeg.context.getString(R.string.shipped_ffmpeg_version);
            AppUtils.log(TAG, "deviceFFmpegVersion=" + deviceVersion + "  libraryFFmpegVersion=" + libraryVersion);
        } catch (Exception e) {
        }
    }

    public void releaseResources(){
        try {
            FFmpegExecuteAsyncTask task = ffmpeg.ffmpegExecuteAsyncTask;
            // The task counts as running only when it is set and not completed.
            boolean isRunning = task != null && !task.isProcessCompleted();
            if (isRunning) {
                // stop the running task; the execute task only if the first one was not stopped
                if (!Util.killAsync(ffmpeg.ffmpegLoadLibraryAsyncTask)) {
                    Util.killAsync(ffmpeg.ffmpegExecuteAsyncTask);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void convertToPcm(String fileName, FfmpegResultCallback listener) {
        // The last dot decides the extension: for "a.b.m4a" it is "m4a". A name with no dot is
        // reported to the listener as an error.
        int index = fileName.lastIndexOf('.');
        if (index == -1) {
            listener.onError("文件出错");
            return;
        }
        String endStr = fileName.substring(index + 1);
        AppUtils.log(TAG, "后缀：" + endStr);
        // All three accepted extensions run the same command: overwrite the output (-y), decode to
        // 16-bit little-endian PCM, write raw s16le, mono, at 16000 Hz. The comparison is
        // case-sensitive, so "MP3" goes to the unsupported branch.
        if (TextUtils.equals(endStr, "m4a")) {
            String path = AudioFiles.getAudioDir() + "/" + fileName;
            String pcmPath = getPcmPath(fileName);
            // The listener and output path are set before the run starts because FfmpegListener
            // reads them when ffmpeg reports back.
            this.listener = listener;
            outputPath = pcmPath;
            // The old file is removed first so that whatever is at pcmPath afterwards comes from
            // this run.
            FileUtils.deleteFile(new File(pcmPath));
            String[] cmd = {"-y", "-i", path, "-acodec", "pcm_s16le", "-f", "s16le", "-ac", "1", "-ar", "16000", pcmPath};
            runCommand(cmd);
        } else if (TextUtils.equals(endStr, "mp3")) {
            String path = AudioFiles.getAudioDir() + "/" + fileName;
            String pcmPath = getPcmPath(fileName);
            this.listener = listener;
            outputPath = pcmPath;
            FileUtils.deleteFile(new File(pcmPath));
            String[] cmd = {"-y", "-i", path, "-acodec", "pcm_s16le", "-f", "s16le", "-ac", "1", "-ar", "16000", pcmPath};
            runCommand(cmd);
        } else if (TextUtils.equals(endStr, "wav")) {
            String path = AudioFiles.getAudioDir() + "/" + fileName;
            String pcmPath = getPcmPath(fileName);
            this.listener = listener;
            outputPath = pcmPath;
            FileUtils.deleteFile(new File(pcmPath));
            String[] cmd = {"-y", "-i", path, "-acodec", "pcm_s16le", "-f", "s16le", "-ac", "1", "-ar", "16000", pcmPath};
            runCommand(cmd);
        } else {
            listener.onError("暂不支持其他格式");
        }
    }

    public final String getPcmPath(String fileName) {
        // This uses the first dot, not the last: for "a.b.m4a" the result is the PCM cache
        // directory plus "/a.pcm".
        int dotIndex = fileName.indexOf(".");
        String preName = fileName.substring(0, dotIndex);
        return AudioFiles.getPcmCacheDir() + "/" + preName + ".pcm";
    }

    /**
     * Cuts a piece that is duration long, starting at startTime. Both strings go to ffmpeg
     * unchanged as -ss and -t values, and duration is also parsed into millis for progress.
     */
    public void cutAudio(String path, String outPath, String startTime, String duration, FfmpegResultCallback listener) {
        this.listener = listener;
        this.outputPath = outPath;
        FileUtils.deleteFile(new File(outPath));
        // Stored in millis from the same string given to -t, so progress is a share of the cut's
        // length. FfmpegListener.onFinish sets it back to 0.
        this.duration = AppUtils.parseTimeToMillis(duration);
        // The command has no -y and no codec options, so the earlier delete stops an existing file
        // from blocking the run, and ffmpeg chooses the output format from the extension of
        // outPath.
        String[] cmd = {"-i", path, "-ss", startTime, "-t", duration, outPath};
        runCommand(cmd);
    }

    public final void runCommand(String[] cmd) {
        AppUtils.log("FFMPEG", Arrays.toString(cmd));
        try {
            // execute runs asynchronously and reports through handler. Any exception thrown while
            // starting goes to the current listener as an error string.
            ffmpeg.execute(cmd, handler);
        } catch (Exception e) {
            LogUtil.e(e);
            if (listener != null) {
                listener.onError(e.toString());
            }
        }
    }

    /**
     * Field initializers run before the constructor body, so handler exists before any command is
     * run. This single object serves every command.
     */
    public FFmpegExecuteResponseHandler handler = new FfmpegListener(this);
}
