// Stand-in for the FFmpeg-Android-Java library's FFmpeg (its Android binary can't run here): the
// machine's ffmpeg is the binary, so loading checks that it runs, and each command runs it for
// real through FFmpegExecuteAsyncTask.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FFmpeg {
    public static FFmpeg instance;
    public final Context context;
    public FFmpegExecuteAsyncTask ffmpegExecuteAsyncTask;
    public FFmpegExecuteAsyncTask ffmpegLoadLibraryAsyncTask;

    public FFmpeg(Context context) {
        this.context = context;
    }

    public void loadBinary(LoadBinaryResponseHandler handler) {
        handler.onStart();
        if (getDeviceFFmpegVersion().isEmpty()) {
            handler.onFailure();
        } else {
            handler.onSuccess();
        }
        handler.onFinish();
    }

    public String getDeviceFFmpegVersion() {
        try {
            Process process = new ProcessBuilder(System.getProperty("ffmpeg.binary", "ffmpeg"), "-version")
                    .redirectErrorStream(true).start();
            String out;
            try (InputStream in = process.getInputStream()) {
                out = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            process.waitFor();
            String[] words = out.split("\\s+");
            return words.length > 2 && "ffmpeg".equals(words[0]) ? words[2] : "";
        } catch (Exception e) {
            return "";
        }
    }

    public void execute(String[] cmd, FFmpegExecuteResponseHandler handler) {
        if (ffmpegExecuteAsyncTask != null && !ffmpegExecuteAsyncTask.isProcessCompleted()) {
            // This stub throws IllegalStateException here, where the library throws its own
            // checked FFmpegCommandAlreadyRunningException.
            throw new IllegalStateException("FFmpeg command is already running, you are only allowed to run single command at a time");
        }
        handler.onStart();
        ffmpegExecuteAsyncTask = new FFmpegExecuteAsyncTask(cmd, handler);
        ffmpegExecuteAsyncTask.start();
    }
}
