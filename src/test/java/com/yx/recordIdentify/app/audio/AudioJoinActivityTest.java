package com.yx.recordIdentify.app.audio;

import static org.junit.Assert.assertEquals;

import android.media.MediaMetadataRetriever;

import com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.db.dao.AudioFileDao;
import com.yx.recordIdentify.db.entity.AudioFileEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.audio.player.AudioFiles;

@RunWith(RobolectricTestRunner.class)
public class AudioJoinActivityTest {

    private static void addToLibrary(String name, int seconds) throws Exception {
        AudioEditTestSupport.tone(new File(AudioFiles.getAudioDir()), name, seconds);
        AudioFileDao.updateEntity(AudioFiles.createEntity(name, false, 2, null, 100, seconds * 1000L));
    }

    @Test
    public void joinsTheSelectedFilesIntoOneMp3AndNeedsTwo() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        addToLibrary("a.wav", 1);
        addToLibrary("b.wav", 2);
        AudioJoinActivity activity = Robolectric.buildActivity(AudioJoinActivity.class).setup().get();
        AudioEditTestSupport.await(() -> activity.adapter.list.size() == 2);

        activity.onItemClick(null, 0);
        activity.startJoin(null);
        assertEquals("最少选择2个音频", ShadowToast.getTextOfLatestToast());

        activity.onItemClick(null, 1);
        activity.startJoin(null);
        // The joined file is looked for before each idle, so its duration is known before the save reads it.
        File joined;
        for (int i = 0; (joined = joinedFile()) == null && i < 400; i++) {
            Thread.sleep(50);
            if (joinedFile() == null) {
                ShadowLooper.idleMainLooper();
            }
        }
        ShadowMediaMetadataRetriever.addMetadata(joined.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        AudioEditTestSupport.await(() -> AudioFileDao.findUserAllAudioFile().size() == 3);

        assertEquals("音频合并成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3.0, AudioEditTestSupport.seconds(joined), 0.2);
    }

    private static File joinedFile() {
        File[] files = new File(AudioFiles.getAudioDir()).listFiles((dir, name) -> name.endsWith(".mp3"));
        return files == null || files.length == 0 ? null : files[0];
    }
}
