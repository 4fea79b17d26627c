/*
 * Robolectric tests for the recordings list in the main screen's file tab. Recordings are seeded
 * as files plus database entities, and the tab is opened through the tab host. Rows are driven
 * through their swipe menu or a tap, and results are checked on disk, in the DAO, and in the
 * dialogs or activity that open.
 */
package app.audio.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.tap;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeMenuView;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.bririRen.BririRenActivity;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.app.main.entry.MainTab;
import com.yx.recordIdentify.db.dao.AudioFileDao;
import com.yx.recordIdentify.db.entity.AudioFileEntity;
import com.yx.recordIdentify.dialog.RenameDialog;
import com.yx.recordIdentify.dialog.simple.SimpleConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

import app.audio.player.AudioFiles;
import app.databinding2.ProfileBinding;

@RunWith(RobolectricTestRunner.class)
public class AudioListFragmentTest {

    /**
     * Writes a 100-byte file into the audio directory and saves a matching entity whose createTime
     * sets its place in the newest-first order.
     */
    private static void saveRecording(String name, long createTime) throws Exception {
        File dir = new File(AudioFiles.getAudioDir());
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(new byte[100]);
        }
        AudioFileEntity entity = AudioFiles.createEntity(name, false, 2, null, 100, 1000);
        entity.setCreateTime(createTime);
        AudioFileDao.updateEntity(entity);
    }

    private static RecyclerView openFileTab(MainActivity main) throws InterruptedException {
        String tag = main.getString(MainTab.FILE.getResName());
        main.binding.tabhost.setCurrentTabByTag(tag);
        // Idling lets the tab host commit the fragment, so findFragmentByTag below finds it under
        // the same tag.
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.id_7f0800b2);
        // Polls up to 50 times, 20 ms apart, so the list has about a second to fill.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // RecyclerView creates no row views until it is laid out, so a 480 by 800 pass is what
        // makes getChildAt work.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static View swipeMenuItem(RecyclerView list, int row, int item) {
        ViewGroup rowView = (ViewGroup) list.getChildAt(row);
        for (int i = 0; i < rowView.getChildCount(); i++) {
            // Returns the item at that index from the first SwipeMenuView child holding enough
            // items; in these tests item 0 opens rename and item 1 opens delete.
            if (rowView.getChildAt(i) instanceof SwipeMenuView && ((ViewGroup) rowView.getChildAt(i)).getChildCount() > item) {
                return ((ViewGroup) rowView.getChildAt(i)).getChildAt(item);
            }
        }
        throw new AssertionError("no swipe menu");
    }

    @Test
    public void listsNewestFirstThenRenamesAndDeletesFromTheItemMenu() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        saveRecording("older.wav", 1000L);
        saveRecording("newer.wav", 2000L);
        RecyclerView list = openFileTab(main);
        assertEquals(2, list.getAdapter().getItemCount());
        // A createTime of 2000 sorts before 1000, so newer.wav is row 0.
        assertEquals("newer.wav", ((TextView) list.getChildAt(0).findViewById(R.id.textView)).getText().toString());

        tap(swipeMenuItem(list, 0, 0));
        RenameDialog rename = (RenameDialog) ShadowDialog.getLatestDialog();
        // The dialog is prefilled with the name minus its extension, and the extension is added
        // back on save.
        assertEquals("newer", rename.editText.getText().toString());
        rename.editText.setText("");
        rename.findViewById(R.id.confirm).performClick();
        assertTrue("an empty name is refused", rename.isShowing());
        rename.editText.setText("renamed");
        rename.findViewById(R.id.confirm).performClick();
        assertFalse(rename.isShowing());
        // The rename moves the file on disk and updates the entity's path.
        assertTrue(new File(AudioFiles.getAudioDir(), "renamed.wav").exists());
        assertFalse(new File(AudioFiles.getAudioDir(), "newer.wav").exists());
        assertEquals("renamed.wav", AudioFileDao.findUserAudioFileEntity().get(0).getFilePath());

        // Row 1 is still older.wav, and item 1 opens the delete confirmation.
        swipeMenuItem(list, 1, 1).performClick();
        SimpleConfirmDialog confirm = (SimpleConfirmDialog) ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        tap(((ProfileBinding) confirm.binding).rightButton);
        ShadowLooper.idleMainLooper();
        assertFalse(new File(AudioFiles.getAudioDir(), "older.wav").exists());
        // Only the renamed recording is left.
        assertEquals(1, AudioFileDao.findUserAudioFileEntity().size());
    }

    @Test
    public void tappingARecordingOpensItAndPlaysIt() throws Exception {
        // Every media source reports a 2000 ms duration with no preparation delay, so the player
        // can prepare during the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        saveRecording("talk.wav", 1000L);
        RecyclerView list = openFileTab(main);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View row = list.getChildAt(0).findViewById(R.id.textView);
        // Climbs from the title to the nearest ancestor with a click listener, which is the view
        // that holds the row's tap handler.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(BririRenActivity.class.getName(), opened.getComponent().getClassName());

        BririRenActivity player = Robolectric.buildActivity(BririRenActivity.class, opened).setup().get();
        // The intent sent by the list is enough for the player page to show talk.wav.
        assertEquals("talk.wav", player.state.fileName.get());
        ShadowLooper.idleMainLooper();
        tap(player.binding.speedIconView);
        assertEquals(2, player.player.status);
        assertTrue(player.state.playing.get());
    }
}
