// Stand-in for the Baidu TTS SDK's synthesizer (the SDK is not served). It synthesizes for real
// with the machine's espeak-ng (or the program the system property espeak.binary names): speaker,
// speed, pitch and volume (the SDK's 0-15 scales) choose the voice, rate, pitch and amplitude.
// Audio goes to the listener as the SDK delivers it: 16 kHz, 16-bit mono PCM in chunks with a
// progress in characters, between start and finish; a failure goes to onError.
package com.baidu.tts.client;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    private static final int RATE = 16000;
    private static final String[] VOICES = {"f3", "m3", "f4", "m7"};
    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();

    private final Map<String, String> params = new HashMap<>();
    private SpeechSynthesizerListener listener;
    private volatile boolean stopped;

    public static SpeechSynthesizer getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing in this stub, as setAppId and setApiKey do too, while the SDK needs the
     * context, app id and keys to start and authorize its engine.
     */
    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public void setAppId(String appId) {
    }

    public void setApiKey(String apiKey, String secretKey) {
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    /**
     * 0 when espeak-ng runs, else the SDK's engine-start error.
     */
    public int initTts(TtsMode mode) {
        // The mode is ignored here and only espeak-ng's start is checked, whereas the SDK uses the
        // mode to choose its online, offline or mixed engine.
        try {
            Process process = new ProcessBuilder(binary(), "--version").redirectErrorStream(true).start();
            process.getInputStream().readAllBytes();
            return process.waitFor() == 0 ? 0 : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    public int stop() {
        stopped = true;
        return 0;
    }

    public void release() {
        stopped = true;
        listener = null;
    }

    /**
     * Synthesizes on the calling thread and reports through the listener; 0 when started.
     */
    public int synthesize(String text, String utteranceId) {
        // The SDK queues the text and returns at once, calling back from its own thread; here
        // every callback has already run when this returns.
        stopped = false;
        SpeechSynthesizerListener l = listener;
        try {
            byte[] pcm = toPcm16k(espeak(text));
            l.onSynthesizeStart(utteranceId);
            int chunk = RATE / 5 * 2;
            for (int offset = 0; offset < pcm.length && !stopped; offset += chunk) {
                int end = Math.min(pcm.length, offset + chunk);
                byte[] part = new byte[end - offset];
                System.arraycopy(pcm, offset, part, 0, part.length);
                l.onSynthesizeDataArrived(utteranceId, part, (int) ((long) text.length() * end / pcm.length), 1);
            }
            l.onSynthesizeFinish(utteranceId);
            return 0;
        } catch (Exception e) {
            l.onError(utteranceId, new SpeechError(-100, String.valueOf(e.getMessage())));
            return -100;
        }
    }

    private byte[] espeak(String text) throws Exception {
        File wav = File.createTempFile("tts", ".wav");
        try {
            int speaker = level(PARAM_SPEAKER, 0);
            String voice = (text.matches(".*[\\u4e00-\\u9fa5].*") ? "cmn" : "en") + "+"
                    + VOICES[speaker == 1 ? 1 : speaker == 111 ? 2 : speaker == 106 ? 3 : 0];
            Process process = new ProcessBuilder(binary(), "-v", voice,
                    "-s", String.valueOf(80 + level(PARAM_SPEED, 5) * 20),
                    "-p", String.valueOf(level(PARAM_PITCH, 5) * 6),
                    "-a", String.valueOf(level(PARAM_VOLUME, 5) * 13),
                    "-w", wav.getAbsolutePath(), text).redirectErrorStream(true).start();
            String out = new String(process.getInputStream().readAllBytes());
            if (process.waitFor() != 0) {
                throw new IllegalStateException(out);
            }
            return Files.readAllBytes(wav.toPath());
        } finally {
            wav.delete();
        }
    }

    private int level(String key, int fallback) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String binary() {
        return System.getProperty("espeak.binary", "espeak-ng");
    }

    /**
     * The samples of a 16-bit mono WAV, resampled linearly to 16 kHz.
     */
    private static byte[] toPcm16k(byte[] wav) {
        int pos = 12;
        int rate = RATE;
        while (pos + 8 <= wav.length) {
            String id = new String(wav, pos, 4);
            int size = (wav[pos + 4] & 0xff) | (wav[pos + 5] & 0xff) << 8 | (wav[pos + 6] & 0xff) << 16 | (wav[pos + 7] & 0xff) << 24;
            if (id.equals("fmt ")) {
                rate = (wav[pos + 12] & 0xff) | (wav[pos + 13] & 0xff) << 8 | (wav[pos + 14] & 0xff) << 16;
            } else if (id.equals("data")) {
                int count = Math.min(size, wav.length - pos - 8) / 2;
                int outCount = (int) ((long) count * RATE / rate);
                ByteArrayOutputStream out = new ByteArrayOutputStream(outCount * 2);
                for (int i = 0; i < outCount; i++) {
                    double src = (double) i * rate / RATE;
                    int a = (int) src;
                    int b = Math.min(a + 1, count - 1);
                    double t = src - a;
                    int s = (int) Math.round(sample(wav, pos + 8, a) * (1 - t) + sample(wav, pos + 8, b) * t);
                    out.write(s & 0xff);
                    out.write((s >> 8) & 0xff);
                }
                return out.toByteArray();
            }
            pos += 8 + size + (size & 1);
        }
        throw new IllegalStateException("no audio data");
    }

    private static int sample(byte[] wav, int base, int index) {
        int p = base + index * 2;
        return (short) ((wav[p] & 0xff) | (wav[p + 1] << 8));
    }
}
