/*
 * Progress callback that also receives the loaded audio list, called by the handler on message 1.
 */
package app.audio.join.task;

import com.yx.recordIdentify.db.entity.AudioFileEntity;

import app.ui.callback.ProgressCallback;

import java.util.List;

public interface AudioListCallback extends ProgressCallback {
    void onAudioLoaded(List<AudioFileEntity> list);
}
