/*
 * Builds the JSON text sent for launch and active statistics and URL-encodes it for a request;
 * domain is read from a system property once, when the class is initialised, and falls back to a
 * built-in host.
 */
package base.net.stats;

import android.os.Build;

import com.yx.recordIdentify.IApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.utils.AppUtils;

/**
 * 启动/活跃统计参数
 */
public class CountConfig {

    /**
     * 统计服务地址（host[:port]），可由系统属性count.domain指定
     */
    public static String domain = System.getProperty("count.domain", "count.voicenote.example");

    /**
     * 统计参数：事件、产品、版本、设备与时间
     */
    public static String buildParams(String event) {
        JSONObject params = new JSONObject();
        // A JSONException is only logged, and whatever keys were put before it are still returned.
        try {
            params.put("event", event);
            params.put("product_id", "mj0002");
            params.put("version_name", AppUtils.getAppVersionName(IApplication.instance));
            params.put("device", Build.MODEL);
            params.put("os", Build.VERSION.SDK_INT);
            params.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            AppUtils.logError(e.toString());
        }
        return params.toString();
    }

    public static String encode(String params) {
        try {
            // Java guarantees UTF-8, so the branch that returns params unencoded is not reached in
            // practice.
            return URLEncoder.encode(params, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return params;
        }
    }
}
