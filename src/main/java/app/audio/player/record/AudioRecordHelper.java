/*
 * Sets up microphone capture with AudioRecord at 16 kHz, mono, 16-bit PCM, and tracks a status
 * that RecordTask polls on another thread to know when to stop reading. The constructor builds the
 * recorder and a single-thread executor for RecordTask, then moves to READY. stopRecording halts
 * capture and moves to STOP, and updateStatus reports each change to the RecordListener.
 */
package app.audio.player.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioRecordHelper {
    public String TAG = "LB_"+AudioRecordHelper.class.getSimpleName();
    /**
     * 采样率。
     */
    public int sampleRate = 16000;
    /**
     * 声道配置。
     */
    public int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    /**
     * 编码制。
     */
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * 缓存的大小。
     */
    public int bufferSize;
    public String dataDirectory = Environment.getDataDirectory().getAbsolutePath();
    public String filePath;

    public AudioRecord mAudioRecord;

    public List<String> messages = new ArrayList<>();
    /**
     * Volatile so the record thread sees a change made elsewhere, such as STOP, at its next loop
     * check.
     */
    public volatile int status = NULL;
    /**
     * 0 means not yet started; RecordTask only fills it when 0, so data times keep counting from
     * the first start.
     */
    public volatile long startTime;
    public ExecutorService executorService;
    /**
     * A single shared task, which runs on the executor's only thread when submitted.
     */
    public Runnable recordTask = new RecordTask(this);
    public RecordListener listener;

    public static final int RECORD_ERROR = 5;
    public static final int NULL = 0;
    public static final int READY = 1;
    public static final int RECORDING = 2;
    public static final int STOP = 3;

    public AudioRecordHelper(RecordListener l) {
        listener = l;
        executorService = Executors.newSingleThreadExecutor();
        // 根据音频的采样率，音频的通道，返回的格式计算出最小的缓冲区
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        mAudioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                sampleRate,
                channelConfig,
                audioFormat,
                bufferSize
        );
        messages.clear();
        updateStatus(READY);
    }


    /**
     * Throws if the recorder is missing or uninitialised. It only stops while both the helper
     * status and the recorder say recording, so repeated calls do nothing.
     */
    public void stopRecording() {
        if (mAudioRecord == null || mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            throw new IllegalStateException("录音未初始化");
        }
        if (status == RECORDING && mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            mAudioRecord.stop();
            updateStatus(STOP);
        }
    }

    public final void updateStatus(int status) {
        this.status = status;
        if (listener != null) {
            listener.onStatusChanged(status);
        }
    }


    public interface RecordListener {
        void onData(byte[] data, long millis);

        void onMessages(List<String> messages);

        void onStatusChanged(int status);
    }
}
