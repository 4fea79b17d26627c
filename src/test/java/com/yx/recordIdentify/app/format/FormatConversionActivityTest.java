/*
 * Converts a 1 s WAV in the library to MP3 through the format page's item menu, then shares the
 * result. Dialog fields are reached directly: the action dialog's listener takes the menu entry's
 * text, and the format dialog's selectedIndex is set before confirm. Sharing through the WeChat
 * entry ends in a system chooser, whose send intent carries the file's content URI.
 */
package com.yx.recordIdentify.app.format;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.withText;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.tap;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.db.dao.AudioFileDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.audio.player.AudioFiles;

@RunWith(RobolectricTestRunner.class)
public class FormatConversionActivityTest {

    @Test
    public void convertsALibraryFileToTheChosenFormatAndSharesIt() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        AudioEditTestSupport.tone(new File(AudioFiles.getAudioDir()), "a.wav", 1);
        AudioFileDao.updateEntity(AudioFiles.createEntity("a.wav", false, 2, null, 100, 1000));
        FormatConversionActivity activity = Robolectric.buildActivity(FormatConversionActivity.class).setup().get();
        // The page loads its list off the main thread, so the test waits until the one file is
        // shown.
        AudioEditTestSupport.await(() -> activity.adapter.list.size() == 1);

        FormatConversionActivity.showItemMenu(activity, 0);
        activity.actionDialog.listener.onSelect("转格式");
        // Index 0 of the format list yields MP3, as the ffprobe check below shows.
        activity.audioFormatDialog.formatAdapter.selectedIndex = 0;
        activity.audioFormatDialog.confirm();
        // Two rows means the WAV plus the new MP3.
        AudioEditTestSupport.await(() -> AudioFileDao.findUserAllAudioFile().size() == 2);

        // The output keeps the source's base name with an .mp3 extension.
        assertEquals("mp3", AudioEditTestSupport.format(new File(AudioFiles.getAudioDir(), "a.mp3")));

        // Sharing from the item menu hands the file to the system share sheet when WeChat is absent.
        FormatConversionActivity.showItemMenu(activity, 0);
        activity.actionDialog.listener.onSelect("分享");
        // The WeChat label's parent holds the icon as its first child, and the icon is the view
        // that is tapped.
        tap(((ViewGroup) withText(activity.shareDialog.getWindow().getDecorView(), "微信").getParent()).getChildAt(0));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI must end in the file name held by the list's first row.
        assertEquals(activity.adapter.list.get(0).getFilePath(), shared.getLastPathSegment());
    }
}
