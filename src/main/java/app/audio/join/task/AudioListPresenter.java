/*
 * Holds the join screen's state: selected ids, the loaded audio list, the running join task and
 * the callback. loadAudioFiles runs the loading on the fixed pool, and the result comes back
 * through AudioJoinHandler as message 1. The handler receives this presenter by weak reference, so
 * pending messages do not keep it alive.
 */
package app.audio.join.task;

import com.yx.recordIdentify.db.entity.AudioFileEntity;

import app.thread.ThreadPools;
import app.ui.common.BaseViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AudioListPresenter extends BaseViewModel {

    public List<Long> selected = new ArrayList<>();
    public List<AudioFileEntity> list = new ArrayList<>();
    public AudioJoinHandler handler;
    public AudioJoinTask joinTask;
    public AudioListCallback listener;


    public AudioListPresenter(AudioListCallback listener) {
        this.listener = listener;
        this.handler = new AudioJoinHandler(new WeakReference<>(this));
        selected.clear();
    }

    public void loadAudioFiles() {
        ThreadPools.getInstance().fixedExecutor.execute(new LoadAudioFilesTask(this));
    }

}
