package com.yx.recordIdentify.app.cutAndPlay;

import com.liulishuo.okdownload.OkDownloadProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.junit.Assert;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Makes media files with the machine's ffmpeg and espeak-ng and measures them with ffprobe; sets up the
 * host's microphone and the download library's provider.
 */
public final class AudioEditTestSupport {

    public static File tone(File dir, String name, int seconds) throws Exception {
        dir.mkdirs();
        File out = new File(dir, name);
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-ar", "16000", "-ac", "1", out.getPath());
        return out;
    }

    public static File video(File dir, String name, int seconds) throws Exception {
        dir.mkdirs();
        File out = new File(dir, name);
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=size=64x64:rate=10:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=duration=" + seconds, "-c:v", "mpeg4", "-c:a", "aac", "-shortest", out.getPath());
        return out;
    }

    public static double seconds(File media) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                media.getPath()).trim());
    }

    public static String format(File media) throws Exception {
        return run("ffprobe", "-v", "error", "-show_entries", "format=format_name", "-of", "csv=p=0", media.getPath()).trim();
    }

    /**
     * The words spoken in US English by espeak-ng, written to the WAV file given.
     */
    public static File speech(File wav, String words) throws Exception {
        wav.getParentFile().mkdirs();
        run("espeak-ng", "-v", "en-us", "-s", "120", "-w", wav.getPath(), words);
        return wav;
    }

    /**
     * The host installs the download library's provider from the manifest, as the system does;
     * the app's folder on shared storage has room (4 GB free), as on a device.
     */
    public static void installDownloadProvider() {
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 1 << 20, 1 << 20, 1 << 20);
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.yx.recordIdentify.com.liulishuo.okdownload");
    }

    /**
     * The host's microphone hears the words spoken by espeak-ng (16 kHz mono PCM), then nothing
     * more.
     */
    public static void speakIntoMicrophone(String words) throws Exception {
        File wav = speech(File.createTempFile("spoken", ".wav"), words);
        File pcm = new File(wav.getPath() + ".pcm");
        run("ffmpeg", "-y", "-loglevel", "error", "-i", wav.getPath(), "-f", "s16le", "-ac", "1", "-ar", "16000", pcm.getPath());
        ByteArrayInputStream microphone = new ByteArrayInputStream(Files.readAllBytes(pcm.toPath()));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                return Math.max(0, microphone.read(data, offset, size));
            }
        });
    }

    /**
     * Taps the view as a user does: it must be shown, enabled and have a size.
     */
    public static void tap(View view) {
        // A finger takes a moment between taps; the app's click listeners drop a second tap
        // within 500 ms.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        Assert.assertTrue("shown", view.isShown());
        Assert.assertTrue("enabled", view.isEnabled());
        Assert.assertTrue("sized", view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The shown view under root that reads the given word, or the control that holds it, as a
     * finger on the word reaches it.
     */
    public static View withText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View control = root;
            while (!control.hasOnClickListeners() && control.getParent() instanceof View) {
                control = (View) control.getParent();
            }
            return control.hasOnClickListeners() ? control : root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Idles the main looper until the condition holds or 20 s pass.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new IllegalStateException(out);
        }
        return out;
    }
}
