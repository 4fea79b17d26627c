/*
 * Queues synthesized audio for playback when a translation item reports a recorded file. It maps
 * the file name to its TTS path, ignoring empty names and paths that do not exist. It then appends
 * the path to the player's queue and, if nothing is playing, starts the player's next-play task on
 * the shared fixed thread pool.
 */
package app.selleria.listener;

import android.text.TextUtils;

import app.audio.player.AudioFiles;
import app.audio.player.PcmPlayer;
import app.file.FileUtils;
import app.selleria.listener.callback.TranslationItemListener;
import app.thread.ThreadPools;
import com.yx.recordIdentify.app.selleRia.SelleRiaActivity;

public class RecordFileListener implements TranslationItemListener {
    public final SelleRiaActivity activity;

    public RecordFileListener(SelleRiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileRecorded(String recordFile) {
        if (TextUtils.isEmpty(recordFile)) return;

        String saveFile = AudioFiles.ttsFilePath(recordFile);
        if (!FileUtils.pathExists(saveFile)) return;

        // queue the file and start playback when the player is idle
        PcmPlayer player = SelleRiaActivity.getPlayer(activity);
        player.filePath.add(saveFile);
        // Only an idle player gets a new task; while the player is playing, the path is just added
        // to its queue.
        if (!player.playing) {
            ThreadPools.getInstance().fixedExecutor.execute(player.playNextTask);
        }
    }
}
