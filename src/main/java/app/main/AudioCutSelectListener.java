/*
 * Receives a file path chosen in a selection dialog and opens AudioCutActivity with that path
 * under the "path" key of a Bundle.
 */
package app.main;

import android.os.Bundle;

import app.dialog.contract.DataReceiver;
import com.yx.recordIdentify.app.cutAndPlay.AudioCutActivity;
import com.yx.recordIdentify.app.main.MainActivity;

public class AudioCutSelectListener implements DataReceiver {

    public final MainActivity activity;

    public AudioCutSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Object data) {
        Bundle bundle = new Bundle();
        // The cast requires data to be a String. Any other type throws ClassCastException, and
        // null passes through as a null path.
        bundle.putString("path", (String)data);
        activity.startPage(AudioCutActivity.class, bundle);
    }

    /**
     * Updates are ignored, so only the final selection triggers navigation.
     */
    @Override
    public void onUpdate(Object data) {

    }
}
