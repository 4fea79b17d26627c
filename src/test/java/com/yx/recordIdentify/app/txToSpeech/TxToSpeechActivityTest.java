/*
 * Robolectric tests of the text-to-speech page. openPage sets user 3 as logged in, grants network
 * and audio permissions, and builds the page, keeping its controller so that @After can destroy
 * it. synthesise chooses an export format, types text, starts synthesis, waits for the player
 * activity to be launched, checks the saved entity's text and returns the length of the file in
 * seconds. The tests compare those lengths across text length, voice settings and background
 * music, and check that empty text is refused.
 */
package com.yx.recordIdentify.app.txToSpeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.withText;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.tap;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.db.entity.AudioFileEntity;
import com.yx.recordIdentify.app.service.DownloadIntentService;
import com.yx.recordIdentify.app.txToSpeech.dialog.SpeechBgListDialog;
import com.yx.recordIdentify.app.txToSpeech.dialog.SpeechSettingDialog;
import com.yx.recordIdentify.db.entity.SpeechBgAudioEntity;
import com.yx.recordIdentify.db.entity.UserInfor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.audio.player.AudioFiles;
import app.speech.tts.TtsHelper;
import app.utils.AppUtils;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TxToSpeechActivityTest {

    /**
     * Set by openPage. Each test here calls openPage, so closePage always has a controller to
     * destroy.
     */
    private ActivityController<TxToSpeechActivity> page;

    /** The page releases its engine, so no later test hears this one's synthesis events. */
    @After
    public void closePage() {
        page.destroy();
    }

    private TxToSpeechActivity openPage() {
        // MainActivity is built first, before the user and permissions are set.
        Robolectric.buildActivity(MainActivity.class).setup();
        UserInfor user = new UserInfor();
        user.setId(3);
        IApplication.instance.setUserInfor(user);
        shadowOf(IApplication.instance).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        page = Robolectric.buildActivity(TxToSpeechActivity.class).setup();
        return page.get();
    }

    /** Picks the export format in the page's dialog, synthesises the text and returns the saved file's seconds. */
    private static double synthesise(TxToSpeechActivity page, String text, int formatRow) throws Exception {
        tap(withText(page.getWindow().getDecorView(), "导出格式"));
        // The format row is written straight into the adapter before confirming; rows are counted
        // from 0 in adapter order.
        page.exportTypeDialog.formatAdapter.selectedIndex = formatRow;
        tap(page.exportTypeDialog.findViewById(R.id.confirm));
        page.binding.editText.setText(text);
        tap(withText(page.getWindow().getDecorView(), "开始合成"));
        // getNextStartedActivity removes each intent it returns, so the lambda keeps the one it
        // finds in this single-element array.
        Intent[] player = new Intent[1];
        AudioEditTestSupport.await(() -> (player[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(PlayerTxSpeechAudioActivity.class.getName(), player[0].getComponent().getClassName());
        // Rebuilds the saved entity from the JSON extra that the player receives.
        AudioFileEntity saved = AppUtils.fromJson(player[0].getExtras().getString("json"), AudioFileEntity.class);
        assertEquals(text, saved.getRecogTx());
        // The length is measured from the file on disk, not taken from the entity.
        return AudioEditTestSupport.seconds(new File(AudioFiles.getAudioDir(), saved.getFilePath()));
    }

    @Test
    public void synthesisedAudioGrowsWithTheText() throws Exception {
        TxToSpeechActivity page = openPage();
        // Exports named after their second keep the files already saved under that name.
        List<File> earlier = new ArrayList<>();
        // Creates the audio directory first, so the placeholder writes below have a directory to
        // go into.
        new File(AudioFiles.getAudioDir()).mkdirs();
        for (int second = 0; second < 120; second++) {
            // One timestamped name for each of the next 120 seconds, counted from now, each
            // written as a one-byte .wav and .mp3 placeholder.
            String name = AppUtils.formatDateTimeFilename(System.currentTimeMillis() + second * 1000L);
            for (String ext : new String[]{".wav", ".mp3"}) {
                File file = new File(AudioFiles.getAudioDir(), name + ext);
                Files.write(file.toPath(), new byte[]{1});
                earlier.add(file);
            }
        }
        double shortText = synthesise(page, "Hello.", 1);
        double longText = synthesise(page, "Hello there. This sentence is a good deal longer than the first one.", 0);
        // The short text must last over 0.2 s, and the long one more than twice as long.
        assertTrue(shortText + " < " + longText, shortText > 0.2 && longText > shortText * 2);
        for (File file : earlier) {
            assertEquals(file.getName(), 1, file.length());
        }
    }

    @Test
    public void theChosenVoicePitchAndSpeedReachTheSynthesis() throws Exception {
        TxToSpeechActivity page = openPage();
        String text = "The quick brown fox jumps over the lazy dog.";
        double normal = synthesise(page, text, 1);
        tap(withText(page.getWindow().getDecorView(), "语音设置"));
        SpeechSettingDialog dialog = page.speechSettingDialog;
        // The asserts below show that this radio button picks speaker 1 and that bar sb3 at 15
        // sets pitch 15, while the speed stays at 5.
        tap(dialog.binding.rb2);
        dialog.binding.sb3.setProgress(15);
        tap(withText(dialog.getWindow().getDecorView(), "确定"));
        TtsHelper synthesizer = TxToSpeechActivity.getCompoundHelper(page).synthesizer;
        assertEquals(1, synthesizer.speaker);
        assertEquals(15, synthesizer.pitch);
        assertEquals(5, synthesizer.speed);
        // The pitch bar leaves the speed alone, so the speech keeps its length.
        assertEquals(normal, synthesise(page, text, 1), normal * 0.15);

        tap(withText(page.getWindow().getDecorView(), "语音设置"));
        // Bar sb1 at 15 raises the speed; the result must be under 80% of the normal length.
        dialog.binding.sb1.setProgress(15);
        tap(withText(dialog.getWindow().getDecorView(), "确定"));
        assertTrue(normal + " vs faster", synthesise(page, text, 1) < normal * 0.8);
    }

    @Test
    public void backgroundMusicFromTheBackendLeadsInBeforeTheSpeech() throws Exception {
        // The stub backend serves the music list and the track download.
        BackendServer.start();
        AudioEditTestSupport.installDownloadProvider();
        TxToSpeechActivity page = openPage();
        String text = "Music first, then words.";
        // Measures the speech alone, without music, as the baseline for the mixes below.
        double speech = synthesise(page, text, 0);
        tap(withText(page.getWindow().getDecorView(), "背景音乐"));
        // Switches on the first switch before opening the track chooser.
        tap(page.speechBgAudioDialog.binding.firstSwitch);
        tap(withText(page.speechBgAudioDialog.getWindow().getDecorView(), "选择"));
        SpeechBgListDialog list = page.speechBgListDialog;
        AudioEditTestSupport.await(() -> list.adapter.getItemCount() > 0);
        // The first tap downloads the track through the download service, the second picks it.
        list.onItemClick(0, 0);
        // Robolectric records started services without running them, so the test builds
        // DownloadIntentService itself with the recorded intent.
        Intent download = shadowOf(page).getNextStartedService();
        // Calls startCommand with flags 0 and start id 1.
        Robolectric.buildService(DownloadIntentService.class, download).create().startCommand(0, 1);
        AudioEditTestSupport.await(() -> list.adapter.items.get(0).isDownLoad());
        SpeechBgAudioEntity music = list.adapter.items.get(0);
        assertTrue(new File(AudioFiles.getSpeechBgDir(), music.getFile_name()).length() > 0);
        list.onItemClick(0, 0);
        // The second click puts the downloaded track's file name into the dialog's state.
        assertEquals(music.getFile_name(), page.speechBgAudioDialog.binding.getState().fileName.get());
        tap(withText(page.speechBgAudioDialog.getWindow().getDecorView(), "确定"));
        // The speech starts 5 s into the music by default, and the mix ends with the speech.
        assertEquals(speech + 5, synthesise(page, text, 0), 0.3);
        // bg.wav in the TTS directory is the music track the synthesis renders; its length here,
        // at normal speed, is the reference for the faster run.
        File background = new File(AudioFiles.getTtsDir(), "bg.wav");
        double normalMusic = AudioEditTestSupport.seconds(background);

        // Five steps faster plays the music at 1.5 times its speed under the speech.
        tap(withText(page.getWindow().getDecorView(), "背景音乐"));
        View dialog = page.speechBgAudioDialog.getWindow().getDecorView();
        tap(page.speechBgAudioDialog.binding.secondSwitch);
        for (int step = 0; step < 5; step++) {
            // The "＋" is looked up inside the row holding the music-speed label, so another "＋"
            // elsewhere in the dialog is not tapped.
            tap(withText((View) withText(dialog, "音乐速度").getParent(), "＋"));
        }
        tap(withText(dialog, "确定"));
        assertEquals(speech + 5, synthesise(page, text, 0), 0.3);
        // For example, if the music lasted 9 s at normal speed, at 1.5 times speed it must last
        // about 6 s, within 0.3 s.
        assertEquals(normalMusic / 1.5, AudioEditTestSupport.seconds(background), 0.3);
    }

    @Test
    public void emptyTextIsRefused() {
        TxToSpeechActivity page = openPage();
        tap(withText(page.getWindow().getDecorView(), "开始合成"));
        // An empty editor shows this exact toast and starts no player.
        assertEquals("转换文字为空，文字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
