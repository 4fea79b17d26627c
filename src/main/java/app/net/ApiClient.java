/*
 * Holds a lazily created singleton with one Volley request queue and sends POST requests whose
 * body is the given object, serialized by Gson into a JSONObject. getInstance rebuilds the
 * singleton when IApplication.instance is no longer the application it was built with. Each
 * request reads the current user's token when its headers are asked for, allows no retries and
 * carries a tag for cancellation.
 */
package app.net;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.db.entity.UserInfor;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求：以JSON提交请求体，回调JSON结果
 */
public class ApiClient {

    private static ApiClient instance;

    public final RequestQueue requestQueue;

    //创建时的应用，应用重建（新进程）时请求队列随之重建
    private final IApplication application;

    private final Gson gson = new Gson();

    private ApiClient() {
        application = IApplication.instance;
        requestQueue = Volley.newRequestQueue(application);
    }

    public static synchronized ApiClient getInstance() {
        // The comparison is by reference, so a different IApplication object yields a new client
        // and a new queue.
        if (instance == null || instance.application != IApplication.instance) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * POST请求，body以JSON提交，登录后在请求头带上token
     *
     * @param tag 请求标记，可用于取消
     */
    public void post(String url, Object body, ApiCallback callback, String tag) {
        JSONObject json;
        try {
            // A null body or one that Gson does not render as a JSON object, such as a list, fails
            // to parse and falls back to an empty object.
            json = new JSONObject(gson.toJson(body));
        } catch (JSONException e) {
            json = new JSONObject();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, json, callback, callback) {
            @Override
            public Map<String, String> getHeaders() {
                // The headers are built per call, so a token from a login after the request was
                // queued is still picked up when it is sent.
                Map<String, String> headers = new HashMap<>();
                UserInfor user = IApplication.instance.getUserInfor();
                if (user != null && user.getToken() != null) {
                    headers.put("token", user.getToken());
                }
                return headers;
            }
        };
        // 10000 ms timeout, 0 retries and backoff multiplier 1, so a slow or failed call reaches
        // onError after one attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
        request.setTag(tag);
        requestQueue.add(request);
    }
}
