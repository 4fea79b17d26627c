/*
 * Adapts Volley's separate success and error listener interfaces into one object, so one instance
 * can serve as both listeners of a request. onResponse forwards to onSuccess and onErrorResponse
 * forwards to onError.
 */
package app.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 网络请求回调
 */
public abstract class ApiCallback implements Response.Listener<JSONObject>, Response.ErrorListener {

    public abstract void onSuccess(JSONObject response);

    public abstract void onError(VolleyError error);

    @Override
    public void onResponse(JSONObject response) {
        onSuccess(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        onError(error);
    }
}
