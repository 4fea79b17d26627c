/*
 * Handles the final concat step. It maps ffmpeg progress into the 50–100 range, and on output it
 * stores a database entry for the joined file before reporting success with its path.
 */
package app.audio.join.task;

import android.media.MediaMetadataRetriever;
import android.os.Message;

import app.audio.player.AudioFiles;
import app.ffmpeg.FfmpegResultCallback;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.db.entity.AudioFileEntity;

import app.utils.AppUtils;

public class JoinedFileSaveListener implements FfmpegResultCallback {
    public final String name;
    public final AudioJoinTask task;

    public JoinedFileSaveListener(AudioJoinTask task, String name) {
        this.task = task;
        this.name = name;
    }

    @Override
    public void onConvertStart() {
        // The concat stage starts at 50, above the segment stage's range.
        AudioJoinTask.sendProgress(task, 2, 50);
    }

    @Override
    public void onProgress2(int progress) {
        // Half of ffmpeg's progress is added to 50, so 40 gives 70 and 100 gives 100.
        AudioJoinTask.sendProgress(task, 2, (int) (((double) progress) * 0.5d + 50.0d));
    }

    @Override
    public void onOutput(String output) {
        AudioFileEntity track = new AudioFileEntity();
        // Only the file name is stored here; the full path goes to the handler.
        track.setFilePath(this.name);
        track.setCreateTime(System.currentTimeMillis());

        if (IApplication.instance.getUserInfor() != null) {
            track.setUserId("" + IApplication.instance.getUserInfor().getId());
        }
        track.setAudioFileType(7);
        track.setFileSize(AppUtils.getFileSize(output));

        // Reading the duration can fail, for example when the metadata is null and parseLong
        // throws; any exception is reported as failure (message 4), and the entry is then not
        // saved.
        try {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(output);
            track.setDuration(Long.parseLong(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            // The entry is saved before message 3, so the success callback runs after it is
            // stored.
            AudioFiles.saveAndNotify(track);
            Message msg = AudioJoinTask.getHandler(task).obtainMessage(3);
            msg.obj = output;
            AudioJoinTask.getHandler(task).sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            AudioJoinTask.sendProgress(task, 4, 0);
        }
    }

    @Override
    public void onError(String message) {
        AudioJoinTask.sendProgress(task, 4, 0);
    }
}
