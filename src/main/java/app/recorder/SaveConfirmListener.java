/*
 * Handles the save dialog's confirm: it stores the chosen file name on the recorder page, stops
 * the running recording, and hands the recorder's listener a copy of the collected messages before
 * clearing them.
 */
package app.recorder;

import android.media.AudioRecord;

import app.audio.player.record.AudioRecordHelper;
import app.dialog.contract.ConfirmCallback;

import com.yx.recordIdentify.app.soundRecorder.SoundRecorderActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class SaveConfirmListener implements ConfirmCallback {
    public final SoundRecorderActivity activity;

    public SaveConfirmListener(SoundRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm(String filename) {
        SoundRecorderActivity.setFileName(activity, filename);
        //停止录音
        AudioRecordHelper recorder = SoundRecorderActivity.getRecorder(activity);
        AudioRecord mRecord = recorder.mAudioRecord;
        // A missing or uninitialized AudioRecord throws before anything is stopped, although the
        // file name has already been set.
        if (mRecord == null || mRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            throw new IllegalStateException("录音未初始化");
        }
        // A zero status skips stopping, notifying and clearing.
        if (recorder.status != 0) {
            recorder.mAudioRecord.stop();
            recorder.updateStatus(4);
            if (recorder.listener != null) {
                List<String> copyOfMsg = null;
                try {
                    // Writing the list out and reading it back gives the listener its own copy, so
                    // the clear below does not empty what it received.
                    ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                    new ObjectOutputStream(byteOut).writeObject(recorder.messages);
                    ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
                    copyOfMsg = (List<String>) new ObjectInputStream(byteIn).readObject();
                } catch (Exception e) {
                }
                // If copying fails, the exception is dropped and the listener receives null.
                recorder.listener.onMessages(copyOfMsg);
            }
            recorder.messages.clear();
        }
    }
}
