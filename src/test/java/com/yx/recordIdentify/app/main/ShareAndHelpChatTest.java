/*
 * Tests two Me-tab actions of MainActivity for a logged-in user: a share result that grants VIP
 * times only once a day, and help chat, which opens only after its permission screen returns. Each
 * test logs in with its own phone through LoginActivityTest.logIn, so share counts at the backend
 * are not shared between tests.
 */
package com.yx.recordIdentify.app.main;

import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.service.moor.chat.ChatActivity;
import com.service.moor.launch.PermissionActivity;
import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.app.login.LoginActivityTest;
import com.yx.recordIdentify.app.main.entry.MainTab;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ShareAndHelpChatTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendServer.start();
    }

    /**
     * Builds MainActivity, switches to the ME tab by its tag and idles so the tab's fragment is
     * attached.
     */
    private static MainActivity mainOnMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.tabhost.setCurrentTabByTag(main.getString(MainTab.ME.getResName()));
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void aQqShareGrantsVipTimesOnceAndASecondShareThatDayIsRefused() throws Exception {
        LoginActivityTest.logIn("13600000001");
        String token = IApplication.instance.getUserInfor().getToken();
        MainActivity main = mainOnMeTab();

        // Delivers an OK result for request code 10103 straight to the activity; the wait below
        // holds until the backend has counted one share, vip_times reads 3, the token is unchanged
        // and the success toast is shown.
        main.onActivityResult(10103, Activity.RESULT_OK, new Intent());
        await(() -> BackendServer.shareCount(token) == 1 && IApplication.instance.getUserInfor().getVip_times() == 3
                && token.equals(IApplication.instance.getUserInfor().getToken())
                && "分享成功。已获取VIP权限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, BackendServer.shareCount(token));
        assertEquals(3, IApplication.instance.getUserInfor().getVip_times());

        // A second result on the same day only shows the refusal toast; the 300 ms sleep gives any
        // background request time to reach the backend before the count is checked again.
        main.onActivityResult(10103, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        assertEquals("今日已获得VIP特权，不能重复获取", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertEquals(1, BackendServer.shareCount(token));
    }

    @Test
    public void theHelpChatOpensAfterItsPermissionScreen() throws Exception {
        LoginActivityTest.logIn("13600000002");
        MainActivity main = mainOnMeTab();
        // Chat is not opened directly: the first started activity must be the permission screen.
        main.initChatAndPermission();
        Intent permission = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), permission.getComponent().getClassName());

        shadowOf(main).receiveResult(permission, Activity.RESULT_OK, new Intent());
        Intent[] chat = new Intent[1];
        // The lambda cannot assign a local variable, so a one-slot array carries the started
        // intent out of the wait.
        await(() -> (chat[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), chat[0].getComponent().getClassName());
    }
}
