/*
 * Wraps a Baidu EventManager created for "asr": the constructor registers one RecogEventAdapter
 * built from the caller's callbacks, and start, stop and cancel each send the matching asr.*
 * event, with only start carrying parameters. Results reach the app through that listener, never
 * as return values.
 */
package app.record.core.asr.engine;

import android.content.Context;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import org.json.JSONObject;

import java.util.Map;

import speech.event.RecogCallbacks;
import speech.event.RecogEventAdapter;

/**
 * 语音识别引擎：百度识别事件管理器的封装，start/stop/cancel转为识别事件
 */
public class AsrEngine {

    /**
     * 唤醒词数据是否已加载
     */
    public static boolean kwsLoaded;

    /**
     * 引擎是否已创建
     */
    public static boolean engineReady;

    public EventManager eventManager;

    public EventListener eventListener;

    public AsrEngine(Context context, RecogCallbacks callbacks) {
        eventManager = EventManagerFactory.create(context, "asr");
        eventListener = new RecogEventAdapter(callbacks);
        eventManager.registerListener(eventListener);
        // Static, so once any engine has been built this reads true for the whole process.
        engineReady = true;
    }

    public void start(Map<String, Object> params) {
        eventManager.send("asr.start", new JSONObject(params).toString(), null, 0, 0);
    }

    public void stop() {
        eventManager.send("asr.stop", null, null, 0, 0);
    }

    public void cancel() {
        eventManager.send("asr.cancel", null, null, 0, 0);
    }
}
