/*
 * One test follows a synthesised speech file from the file tab into the player and out again. It
 * writes a 2-second tone with a database row, waits for MainActivity's file tab to list it, and
 * opens PlayerTxSpeechAudioActivity with the entity as JSON. It checks autoplay, pause, the VIP
 * prompt on save and the confirmation on Back. Finally it confirms leaving, then checks that the
 * row and the file are gone, the player finishes and the file list empties.
 */
package com.yx.recordIdentify.app.txToSpeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.tap;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.app.main.entry.MainTab;
import com.yx.recordIdentify.db.dao.AudioFileDao;
import com.yx.recordIdentify.db.entity.AudioFileEntity;
import com.yx.recordIdentify.db.entity.UserInfor;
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
import java.util.concurrent.TimeUnit;

import app.audio.player.AudioFiles;
import app.databinding2.AudioPlayerBindingImpl;
import app.databinding2.ProfileBinding;
import app.utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class PlayerTxSpeechAudioActivityTest {

    @Test
    public void playsTheSpeechAndLeavingUnsavedDiscardsIt() throws Exception {
        // Every media source reports a duration of 2000 ms with no preparation delay, so prepare
        // completes at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserInfor user = new UserInfor();
        user.setId(3);
        IApplication.instance.setUserInfor(user);
        AudioEditTestSupport.tone(new File(AudioFiles.getAudioDir()), "speech.wav", 2);
        // Creates the database row that the file tab lists and the player receives.
        AudioFileEntity speech = AudioFiles.createEntity("speech.wav", false, 4, "Hello.", 100, 2000);
        String fileTab = main.getString(MainTab.FILE.getResName());
        main.binding.tabhost.setCurrentTabByTag(fileTab);
        ShadowLooper.idleMainLooper();
        RecyclerView files = main.getSupportFragmentManager().findFragmentByTag(fileTab).getView().findViewById(R.id.id_7f0800b2);
        // Waiting for the list to fill first means its later drop to zero can only come from the
        // discard.
        AudioEditTestSupport.await(() -> files.getAdapter().getItemCount() > 0);
        // The player reads the entity from the "json" extra, serialised with the app's own
        // AppUtils.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerTxSpeechAudioActivity.class)
                .putExtra("json", AppUtils.create().toJson(speech));
        PlayerTxSpeechAudioActivity player = Robolectric.buildActivity(PlayerTxSpeechAudioActivity.class, intent).setup().get();
        // Runs posted work up to one second ahead, so preparation and autoplay happen before the
        // icon is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The pause icon is shown while audio plays.
        assertEquals("playing once prepared", R.mipmap.audio_player_pause, player.binding.mAudioModel.playIcon.get());
        tap(((AudioPlayerBindingImpl) player.binding).playIcon);
        assertEquals(R.mipmap.audio_player_play, player.binding.mAudioModel.playIcon.get());

        tap(((AudioPlayerBindingImpl) player.binding).saveButton);
        SimpleConfirmDialog dialog = (SimpleConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue("saving asks a user without VIP to open it", dialog.isShowing());
        dialog.dismiss();

        // The Back key asks before leaving, as the close icon does.
        player.onBackPressed();
        // The Back key only opens a dialog; the activity keeps running.
        assertFalse(player.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        tap(((AudioPlayerBindingImpl) player.binding).closeIcon);
        SimpleConfirmDialog leave = (SimpleConfirmDialog) ShadowDialog.getLatestDialog();
        // Runs posted work before the confirm tap, so the dialog's queued tasks have run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The right button confirms leaving; the asserts below show it deletes the row and the
        // file and finishes the player.
        tap(((ProfileBinding) leave.binding).rightButton);
        assertTrue(AudioFileDao.findUserAllAudioFile().isEmpty());
        assertFalse(new File(AudioFiles.getAudioDir(), "speech.wav").exists());
        assertTrue(player.isFinishing());
        AudioEditTestSupport.await(() -> files.getAdapter().getItemCount() == 0);
        assertEquals("the file tab lists the discarded export", 0, files.getAdapter().getItemCount());
    }
}
