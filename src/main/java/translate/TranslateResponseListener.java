package translate;

import android.text.TextUtils;

import app.text.LogBuilder;

import app.utils.AppUtils;

import com.android.volley.Response;
import com.yx.recordIdentify.bean.baiduTransAsr.TransAsrResponse;

public class TranslateResponseListener implements Response.Listener<String> {

    private final TranslateManager manager;

    public TranslateResponseListener(TranslateManager cls) {
        manager = cls;
    }

    @Override
    public void onResponse(String response) {
        String data = run(response);
        AppUtils.log("translateForNet onResponse=" + data);
        TransAsrResponse entity = AppUtils.fromJson(data, TransAsrResponse.class);
        if (entity.error_code == 0) {
            if (entity.trans_result != null && entity.trans_result.size() > 0) {
                String str = entity.trans_result.get(0).dst;
                if (manager.listener != null) manager.listener.onShow(str);
            }
            if (!TextUtils.isEmpty(entity.src_tts)) {
                if (manager.listener != null) manager.listener.onError(entity.src_tts);
            }
            // Continuing here is what drives the remaining chunks of a long text one request at a
            // time.
            if (TranslateManager.getChunks(manager).size() == 0) {
                if (manager.listener != null) manager.listener.onStop();
            } else {
                manager.sendRequest();
            }
        } else {
            AppUtils.log(LogBuilder.newBuilder("").append(entity.error_code).toString());
            if (manager.listener != null) manager.listener.onStart();
        }
    }

    private String run(String response) {
        String data = response;
            String[] symbols = data.split("\\\\u");
            StringBuffer sb = new StringBuffer();
            sb.append(symbols[0]);
            try {
                for (int i = 1; i < symbols.length; i++) {
                    String s = symbols[i];
                    // If any piece fails hex parsing, data is left unassigned, so the original
                    // response is returned unchanged.
                    sb.append((char) Integer.parseInt(s.substring(0, 4), 16));
                    if (s.length() > 4) {
                        sb.append(s.substring(4, s.length()));
                    }
                }
                data = sb.toString();
            } catch (NumberFormatException nfe) {
            }
        return data;
    }

}
