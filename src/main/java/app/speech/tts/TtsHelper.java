/*
 * Wraps the Baidu SpeechSynthesizer for a TtsListener. The constructor registers with EventBus and
 * starts a HandlerThread whose TtsHandler runs init and teardown off the caller's thread.
 * requestInit posts 10 once permissions are held, otherwise asks the listener to request them.
 * initSynthesizer applies the voice fields, initialises in ttsMode and posts a TtsEvent; those
 * events and the ones from FileSynthListener come back on the main thread in onEventbus, which
 * maps them to listener calls.
 */
package app.speech.tts;

import android.Manifest;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.hjq.permissions.XXPermissions;
import com.yx.recordIdentify.IApplication;

import app.speech.tts.event.TtsEvent;
import app.speech.tts.file.FileSynthListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class TtsHelper {

  /**
   * Checked as a group by requestInit before initialisation is queued.
   */
  public String[] permissions = {
    Manifest.permission.INTERNET,
    Manifest.permission.ACCESS_NETWORK_STATE,
    Manifest.permission.MODIFY_AUDIO_SETTINGS,
    Manifest.permission.ACCESS_WIFI_STATE,
    Manifest.permission.CHANGE_WIFI_STATE
  };

  public TtsMode ttsMode = TtsMode.ONLINE;

  /**
   * speaker, pitch, volume and speed are read only in initSynthesizer, so the setters below take
   * effect at the next init.
   */
  public int speaker = 0;
  public int pitch = 5;
  public int volume = 15;
  public int speed = 5;

  public TtsListener listener;
  public Handler handler;

  public SpeechSynthesizer synthesizer;
  public SpeechSynthesizerListener synthesizerListener;

  public HandlerThread handlerThread;

  public TtsHelper(TtsListener listener){
    this.listener = listener;
    EventBus.getDefault().register(this);
    handlerThread = new HandlerThread("BaiduTTSHelper-thread");
    handlerThread.start();
    // Messages sent through postWhat run one at a time, in order, on this background thread.
    handler = new TtsHandler(this,handlerThread.getLooper());
  }

  public void requestInit(){
    if (XXPermissions.isHasPermission(IApplication.instance,permissions)){
      postWhat(10);
    }else {
      if (listener != null)listener.onRequestPermissions(permissions);
    }
  }

  /**
   * Messages run in order, so an 11 posted after a 10 runs only once init has finished.
   */
  public final void postWhat(int what){
    Message message = Message.obtain();
    message.what = what;
    message.obj = null;
    handler.sendMessage(message);
  }

  /**
   * Runs on the handler thread; an existing synthesizerListener is kept, so a repeat init reuses
   * the same FileSynthListener.
   */
  public final boolean initSynthesizer() {
    LoggerProxy.a = true;
    if (synthesizerListener == null)
      synthesizerListener = new FileSynthListener();
    synthesizer = SpeechSynthesizer.getInstance();
    synthesizer.setContext(IApplication.instance);
    Log.d("BaiduTTSHelper", "初始化开始 包名：" + IApplication.instance.getPackageName());
    synthesizer.setSpeechSynthesizerListener(synthesizerListener);
    synthesizer.setAppId("YOUR_APP_ID");
    synthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");
    Map<String, String> params = new HashMap<>();
    params.put(SpeechSynthesizer.PARAM_SPEAKER, speaker+"");
    params.put(SpeechSynthesizer.PARAM_VOLUME, volume+"");
    params.put(SpeechSynthesizer.PARAM_SPEED, speed+"");
    params.put(SpeechSynthesizer.PARAM_PITCH, pitch+"");
    // setParams calls into the synthesizer, so it must follow getInstance; all settings are
    // applied before initTts.
    setParams(params);
    int result = synthesizer.initTts(ttsMode);
    // A nonzero code posts initFail with the code in its text and returns false, which makes
    // TtsHandler queue 11.
    if (result != 0) {
      Log.d("BaiduTTSHelper", "【error】initTts 初始化失败 + errorCode：" + result);
      EventBus.getDefault().post(new TtsEvent(TtsEvent.initFail,
        "【error】initTts 初始化失败 + errorCode：" + result));
      return false;
    }
    EventBus.getDefault().post(new TtsEvent(TtsEvent.initSuccess));
    return true;
  }

  public void stopSynthesizer(){
    postWhat(11);
  }

  /**
   * Unregisters first so no more events reach the listener; the 11 is queued before quitSafely,
   * which still runs messages already due.
   */
  public void release(){
    EventBus.getDefault().unregister(this);
    stopSynthesizer();
    postWhat(12);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
      handlerThread.quitSafely();
    }
  }

  public void setSpeaker(int speaker) {
    this.speaker = speaker;
  }

  public void setPitch(int pitch) {
    this.pitch = pitch;
  }

  public void setVolume(int volume) {
    this.volume = volume;
  }

  public void setSpeed(int speed) {
    this.speed = speed;
  }

  public void setParams(Map<String, String> params) {
    // A null map is ignored; each entry is passed as a string key and value.
    if (params != null) {
      for (Map.Entry<String, String> e : params.entrySet()) {
        synthesizer.setParam(e.getKey(), e.getValue());
      }
    }
  }

  public int synthesize(String text,String uttrId) {
    // Throws before init has completed and after 11 has cleared the synthesizer; otherwise returns
    // the SDK's code.
    if (synthesizer == null){
      throw new RuntimeException("TTS 还未初始化");
    }
    return synthesizer.synthesize(text,uttrId);
  }


  /**
   * Runs on the main thread. initFail hands its message text to onSynthesisError through
   * utteranceId with code 1; the file error cases pass fixed text, and saveFileCreatedSucc is only
   * logged.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventbus(TtsEvent e) {
    if (e == null) return;
    switch (e.type){
      case TtsEvent.initSuccess:
        Log.d("BaiduTTSHelper","初始化成功");
        if (listener != null)listener.onInitSuccess();
        break;

      case TtsEvent.initFail:
        if (listener != null)listener.onSynthesisError(1,e.utteranceId);
        break;

      case TtsEvent.synthProgress:
        if (listener != null)listener.onProgress(e.progress,e.utteranceId);
        break;

      case TtsEvent.saveFileCreatedSucc:
        Log.d("BaiduTTSHelper","文件创建成功");
        break;
      case TtsEvent.saveFileCreatedFail:
        Log.d("BaiduTTSHelper","文件创建失败");
        if (listener != null)listener.onSynthesisError(1,"文件创建异常");
        break;

      case TtsEvent.saveSucc:
        Log.d("BaiduTTSHelper","文件保存成功");
        if (listener != null)listener.onFileSaved(e.utteranceId);
        break;

      case TtsEvent.saveFileSavedFail:
        Log.d("BaiduTTSHelper","文件保存异常");
        if (listener != null)listener.onSynthesisError(1,"文件保存异常");
        break;
    }
  }

  public String[] getPermissions() {
    return permissions;
  }

  public final void log(String content){
    Log.d("BaiduTTSHelper",content);
  }

  /**
   * Callbacks other than onRequestPermissions come from onEventbus, so they run on the main
   * thread; onRequestPermissions runs on requestInit's caller thread.
   */
  public interface TtsListener{
    void onRequestPermissions(String[] permissions);
    void onInitSuccess();
    void onFileSaved(String uttrId);
    void onSynthesisError(int code,String toastText);
    void onProgress(int percent,String uttrId);
  }

}
