/*
 * Callbacks from ASRViewModel: the entity of a saved file, and the free-duration limit being
 * reached.
 */
package app.asr.viewmodel;

import com.yx.recordIdentify.db.entity.AudioFileEntity;

public interface ASRViewModelListener {

    void onSaved(AudioFileEntity entity);

    void onDurationLimit();

}
