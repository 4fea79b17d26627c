/*
 * Rebuilds the adapter's list from the user's stored audio records, dropping invalid ones on the
 * way. It removes records whose name is empty, whose file is missing, or whose file is zero bytes,
 * and in that last case it deletes the file too. It then replaces the adapter's list contents and
 * sends message 1 to the activity's handler, which is how the screen learns the list changed.
 */
package app.format.helper;

import android.text.TextUtils;

import app.audio.player.AudioFiles;

import com.yx.recordIdentify.app.format.FormatConversionActivity;
import com.yx.recordIdentify.db.dao.AudioFileDao;
import com.yx.recordIdentify.db.entity.AudioFileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 加载本地音频文件
 */
public class LoadAudioFilesTask implements Runnable {

    public final FormatConversionActivity activity;

    public LoadAudioFilesTask(FormatConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<AudioFileEntity> fileEntities = new ArrayList<>();
        List<AudioFileEntity> tempList = AudioFileDao.findUserAllAudioFile();
        for (AudioFileEntity entity : tempList) {
            // An empty name cannot point at a file, so the record is deleted without touching the
            // disk.
            if (TextUtils.isEmpty(entity.getFilePath())) {
                AudioFileDao.delEntity(entity);
                continue;
            }
            File file = new File(AudioFiles.getAudioDir(), entity.getFilePath());
            if (!file.exists()) {
                AudioFileDao.delEntity(entity);
                continue;
            }
            // A zero-length file is removed from both the database and the disk. Any exception
            // from either step is ignored, and the record is skipped anyway.
            if (file.length() == 0) {
                try {
                    AudioFileDao.delEntity(entity);
                    file.delete();
                } catch (Exception ignored) {
                }
                continue;
            }
            fileEntities.add(entity);
        }

        // Contents are swapped in place, keeping the same list object that the adapter reads its
        // count and rows from.
        FormatConversionActivity.getAdapter(activity).list.clear();
        FormatConversionActivity.getAdapter(activity).list.addAll(fileEntities);
        // 处理结果
        FormatConversionActivity.getHandler(activity).sendEmptyMessage(1);
    }
}
