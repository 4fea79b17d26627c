/*
 * Carries TTS outcome and progress codes over EventBus to TtsHelper.onEventbus; type picks the
 * case, progress is set only by the three-argument constructor, and utteranceId holds either an
 * utterance id or an error text.
 */
package app.speech.tts.event;

public class TtsEvent {

  public static final int initSuccess = 20;
  public static final int initFail = 25;
  public static final int synthProgress = 26;
  public static final int saveSucc = 24;
  public static final int saveFileCreatedSucc = 22;
  public static final int saveFileCreatedFail = 21;
  public static final int saveFileSavedFail = 23;

  public int type;
  public int progress;
  public String utteranceId;

  public TtsEvent(int type){
    this.type = type;
  }

  public TtsEvent(int type,int progress,String uttrId){
    this.type = type;
    this.progress = progress;
    this.utteranceId = uttrId;
  }

  public TtsEvent(int type,String uttrId){
    this.type = type;
    this.utteranceId = uttrId;
  }

}
