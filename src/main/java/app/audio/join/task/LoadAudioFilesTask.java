/*
 * Reloads the user's audio files from the DAO into the presenter's list on a pool thread, marks
 * every entry as selecting, then sends message 1 so the handler delivers the list.
 */
package app.audio.join.task;

import com.yx.recordIdentify.db.dao.AudioFileDao;
import com.yx.recordIdentify.db.entity.AudioFileEntity;

import java.util.List;

public class LoadAudioFilesTask implements Runnable {
    public final AudioListPresenter presenter;

    public LoadAudioFilesTask(AudioListPresenter audioListPresenter) {
        this.presenter = audioListPresenter;
    }

    @Override
    public void run() {
        List<AudioFileEntity> list = AudioFileDao.findUserAllAudioFile();
        // The list is cleared and refilled in place, so everything holding presenter.list sees the
        // new contents.
        presenter.list.clear();
        for (AudioFileEntity audioFile :
                list) {
            audioFile.setSelecting(true);
            presenter.list.add(audioFile);
        }
        presenter.handler.sendEmptyMessage(1);
    }
}
