/*
 * Declares the click callbacks for the home feature entries, such as translation, text to speech,
 * recording and transcription; each receives the clicked View.
 */
package app.home.click;

import android.view.View;

public interface AlvoNexClickHandler {

    void voiceTranslation(View v);       //语音翻译

    void importExtAudio(View view);    //导入外部音频

    void txToSpeech(View v);        //文本转语音

    void soundRecorder(View v);         //录音机
    void realTimeTranfer(View v);    //实时转写

    //格式转换
    void formatConversion(View v);

}
