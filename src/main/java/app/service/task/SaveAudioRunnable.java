/*
 * Finishes a recognition recording: it merges the collected PCM segments into one WAV file in the
 * audio directory, then reports through the service. On success, it builds an audio file entity
 * from the name, file size, duration and the service's recognized text. That entity is posted as
 * JSON in a type-9 segment marked true. On failure, a type-9 segment marked false is posted
 * instead.
 */
package app.service.task;

import app.asr.entity.AsrSegmentEntity;
import app.audio.player.AudioFiles;

import app.utils.AppUtils;

import com.yx.recordIdentify.app.service.BaiduASRService;
import com.yx.recordIdentify.db.entity.AudioFileEntity;

import java.io.File;
import java.util.List;

public class SaveAudioRunnable implements Runnable {

    private final BaiduASRService service;
    private final String fileName;
    private final List segments;
    private final long duration;

    public SaveAudioRunnable(BaiduASRService service, String fileName, List segments, long duration) {
        this.service = service;
        this.fileName = fileName;
        this.segments = segments;
        this.duration = duration;
    }

    public void run() {
        File file = new File(AudioFiles.getAudioDir(), fileName);
        if (AppUtils.mergePcmToWav(segments, file.getAbsolutePath())) {
            long fileSize = AppUtils.getFileSize(file.getAbsolutePath());
            AudioFileEntity entity = AudioFiles.createEntity(fileName, false, 1, service.recogTx.toString(), fileSize, duration);
            AsrSegmentEntity segmentEntity = new AsrSegmentEntity(9, true);
            segmentEntity.recogTx = AppUtils.create().toJson(entity);
            service.postEvent(segmentEntity);
        } else {
            service.postEvent(new AsrSegmentEntity(9, false));
        }
    }
}
