/*
 * Converts each queued audio file to mono 128k 44.1 kHz MP3 in the PCM cache, one at a time, and
 * then concatenates the results into one timestamped MP3 in the audio directory. The steps are
 * chained through callbacks on the shared FfmpegConverter singleton. SegmentConvertListener
 * records each output and calls processQueue again, and JoinedFileSaveListener saves the final
 * file. Because the singleton's listener and outputPath are overwritten at each step, only one
 * conversion can run at a time. Progress and results go to the handler as messages 2, 3 and 4.
 */
package app.audio.join.task;

import android.os.Handler;
import android.os.Message;

import app.audio.player.AudioFiles;
import app.ffmpeg.FfmpegConverter;
import app.file.FileUtils;

import app.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AudioJoinTask implements Runnable {
    public Handler handler;
    /**
     * Files still to convert; the head is removed when its conversion starts, not when it ends.
     */
    public LinkedList<String> pendingFiles;
    /**
     * Converted segment paths in input order, the inputs of the final concat.
     */
    public List<String> concatPaths;

    public AudioJoinTask(Handler handler, List<String> files) {
        this.handler = handler;
        pendingFiles = new LinkedList<>();
        pendingFiles.addAll(files);
    }

    @Override
    public void run() {
        // Reset on each run so a rerun does not concat segments from an earlier run.
        concatPaths = new ArrayList<>();

        processQueue();
    }

    public final void processQueue() {
        if (pendingFiles.size() == 0) {
            // 合并
            String name = AppUtils.formatDateTimeFilename(System.currentTimeMillis()) + ".mp3";
            String name2 = AudioFiles.getAudioDir() + "/" + name;
            // Builds ffmpeg's concat protocol input; segments a and b give "concat:a|b".
            StringBuffer buffer = new StringBuffer();
            buffer.append("concat:");
            for (int i = 0; i < concatPaths.size() - 1; i++) {
                buffer.append(concatPaths.get(i));
                buffer.append("|");
            }
            buffer.append(concatPaths.get(concatPaths.size() - 1));
            FfmpegConverter ffmpegConterter = FfmpegConverter.getInstance();
            // One argument each, so a path with a space stays whole.
            String[] command = {"-i", buffer.toString(), "-acodec", "copy", "-y", name2};
            ffmpegConterter.listener = new JoinedFileSaveListener(this, name);
            ffmpegConterter.outputPath = name2;
            // Deleting the old output before running keeps a stale file from being read as the new
            // result.
            FileUtils.deleteFile(new File(name2));
            ffmpegConterter.runCommand(command);
        } else {
            // Progress before each segment is 10 per segment already taken: with four files, 4, 3,
            // 2 and 1 pending give 0, 10, 20 and 30.
            int progress = (10 * (4 - pendingFiles.size()));
            Message msg = handler.obtainMessage(2, progress);
            handler.sendMessage(msg);

            String file = pendingFiles.removeFirst();
            String[] names = AudioFiles.splitNameAndExt(file);
            // The segment keeps the source's base name without its extension, inside the PCM cache
            // directory.
            String outputPath = AudioFiles.getPcmCacheDir() + "/" + names[0];
            FfmpegConverter ffmpegConterter = FfmpegConverter.getInstance();
            ffmpegConterter.listener = new SegmentConvertListener(this);
            ffmpegConterter.outputPath = outputPath;
            FileUtils.deleteFile(new File(ffmpegConterter.outputPath));
            ffmpegConterter.runCommand(new String[]{
                    "-i"
                    , file
                    , "-acodec"
                    , "libmp3lame"
                    , "-b:a"
                    , "128k"
                    , "-f"
                    , "mp3"
                    , "-ar"
                    , "44100"
                    , "-ac"
                    , "1"
                    , "-y"
                    , outputPath
            });
        }
    }

    /**
     * Static accessors let the listener classes reach the task's handler, queue and paths; the
     * type is the handler's message code.
     */
    public static void sendProgress(AudioJoinTask task, int type, int progress) {
        Message msg = task.handler.obtainMessage(type, progress);
        task.handler.sendMessage(msg);
    }

    public static List getConcatPaths(AudioJoinTask task) {
        return task.concatPaths;
    }

    public static void triggerProcess(AudioJoinTask task) {
        task.processQueue();
    }

    public static LinkedList getPendingFiles(AudioJoinTask task) {
        return task.pendingFiles;
    }

    public static Handler getHandler(AudioJoinTask task) {
        return task.handler;
    }
}
