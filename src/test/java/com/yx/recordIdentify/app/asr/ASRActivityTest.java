/*
 * A Robolectric end-to-end test of speech recognition. A VIP user with the needed permissions
 * speaks into a shadow microphone, and the page's bound service turns the speech into text
 * containing the spoken word. Saving then writes a named WAV file with a database entry.
 */
package com.yx.recordIdentify.app.asr;

import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.await;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.speakIntoMicrophone;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.tap;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.yx.recordIdentify.app.openVip.VipPurchaseTest;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.app.service.BaiduASRService;
import com.yx.recordIdentify.db.dao.AudioFileDao;
import com.yx.recordIdentify.dialog.NormalListViewSelectDialog;
import com.yx.recordIdentify.dialog.RenameDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import speech.config.AsrPermissions;
import stubs.backend.BackendServer;
import app.databinding2.RecogPanelBinding;
import app.audio.player.AudioFiles;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ASRActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        // One backend server runs for the whole class, started before any test.
        BackendServer.start();
    }

    @After
    public void quietMicrophone() {
        // Clears the microphone source so that audio from this test can't reach the next.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void speechIntoTheMicrophoneAppearsAsText() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Recording starts from a VIP account created through VipPurchaseTest's helper.
        VipPurchaseTest.becomeVip("13400000001");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(AsrPermissions.permissions);
        speakIntoMicrophone("three");
        // The system binds the page to the recognition service.
        BaiduASRService service = Robolectric.buildService(BaiduASRService.class).create().get();
        // Any bindService to BaiduASRService then receives this instance's binder, so the page
        // talks to the service built here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BaiduASRService.class),
                service.onBind(new Intent(app, BaiduASRService.class)));

        ASRActivity page = Robolectric.buildActivity(ASRActivity.class).setup().get();
        // Controls are used only after the status text reports that initialisation has finished.
        await(() -> "初始化完成".equals(page.binding.slideModel.statusText.get()));
        // Opens the language list, then picks its second entry by calling the dialog's onItemClick
        // with position 1.
        tap(((RecogPanelBinding) page.binding).languageLayout);
        ((NormalListViewSelectDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 1, 1);
        tap(((RecogPanelBinding) page.binding).statusIcon);
        // Recognition is asynchronous, so the test waits for non-empty text before checking it for
        // "three".
        await(() -> page.binding.slideModel.recogResultText.get() != null
                && !page.binding.slideModel.recogResultText.get().isEmpty());
        assertTrue(page.binding.slideModel.recogResultText.get(), page.binding.slideModel.recogResultText.get().contains("three"));

        // Closing the VIP bar hides the bar alone; 保存 stays enabled.
        tap(((RecogPanelBinding) page.binding).hideVipIcon);
        assertFalse(((RecogPanelBinding) page.binding).vipPanel.isShown());

        // Saved under the given name with the recording's own extension.
        tap(withText(page.getWindow().getDecorView(), "保存"));
        RenameDialog name = (RenameDialog) ShadowDialog.getLatestDialog();
        name.editText.setText("coffee order");
        // The name is given without an extension; the saved path gains .wav from the recording.
        tap(name.findViewById(R.id.confirm));
        await(() -> !AudioFileDao.findUserAudioFileEntity().isEmpty());
        assertEquals("coffee order.wav", AudioFileDao.findUserAudioFileEntity().get(0).getFilePath());
        // Being longer than 44 bytes means audio beyond a canonical WAV header was written.
        assertTrue(new File(AudioFiles.getAudioDir(), "coffee order.wav").length() > 44);
    }
}
