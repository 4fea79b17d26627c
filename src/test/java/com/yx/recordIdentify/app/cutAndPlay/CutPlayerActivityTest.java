/*
 * Drives the cut-and-play page on a 3 s tone opened from a JSON entity. The window is laid out at
 * 600×800 so the wave view has a width, handles are moved in pixels through onRightCutMoved, and
 * cuts are started through the rename dialog. One test checks the cut file's length and its
 * library row. The other points the ffmpeg.binary property at a script that sleeps 5 s before
 * running ffmpeg, so a cut is still running when the user tries to leave.
 */
package com.yx.recordIdentify.app.cutAndPlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.tap;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.db.dao.AudioFileDao;
import com.yx.recordIdentify.db.entity.AudioFileEntity;
import com.yx.recordIdentify.dialog.RenameDialog;
import com.yx.recordIdentify.dialog.simple.SimpleConfirmDialog;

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
import app.databinding2.ProfileBinding;
import app.utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class CutPlayerActivityTest {

    /**
     * Handle positions depend on the view's pixel width, so the decor view is measured and laid
     * out at 600 by 800 px, and then one second of main-looper work is run.
     */
    private static CutPlayerActivity openThreeSecondRecording() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Robolectric.buildActivity(MainActivity.class).setup();
        AudioEditTestSupport.tone(new File(AudioFiles.getAudioDir()), "tone.wav", 3);
        // The 3000 ms duration matches what the MediaPlayer shadow reports.
        AudioFileEntity entity = AudioFiles.createEntity("tone.wav", false, 6, null, 100, 3000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CutPlayerActivity.class)
                .putExtra("audioEntity", AppUtils.create().toJson(entity)).putExtra("isRecord", false);
        CutPlayerActivity activity = Robolectric.buildActivity(CutPlayerActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 600, 800);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        return activity;
    }

    /** Starts a cut of the range between the handles under the given name. */
    private static void cut(CutPlayerActivity activity, String name) {
        // btnStart opens the rename dialog; the name is typed without an extension, and the cut is
        // saved as that name plus ".wav".
        tap(activity.binding.btnStart);
        RenameDialog rename = (RenameDialog) ShadowDialog.getLatestDialog();
        rename.editText.setText(name);
        tap(rename.findViewById(R.id.confirm));
    }

    @Test
    public void movingOnlyTheRightHandleCutsUpToItUnderTheGivenNameAndLength() throws Exception {
        CutPlayerActivity activity = openThreeSecondRecording();
        // About 2.5 s of 3; the cut length goes to ffmpeg in whole seconds.
        activity.onRightCutMoved(activity.binding.waveFormForCutView.getViewWidth() * 5 / 6);
        // Moving a handle must enable btnStop.
        assertTrue(activity.binding.btnStop.isEnabled());
        cut(activity, "part");
        // Two rows means the source plus the cut.
        AudioEditTestSupport.await(() -> AudioFileDao.findUserAllAudioFile().size() == 2);

        // ffprobe measures the real file, allowing 0.1 s.
        assertEquals(2.0, AudioEditTestSupport.seconds(new File(AudioFiles.getAudioDir(), "part.wav")), 0.1);
        AudioFileEntity part = AudioFileDao.findUserAllAudioFile().stream()
                .filter(f -> "part.wav".equals(f.getFilePath())).findFirst().get();
        // The row's duration is the page's cutEnd value, not the length ffprobe measures.
        assertEquals(activity.cutModel.cutEnd.get(), part.getDuration());
    }

    @Test
    public void leavingDuringACutClosesThePage() throws Exception {
        // This machine's ffmpeg, started a few seconds late, so the cut is still running.
        File slow = File.createTempFile("ffmpeg", ".sh");
        // The script passes its arguments on unchanged to the ffmpeg on the PATH, so only the
        // start is delayed.
        java.nio.file.Files.write(slow.toPath(), "#!/bin/sh\nsleep 5 >/dev/null 2>&1\nexec ffmpeg \"$@\"\n".getBytes());
        slow.setExecutable(true);
        System.setProperty("ffmpeg.binary", slow.getPath());
        try {
            CutPlayerActivity activity = openThreeSecondRecording();
            // Half the width is about 1.5 s of the 3 s tone.
            activity.onRightCutMoved(activity.binding.waveFormForCutView.getViewWidth() / 2);
            cut(activity, "half");
            // The cut is reported as running because the script is still in its 5 s sleep.
            assertTrue(activity.presenter.cutting);
            // The Back key asks during a cut, as the page's back control does.
            activity.onBackPressed();
            // Back only asks the question; the page stays open.
            assertFalse(activity.isFinishing());
            // That question is dismissed so that the next dialog comes from the back control.
            ShadowDialog.getLatestDialog().dismiss();
            // The first child of tvHint's parent is the page's back control.
            tap(((ViewGroup) activity.binding.tvHint.getParent()).getChildAt(0));
            SimpleConfirmDialog leave = (SimpleConfirmDialog) ShadowDialog.getLatestDialog();
            tap(((ProfileBinding) leave.binding).rightButton);
            // Accepting the question closes the page even though the cut is still running.
            assertTrue(activity.isFinishing());
            // No further dialog is raised after the leave question.
            assertTrue(ShadowDialog.getLatestDialog() == leave);
        } finally {
            // Cleared in finally so that later tests in the same JVM run the real ffmpeg.
            System.clearProperty("ffmpeg.binary");
        }
    }
}
