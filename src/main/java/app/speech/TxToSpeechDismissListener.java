/*
 * When the conversion loading dialog hides, this stops speech synthesis, releases the converter's
 * resources and submits the page's pending task, if any, to the shared thread pool.
 */
package app.speech;

import app.ffmpeg.FfmpegConverter;
import app.speech.tts2.TxToSpeechViewModel;
import app.speech.tts.TtsHelper;
import app.thread.ThreadPools;

import com.yx.recordIdentify.app.txToSpeech.TxToSpeechActivity;
import com.yx.recordIdentify.dialog.loading.FfmpegLoadingDialog;

public class TxToSpeechDismissListener implements FfmpegLoadingDialog.HideListener {
    public final TxToSpeechActivity activity;

    public TxToSpeechDismissListener(TxToSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hide() {
        // Without a helper, nothing is stopped or released.
        if (TxToSpeechActivity.getCompoundHelper(activity) != null) {
            TxToSpeechViewModel helper = TxToSpeechActivity.getCompoundHelper(activity);
            TtsHelper ttsHelper = helper.synthesizer;
            if (ttsHelper != null) {
                ttsHelper.stopSynthesizer();
            }
            // Release happens even when there is no synthesizer to stop.
            FfmpegConverter.getInstance().releaseResources();
            Runnable runnable = helper.runnable;
            if (runnable != null) {
                // The task is submitted only after the stop and release above.
                ThreadPools.getInstance().wrapCallable(runnable);
            }
        }
    }
}
