/*
 * Delivers audio join events to the presenter's callback on the thread of the looper this handler
 * was created with. Message 1 hands over the loaded list, 2 an Integer progress, 3 success with
 * the output path, and 4 failure. The presenter is held weakly, so a collected presenter makes
 * every message a no-op.
 */
package app.audio.join.task;

import android.os.Handler;
import android.os.Message;

import app.thread.TaskPoolRegistry;

import java.lang.ref.WeakReference;

public class AudioJoinHandler extends Handler {

    public WeakReference<AudioListPresenter> owner;

    public AudioJoinHandler(WeakReference<AudioListPresenter> weakReference) {
        this.owner = weakReference;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null presenter means the screen is gone; dropping the message avoids calling a stale
        // listener.
        final AudioListPresenter presenter = owner.get();
        if (presenter == null || msg == null) {
            return;
        }

        switch (msg.what) {
            case 1: // 加载完毕
                if (presenter.listener != null) {
                    presenter.listener.onAudioLoaded(presenter.list);
                }
                break;
            case 2: // 处理进度
                if (presenter.listener != null) {
                    presenter.listener.onProgress((int) msg.obj);
                }
                break;
            case 3: // 成功
                // Clearing joinTask on success and failure marks that no join is in flight.
                presenter.joinTask = null;
                if (presenter.listener != null) {
                    presenter.listener.onResult(true, (String) msg.obj);
                }
                break;
            case 4: // 失败
                if (presenter.joinTask != null) {
                    // On failure the task may still be queued in the single pool, so it is removed
                    // before the reference is dropped.
                    TaskPoolRegistry.getSinglePool().remove(presenter.joinTask);
                }
                presenter.joinTask = null;
                if (presenter.listener != null) {
                    presenter.listener.onResult(false, null);
                }
                break;
        }
    }
}
