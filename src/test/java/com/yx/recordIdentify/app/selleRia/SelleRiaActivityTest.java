/*
 * Robolectric tests of the speech-translation page. They log in or become VIP through other test
 * classes' helpers, queue words for the shadow microphone, and open SelleRiaActivity. They then
 * pick languages through its dialogs and assert on the adapter's translations, the free-trial
 * counter, toasts and the recognizer's fields. The helpers expect a fixed order:
 * openWithMicrophoneSaying first, then chooseTarget, then speakEnglish, which starts recording
 * with a long click and waits for the recognizer. The last test skips the page and drives
 * TranslateManager directly, collecting onShow pieces until onStop.
 */
package com.yx.recordIdentify.app.selleRia;

import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.await;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.speakIntoMicrophone;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yx.recordIdentify.R;

import com.yx.recordIdentify.app.login.LoginActivityTest;
import com.yx.recordIdentify.app.openVip.VipPurchaseTest;
import com.yx.recordIdentify.bean.dialog.LanguageBean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.callback.ActionCallback;
import speech.config.AsrPermissions;
import stubs.backend.BackendServer;
import translate.TranslateManager;

@RunWith(RobolectricTestRunner.class)
public class SelleRiaActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendServer.start();
    }

    @After
    public void quietMicrophone() {
        // The shadow microphone source is static, so it is cleared after each test to keep one
        // test's queued words from reaching the next test's recorder.
        ShadowAudioRecord.clearSource();
    }

    /** The user on the translation page, with the host's microphone about to hear the words. */
    private static SelleRiaActivity openWithMicrophoneSaying(String words) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before buildActivity, so they are already held when setup() runs
        // the activity's create, start and resume steps.
        shadowOf(app).grantPermissions(AsrPermissions.permissions);
        shadowOf(app).grantPermissions("android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.ACCESS_WIFI_STATE",
                "android.permission.CHANGE_WIFI_STATE");
        // The words are queued before the page exists, so the recording that speakEnglish starts
        // later reads them.
        speakIntoMicrophone(words);
        SelleRiaActivity page = Robolectric.buildActivity(SelleRiaActivity.class).setup().get();
        // Runs main-looper work posted up to one second ahead, so startup tasks finish before the
        // page is returned.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return page;
    }

    /** Starts translating English text to Spanish; what is shown collects in the builder, and a null marks the end. */
    private static StringBuilder[] translating(String text) {
        // Slot 0 accumulates every onShow piece. Slot 1 stays null until onStop fills it, so a
        // non-null slot 1 tells callers the translation ended. The array lets the anonymous
        // callback write to a local.
        StringBuilder[] shown = {new StringBuilder(), null};
        TranslateManager.getInstance().translate(text, "en", "spa", false, new ActionCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
                // Stores the same builder, not a copy; callers read it with String.valueOf once it
                // is non-null.
                shown[1] = shown[0];
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onShow(String message) {
                shown[0].append(message);
            }
        });
        return shown;
    }

    /**
     * Opens the target-language dialog, finds the row whose getTypeName equals the code, and
     * clicks it through onItemClick2. A code that is not in the list fails the test at once with
     * an AssertionError naming that code.
     */
    private static void chooseTarget(SelleRiaActivity page, String code) {
        tap(page.binding.tvTargetLanguage);
        List<LanguageBean> languages = page.translateLanguageDialog.languageAdapter.list;
        for (int i = 0; i < languages.size(); i++) {
            if (code.equals(languages.get(i).getTypeName())) {
                page.translateLanguageDialog.onItemClick2(i);
                return;
            }
        }
        throw new AssertionError(code);
    }

    /**
     * Picks row 1 of the speech-language dialog and checks that it set the source to "en". It then
     * starts recording with a long click and blocks until the recognizer's state field reads 3.
     */
    private static void speakEnglish(SelleRiaActivity page) throws InterruptedException {
        tap(page.binding.tvSourceLanguage);
        page.speakLanguageDialog.onItemClick(null, null, 1, 1);
        assertEquals("en", page.sourceLanguage);
        page.binding.recordButton.performLongClick();
        await(() -> page.speechRecognizer.state == 3);
    }

    /** The finger touches the press-to-talk button (down) or leaves it (up). */
    private static void touch(SelleRiaActivity page, int action) {
        // MotionEvent.obtain takes down time 0, event time 0, the given action, and coordinates
        // (1, 1), which fall inside the button, with no meta state.
        page.binding.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    /** The swap icon stands between the two language labels. */
    private static void tapSwap(SelleRiaActivity page) {
        // The swap view is taken to be the sibling directly after the source label in their shared
        // parent; reordering that layout would make this tap a different view.
        ViewGroup labels = (ViewGroup) page.binding.tvSourceLanguage.getParent();
        tap(labels.getChildAt(labels.indexOfChild(page.binding.tvSourceLanguage) + 1));
    }

    @Test
    public void englishSpeechIsTranslatedToSpanishForOneFreeTrial() throws Exception {
        LoginActivityTest.logIn("13300000001");
        SelleRiaActivity page = openWithMicrophoneSaying("three");
        chooseTarget(page, "spa");
        speakEnglish(page);
        // Lifting the finger ends the long-press recording that speakEnglish started, and the
        // recognized words then go to translation.
        touch(page, MotionEvent.ACTION_UP);
        await(() -> page.adapter.getItemCount() > 0);
        assertEquals(1, page.adapter.getItemCount());
        // The test uses contains rather than equals, so the recognized text need only include the
        // spoken word; on failure the message prints the actual text.
        assertTrue(page.adapter.translations.get(0).getSrcTx(), page.adapter.translations.get(0).getSrcTx().contains("three"));
        assertEquals("Tres", page.adapter.translations.get(0).getTranTx());
        assertEquals(4, page.freeTrialCount);

        // A short tap records nothing and charges no trial.
        touch(page, MotionEvent.ACTION_DOWN);
        // Down followed at once by up, with no long click in between.
        touch(page, MotionEvent.ACTION_UP);
        assertEquals(4, page.freeTrialCount);
    }

    @Test
    public void aPairTheServiceLacksIsReportedAsAFailedTranslation() throws Exception {
        // A VIP account, so this test does not depend on the free-trial counter.
        VipPurchaseTest.becomeVip("13300000002");
        SelleRiaActivity page = openWithMicrophoneSaying("three");
        chooseTarget(page, "jp");
        speakEnglish(page);
        // The loading dialog closing marks the end of the request; the toast and the adapter are
        // only checked after that.
        await(() -> !page.loadingDialog.isShowing());
        // Scans every toast shown so far. Toasts without a custom view are skipped by the null
        // check, and the rest match on the text of their status TextView.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(toast -> toast.getView() != null
                && "翻译失败".equals(((TextView) toast.getView().findViewById(R.id.id_tv_toast_status_txt)).getText().toString())));
        assertEquals(0, page.adapter.getItemCount());
    }

    @Test
    public void theLanguageSwitchSwapsChineseAndEnglish() throws Exception {
        VipPurchaseTest.becomeVip("13300000003");
        SelleRiaActivity page = openWithMicrophoneSaying("three");
        assertEquals("中文", page.binding.tvSourceLanguage.getText().toString());
        assertEquals("英语", page.binding.tvTargetLanguage.getText().toString());
        tapSwap(page);
        assertEquals("英语", page.binding.tvSourceLanguage.getText().toString());
        assertEquals("中文", page.binding.tvTargetLanguage.getText().toString());
        assertEquals("en", page.sourceLanguage);
        assertEquals("zh", page.targetLanguage);
        // After one swap the recognizer's pid must read 17372, and after swapping back it must
        // read 1537.
        assertEquals(17372, page.speechRecognizer.pid);
        tapSwap(page);
        assertEquals("zh", page.sourceLanguage);
        assertEquals(1537, page.speechRecognizer.pid);
        chooseTarget(page, "spa");
        tapSwap(page);
        // With Spanish as the target, the swap is refused with a toast and the target stays "spa".
        assertEquals("目前只支持中英互译", ShadowToast.getTextOfLatestToast());
        assertEquals("spa", page.targetLanguage);
    }

    @Test
    public void aLongTextIsTranslatedOnceInPiecesAndALaterTextReplacesIt() throws Exception {
        // The first text ends a piece on its last letter; the second repeats one letter.
        for (String text : new String[]{"ab".repeat(1001) + "a", "a".repeat(1600)}) {
            StringBuilder[] shown = translating(text);
            await(() -> shown[1] != null);
            assertEquals(text, String.valueOf(shown[1]));
        }
        // Starts a 1600-character translation and does not wait for it, so the "three" request
        // below replaces it; only "Tres" may then reach the second builder.
        translating("a".repeat(1600));
        StringBuilder[] shown = translating("three");
        await(() -> shown[1] != null);
        assertEquals("Tres", String.valueOf(shown[1]));
    }
}
