package app.speech.tts2;

import com.yx.recordIdentify.db.entity.AudioFileEntity;

/** 文字转成语音监听  */
public interface TxToSpeechListener {

	/**
	 * onProgress receives the 0–100 values computed by updateProgress.
	 */
	void showLoadingDialog();

	/**
	 *
	 * 转换进度
	 * @param progress
	 */
	void onProgress(int progress);

	/**
	 * 准备好音频文件
	 *
	 * @param audioFile
	 */
	void onFileReady(AudioFileEntity audioFile);

	void onComplete();

	/**
	 *
	 * 转换错误
	 */
	void onError();
}
