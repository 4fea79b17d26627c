/*
 * Tests phone-code login against the stub backend: entering from the Me tab and logging out again,
 * refusing a bad number and a wrong code, and binding a second phone. The helpers usePhone,
 * sendCode and submit are chained by logIn, which other test classes call to get a logged-in user;
 * each code is read back from BackendServer.lastCode. Login state lives in IApplication.instance,
 * which the tests read to tell a signed-in user from a signed-out one.
 */
package com.yx.recordIdentify.app.login;

import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.await;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.tap;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.app.main.entry.MainTab;
import com.yx.recordIdentify.app.setting.SettingActivity;
import com.yx.recordIdentify.db.entity.UserInfor;
import com.yx.recordIdentify.dialog.simple.SimpleConfirmDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.audio.manage.MineFragment;
import app.databinding2.LoginActivityBinding;
import app.databinding2.LoginBinding;
import app.databinding2.PrivacyLoginBinding;
import app.databinding2.ProfileBinding;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String PHONE = "13812345678";

    @BeforeClass
    public static void backend() throws Exception {
        BackendServer.start();
    }

    /**
     * Switches by tag, idles one second so the fragment attaches, then looks it up by the same
     * tag; the cast assumes the ME tab holds a MineFragment.
     */
    private static MineFragment openMeTab(MainActivity main) {
        String tag = main.getString(MainTab.ME.getResName());
        main.binding.tabhost.setCurrentTabByTag(tag);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The phone entry of the login screen opens the phone number form. */
    private static void usePhone(LoginActivity login) {
        tap(((LoginActivityBinding) login.binding).closeIcon);
        assertTrue(login.binding.phoneLayout.isShown());
    }

    private static void sendCode(LoginActivity login, String phone) throws InterruptedException {
        login.binding.phoneEdit.setText(phone);
        tap(login.binding.sendCodeButton);
        // A disabled send button marks an accepted request with its countdown running, so the wait
        // ends only once a code has been issued.
        await(() -> !login.binding.sendCodeButton.isEnabled());
    }

    private static void submit(LoginActivity login, String code) throws InterruptedException {
        login.binding.codeEdit.setText(code);
        tap(login.binding.loginButton);
        // Waits for either outcome, a finished screen on success or a set error message on
        // failure, so the caller can assert which one happened.
        await(() -> login.isFinishing() || login.binding.mLoginState.errorMessage.get() != null);
    }

    /** Logs a user in through the login screen with the code the backend sent to the phone. */
    public static void logIn(String phone) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        usePhone(login);
        sendCode(login, phone);
        // Reading lastCode after sendCode returns yields the code just issued to this phone.
        submit(login, BackendServer.lastCode(phone));
    }

    @Test
    public void loginWithTheIssuedCodeShowsInTheMeTabAndLogoutClearsIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment me = openMeTab(main);
        // With no user in IApplication, the Me tab shows its not-logged-in text.
        assertEquals("未登录", me.binding3.userIdText.getText().toString());

        tap(me.binding3.avatarImage);
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        // The avatar opens the login screen with "to" set to "me", which names where to return.
        assertEquals("me", toLogin.getStringExtra("to"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        usePhone(login);
        sendCode(login, PHONE);
        // The countdown starts at 60 seconds right after a successful send.
        assertEquals("剩余60秒", login.binding.sendCodeButton.getText().toString());
        submit(login, BackendServer.lastCode(PHONE));

        assertTrue(login.isFinishing());
        UserInfor user = IApplication.instance.getUserInfor();
        // After login the screen starts MainActivity and closes.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The same Me fragment built before login now shows "ID:" plus the new user's number, with
        // no rebuild of the tab.
        assertEquals("ID:" + user.getUser_no(), me.binding3.userIdText.getText().toString());
        assertEquals("到期日期：开通后显示", me.binding3.vipInfoText.getText().toString());

        tap(withText(me.getView(), "设置"));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Logout runs through settings and a confirm dialog; its right button clears the user,
        // closes settings and resets the Me tab text.
        tap(withText(setting.getWindow().getDecorView(), "退出登录"));
        SimpleConfirmDialog confirm = (SimpleConfirmDialog) ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(((ProfileBinding) confirm.binding).rightButton);
        assertNull(IApplication.instance.getUserInfor());
        assertTrue(setting.isFinishing());
        assertEquals("未登录", me.binding3.userIdText.getText().toString());
    }

    @Test
    public void aBadNumberAndAWrongCodeAreRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("to", "me");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        LoginBinding binding = login.binding;
        usePhone(login);
        // A ten-digit number is refused before any request: the error is set and the button stays
        // enabled, so no countdown starts.
        binding.phoneEdit.setText("2381234567");
        tap(binding.sendCodeButton);
        assertEquals("正确的手机号码", binding.mLoginState.phoneError.get());
        assertTrue(binding.sendCodeButton.isEnabled());

        sendCode(login, PHONE);
        String issued = BackendServer.lastCode(PHONE);
        // Picks a code that always differs from the issued one: "111111" when the issued code is
        // "000000", and "000000" otherwise.
        submit(login, issued.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", binding.mLoginState.errorMessage.get());
        assertNull(IApplication.instance.getUserInfor());
        // A refused code leaves the login screen open so the user can try again.
        assertTrue(!login.isFinishing());
    }

    @Test
    public void aLoggedInUserBindsAPhoneWithTheCodeSentToIt() throws Exception {
        // Binding requires a logged-in user, so the test logs in first.
        logIn(PHONE);
        String other = "13900001111";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BandingPhoneActivity.class).putExtra("to", "me");
        BandingPhoneActivity bind = Robolectric.buildActivity(BandingPhoneActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        bind.binding.phoneInput.setText(other);
        tap(bind.binding.sendCodeButton);
        // The backend records a code for the second number only once the send request arrives.
        await(() -> BackendServer.lastCode(other) != null);
        bind.binding.codeInput.setText(BackendServer.lastCode(other));
        tap(((app.databinding2.LoginBinding2) bind.binding).bindPhoneButton);
        await(bind::isFinishing);

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // After a successful bind the backend holds no code for that number, so the code is used
        // up.
        assertNull(BackendServer.lastCode(other));
    }
}
