/*
 * Shares a file through an ACTION_SEND intent. The MIME type comes from the path's extension, and
 * the file is exposed as a content Uri through FileProvider with read permission granted. action
 * picks a target package from PACKAGES. When that package is not installed, the system chooser is
 * shown instead.
 */
package app.file;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

import app.audio.player.AudioFiles;

/**
 * 分享文件：1 微信 2 QQ，未安装时交给系统分享；类型取自文件名（不认识的扩展名按audio/*），经FileProvider交出content Uri
 */
public class FileOpener {

    private static final String[] PACKAGES = {"", "com.tencent.mm", "com.tencent.mobileqq"};

    public static void openFile(Activity activity, String path, int action) {
        Intent send = new Intent(Intent.ACTION_SEND);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(AudioFiles.splitNameAndExt(path)[1]);
        send.setType(type == null ? "audio/*" : type);
        // getUriForFile throws IllegalArgumentException if the path lies outside the provider's
        // configured roots.
        send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.yx.recordIdentify.fileprovider", new File(path)));
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Any action outside 1 to PACKAGES.length - 1, including 0, falls back to the empty entry
        // at index 0.
        String target = action > 0 && action < PACKAGES.length ? PACKAGES[action] : "";
        try {
            // Acts only as an installed check: a missing package throws NameNotFoundException, and
            // the catch opens the chooser.
            activity.getPackageManager().getPackageInfo(target, 0);
            send.setPackage(target);
            activity.startActivity(send);
        } catch (PackageManager.NameNotFoundException e) {
            activity.startActivity(Intent.createChooser(send, "分享"));
        }
    }
}
