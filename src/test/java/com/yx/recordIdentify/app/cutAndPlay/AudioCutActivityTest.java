/*
 * Cuts a 3 s tone twice through the cut page and checks that both results reach the library under
 * distinct names and with the right lengths. Each pass builds a fresh page from the same intent,
 * sets the range in milliseconds, taps the start control and waits until the library count grows
 * by one. The page then starts MainActivity. MediaPlayer reports 3000 ms for any source, so the
 * page sees the tone's length.
 */
package com.yx.recordIdentify.app.cutAndPlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.tap;

import android.content.Intent;

import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.db.dao.AudioFileDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import app.audio.player.AudioFiles;
import app.databinding2.AudioCutBinding;

@RunWith(RobolectricTestRunner.class)
public class AudioCutActivityTest {

    @Test
    public void cutsTheSelectedRangeIntoANewLibraryFile() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Robolectric.buildActivity(MainActivity.class).setup();
        // The source lies in the cache folder, outside the library, so only the cuts add library
        // rows.
        File source = AudioEditTestSupport.tone(RuntimeEnvironment.getApplication().getCacheDir(), "tone.wav", 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioCutActivity.class).putExtra("path", source.getPath());
        // A second cut of the same file takes a free name and keeps the first.
        String[] names = {"裁剪-tone.wav", "裁剪-tone(1).wav"};
        for (int cut = 0; cut < names.length; cut++) {
            AudioCutActivity activity = Robolectric.buildActivity(AudioCutActivity.class, intent).setup().get();
            ShadowLooper.idleMainLooper();
            // Pass 0 cuts 1000 to 2000 ms (1 s) and pass 1 cuts 1000 to 3000 ms (2 s), which is
            // why the second loop expects 1.0 + cut seconds.
            activity.setCutRange(1000, 2000 + cut * 1000);
            // The tapped view is the one that starts the cut in this binding.
            tap(((AudioCutBinding) activity.binding).mboundView6);
            // Copied into a local that never changes so that the await lambda can read it.
            int count = cut + 1;
            AudioEditTestSupport.await(() -> AudioFileDao.findUserAudioFileEntity().size() == count);
            // The progress is a share of the cut's length, not of the whole file's.
            assertEquals("转换中，请耐心等待100%", activity.loadingDialog.progressText.getText().toString());
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        for (int cut = 0; cut < names.length; cut++) {
            String name = names[cut];
            // Each expected name must match some row's file path; the message names the file that
            // is missing.
            assertTrue(name, AudioFileDao.findUserAudioFileEntity().stream().anyMatch(f -> name.equals(f.getFilePath())));
            // ffprobe measures the real file, with 0.1 s allowed.
            assertEquals(1.0 + cut, AudioEditTestSupport.seconds(new File(AudioFiles.getAudioDir(), name)), 0.1);
        }
    }
}
