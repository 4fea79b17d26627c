/*
 * Tests the file-to-text page against a backend stub that is started once for the whole class. A
 * spoken English WAV made by espeak-ng is put in the library and opened through a JSON extra; it
 * is then recognised, edited, exported and shared. Tests that need paid features first make their
 * own phone number a VIP through VipPurchaseTest. Recognition runs off the main thread, so
 * recognizeIn taps the control, picks a language row and waits until the page's recognizing flag
 * drops. Each export or share step reads the dialog raised by the tap just before it, through
 * ShadowDialog.getLatestDialog.
 */
package com.yx.recordIdentify.app.bririRen;

import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.await;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.tap;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.changeWorld.ChangeWorldActivity;
import com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport;
import com.yx.recordIdentify.app.service.DownloadIntentService;
import com.yx.recordIdentify.dialog.shareApp.ShareAPPDialog;
import com.yx.recordIdentify.dialog.simple.SimpleRecyclerListDialog;

import com.yx.recordIdentify.app.openVip.OpenVipActivity;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.audio.player.AudioFiles;
import app.databinding2.PlayerBinding;
import app.utils.AppUtils;
import speech.config.AsrPermissions;
import stubs.backend.BackendServer;
import androidx.core.content.FileProvider;
import androidx.test.platform.app.InstrumentationRegistry;

@RunWith(RobolectricTestRunner.class)
public class BririRenActivityTest {

    /**
     * Runs once before any test of this class, so every test talks to the same backend stub.
     */
    @BeforeClass
    public static void backend() throws Exception {
        BackendServer.start();
    }

    /** A spoken English recording in the library, opened on the file-to-text page. */
    private static BririRenActivity openSpokenFile(String words) throws Exception {
        // Opens the file with no saved text, so any text must come from recognition.
        return openSpokenFile(words, null);
    }

