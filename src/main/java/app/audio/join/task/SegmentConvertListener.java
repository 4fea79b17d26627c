/*
 * Callback for one segment conversion: it reports progress, records the output, then starts the
 * next queue step.
 */
package app.audio.join.task;

import app.ffmpeg.FfmpegResultCallback;

public class SegmentConvertListener implements FfmpegResultCallback {
    public final AudioJoinTask task;

    public SegmentConvertListener(AudioJoinTask task) {
        this.task = task;
    }

    @Override
    public void onConvertStart() {
    }

    @Override
    public void onProgress2(int progress) {
        // 10 per finished segment plus a tenth of the current segment's progress
        AudioJoinTask.sendProgress(task, 2, (int) (((double) progress) * 0.1d + ((double) ((4 - AudioJoinTask.getPendingFiles(task).size()) * 10))));
    }

    @Override
    public void onOutput(String output) {
        AudioJoinTask.getConcatPaths(task).add(output);
        // Appending before triggering keeps concatPaths in input order, and the trigger either
        // converts the next file or starts the concat.
        AudioJoinTask.triggerProcess(task);
    }

    @Override
    public void onError(String message) {
        AudioJoinTask.sendProgress(task, 4, 0);
    }
}
