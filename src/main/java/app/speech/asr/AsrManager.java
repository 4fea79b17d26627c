/*
 * Drives one speech recognition session through a numeric state and forwards engine output to an
 * AsrCallback. startRecognition checks permissions and builds a fresh AsrEngine (state 1).
 * startRecognizer assembles the parameter map, starts the engine (state 2) and queues a one-second
 * tick. finishRecognition, abortRecognition and cancelRecognition end the session with states 3, 6
 * and 4. Engine callbacks arrive as Messages on RecognizerHandler, which turns result, volume and
 * error codes into listener calls and further state changes, all routed through setState so the
 * listener sees each one.
 */
package app.speech.asr;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.audio.player.AudioFiles;
import app.file.FileUtils;
import app.utils.AppUtils;

import speech.callback.AsrCallback;
import app.record.core.asr.callback.RecognizerCallback;
import speech.config.AsrPermissions;
import app.record.core.asr.engine.AsrEngine;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.baiduRecog.inputStream.FileAudioInputStream;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AsrManager {

  /**
   * Checked by startRecognition; when any is missing, the listener is asked to request them
   * instead of an engine being built.
   */
  public String[] permission = AsrPermissions.permissions;
  /**
   * Written only through setState; the value 2 gates stopping, aborting, finishing and the
   * rescheduling of the tick.
   */
  public int state;
  /**
   * Grows by 1000 on each tick message and is reset to 0 by cancellation or message 10004.
   */
  public long elapsedMillis;

  public AsrCallback mListener;
  public final AudioManager audioManager;
  public RecognizerHandler handler;

  public AsrEngine recognizer;

  public String vadMode = "dnn";
  /**
   * 0 disables the endpoint timeout (see isVadTimeoutDisabled), which changes how messages 7 and
   * 10002 move the state.
   */
  public int vadEndpointTimeout = 800;
  public boolean acceptAudioData;
  public boolean acceptAudioVolume = false;
  /**
   * 0 means unset; startRecognizer then sends 1537 and keeps it in this field.
   */
  public int pid;
  public String inputFilePath;
  public boolean recordToFile;
  public String currentFileName;
  /**
   * Names of the pcm files recorded in the current round, used to number the next file.
   */
  public List<String> fileNames = new ArrayList<>();


  public AsrManager(AsrCallback callback) {
    mListener = callback;
    handler = new RecognizerHandler(this);
    audioManager = (AudioManager) IApplication.instance.getSystemService(Context.AUDIO_SERVICE);
  }

  /**
   * Sets state 4 before cancelling so the listener hears it first; clearing the handler stops the
   * tick and drops queued results, and the shared static read counter on FileAudioInputStream is
   * reset with the elapsed time.
   */
  public void cancelRecognition() {
    if (recognizer != null) {
      setState(4);
      recognizer.cancel();
      handler.removeCallbacksAndMessages(null);
      elapsedMillis = 0;
      FileAudioInputStream.isRead = 0;
    }
  }

  /**
   * Only creates the engine; recognition itself begins in startRecognizer.
   */
  public void startRecognition() {
    if (mListener == null) {
      return;
    }
    if (mListener.checkPermissions(permission)) {
      RecognizerCallback asdkCallback = new RecognizerCallback(handler);
      recognizer = new AsrEngine(IApplication.instance, asdkCallback);
      setState(1);
    } else {
      mListener.requestPermissions(permission);
    }
  }

  public boolean isVadTimeoutDisabled() {
    return vadEndpointTimeout == 0;
  }

  /**
   * Sets state 6 before stopping, so result messages that arrive after the stop map to 7 instead
   * of 3.
   */
  public void abortRecognition() {
    if (recognizer != null && state == 2) {
      handler.removeCallbacksAndMessages(null);
      setState(6);
      recognizer.stop();
    }
  }

  /**
   * Stops the engine and the tick but leaves state at 2.
   */
  public void stopRecognizer() {
    if (recognizer != null && state == 2) {
      handler.removeCallbacksAndMessages(null);
      recognizer.stop();
    }
  }

  public void startRecognizer() {
    if (recognizer == null) {
      return;
    }
    // An aborted session (state 6) is not restarted here.
    if (state == 6) {
      return;
    }
    String outfile = null;
    if (recordToFile) {
      // Example: a first start gives baiduYypcm0, the next baiduYypcm1; after finishRecognition
      // has set state 3, the list is cleared and numbering restarts at 0.
      if (state == 3) {
        fileNames.clear();
      }
      currentFileName = "baiduYypcm" + fileNames.size();
      outfile = AudioFiles.getPcmDir() + "/" + currentFileName + ".pcm";
      // Any earlier file with the same name is removed, so the engine writes a new recording.
      FileUtils.deleteFile(outfile);
      fileNames.add(currentFileName);
    }

    Map<String, Object> params = new HashMap<>();

    params.put("appid", "YOUR_APP_ID");
    params.put("key", "YOUR_API_KEY");
    params.put("secret", "YOUR_SECRET_KEY");
    if (pid == 0) {
      pid = 1537;
    }
    params.put("pid", pid);

    params.put("vad", vadMode);
    params.put("vad.endpoint-timeout", vadEndpointTimeout);

    // acceptAudioData follows recordToFile when set through setRecordToFile.
    params.put("accept-audio-data", acceptAudioData);
    params.put("accept-audio-volume", acceptAudioVolume);
    if (recordToFile) {
      params.put("outfile", outfile);
    }

    // A non-empty inputFilePath only switches the engine to the stream factory named here; the
    // path itself is not put into the map.
    if (!TextUtils.isEmpty(inputFilePath)) {
      params.put("infile", "#com.yx.recordIdentify.baiduRecog.inputStream.FileAudioInputStream.create16kStream()");
    }

    recognizer.start(params);

    // The tick queued next reschedules itself only while state stays 2.
    setState(2);
    // starts the once-a-second elapsed time tick
    handler.sendEmptyMessageDelayed(90, 1000);
  }

  /**
   * State 3 is set before stop so results arriving afterwards see a finished session.
   */
  public void finishRecognition() {
    if (recognizer != null && state == 2) {
      handler.removeCallbacksAndMessages(null);
      setState(3);
      recognizer.stop();
    }
  }

  /**
   * Every state change is logged and reported through onProgress as its raw number.
   */
  public void setState(int state){
    this.state = state;
    AppUtils.log("百度语音识别状态："+state);
    if (mListener != null){
      mListener.onProgress(state);
    }
  }

  /**
   * Clears the engine's event manager and the static AsrEngine flags engineReady and kwsLoaded,
   * unloading the kws model first if it was loaded; nulling mListener makes later messages skip
   * their listener calls.
   */
  public void release() {
    if (recognizer != null && recognizer.eventManager != null) {
      recognizer.cancel();
      if (AsrEngine.kwsLoaded) {
        recognizer.eventManager.send("asr.kws.unload", null, null, 0, 0);
        AsrEngine.kwsLoaded = false;
      }
      recognizer.eventManager.unregisterListener(recognizer.eventListener);
      recognizer.eventManager = null;
      AsrEngine.engineReady = false;
    }
    handler.removeCallbacksAndMessages(null);
    mListener = null;
  }

  public void setRecordToFile(boolean enable){
    recordToFile = enable;
    // Recording to file also turns on accept-audio-data for the engine.
    acceptAudioData = enable;
  }

  public void setVadTimeoutDisabled(boolean disabled){
    // true gives 0, false restores 800.
    vadEndpointTimeout = disabled ? 0 : 800;
  }

  /**
   * Holds its manager through a weak reference, yet as an inner class it also reads the enclosing
   * manager's fields in cases 10003, 10004 and 90.
   */
  public class RecognizerHandler extends Handler {
    public WeakReference<AsrManager> ownerRef;
    public RecognizerHandler(AsrManager manager) {
      ownerRef = new WeakReference<>(manager);
    }

    @Override
    public void handleMessage(Message msg) {
      AsrManager manager = ownerRef.get();
      switch (msg.what){
        case 7:
          AppUtils.log("结果");
          // Acts only when the VAD timeout is disabled: state 6 becomes 7, state 7 is kept, any
          // other state becomes 3.
          if (manager != null && manager.mListener != null && manager.isVadTimeoutDisabled()) {
            if (manager.state != 7){
              if (manager.state != 6){
                manager.setState(3);
              }else {
                manager.setState(7);
              }
            }
          }
          break;

        // Intermediate text is passed on without touching the state.
        case 10001:
          if (manager != null && manager.mListener != null) {
            manager.mListener.onTextResult((String) msg.obj);
          }
          break;

        case 10002:
          AppUtils.log("最终结果");
          if (manager != null && manager.mListener != null) {
            manager.mListener.onMessage((String) msg.obj);
            // Example: with timeout 800 and state 2 the final result sets 3; with timeout 0 and
            // state 6 it sets 7; with timeout 0 and state 2 the state is unchanged.
            if (!manager.isVadTimeoutDisabled() && manager.state != 6){
              manager.setState(3);
              break;
            }
            if (manager.isVadTimeoutDisabled() && manager.state == 6){
              manager.setState(7);
            }
          }
          break;

        case 10003:
          if (manager != null && manager.mListener != null){
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // The engine's volume value is forwarded as is.
            int volume = (Integer) msg.obj;
            AppUtils.log("v=" + volume);
            manager.mListener.onStatusChanged2(volume);
          }
          break;

        case 10004:
          if (manager != null && manager.mListener != null){
            // Same teardown as cancelRecognition, but reported as state 5.
            if (recognizer != null) {
              manager.setState(5);
              recognizer.cancel();
              handler.removeCallbacksAndMessages(null);
              elapsedMillis = 0;
              FileAudioInputStream.isRead = 0;
            }
          }
          break;

        case 90:
          // elapsed time tick, repeats while recognizing
          elapsedMillis += 1000;
          if (manager.mListener != null){
            manager.mListener.onTimeout(elapsedMillis);
          }
          if (manager.state == 2) {
            sendEmptyMessageDelayed(90,1000);
          }
          break;

        default:
          // Unhandled codes are only logged, with their payload text if any.
          Object obj = msg.obj;
          String info = obj != null ? obj.toString() : "";
          AppUtils.log("语音识别handler回调：" + msg.what + "  " + info);

      }
    }
  }

}
