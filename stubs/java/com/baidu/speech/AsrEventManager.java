// Stand-in for the Baidu speech SDK's recognizer (the SDK is not served). It recognizes for real
// with the machine's pocketsphinx and its en-us model (the system property pocketsphinx.binary
// names another program): "asr.start" reads 16 kHz 16-bit mono audio from the microphone
// (AudioRecord) or from the "infile" stream factory ("#Class.method()"), reports ready, begin,
// volume and audio as the SDK does, writes "outfile" when asked, and on "asr.stop" or the end of
// the stream reports end, the result, finish and exit. Only English (pid 1737 and the other
// English pids) has a model; any other pid finishes with the SDK's error for it.
package com.baidu.speech;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

class AsrEventManager implements EventManager {
    private static final int RATE = 16000;
    private static final Set<Integer> ENGLISH_PIDS = Set.of(1737, 1736, 1738, 17372);
    private static final String MODEL = "/usr/share/pocketsphinx/model/en-us/";
    private final Set<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile Session session;

    @Override
    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void send(String name, String params, byte[] data, int offset, int length) {
        Session current = session;
        switch (name) {
            case "asr.start":
                if (current != null) {
                    current.cancelled = true;
                }
                session = new Session(params == null ? "{}" : params);
                session.start();
                break;
            case "asr.stop":
                if (current != null) {
                    current.stopped = true;
                }
                break;
            case "asr.cancel":
                if (current != null) {
                    current.cancelled = true;
                    current.stopped = true;
                }
                break;
            default:
                break;
        }
    }

    private void emit(String name, String params, byte[] data) {
        main.post(() -> {
            for (EventListener listener : listeners) {
                listener.onEvent(name, params, data, 0, data == null ? 0 : data.length);
            }
        });
    }

    private final class Session extends Thread {
        private final JSONObject params;
        volatile boolean stopped;
        volatile boolean cancelled;

        Session(String json) {
            JSONObject parsed;
            try {
                parsed = new JSONObject(json);
            } catch (Exception e) {
                parsed = new JSONObject();
            }
            params = parsed;
        }

        @Override
        public void run() {
            ByteArrayOutputStream audio = new ByteArrayOutputStream();
            emit("asr.ready", "{}", null);
            try (InputStream in = openInput(); OutputStream out = openOutfile()) {
                byte[] buffer = new byte[RATE / 10 * 2];
                boolean begun = false;
                int n;
                while (!stopped && (n = in.read(buffer)) > 0) {
                    byte[] chunk = java.util.Arrays.copyOf(buffer, n);
                    audio.write(chunk);
                    if (out != null) {
                        out.write(chunk);
                    }
                    if (!begun) {
                        begun = true;
                        emit("asr.begin", "{}", null);
                    }
                    if (params.optBoolean("accept-audio-volume")) {
                        int volume = volume(chunk);
                        emit("asr.volume", "{\"volume-percent\":" + Math.min(100, volume / 10) + ",\"volume\":" + volume + "}", null);
                    }
                    if (params.optBoolean("accept-audio-data")) {
                        emit("asr.audio", "{}", chunk);
                    }
                }
            } catch (Exception e) {
                finish(3, 3001, "audio error: " + e.getMessage(), null);
                return;
            }
            if (cancelled) {
                emit("asr.exit", "{}", null);
                return;
            }
            emit("asr.end", "{}", null);
            // Without a pid the default is 1537, the SDK's Mandarin input, which has no model
            // here, so the session ends with error 5003 instead of a result.
            int pid = params.optInt("pid", 1537);
            if (!ENGLISH_PIDS.contains(pid)) {
                finish(5, 5003, "no recognition model for pid " + pid, null);
                return;
            }
            String text;
            try {
                text = recognize(audio.toByteArray());
            } catch (Exception e) {
                finish(5, 5004, "recognizer error: " + e.getMessage(), null);
                return;
            }
            if (text.isEmpty()) {
                finish(7, 7001, "No recognition result match", null);
            } else {
                finish(0, 0, "Speech Recognize success.", text);
            }
        }

        private void finish(int error, int subError, String desc, String text) {
            try {
                if (text != null) {
                    JSONObject result = new JSONObject()
                            .put("results_recognition", new JSONArray().put(text))
                            .put("result_type", "final_result")
                            .put("best_result", text)
                            .put("error", 0);
                    emit("asr.partial", result.toString(), null);
                }
                JSONObject finish = new JSONObject().put("error", error).put("sub_error", subError).put("desc", desc);
                emit("asr.finish", finish.toString(), null);
            } catch (Exception ignored) {
            }
            emit("asr.exit", "{}", null);
        }

        private InputStream openInput() throws Exception {
            String infile = params.optString("infile", "");
            if (infile.startsWith("#")) {
                String call = infile.substring(1).replace("()", "");
                int dot = call.lastIndexOf('.');
                Method factory = Class.forName(call.substring(0, dot)).getMethod(call.substring(dot + 1));
                return (InputStream) factory.invoke(null);
            }
            if (!infile.isEmpty()) {
                return new java.io.FileInputStream(infile);
            }
            return new MicrophoneStream();
        }

        private OutputStream openOutfile() throws Exception {
            String outfile = params.optString("outfile", "");
            if (outfile.isEmpty()) {
                return null;
            }
            new File(outfile).getParentFile().mkdirs();
            return new FileOutputStream(outfile);
        }

        private int volume(byte[] pcm) {
            long sum = 0;
            for (int i = 0; i + 1 < pcm.length; i += 2) {
                int s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
                sum += (long) s * s;
            }
            return (int) Math.sqrt(sum / Math.max(1, pcm.length / 2));
        }

        private String recognize(byte[] pcm) throws Exception {
            File wav = File.createTempFile("asr", ".wav");
            try {
                try (FileOutputStream out = new FileOutputStream(wav)) {
                    out.write(wavHeader(pcm.length));
                    out.write(pcm);
                }
                Process process = new ProcessBuilder(System.getProperty("pocketsphinx.binary", "pocketsphinx_continuous"),
                        "-infile", wav.getAbsolutePath(), "-hmm", MODEL + "en-us", "-lm", MODEL + "en-us.lm.bin",
                        "-dict", MODEL + "cmudict-en-us.dict", "-logfn", "/dev/null").start();
                String out = new String(process.getInputStream().readAllBytes()).trim();
                process.getErrorStream().readAllBytes();
                if (process.waitFor() != 0) {
                    throw new IllegalStateException("exit " + process.exitValue());
                }
                return out.replaceAll("\\s+", " ").trim();
            } finally {
                wav.delete();
            }
        }
    }

    private static byte[] wavHeader(int dataLength) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + dataLength).put("WAVE".getBytes()).put("fmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(dataLength);
        return b.array();
    }

    /**
     * The microphone as a stream: 16 kHz mono 16-bit, as the SDK records.
     */
    private static final class MicrophoneStream extends InputStream {
        private final AudioRecord record;

        MicrophoneStream() {
            int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT), RATE / 5);
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            record.startRecording();
        }

        @Override
        public int read() {
            byte[] one = new byte[1];
            return read(one, 0, 1) <= 0 ? -1 : one[0] & 0xff;
        }

        @Override
        public int read(byte[] b, int off, int len) {
            return record.read(b, off, len);
        }

        @Override
        public void close() {
            record.stop();
            record.release();
        }
    }
}
