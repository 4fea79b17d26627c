/*
 * Plays queued raw PCM files, 16 kHz mono 16-bit, one after another through a streaming
 * AudioTrack. Callers add paths to filePath and run playNextTask off the main thread. playNext
 * pops one path, streams it in bufferSize chunks and then calls itself for the next path until the
 * queue is empty. playing reports activity, and stopRequested cuts the current file short.
 */
package app.audio.player;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedList;

/**
 * PCM播放器
 */
public class PcmPlayer {

    public volatile LinkedList<String> filePath = new LinkedList<>();
    public volatile boolean playing;
    public Runnable playNextTask = new PlayLoopRunnable(this);

    public final int bufferSize;
    public AudioTrack audioTrack;
    public boolean stopRequested;

    public PcmPlayer() {
        // This is the smallest buffer the platform accepts for the format; the same size is used
        // for each read chunk.
        bufferSize = AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
    }

    /**
     * 播放pcm文件
     */
    public final void playNext() {
        if (filePath.size() == 0) {
            return;
        }
        // An empty path ends this run and leaves the rest of the queue in place.
        String path = filePath.removeFirst();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        FileInputStream stream = null;
        try {
            audioTrack.play();
            stream = new FileInputStream(path);
            byte[] buf = new byte[bufferSize];
            int readSize;
            playing = true;
            // write blocks while the track buffer is full, so the loop keeps pace with playback. A
            // negative return is an error code and ends the file.
            while ((readSize = stream.read(buf)) != -1) {
                if (stopRequested) {
                    break;
                }
                int ret = audioTrack.write(buf, 0, readSize);
                if (ret < 0) {
                    break;
                }
            }
        } catch (Exception e) {
            // 播放失败时忽略，继续播放下一个
        } finally {
            playing = false;
            // stopRequested is cleared after every file, so setting it skips only the current one;
            // the queue must also be emptied to stop everything.
            stopRequested = false;
            stop();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Recursion moves on to the next queued path and ends once filePath is empty.
            playNext();
        }
    }

    public final void stop() {
        // The guard keeps stop from running on an uninitialized track, where AudioTrack throws, or
        // on one that is already stopped.
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED && audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
            audioTrack.flush();
            audioTrack.stop();
        }
    }
}
