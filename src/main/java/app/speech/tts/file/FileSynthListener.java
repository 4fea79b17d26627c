package app.speech.tts.file;

import android.util.Log;

import app.audio.player.AudioFiles;

import app.speech.tts.event.TtsEvent;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves each synthesized utterance's audio to tts-<uttrId>.pcm in the TTS directory and reports
 * the file's life through TtsEvents. onSynthesizeStart opens the file, onSynthesizeDataArrived
 * appends chunks and posts progress, and onSynthesizeFinish closes the streams and posts success
 * or failure depending on writeFailed; onError closes them and posts failure. One pair of stream
 * fields holds the open file, so a new start replaces them.
 */
public class FileSynthListener implements SpeechSynthesizerListener {

  public String outputDir;
  public File outFile;
  public FileOutputStream fileOutputStream;
  public BufferedOutputStream bufferedOutputStream;
  /**
   * Set by any failed write in the current utterance and cleared at its start.
   */
  private boolean writeFailed;

  //保存文件的路径
  public FileSynthListener(){
    // The output directory is created once, at construction.
    outputDir = AudioFiles.getTtsDir();
    File file = new File(outputDir);
    if (!file.exists())file.mkdirs();
  }

  public final void postEvent(int type,String uttrId) {
    EventBus.getDefault().post(new TtsEvent(type,uttrId));
  }

  @Override
  public void onSynthesizeStart(String uttrId) {
    Log.d("AppSpeechSynthesizer", "合成开始 onSynthesizeStart："+uttrId);
    // Example: uttrId 7 gives tts-7.pcm; an existing file of that name is deleted and recreated
    // empty.
    String outFilePath = "tts-" + uttrId + ".pcm";
    outFile = new File(outputDir, outFilePath);
    writeFailed = false;
    try {
      if (outFile.exists())outFile.delete();
      outFile.createNewFile();
      fileOutputStream = new FileOutputStream(outFile);
      bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
    } catch (IOException e) {
      e.printStackTrace();
      postEvent(TtsEvent.saveFileCreatedFail,uttrId);
      return;
    }
    postEvent(TtsEvent.saveFileCreatedSucc,uttrId);
  }

  @Override
  public void onSynthesizeDataArrived(String uttrId, byte[] bytes, int progress,int i1) {
    Log.d("AppSpeechSynthesizer", "合成进度回调, progress："+progress+";序列号:" + uttrId);
    // With no open stream, the chunk is dropped and no progress is posted.
    if (bufferedOutputStream == null) return;
    try {
      bufferedOutputStream.write(bytes);
      // Progress is posted only after the chunk was written.
      EventBus.getDefault().post(new TtsEvent(TtsEvent.synthProgress, progress ,uttrId));
    } catch (IOException e) {
      e.printStackTrace();
      writeFailed = true;
    }
  }

  @Override
  public void onSynthesizeFinish(String uttrId) {
    Log.d("AppSpeechSynthesizer", "onSynthesizeFinish:" + uttrId);
    // Flushes before closing; both fields are nulled so later data callbacks drop their bytes.
    if (bufferedOutputStream != null) {
      try {
        bufferedOutputStream.flush();
        bufferedOutputStream.close();
        bufferedOutputStream = null;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (fileOutputStream != null) {
      try {
        fileOutputStream.close();
        fileOutputStream = null;
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    Log.d("AppSpeechSynthesizer", "关闭文件成功");
    postEvent(writeFailed ? TtsEvent.saveFileSavedFail : TtsEvent.saveSucc,uttrId);
  }

  /**
   * Playback callbacks are left empty; this listener only writes files.
   */
  @Override public void onSpeechStart(String s) { }

  @Override public void onSpeechProgressChanged(String s, int i) {}

  @Override public void onSpeechFinish(String s) { }

  /**
   * Closes without flushing and always reports a failed save.
   */
  @Override public void onError(String uttrId, SpeechError speechError) {
    if (bufferedOutputStream != null) {
      try {
        bufferedOutputStream.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
      bufferedOutputStream = null;
    }
    if (fileOutputStream != null) {
      try {
        fileOutputStream.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
      fileOutputStream = null;
    }
    postEvent(TtsEvent.saveFileSavedFail,uttrId);
  }
}
