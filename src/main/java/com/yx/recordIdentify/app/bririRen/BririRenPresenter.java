/*
 * Runs speech recognition on the page's audio file and feeds the text into the activity's view
 * model. recognize cancels any earlier run, clears the buffer, raises the recognizing flag and
 * asks FfmpegConverter for a PCM file. onOutput then points the file stream and the recognizer at
 * that PCM and starts them. Recognizer callbacks append the text, and progress 3 saves it to the
 * record. The recognizing flag gates onOutput and onProgress, so cancel drops results that arrive
 * late.
 */
package com.yx.recordIdentify.app.bririRen;

import com.hjq.permissions.XXPermissions;
import com.yx.recordIdentify.baiduRecog.inputStream.FileAudioInputStream;
import com.yx.recordIdentify.db.dao.AudioFileDao;

import app.bririren.listener.BririRenPermissionCallback;
import app.ffmpeg.FfmpegConverter;
import app.ffmpeg.FfmpegResultCallback;
import app.speech.asr.AsrManager;
import app.utils.AppUtils;
import speech.callback.AsrCallback;

/**
 * 文件转文字：音频先转为16k单声道PCM，再以文件流交给语音识别，识别文字写回页面与音频记录
 */
public class BririRenPresenter implements AsrCallback, FfmpegResultCallback {

    public final BririRenActivity activity;
    public final AsrManager recognizer;
    /**
     * Final segments from onMessage accumulate here. onTextResult shows a partial result after
     * them without storing it: "ab" plus partial "c" shows "abc", until onMessage("cd") makes it
     * "abcd".
     */
    public final StringBuilder recogTx = new StringBuilder();

    public BririRenPresenter(BririRenActivity activity) {
        this.activity = activity;
        recognizer = new AsrManager(this);
        // 文件读完才结束识别
        recognizer.setVadTimeoutDisabled(true);
    }

    /**
     * 按识别语言识别当前音频："zh" 普通话，"en" 英语
     */
    public void setLanguage(String language) {
        // "en" selects 1737; any other value, including null, selects 1537.
        recognizer.pid = "en".equals(language) ? 1737 : 1537;
        recognize();
    }

    public void recognize() {
        recognizer.cancelRecognition();
        recogTx.setLength(0);
        activity.state.recognizing.set(true);
        FfmpegConverter.getInstance().convertToPcm(activity.audioEntity.getFilePath(), this);
    }

    public void cancel() {
        recognizer.cancelRecognition();
        activity.state.recognizing.set(false);
    }

    @Override
    public void onConvertStart() {
    }

    @Override
    public void onProgress2(int progress) {
    }

    @Override
    public void onOutput(String pcmPath) {
        if (!activity.state.recognizing.get()) {
            return;
        }
        // create16kStream reads this static field when it is called, so the field is set before
        // recognition starts.
        FileAudioInputStream.filePath = pcmPath;
        recognizer.inputFilePath = pcmPath;
        recognizer.startRecognition();
        recognizer.startRecognizer();
    }

    @Override
    public void onError(String error) {
        activity.state.recognizing.set(false);
        AppUtils.showShortToast(error);
    }

    @Override
    public void onStatusChanged2(int status) {
    }

    @Override
    public void onTextResult(String result) {
        activity.state.resultText.set(recogTx + result);
    }

    @Override
    public void onMessage(String info) {
        recogTx.append(info);
        activity.state.resultText.set(recogTx.toString());
    }

    @Override
    public void onTimeout(long when) {
    }

    /**
     * 3 识别结束，5 识别出错
     */
    @Override
    public void onProgress(int progress) {
        if (!activity.state.recognizing.get()) {
            return;
        }
        // Other progress values change nothing; only 3 saves the collected text to the entity and
        // the database.
        if (progress == 5) {
            activity.state.recognizing.set(false);
            AppUtils.showShortToast("未识别到文字，请检查音频或识别语言");
        } else if (progress == 3) {
            activity.state.recognizing.set(false);
            activity.audioEntity.setRecogTx(recogTx.toString());
            AudioFileDao.updateEntity(activity.audioEntity);
        }
    }

    @Override
    public void requestPermissions(String[] permissions) {
        // BririRenPermissionCallback handles the result of the permission request.
        new XXPermissions(activity).permission(permissions).request(new BririRenPermissionCallback(activity));
    }

    @Override
    public boolean checkPermissions(String[] permissions) {
        return XXPermissions.isHasPermission(activity, permissions);
    }
}
