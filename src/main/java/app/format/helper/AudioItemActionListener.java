/*
 * Opens a row's audio file. The event object is taken as a file record, and its stored name is
 * joined under the audio directory. The file opener then gets that full path with the action code
 * passed through unchanged.
 */
package app.format.helper;

import app.audio.player.AudioFiles;
import app.dialog.event.EventListener2;
import app.file.FileOpener;

import com.yx.recordIdentify.app.format.FormatConversionActivity;
import com.yx.recordIdentify.db.entity.AudioFileEntity;

/**
 * 每一行点击事件
 */
public class AudioItemActionListener implements EventListener2 {

    public final FormatConversionActivity activity;

    public AudioItemActionListener(FormatConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int action, Object obj) {
        AudioFileEntity entity = (AudioFileEntity) obj;
        // Records store a name relative to the audio directory, so a stored a.mp3 becomes the
        // audio directory plus "/a.mp3".
        String path = AudioFiles.getAudioDir() + "/" + entity.getFilePath();
        FileOpener.openFile(activity, path, action);
    }
}
