/*
 * Holds one WeChat API client, built and registered with the app id on the first getInstance call,
 * and uses it to share a download link and to start a WeChat login. Both actions first check that
 * WeChat is installed: if not, share shows a toast and sends nothing, and requestWxLogin returns
 * false.
 */
package app.record.core.wechat;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yx.recordIdentify.IApplication;

import app.utils.AppUtils;

/**
 * 微信配置：注册微信api，微信分享与微信登录
 */
public class ConfigManager {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final String SHARE_URL = "https://share.example/v2/share.html";

    private static ConfigManager instance;

    public IWXAPI wxApi;

    private ConfigManager() {
        // Reads IApplication.instance, so getInstance must not be called before the application's
        // onCreate has run.
        wxApi = WXAPIFactory.createWXAPI(IApplication.instance, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }

    /**
     * Synchronized so that concurrent first calls create and register only one client.
     */
    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * 分享应用链接到微信
     *
     * @param type 1 好友 2 朋友圈
     */
    public void share(int type) {
        if (!wxApi.isWXAppInstalled()) {
            AppUtils.showShortToast("您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = SHARE_URL;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = "录音文字提取APP 点击下载";
        message.description = "语音实时转文字，多种国家语音翻译；大文件导入，识别率高达99%。";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Differs on each call because it ends with the current time in milliseconds.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        // Only 2 selects the timeline; 1 and any other value share to a chat session.
        req.scene = type == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * 发起微信登录，未安装微信时返回false
     */
    public boolean requestWxLogin() {
        if (!wxApi.isWXAppInstalled()) {
            return false;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        return wxApi.sendReq(req);
    }
}
