/*
 * Central list of API endpoints and web page addresses, built once at class load from two hosts
 * read from the api.host and web.host system properties, with fallback defaults.
 */
package app.vip;

/**
 * 接口及网页地址集合
 */
public class VipUrls {
    /**
     * Changing apiHost after class load does not update the derived URLs, which were concatenated
     * during static initialization.
     */
    public static String apiHost = System.getProperty("api.host", "https://api.voicenote.example");
    public static String webHost = System.getProperty("web.host", "https://web.voicenote.example");
    public static String sendCodeUrl = apiHost + "/api/v1/send_code";
    public static String loginUrl = apiHost + "/api/v1/login";
    public static String findOrderUrl = apiHost + "/api/v1/find_order";
    public static String meUrl = apiHost + "/api/v1/me";
    public static String share = apiHost + "/api/v1/share";
    public static String useVipUrl = apiHost + "/api/v1/use_vip";
    public static String transformFileUrl = apiHost + "/api/v1/transform_file";
    public static String bgmListUrl = apiHost + "/api/v1/get_bgm_list";
    public static String bindPhoneUrl = apiHost + "/api/v1/bind_phone";
    /**
     * Pay pages are served from webHost rather than the API host.
     */
    public static String payUrl = webHost + "/v4_1/pay.html";
    //帮助
    public static final String helpUrl = webHost + "/help.html";
    //意见反馈
    public static final String feedbackUrl = webHost + "/feedback.html";
    //隐私政策
    public static final String privacyUrl = webHost + "/privacy_app.html";
    //用户协议
    public static final String termsUrl = webHost + "/terms_app.html";
    //注销
    public static final String logoffUrl = webHost + "/v1/logoff.html";
    //用户页面
    public static final String userUrl = webHost + "/v1/user.html";
    public static String payPlusUrl = webHost + "/v4_1/pay_plus.html";
    /**
     * The buy endpoint sits under v1_5, while the other API calls use v1.
     */
    public static String buyVipUrl = apiHost + "/api/v1_5/buy_vip";
}
