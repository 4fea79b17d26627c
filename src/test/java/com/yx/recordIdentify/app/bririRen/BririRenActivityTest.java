package com.yx.recordIdentify.app.bririRen;

import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.yx.recordIdentify.app.openVip.VipPurchaseTest;
import com.yx.recordIdentify.db.dao.AudioFileDao;
import com.yx.recordIdentify.db.entity.AudioFileEntity;
import com.yx.recordIdentify.dialog.NormalListViewSelectDialog;
import com.yx.recordIdentify.dialog.simple.SimpleConfirmDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.audio.player.AudioFiles;
import app.utils.AppUtils;
import speech.config.AsrPermissions;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BririRenActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendServer.start();
    }

    /** A spoken English recording in the library, opened on the file-to-text page. */
    private static BririRenActivity openSpokenFile(String words) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AsrPermissions.permissions);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        File wav = new File(AudioFiles.getAudioDir(), "spoken.wav");
        wav.getParentFile().mkdirs();
        Process espeak = new ProcessBuilder("espeak-ng", "-v", "en-us", "-s", "120", "-w", wav.getPath(), words).start();
        assertEquals(0, espeak.waitFor());
        AudioFileEntity entity = AudioFiles.createEntity(wav.getName(), false, 2, null, wav.length(), 2000);
        AudioFileDao.updateEntity(entity);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BririRenActivity.class)
                .putExtra("json", AppUtils.create().toJson(entity));
        return Robolectric.buildActivity(BririRenActivity.class, intent).setup().get();
    }

    private static void recognizeIn(BririRenActivity page, int languageRow) throws InterruptedException {
        page.toolbarRightClick(null);
        NormalListViewSelectDialog dialog = (NormalListViewSelectDialog) ShadowDialog.getLatestDialog();
        dialog.onItemClick(null, null, languageRow, languageRow);
        await(() -> !page.state.recognizing.get());
    }

    @Test
    public void anEnglishRecordingIsTranscribedAndSaved() throws Exception {
        VipPurchaseTest.becomeVip("13500000001");
        BririRenActivity page = openSpokenFile("three");
        recognizeIn(page, 1);
        assertFalse(page.state.recognizing.get());
        assertTrue(page.state.resultText.get(), page.state.resultText.get().contains("three"));
        assertEquals(page.state.resultText.get(), AudioFileDao.findUserAudioFileEntity().get(0).getRecogTx());
    }

    @Test
    public void aLanguageWithoutAModelIsReported() throws Exception {
        VipPurchaseTest.becomeVip("13500000002");
        BririRenActivity page = openSpokenFile("three");
        recognizeIn(page, 0);
        assertEquals("未识别到文字，请检查音频或识别语言", ShadowToast.getTextOfLatestToast());
        assertEquals("", page.state.resultText.get());
    }

    @Test
    public void aUserWithoutVipIsOfferedVipInstead() throws Exception {
        BririRenActivity page = openSpokenFile("three");
        page.toolbarRightClick(null);
        ((NormalListViewSelectDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 1, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SimpleConfirmDialog);
        assertFalse(page.state.recognizing.get());
    }
}
