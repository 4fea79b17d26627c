package com.yx.recordIdentify.app.txToSpeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.db.entity.AudioFileEntity;
import com.yx.recordIdentify.db.entity.UserInfor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.audio.player.AudioFiles;
import app.utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class TxToSpeechActivityTest {

    private static TxToSpeechActivity openPage() {
        Robolectric.buildActivity(MainActivity.class).setup();
        UserInfor user = new UserInfor();
        user.setId(3);
        IApplication.instance.setUserInfor(user);
        shadowOf(IApplication.instance).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        return Robolectric.buildActivity(TxToSpeechActivity.class).setup().get();
    }

    /** Picks the export format in the page's dialog, synthesises the text and returns the saved file's seconds. */
    private static double synthesise(TxToSpeechActivity page, String text, int formatRow) throws Exception {
        page.exportType(null);
        page.exportTypeDialog.formatAdapter.selectedIndex = formatRow;
        page.exportTypeDialog.findViewById(R.id.confirm).performClick();
        page.binding.editText.setText(text);
        page.startCompound(null);
        Intent[] player = new Intent[1];
        AudioEditTestSupport.await(() -> (player[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(PlayerTxSpeechAudioActivity.class.getName(), player[0].getComponent().getClassName());
        AudioFileEntity saved = AppUtils.fromJson(player[0].getExtras().getString("json"), AudioFileEntity.class);
        assertEquals(text, saved.getRecogTx());
        return AudioEditTestSupport.seconds(new File(AudioFiles.getAudioDir(), saved.getFilePath()));
    }

    @Test
    public void synthesisedAudioGrowsWithTheText() throws Exception {
        TxToSpeechActivity page = openPage();
        double shortText = synthesise(page, "Hello.", 1);
        double longText = synthesise(page, "Hello there. This sentence is a good deal longer than the first one.", 0);
        assertTrue(shortText + " < " + longText, shortText > 0.2 && longText > shortText * 2);
    }

    @Test
    public void emptyTextIsRefused() {
        TxToSpeechActivity page = openPage();
        page.startCompound(null);
        assertEquals("转换文字为空，文字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