    /**
     * savedText becomes the row's recognized text, so a page opened with it has text to edit and
     * export without recognising first. MediaPlayer is told that every source lasts 2000 ms, which
     * matches the duration given to the entity.
     */
    private static BririRenActivity openSpokenFile(String words, String savedText) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AsrPermissions.permissions);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // espeak-ng writes the WAV; its byte length becomes the entity's size.
        File wav = AudioEditTestSupport.speech(new File(AudioFiles.getAudioDir(), "spoken.wav"), words);
        AudioFileEntity entity = AudioFiles.createEntity(wav.getName(), false, 2, savedText, wav.length(), 2000);
        AudioFileDao.updateEntity(entity);
        // The page reads its file from the "json" extra, which is the entity serialised with
        // AppUtils.create().
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BririRenActivity.class)
                .putExtra("json", AppUtils.create().toJson(entity));
        return Robolectric.buildActivity(BririRenActivity.class, intent).setup().get();
    }

    /**
     * languageRow is a row of the language list dialog: row 1 yields English text in the first
     * test and row 0 yields the no-text toast in the second. The method returns once recognizing
     * is false or after 20 s.
     */
    private static void recognizeIn(BririRenActivity page, int languageRow) throws InterruptedException {
        tap(withText(page.getWindow().getDecorView(), "转文字"));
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
        // The message argument shows the actual result text when the check fails.
        assertTrue(page.state.resultText.get(), page.state.resultText.get().contains("three"));
        // The recognised text is saved to the library row's recognized text as well as shown.
        assertEquals(page.state.resultText.get(), AudioFileDao.findUserAudioFileEntity().get(0).getRecogTx());
    }

    @Test
    public void aLanguageWithoutAModelIsReported() throws Exception {
        VipPurchaseTest.becomeVip("13500000002");
        BririRenActivity page = openSpokenFile("three");
        recognizeIn(page, 0);
        // When nothing is recognised the page shows this toast and leaves the result text empty.
        assertEquals("未识别到文字，请检查音频或识别语言", ShadowToast.getTextOfLatestToast());
        assertEquals("", page.state.resultText.get());
    }

    /** Picks a row of the format list that the page opened last. */
    private static void chooseFormat(int row) {
        // The format list is the ListView with id listView in the latest dialog; performItemClick
        // goes through its item click listener as a finger would.
        ListView formats = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        shadowOf(formats).performItemClick(row);
    }

    @Test
    public void theTextIsEditedAndExportedAndTheAudioIsSharedAsMp3() throws Exception {
        VipPurchaseTest.becomeVip("13500000003");
        // Export goes through the download service, which needs the download library's provider
        // and free space on shared storage.
        AudioEditTestSupport.installDownloadProvider();
        BririRenActivity page = openSpokenFile("three", "three words");

        // The text is edited on the change-words page and comes back with result code 201.
        tap(withText(page.getWindow().getDecorView(), "编辑"));
        // The edit tap starts ChangeWorldActivity; the same intent is used both to build that page
        // and to deliver its result.
        Intent edit = shadowOf(page).getNextStartedActivity();
        ChangeWorldActivity editor = Robolectric.buildActivity(ChangeWorldActivity.class, edit).setup().get();
        editor.binding.mInputField.setText("three little words");
        // Tapping ivRecord sets the editor's result, which receiveResult hands back to the page as
        // if the editor had closed.
        tap(((PlayerBinding) editor.binding).ivRecord);
        shadowOf(page).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The page writes the returned text into the library row.
        assertEquals("three little words", AudioFileDao.findUserAudioFileEntity().get(0).getRecogTx());

        tap(withText(page.getWindow().getDecorView(), "导出"));
        ((NormalListViewSelectDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 1, 2);
        // Position 1 of the export list opens the format list, and row 2 of that list is chosen.
        chooseFormat(2);
        Intent[] download = new Intent[1];
        // The one-slot array carries the service intent out of the lambda; await polls until the
        // page has started the service.
        await(() -> (download[0] = shadowOf(page).getNextStartedService()) != null);
        // Robolectric does not run started services by itself, so the service is built and given
        // the command here.
        Robolectric.buildService(DownloadIntentService.class, download[0]).create().startCommand(0, 1);
        // A null deliverTag is taken as the sign that the export has finished.
        await(() -> page.deliverTag == null);
        // The exported file lies in the custom folder under the name the service got in its
        // FILE_NAME extra.
        File exported = new File(AudioFiles.getCustomDir(), download[0].getStringExtra(
                "com.yx.recordIdentify.app.service.extra.FILE_NAME"));
        // The text file must hold exactly the edited text, read back as UTF-8.
        assertEquals("three little words", new String(Files.readAllBytes(exported.toPath()), StandardCharsets.UTF_8));

        tap(withText(page.getWindow().getDecorView(), "分享"));
        ((SimpleRecyclerListDialog) ShadowDialog.getLatestDialog()).onItemSelected("分享音频");
        ShareAPPDialog shareApps = (ShareAPPDialog) ShadowDialog.getLatestDialog();
        // The QQ label's parent holds the app's icon as its first child, and the icon is the view
        // that is tapped.
        tap(((ViewGroup) withText(shareApps.getWindow().getDecorView(), "QQ").getParent()).getChildAt(0));
        // Format row 0 is chosen here, and the shared file is then expected to be an MP3.
        chooseFormat(0);
        Intent[] chooser = new Intent[1];
        await(() -> (chooser[0] = shadowOf(page).getNextStartedActivity()) != null);
        // The chooser wraps the send intent in EXTRA_INTENT, and the send intent carries the
        // file's URI in EXTRA_STREAM.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/mpeg", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals("spoken.mp3", shared.getLastPathSegment());
        // The receiving app finds the file through the app's file provider.
        Robolectric.buildContentProvider(FileProvider.class).create(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider(shared.getAuthority(), PackageManager.GET_META_DATA));
        // The converted copy is written to the share folder under the original name with an .mp3
        // extension.
        File converted = new File(AudioFiles.getShareDir(), "spoken.mp3");
        try (Cursor found = RuntimeEnvironment.getApplication().getContentResolver().query(shared, null, null, null, null)) {
            assertTrue(found.moveToFirst());
            // The provider must report a SIZE equal to the converted file's length on disk.
            assertEquals(converted.length(), found.getLong(found.getColumnIndex(OpenableColumns.SIZE)));
        }
        // ffprobe confirms that the container really is MP3, not only that the name ends in .mp3.
        assertEquals("mp3", AudioEditTestSupport.format(converted));
    }

    @Test
    public void aUserWithoutVipIsOfferedVipInstead() throws Exception {
        // No becomeVip call is made here, so the user has no VIP.
        BririRenActivity page = openSpokenFile("three");
        // The language entry opens the same recognition-language choice as the toolbar.
        tap(withText(page.getWindow().getDecorView(), "语言"));
        ((NormalListViewSelectDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 1, 1);
        // Without VIP, picking a language raises a confirm dialog instead of starting recognition.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SimpleConfirmDialog);
        assertFalse(page.state.recognizing.get());

        // The bar's 开通VIP opens the plans page; after buying there, the page comes back without the bar.
        View openVip = withText(page.getWindow().getDecorView(), "开通VIP");
        tap(openVip);
        assertEquals(OpenVipActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        VipPurchaseTest.becomeVip("13500000004");
        // Pausing and resuming the page is what makes it read the user's VIP state again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(page);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(page);
        assertFalse(openVip.isShown());
    }
}
