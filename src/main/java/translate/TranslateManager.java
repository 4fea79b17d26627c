/*
 * Singleton that sends text to the translate service at TRANSLATE_URL through the shared Volley
 * queue. translate() records the callback and languages, then either queues the text as one chunk
 * or starts a SplitQueryTask on a single-thread pool. That task's pieces come back through
 * TranslateHandler to handleMessage, which fills chunks and calls sendRequest. The response
 * listener keeps calling sendRequest while chunks is not empty. from, to, autoDetect, chunks,
 * listener and runnable are shared with the request and listener classes.
 */
package translate;

import android.os.Handler;
import android.os.Message;

import app.callback.ActionCallback;

import app.net.ApiClient;

import app.file.DigestUtils;

import app.thread.TaskPoolRegistry;

import com.android.volley.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TranslateManager {

    public static TranslateManager instance;

    public static TranslateManager getInstance() {
        if (instance == null) {
            synchronized (TranslateManager.class) {
                if (instance == null) {
                    instance = new TranslateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Both values feed the sign built in buildParams, and APP_ID is also sent as appid.
     */
    public String APP_ID = ""; // 需申请
    public String SECRET_KEY = "";//注意保密

    public TranslateHandler handler;

    private static class TranslateHandler extends Handler {

        public WeakReference<TranslateManager> outerRef;// 使用弱引用来持有外部类的引用

        public TranslateHandler(WeakReference<TranslateManager> weakReference) {
            outerRef = weakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            // If the referent has been cleared, the message is dropped.
            TranslateManager manager = outerRef.get();
            if (manager != null) {
                manager.handleMessage(msg);
            }
        }

    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The split of a text that a later translate call replaced is dropped.
                if (msg.obj != runnable) {
                    break;
                }
                // Copies the pieces into chunks and clears runnable before sending, so a later
                // translate call finds no pending split to remove.
                List<String> ques = runnable.ques;
                chunks.clear();
                chunks.addAll(ques);
                runnable = null;
                sendRequest();
                break;
        }
    }

    public void translate(String text, String from, String to, boolean autoDetect, ActionCallback callback) {
        // Drops leftover pieces of an earlier text so they are not sent alongside the new one.
        chunks.clear();
        listener = callback;
        this.from = from;
        this.to = to;
        this.autoDetect = autoDetect;
        // Only text longer than 1500 characters is split off the calling thread. A 3000-character
        // text goes to SplitQueryTask, while a 1500-character one is sent directly as a single
        // chunk.
        if (text.length() > MAX_CHUNK_SIZE) {
            // A split still waiting in the pool is removed. One already running finishes, but
            // handleMessage ignores its message because runnable no longer refers to it.
            if (runnable != null)
                TaskPoolRegistry.getSinglePool().remove(runnable);
            runnable = null;
            runnable = new SplitQueryTask(text);
            TaskPoolRegistry.getSinglePool().execute(runnable);
        } else {
            runnable = null;
            chunks.add(text);
            sendRequest();
        }
    }

    public final void sendRequest() {
        // The callback's onFinish fires before each request is queued, so it fires once per chunk
        // sent.
        if (listener != null) listener.onFinish();
        // Cancelling by TAG drops any pending request from an earlier chunk or text, leaving only
        // the newest translate request queued.
        ApiClient.getInstance().requestQueue.cancelAll(TAG);
        Request<String> request = new TranslateRequest(this, Request.Method.POST, TRANSLATE_URL,
                new TranslateResponseListener(this),
                new TranslateErrorListener(this));
        request.setTag(TAG);
        ApiClient.getInstance().requestQueue.add(request);
    }

    private class SplitQueryTask implements Runnable {

        public String query;
        public List<String> ques = new ArrayList<>();

        public SplitQueryTask(String query) {
            this.query = query;

        }

        @Override
        public void run() {
            // Splits the query into one-character strings. Each loop step moves offset just past
            // the next character, so offset equals the number of characters read so far.
            String[] symbols = query.split("");
            int before = 0;
            int offset = 0;
            for (String oneSymbol : symbols) {
                offset = query.indexOf(oneSymbol, offset) + oneSymbol.length();
                int end = offset;
                // 超过1000个字符时截出一段，连同其后的一个字符
                if (end > before + 1000) {
                    end = Math.min(end + 1, query.length());
                    ques.add(query.substring(before, end));
                    before = end;
                }
            }
            if (before == 0) {
                ques.add(query);
            }
            // Adds whatever follows the last cut as the final piece.
            if (before < query.length()) {
                ques.add(query.substring(before));
            }
            // Posts this task as msg.obj under what 1, so handleMessage can check it is still the
            // current split.
            handler.sendMessage(handler.obtainMessage(1, this));
        }

    }

    public static LinkedList<String> getChunks(TranslateManager manager) {
        return manager.chunks;
    }

    public TranslateManager() {
        // The handler binds to the Looper of the thread constructing the manager, which must have
        // one, so split results are handled on that thread.
        handler = new TranslateHandler(new WeakReference<>(this));
    }

    public final static String TAG = "translateForNet";

    public String from;
    public String to;

    /**
     * The endpoint can be replaced through the translate.url system property.
     */
    private final static String TRANSLATE_URL = System.getProperty("translate.url", "https://fanyi-api.baidu.com/api/trans/vip/translate");

    public boolean autoDetect;
    public LinkedList<String> chunks = new LinkedList<>();
    public ActionCallback listener;
    public SplitQueryTask runnable;

    /**
     * This limit decides only whether to split; the split itself cuts pieces of about 1002
     * characters.
     */
    public final static int MAX_CHUNK_SIZE = 1500;

    /**
     * The sign is DigestUtils' hex digest of APP_ID, q, salt and SECRET_KEY joined in that order.
     * The salt is the current time in milliseconds, so two calls in different milliseconds sign
     * differently.
     */
    public final Map<String, String> buildParams(String q, String from, String to, boolean autoDetect) {
        Map<String, String> params = new HashMap<>();
        params.put("q", q);
        params.put(KEY_FROM, from);
        params.put("to", to);
        params.put(KEY_APPID, APP_ID);
        String salt = String.valueOf(System.currentTimeMillis());
        params.put(KEY_SALT, salt);
        String src = APP_ID + q + salt + SECRET_KEY;
        params.put(KEY_SIGN, DigestUtils.digestToHex(src));
        if (autoDetect) {
            params.put("", "1");
        } else {
            params.put("", "0");
        }
        return params;
    }

    private final static String KEY_FROM = "from";
    private final static String KEY_APPID = "appid";
    private final static String KEY_SALT = "salt";
    private final static String KEY_SIGN = "sign";
}
