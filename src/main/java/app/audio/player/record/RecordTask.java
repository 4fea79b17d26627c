/*
 * Runs on the recording thread, overwriting the file at filePath with raw PCM bytes from the
 * helper's AudioRecord, with no WAV header. Each full buffer goes to the listener with its elapsed
 * time, until the helper's status leaves RECORDING. Any exception ends the loop, stops the
 * recorder and reports RECORD_ERROR.
 */
package app.audio.player.record;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordTask implements Runnable {

    public final AudioRecordHelper recordHelper;

    public RecordTask(AudioRecordHelper recordHelper) {
        this.recordHelper = recordHelper;
    }
    @Override
    public void run() {
        FileOutputStream os = null;
        try {
            // A null filePath makes the File constructor throw, and that is handled as a recording
            // error.
            File file = new File(recordHelper.filePath);
            if (file.exists()) {
                file.delete(); // 删除旧文件
            }
            os = new FileOutputStream(file);

            // 读取bufferSize长度的内容并写入文件
            byte[] audioData = new byte[recordHelper.bufferSize];
            int i;
            if (recordHelper.startTime == 0) {
                recordHelper.startTime = System.currentTimeMillis();
            }
            while (recordHelper.status == AudioRecordHelper.RECORDING) {
                i = recordHelper.mAudioRecord.read(audioData, 0, audioData.length);
                // Only full buffers reach onData, stamped with milliseconds since the first start;
                // partial reads are still written to the file.
                if (i == audioData.length){
                    long position = System.currentTimeMillis() - recordHelper.startTime;
                    if (recordHelper.listener != null) {
                        recordHelper.listener.onData(audioData, position);
                    }
                }


                // A negative read result is an error code; it is skipped and the loop keeps
                // reading.
                if (i > 0) {
                    os.write(audioData, 0, i);
                    os.flush();
                }

            }
            os.flush();
        } catch (Exception e) {
            // Stops recording, then reports the failure.
            recordHelper.stopRecording();
            // Set directly with a manual notification, after any STOP that stopRecording has
            // reported.
            recordHelper.status = AudioRecordHelper.RECORD_ERROR;
            if (recordHelper.listener != null) {
                recordHelper.listener.onStatusChanged(AudioRecordHelper.RECORD_ERROR);
            }

        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
