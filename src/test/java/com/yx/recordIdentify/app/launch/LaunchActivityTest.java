/*
 * Robolectric tests for the launch screen's three paths: a first run where the privacy dialog is
 * accepted, a later run that skips the dialog, and a declined dialog. Each test builds
 * LaunchActivity from a launcher intent and checks three things: the dialog, the "firstLaunch"
 * preference, and the intent started once the splash delay has passed on the idled main looper.
 * The accepting test then builds MainActivity from that intent, clicks through its tabs, and
 * writes an audio file to check that the file tab's list picks it up.
 */
package com.yx.recordIdentify.app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TabWidget;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.app.main.entry.MainTab;
import com.yx.recordIdentify.dialog.PrivacyDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.utils.AppUtils;
import app.audio.player.AudioFiles;


@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * Runs once, before any test in the class, so every launch path can reach the stub backend.
     */
    @BeforeClass
    public static void backend() throws Exception {
        stubs.backend.BackendServer.start();
    }

    /**
     * Uses a MAIN/LAUNCHER intent so the activity sees the same intent as a home-screen start;
     * setup() takes it through create, start and resume before the checks run.
     */
    private static ActivityController<LaunchActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup();
    }

    private static Intent mainIntentAfterSplash(LaunchActivity activity) {
        // Advancing the main looper clock by three seconds runs every task posted with a delay up
        // to that point; getNextStartedActivity then returns the intent it started, or null if
        // none.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAgreesToPrivacyThenOpensMainWithThreeTabs() throws Exception {
        LaunchActivity activity = launch().get();
        // The version label is filled in during setup, before any dialog is answered.
        assertEquals("版本号：1.1.0", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());

        // Agreeing must store firstLaunch as false; the read passes true as the default, so a key
        // that was never written would still count as a first launch and fail the assert.
        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse((boolean) AppUtils.getPreference(activity, "firstLaunch", true));

        Intent next = mainIntentAfterSplash(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The launch screen closes itself once it has handed off to MainActivity.
        assertTrue(activity.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabWidget tabs = main.binding.tabhost.getTabWidget();
        // One tab is expected per MainTab constant.
        assertEquals(MainTab.values().length, tabs.getTabCount());
        // 录音, 文件, 我的, then back to 文件 after leaving it: each tap shows that tab's one fragment.
        Fragment fileTab = null;
        for (MainTab tab : new MainTab[]{MainTab.RECORD, MainTab.FILE, MainTab.ME, MainTab.RECORD, MainTab.FILE}) {
            tabs.getChildTabViewAt(tab.getIdx()).performClick();
            // Idling lets the fragment transaction from the tab change commit before the fragment
            // is looked up by tag.
            ShadowLooper.idleMainLooper();
            String tag = main.getString(tab.getResName());
            assertEquals(tag, main.binding.tabhost.getCurrentTabTag());
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tag);
            assertEquals(tab.getFragment().getClass(), shown.getClass());
            assertTrue(shown.isVisible());
            if (tab == MainTab.FILE) {
                // The first FILE visit stores the fragment and the second must find the very same
                // instance, so re-entering the tab does not create a new one.
                assertTrue(fileTab == null || fileTab == shown);
                fileTab = shown;
            }
        }
        // A saved file (saved with its TypeMessage) still reaches the list once the tab has been re-entered.
        java.nio.file.Files.write(new java.io.File(AudioFiles.getAudioDir(), "tab.wav").toPath(), new byte[100]);
        // The list may fill in asynchronously, so the loop below allows up to 50 rounds of a 20 ms
        // sleep, about one second of real time, and idles the looper each round so posted updates
        // reach the adapter.
        AudioFiles.createEntity("tab.wav", false, 2, null, 100, 1000);
        RecyclerView list = fileTab.getView().findViewById(R.id.id_7f0800b2);
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void laterLaunchSkipsThePrivacyDialog() {
        // Storing false before launch makes this run look like a later one.
        AppUtils.putPreference(RuntimeEnvironment.getApplication(), "firstLaunch", false);
        LaunchActivity activity = launch().get();
        assertNull(ShadowDialog.getLatestDialog());
        // After 2 s of looper time nothing has started yet; the helper then advances 3 s more, 5 s
        // in all, by which point MainActivity must have started, so the splash delay lies above 2
        // s and no later than 5 s.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), mainIntentAfterSplash(activity).getComponent().getClassName());
    }

    @Test
    public void decliningPrivacyClosesTheAppAndAsksAgainNextTime() {
        LaunchActivity activity = launch().get();
        // Declining finishes the screen at once and leaves firstLaunch at its default of true, so
        // the dialog shows again on the next launch.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_unagree).performClick();
        assertTrue(activity.isFinishing());
        assertTrue((boolean) AppUtils.getPreference(activity, "firstLaunch", true));
        // Five seconds is past the splash delay seen in the other tests, so an empty result proves
        // the declined path never opens MainActivity.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
