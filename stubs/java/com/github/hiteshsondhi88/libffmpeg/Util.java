// Stand-in for the FFmpeg-Android-Java library: stops a running task.
package com.github.hiteshsondhi88.libffmpeg;

public class Util {
    public static boolean killAsync(FFmpegExecuteAsyncTask task) {
        return task != null && !task.isProcessCompleted() && task.kill();
    }
}
