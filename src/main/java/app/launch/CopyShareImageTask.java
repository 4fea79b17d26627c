/*
 * Runnable that copies the bundled asset share_zs.png into the app's image directory under the
 * same name.
 */
package app.launch;

import app.file.FileUtils;

import com.yx.recordIdentify.app.launch.LaunchActivity;

import java.io.File;
import java.io.FileOutputStream;

public class CopyShareImageTask implements Runnable {
    private final LaunchActivity activity;
    public CopyShareImageTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            FileUtils.copyStream(activity.getAssets().open("share_zs.png"), new FileOutputStream(new File(FileUtils.getImageDir(), "share_zs.png")));
        } catch (Exception e) {
            // Any failure, such as a missing asset or an unwritable directory, is only printed and
            // not reported to the caller.
            e.printStackTrace();
        }
    }
}
