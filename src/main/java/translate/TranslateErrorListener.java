/*
 * Handles a failed translate request by logging the Volley error message and calling the manager's
 * callback onStart, the same hook TranslateResponseListener uses when the service replies with a
 * non-zero error code.
 */
package translate;

import app.text.LogBuilder;

import app.utils.AppUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TranslateErrorListener implements Response.ErrorListener {

    private final TranslateManager manager;

    public TranslateErrorListener(TranslateManager cls) {
        manager = cls;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppUtils.log(LogBuilder.newBuilder("translateForNet onErrorResponse=").append(error.getMessage()).toString());
        if (manager.listener != null) manager.listener.onStart();
    }

}
