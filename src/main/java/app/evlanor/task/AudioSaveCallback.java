/*
 * Receives FFmpeg conversion events for a saved audio file and relays them to the listener of a
 * CutPlaybackController. On success it first records the file in the database. The controller's
 * listener is read at each event, so once the controller drops it the events reach no one, but a
 * finished file is still saved.
 */
package app.evlanor.task;

import app.audio.player.AudioFiles;
import app.ffmpeg.FfmpegResultCallback;
import app.utils.AppUtils;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.db.entity.AudioFileEntity;

public class AudioSaveCallback implements FfmpegResultCallback {
    public final CutPlaybackController controller;
    public final String name;
    public final long durationMs;

    public AudioSaveCallback(CutPlaybackController controller, String name, long durationMs) {
        this.controller = controller;
        this.name = name;
        this.durationMs = durationMs;
    }

    @Override
    public void onOutput(String output) {
        // The record's path is the name given to the constructor, while its size is measured from
        // the output path the converter reports.
        AudioFileEntity entity = new AudioFileEntity();
        entity.setFilePath(name);
        entity.setCreateTime(System.currentTimeMillis());
        if (IApplication.instance.getUserInfor() != null) {
            entity.setUserId(IApplication.instance.getUserInfor().getId() + "");
        }
        entity.setAudioFileType(6);
        entity.setDuration(this.durationMs);
        entity.setFileSize(AppUtils.getFileSize(output));

        AudioFiles.saveAndNotify(entity);
        if (controller.listener != null) {
            controller.listener.onResult(true, output);
        }
    }

    @Override
    public void onConvertStart() {
        if (controller.listener != null) {
            controller.listener.onStarted();
        }
    }

    @Override
    public void onError(String error) {
        if (controller.listener != null) {
            // A failure passes no path and does not forward the error text.
            controller.listener.onResult(false, null);
        }
    }

    @Override
    public void onProgress2(int position) {
        if (controller.listener != null) {
            controller.listener.onProgress(position);
        }
    }
}
