// Stand-in for the 7moor customer-service SDK's manager (not served). Its chat server can't be had
// here, so this plain stand-in answers from the configuration the app gave it: init succeeds for a
// non-empty access id, the global configuration asks for skill groups, and the one skill group is
// the app's own help desk.
package com.moor.imkf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.moor.imkf.model.entity.Peer;

import java.util.Collections;

public class IMChatManager {
    private static final IMChatManager INSTANCE = new IMChatManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private InitListener initListener;
    private boolean ready;

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public void setOnInitListener(InitListener listener) {
        this.initListener = listener;
    }

    public void init(Context context, String serverUrl, String accessId, String userName, String userId) {
        ready = !TextUtils.isEmpty(accessId) && !TextUtils.isEmpty(userId);
        InitListener listener = initListener;
        if (listener != null) {
            main.post(ready ? listener::oninitSuccess : listener::onInitFailed);
        }
    }

    public void getWebchatScheduleConfig(GetGlobleConfigListen listener) {
        main.post(listener::getPeers);
    }

    public void getPeers(GetPeersListener listener) {
        main.post(() -> {
            if (ready) {
                listener.onSuccess(Collections.singletonList(new Peer("1", "help")));
            } else {
                listener.onFailed();
            }
        });
    }

    public void quitSDk() {
        ready = false;
    }
}
