/*
 * Robolectric tests for the tools page. With a logged-in user each tool opens its own page, and
 * the cut and video tools go through a file picker first. Without a user, a tool asks for login
 * instead.
 */
package com.yx.recordIdentify.app.alvoNex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.tap;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.app.audio.AudioJoinActivity;
import com.yx.recordIdentify.app.cutAndPlay.AudioCutActivity;
import com.yx.recordIdentify.app.login.LoginActivity;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.app.video.VideoAudioActivity;
import com.yx.recordIdentify.db.entity.UserInfor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlvoNexActivityTest {

    private static AlvoNexActivity openTools(boolean loggedIn) {
        // MainActivity is set up first, then the user is set or cleared before the tools page is
        // built, so the page starts with that login state. A user with id 3 counts as logged in.
        Robolectric.buildActivity(MainActivity.class).setup();
        UserInfor user = new UserInfor();
        user.setId(3);
        IApplication.instance.setUserInfor(loggedIn ? user : null);
        return Robolectric.buildActivity(AlvoNexActivity.class).setup().get();
    }

    /** Answers the page's picker with a file and returns the page it opens with that file. */
    private static Intent pick(AlvoNexActivity tools, String path) {
        ShadowActivity.IntentForResult picker = shadowOf(tools).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(tools).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file://" + path)));
        Intent opened = shadowOf(tools).getNextStartedActivity();
        assertEquals(path, opened.getExtras().getString("path"));
        return opened;
    }

    @Test
    public void toolsOpenTheirPagesWithThePickedFile() {
        AlvoNexActivity tools = openTools(true);
        shadowOf(IApplication.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        tap(tools.binding.audioCutLayout);
        assertEquals(AudioCutActivity.class.getName(), pick(tools, "/sdcard/a.mp3").getComponent().getClassName());
        tap(tools.binding.videoToAudioLayout);
        assertEquals(VideoAudioActivity.class.getName(), pick(tools, "/sdcard/v.mp4").getComponent().getClassName());
        tap(tools.binding.audioMergeLayout);
        // Merging needs no picked file, so its page opens at once.
        assertEquals(AudioJoinActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editingToolsAskForLoginFirst() {
        AlvoNexActivity tools = openTools(false);
        tap(tools.binding.audioMergeLayout);
        // Without a user, the merge tool shows 请先登录 and opens LoginActivity instead of
        // AudioJoinActivity.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
    }
}
