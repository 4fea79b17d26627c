// Stand-in for the FFmpeg-Android-Java library: one running command. It runs the machine's ffmpeg
// (Debian's, or the one the system property ffmpeg.binary names) and reports each output line as
// progress, then success or failure with the whole output, on the main thread.
package com.github.hiteshsondhi88.libffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * This stub is a plain Thread, unlike the library's AsyncTask; its callbacks still reach the main
 * thread, through the MAIN handler.
 */
public class FFmpegExecuteAsyncTask extends Thread {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String[] cmd;
    private final FFmpegExecuteResponseHandler handler;
    private volatile Process process;
    private volatile boolean completed;
    private volatile boolean cancelled;

    FFmpegExecuteAsyncTask(String[] cmd, FFmpegExecuteResponseHandler handler) {
        this.cmd = cmd;
        this.handler = handler;
    }

    @Override
    public void run() {
        StringBuilder output = new StringBuilder();
        boolean success = false;
        try {
            List<String> command = new ArrayList<>();
            command.add(System.getProperty("ffmpeg.binary", "ffmpeg"));
            command.add("-nostdin");
            for (String arg : cmd) {
                command.add(arg);
            }
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                    String progress = line;
                    MAIN.post(() -> handler.onProgress(progress));
                }
            }
            success = process.waitFor() == 0 && !cancelled;
        } catch (Exception e) {
            output.append(e);
        }
        completed = true;
        String message = output.toString();
        boolean ok = success;
        MAIN.post(() -> {
            if (cancelled) {
                return;
            }
            if (ok) {
                handler.onSuccess(message);
            } else {
                handler.onFailure(message);
            }
            handler.onFinish();
        });
    }

    public boolean isProcessCompleted() {
        return completed;
    }

    boolean kill() {
        cancelled = true;
        Process p = process;
        if (p != null) {
            p.destroy();
        }
        return true;
    }
}
