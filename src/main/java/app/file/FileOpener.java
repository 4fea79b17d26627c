package app.file;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

/**
 * 分享音频文件：1 微信 2 QQ，未安装时交给系统分享
 */
public class FileOpener {

    private static final String[] PACKAGES = {"", "com.tencent.mm", "com.tencent.mobileqq"};

    public static void openFile(Activity activity, String path, int action) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("audio/*");
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String target = action > 0 && action < PACKAGES.length ? PACKAGES[action] : "";
        try {
            activity.getPackageManager().getPackageInfo(target, 0);
            send.setPackage(target);
            activity.startActivity(send);
        } catch (PackageManager.NameNotFoundException e) {
            activity.startActivity(Intent.createChooser(send, "分享音频"));
        }
    }
}
