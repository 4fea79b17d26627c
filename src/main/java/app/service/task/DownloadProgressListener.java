/*
 * Translates download-library callbacks into EventBus messages and logs each callback through the
 * owning service. Only three phases produce events. The start of fetching posts a type-1 message
 * with the filename. Each progress callback posts a type-5 message carrying the percentage and the
 * filename. The task end posts type 3 on completion or type 4 otherwise. The task tag is copied
 * onto progress and completion messages when present; start and failure messages carry no tag.
 */
package app.service.task;

import app.message.DownloadMessage;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.yx.recordIdentify.app.service.DownloadIntentService;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

public class DownloadProgressListener implements DownloadListener {

    private final DownloadIntentService service;

    public DownloadProgressListener(DownloadIntentService service) {
        this.service = service;
    }

    @Override
    public void taskStart(DownloadTask task) {
        // Callbacks that post nothing still log their name, so the log records the whole callback
        // sequence.
        DownloadIntentService.logMessage(service,"taskStart");
    }

    @Override
    public void connectStart(DownloadTask task, int blockCount, Map<String, List<String>> requestHeaderFields) {
        DownloadIntentService.logMessage(service,"connectStart");
    }

    @Override
    public void fetchProgress(DownloadTask task, int blockIndex, long contentLength) {
        DownloadIntentService.logMessage(service,"fetchProgress");
        // The percentage comes from the task-wide totals, not the block arguments: 512 of 2048
        // bytes gives 25.0. A total length of 0 yields NaN or infinity under float division rather
        // than an exception.
        float progress = (((float) task.getInfo().getTotalOffset()) / ((float) task.getInfo().getTotalLength())) * 100.0f;

        // obj holds the filename and obj2 the float progress; receivers must read both fields by
        // this convention.
        DownloadMessage lMsg = new DownloadMessage(5);
        lMsg.obj2 = progress;
        lMsg.obj = task.getFilename();
        if (task.getTag() != null) {
            lMsg.tag = task.getTag();
        }
        EventBus.getDefault().post(lMsg);
    }

    @Override
    public void connectTrialStart(DownloadTask task, Map<String, List<String>> requestHeaderFields) {
        DownloadIntentService.logMessage(service,"connectTrialStart");
    }

    @Override
    public void fetchStart(DownloadTask downloadTask, int i, long l) {
        DownloadIntentService.logMessage(service,"fetchStart");
        EventBus.getDefault().post(new DownloadMessage(1, downloadTask.getFilename()));
    }

    @Override
    public void connectTrialEnd(DownloadTask task, int responseCode, Map<String, List<String>> responseHeaderFields) {
        DownloadIntentService.logMessage(service,"connectTrialEnd");
    }

    @Override
    public void downloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) {
        DownloadIntentService.logMessage(service,"downloadFromBeginning");
    }

    @Override
    public void downloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {
        DownloadIntentService.logMessage(service,"downloadFromBreakpoint");
    }

    @Override
    public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
        DownloadIntentService.logMessage(service,"connectEnd");
    }

    @Override
    public void fetchEnd(DownloadTask task, int blockIndex, long currentOffset) {
        DownloadIntentService.logMessage(service,"fetchEnd");
    }


    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
        DownloadIntentService.logMessage(service,"taskEnd=" + cause);
        switch (cause) {
            case COMPLETED:
                DownloadMessage lMsg = new DownloadMessage(3, task.getFilename());
                if (task.getTag() != null) {
                    lMsg.tag = task.getTag();
                }
                EventBus.getDefault().post(lMsg);

                break;
            // Every cause other than COMPLETED, errors and cancellations alike, maps to type 4
            // without a tag, and realCause is not forwarded.
            default:
                EventBus.getDefault().post(new DownloadMessage(4, task.getFilename()));
                break;
        }
    }
}
