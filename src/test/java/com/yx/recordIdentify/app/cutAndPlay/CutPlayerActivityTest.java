package com.yx.recordIdentify.app.cutAndPlay;

import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.db.dao.AudioFileDao;
import com.yx.recordIdentify.db.entity.AudioFileEntity;
import com.yx.recordIdentify.dialog.RenameDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import app.audio.player.AudioFiles;
import app.utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class CutPlayerActivityTest {

    @Test
    public void movingOnlyTheRightHandleCutsUpToItUnderTheGivenName() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Robolectric.buildActivity(MainActivity.class).setup();
        AudioEditTestSupport.tone(new File(AudioFiles.getAudioDir()), "tone.wav", 3);
        AudioFileEntity entity = AudioFiles.createEntity("tone.wav", false, 6, null, 100, 3000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CutPlayerActivity.class)
                .putExtra("audioEntity", AppUtils.create().toJson(entity)).putExtra("isRecord", false);
        CutPlayerActivity activity = Robolectric.buildActivity(CutPlayerActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 600, 800);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        // About 2.5 s of 3; the cut length goes to ffmpeg in whole seconds.
        activity.onRightCutMoved(activity.binding.waveFormForCutView.getViewWidth() * 5 / 6);
        assertTrue(activity.binding.btnStop.isEnabled());
        tap(activity.binding.btnStart);
        RenameDialog rename = (RenameDialog) ShadowDialog.getLatestDialog();
        rename.editText.setText("part");
        tap(rename.findViewById(R.id.confirm));
        AudioEditTestSupport.await(() -> AudioFileDao.findUserAllAudioFile().size() == 2);

        assertEquals(2.0, AudioEditTestSupport.seconds(new File(AudioFiles.getAudioDir(), "part.wav")), 0.1);
    }
}
