/*
 * One test extracts audio from part of a video. Every media source reports 3000 ms; the test
 * builds a 3-second video in the cache directory and opens VideoAudioActivity with its path. It
 * then hands the SurfaceView's callbacks a holder backed by a real surface, moves the left handle
 * to one third and taps extract. It waits for a database row and checks that the file is an MP3 of
 * about two seconds and that MainActivity is started next.
 */
package com.yx.recordIdentify.app.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.withText;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.tap;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.db.dao.AudioFileDao;
import com.yx.recordIdentify.db.entity.AudioFileEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Proxy;

import app.audio.player.AudioFiles;

@RunWith(RobolectricTestRunner.class)
public class VideoAudioActivityTest {

    @Test
    public void extractsTheChosenRangeOfAVideoAsMp3() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Robolectric.buildActivity(MainActivity.class).setup();
        File video = AudioEditTestSupport.video(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4", 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoAudioActivity.class).putExtra("path", video.getPath());
        VideoAudioActivity activity = Robolectric.buildActivity(VideoAudioActivity.class, intent).setup().get();
        // The test's holder hands out a real surface, as the window does once the view is shown.
        Surface surface = new Surface(new SurfaceTexture(false));
        // A dynamic proxy stands in for the holder: getSurface returns the real surface and every
        // other method returns null.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("getSurface") ? surface : null);
        // Calls surfaceCreated on each callback the activity registered on Robolectric's fake
        // holder, in the order they are listed.
        for (SurfaceHolder.Callback callback : shadowOf(activity.videoBinding.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        ShadowLooper.idleMainLooper();

        // With a 3-second video, a left handle at 1/3 starts the range at 1 s; with the right end
        // at 3 s, that is the 2-second result checked below.
        activity.onLeftChanged(1 / 3f);
        tap(withText(activity.getWindow().getDecorView(), "提取音频"));
        // Extraction finishes off the test thread, so the test polls the database until a row
        // appears.
        AudioEditTestSupport.await(() -> !AudioFileDao.findUserAllAudioFile().isEmpty());

        AudioFileEntity extracted = AudioFileDao.findUserAllAudioFile().get(0);
        File audio = new File(AudioFiles.getAudioDir(), extracted.getFilePath());
        assertEquals("mp3", AudioEditTestSupport.format(audio));
        assertEquals(2.0, AudioEditTestSupport.seconds(audio), 0.2);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
