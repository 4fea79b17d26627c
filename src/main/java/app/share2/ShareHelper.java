/*
 * Sends a fixed promotional share through one Tencent API object, which the constructor creates
 * from the application object. getInstance builds the helper on its first call behind a class
 * lock. Both share methods fill a Bundle with the same title, summary and link, and point at
 * share_zs.png in the image directory. They differ in how the image path is packed and in which
 * Tencent share call receives the bundle.
 */
package app.share2;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import app.utils.AppUtils;

import app.file.FileUtils;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.R;

import java.util.ArrayList;

/**
 * 分享操作辅助类
 */

public class ShareHelper {

    public static ShareHelper helper;

    public final Tencent shareApi;

    public static ShareHelper getInstance() {
        if (helper == null) {
            synchronized (ShareHelper.class) {
                if (helper == null) {
                    helper = new ShareHelper();
                }
            }
        }
        return helper;
    }

    public ShareHelper() {
        shareApi = Tencent.createInstance("YOUR_QQ_APP_ID", IApplication.instance);
    }

    public void shareWithLocalImage(Activity activity, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "录音文字提取APP 点击下载");
        params.putString("summary", "语音实时转文字，多种国家语音翻译；大文件导入，识别率高达99%。");
        params.putString("targetUrl", "https://share.example/v2/share.html");
        // Passed as a single string path. shareToQQ then sends this bundle with the caller's
        // listener.
        params.putString("imageLocalUrl", FileUtils.getImageDir() + "/share_zs.png");
        params.putString("appName", AppUtils.getString(R.string.app_name));
        shareApi.shareToQQ(activity, params, listener);
    }

    public void shareWithImageList(Activity activity, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "录音文字提取APP 点击下载");
        params.putString("summary", "语音实时转文字，多种国家语音翻译；大文件导入，识别率高达99%。");
        params.putString("targetUrl", "https://share.example/v2/share.html");

        ArrayList<String> sl = new ArrayList<>();
        sl.add(FileUtils.getImageDir() + "/share_zs.png");
        // Here the same path goes in as a one-element list, and the bundle is handed to
        // shareToQzone instead.
        params.putStringArrayList("imageLocalUrl", sl);

        shareApi.shareToQzone(activity, params, listener);
    }

}
