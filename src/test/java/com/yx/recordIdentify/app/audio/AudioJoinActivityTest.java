/*
 * Drives the join page end to end in Robolectric. Two real tones go into the audio folder and the
 * library, and the page lists them. A join with one selection is refused with a toast, and a join
 * with both writes one MP3 into the audio folder. The metadata shadow is primed so the joined file
 * reports 3000 ms, while ffprobe measures the real file through AudioEditTestSupport. The intent
 * the join page starts is then handed to the main page, whose confirm dialog starts the cut page
 * on the joined path.
 */
package com.yx.recordIdentify.app.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.withText;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.tap;

import android.content.Intent;
import android.media.MediaMetadataRetriever;

import com.yx.recordIdentify.app.cutAndPlay.AudioCutActivity;
import com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.db.dao.AudioFileDao;
import com.yx.recordIdentify.dialog.simple.SimpleConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.audio.player.AudioFiles;
import app.utils.AppUtils;
import app.databinding2.ProfileBinding;

@RunWith(RobolectricTestRunner.class)
public class AudioJoinActivityTest {

    /**
     * Writes a real tone of the given length into the audio folder and adds a matching library row
     * whose duration is seconds * 1000, e.g. 2 s gives 2000 ms; the other createEntity arguments
     * are passed as they stand.
     */
    private static void addToLibrary(String name, int seconds) throws Exception {
        AudioEditTestSupport.tone(new File(AudioFiles.getAudioDir()), name, seconds);
        AudioFileDao.updateEntity(AudioFiles.createEntity(name, false, 2, null, 100, seconds * 1000L));
    }

    @Test
    public void joinsTheSelectedFilesIntoOneMp3AndNeedsTwo() throws Exception {
        // Built before any file is added and kept, because it later receives the join page's next
        // intent through newIntent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        addToLibrary("delta one.wav", 1);
        addToLibrary("b.wav", 2);
        AudioJoinActivity activity = Robolectric.buildActivity(AudioJoinActivity.class).setup().get();
        // The list fills off the main thread; await idles the main looper until both rows are
        // there or 20 s pass.
        AudioEditTestSupport.await(() -> activity.adapter.list.size() == 2);

        // With only row 0 selected, a tap on "开始合并" must give the "最少选择2个音频" toast and start no
        // join.
        activity.onItemClick(null, 0);
        tap(withText(activity.getWindow().getDecorView(), "开始合并"));
        assertEquals("最少选择2个音频", ShadowToast.getTextOfLatestToast());

        // Adding row 1 makes the two selections the join needs.
        activity.onItemClick(null, 1);
        // The joined file is named after the second it is saved in; its duration is known for any
        // second of the next two minutes.
        long now = System.currentTimeMillis();
        for (int second = 0; second < 120; second++) {
            // 3000 ms is the 1 s tone plus the 2 s tone; each entry is keyed by the full path the
            // join would write in that second.
            ShadowMediaMetadataRetriever.addMetadata(AudioFiles.getAudioDir() + "/" + AppUtils.formatDateTimeFilename(now + second * 1000L)
                    + ".mp3", MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        }
        tap(withText(activity.getWindow().getDecorView(), "开始合并"));
        // Three rows means the two sources plus the joined file.
        AudioEditTestSupport.await(() -> AudioFileDao.findUserAllAudioFile().size() == 3);
        // The sources are WAV files, so the only MP3 in the folder is the joined one.
        File joined = joinedFile();

        assertEquals("音频合并成功", ShadowToast.getTextOfLatestToast());
        // ffprobe must read a length within 0.2 s of the 1 s + 2 s sum.
        assertEquals(3.0, AudioEditTestSupport.seconds(joined), 0.2);

        // Back on the main page the joined file is offered for cutting.
        main.newIntent(shadowOf(activity).getNextStartedActivity());
        // The cast expects the dialog that newIntent raised to be the latest one; any other dialog
        // makes the test fail here.
        SimpleConfirmDialog cutNow = (SimpleConfirmDialog) ShadowDialog.getLatestDialog();
        // Runs one second of main-looper work posted while the intent was handled, before the
        // dialog's button is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(((ProfileBinding) cutNow.binding).rightButton);
        Intent cut = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(AudioCutActivity.class.getName(), cut.getComponent().getClassName());
        // The cut page gets the joined file's full path under the "path" extra.
        assertEquals(joined.getPath(), cut.getExtras().getString("path"));
    }

    /**
     * Returns null when the folder can't be listed or holds no MP3; with several MP3s, listFiles
     * order decides which one is returned.
     */
    private static File joinedFile() {
        File[] files = new File(AudioFiles.getAudioDir()).listFiles((dir, name) -> name.endsWith(".mp3"));
        return files == null || files.length == 0 ? null : files[0];
    }
}
