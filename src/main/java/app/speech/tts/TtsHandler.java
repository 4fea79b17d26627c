/*
 * Runs TtsHelper's synthesizer setup and teardown on the helper's background looper: what 10
 * initialises and queues 11 on failure, and what 11 stops and releases the synthesizer and clears
 * the helper's reference to it.
 */
package app.speech.tts;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TtsHandler extends Handler {

  private final TtsHelper helper;

  public TtsHandler(TtsHelper helper,Looper looper){
    super(looper);
    this.helper = helper;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what){
      case 10:
        helper.log("初始化线程：开始初始化");
        boolean result = helper.initSynthesizer();
        helper.log("初始化线程结果："+result);
        if (!result){
          helper.postWhat(11);
        }
        break;

      case 11:
        helper.log("初始化线程：释放资源");
        try {
          if (helper.synthesizer != null){
            helper.synthesizer.stop();
            helper.synthesizer.release();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        helper.synthesizer = null;
        // quitSafely needs API 18, so TtsHelper.release leaves the thread running on older
        // versions and the looper quits here after teardown instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2){
          getLooper().quit();
        }
        break;
    }
  }

}
