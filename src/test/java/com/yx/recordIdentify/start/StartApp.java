/*
 * Resolves the manifest's launcher activity, starts it, and clicks agree if the latest dialog is
 * showing with that button. It then follows every activity the current one starts, running three
 * seconds of main-looper time after each, until one starts nothing further. The last activity
 * reached is reported as text and drawn into a bitmap. report prints the visible texts that
 * collect gathers by walking the view tree depth-first.
 */
package com.yx.recordIdentify.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yx.recordIdentify.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command: boots the launcher activity from the manifest in the host, agrees
 * to the first-launch privacy dialog as a user would, lets the splash time pass, and reports the
 * screen reached with its visible texts and a PNG (target/start-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        stubs.backend.BackendServer.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first matching launcher; an empty result would throw here.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        Activity activity = start(launcher);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing and has the agree button counts; otherwise the start
        // goes on without clicking anything.
        if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_agree) != null) {
            report("dialog on " + activity.getClass().getSimpleName(), dialog.getWindow().getDecorView());
            dialog.findViewById(R.id.tv_agree).performClick();
        }
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next;
        // Each step asks only the activity reached last, so the chain ends once an activity starts
        // nothing new.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = start(next);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        }
        View root = activity.getWindow().getDecorView();
        report(activity.getClass().getName(), root);
        // Math.max keeps both sizes at least 1, since Bitmap.createBitmap rejects a zero width or
        // height, as in an unlaid-out root.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream fails if target/ does
        // not exist there.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void report(String screen, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("Screen: " + screen);
        System.out.println("Visible texts: " + texts);
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so texts inside
        // hidden parents are never reported.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
