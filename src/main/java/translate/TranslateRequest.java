/*
 * A form-posted string request whose body is built once, at construction, from the manager's next
 * queued chunk.
 */
package translate;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * 翻译请求：发送时取出待翻译的下一段文本，表单提交
 */
public class TranslateRequest extends StringRequest {

    private final Map<String, String> params;

    public TranslateRequest(TranslateManager manager, int method, String url,
                            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        // poll removes the chunk, so each new request moves on to the next one. Volley retries
        // resend the same params, and an empty queue sends an empty query.
        String query = TranslateManager.getChunks(manager).poll();
        params = manager.buildParams(query == null ? "" : query, manager.from, manager.to, manager.autoDetect);
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
