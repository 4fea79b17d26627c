/*
 * Turns text into speech one sentence at a time. Sentences queued in pendingTexts are each
 * synthesized by TtsHelper into an AudioFileEntity, whose timestamp path doubles as the utterance
 * id. Once the queue drains, a SpeechMergeTask runs on a thread pool to merge them with the
 * optional background track. TtsHelper callbacks drive the loop: onInitSuccess starts it,
 * onFileSaved advances it and onSynthesisError aborts it. The merge task reports stages through
 * handler messages, which MessageCallback turns into updateProgress calls; updateProgress maps
 * every stage onto one 0–100 bar according to mode. fullText must be set before the first
 * synthesizeNext, because calculateProgress divides by its length.
 */
package app.speech.tts2;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.databinding2.EditTextBaseBinding;
import app.audio.player.AudioFiles;
import app.speech.tts.TtsHelper;
import app.text.LogBuilder;
import app.thread.ThreadPools;
import app.utils.AppUtils;

import com.hjq.permissions.XXPermissions;
import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.app.txToSpeech.TxToSpeechActivity;
import com.yx.recordIdentify.db.entity.AudioFileEntity;
import com.yx.recordIdentify.db.entity.SpeechBgAudioEntity;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/** 文字合成语音类  */
public class TxToSpeechViewModel implements TtsHelper.TtsListener {
    /**
     * Passed unchanged to SpeechMergeTask; only fullText's length drives the progress figure.
     */
    public String text;
    /**
     * Denominator of calculateProgress, so it must be non-null whenever synthesizeNext runs;
     * onSynthesisError nulls it.
     */
    public String fullText;
    /**
     * Each synthesizeNext call takes one sentence from the head; empty entries are skipped.
     */
    public LinkedList<String> pendingTexts = new LinkedList<>();
    // 合成的音频文件
    public LinkedList<AudioFileEntity> audioFiles = new LinkedList<>();
    /**
     * Uses MessageCallback, so merge-task stage messages are handled on the looper of the thread
     * that built this object.
     */
    public Handler handler;

    /**
     * Set when the queue drains and cleared when message 6 delivers the merged file.
     */
    public SpeechMergeTask runnable;
    public TxToSpeechListener listener;
    public TtsHelper synthesizer;
    // 背景音乐
    public SpeechBgAudioEntity bgAudioEntity;
    // 开始时间
    public int startTime;
    /**
     * rate and pitch, like startTime, go only to the merge task; the synthesizer keeps the fixed
     * values set in the constructor.
     */
    public int rate;
    public int pitch;
    // 合成模式，决定进度的计算方式
    public int mode;
    // 导出格式
    public String format;
    public int sentenceIndex;

    /**
     * Whenever TTS permissions are missing, the listener must be a TxToSpeechActivity, because it
     * is cast to one to host the permission request.
     */
    public TxToSpeechViewModel(TxToSpeechListener listener, EditTextBaseBinding binding) {
        this.listener = listener;

        handler = new Handler((new MessageCallback(this)));
        synthesizer = new TtsHelper(this);
        // Volume, speed and pitch are fixed at 5 for every sentence.
        synthesizer.setVolume(5);
        synthesizer.setSpeed(5);
        synthesizer.setPitch(5);

        // 提前申请TTS需要的权限
        if (!XXPermissions.isHasPermission(IApplication.instance, synthesizer.getPermissions())) {
            String[] permissions = synthesizer.getPermissions();
            TxToSpeechActivity activity = (TxToSpeechActivity) this.listener;
            new XXPermissions(activity)
                    .permission(permissions)
                    .request(new PermissionCallback(this));
        }
    }

    @Override
    public void onInitSuccess() {
        // The engine is ready, so the loop starts with the first queued sentence.
        synthesizeNext();
    }

    @Override
    public void onRequestPermissions(String[] permissions) {
        // Uses the same activity cast as the constructor to request the permissions the engine
        // still lacks.
        TxToSpeechActivity activity = (TxToSpeechActivity) this.listener;
        new XXPermissions(activity)
                .permission(permissions)
                .request(new PermissionCallback(this));
    }

    @Override
    public void onSynthesisError(int errorCode, String errorReason) {
        if (synthesizer != null) {
            synthesizer.stopSynthesizer();
        }

        // The whole run is abandoned; fullText must be set again before a restart.
        pendingTexts.clear();
        audioFiles.clear();

        fullText = null;

        if (listener != null) {
            listener.onError();
        }
    }

    public final void log(String log) {
        AppUtils.log("TxToSpeechVieWModel", log);
    }

    public volatile int lastProgress; //保存上次的最新合成进度，计算的进度值小于该值，直接返回该值

    public final void synthesizeNext() {
        // Runs on every step, including the last one before merging; the newest entry in
        // audioFiles is not counted yet.
        updateProgress(1, calculateProgress(0));

        if (pendingTexts.size() == 0) {
            // The queue is empty, so every synthesized file goes to the merge task. The background
            // path lies under the speech background directory, or is null when no track is chosen.
            runnable = new SpeechMergeTask(handler, audioFiles, text, fullText, bgAudioEntity == null ? null : AudioFiles.getSpeechBgDir()
                    + "/" + bgAudioEntity.getFile_name(), startTime, rate, pitch);
            runnable.format = format;
            // The task receives handler so it can report its stages and the result back.
            ThreadPools.getInstance().fixedExecutor.execute(runnable);
        } else {
            String utterance = pendingTexts.removeFirst();
            // An empty sentence produces no file; the recursive call moves to the next sentence,
            // or to merging once the queue is empty.
            if (TextUtils.isEmpty(utterance)) {
                this.synthesizeNext();
            } else {
                AudioFileEntity audioFile = new AudioFileEntity();
                audioFile.setRecogTx(utterance);
                // The millisecond timestamp is the utterance id that onProgress and onFileSaved
                // match against; onFileSaved later replaces it with the real .pcm path.
                audioFile.setFilePath("" + System.currentTimeMillis());
                // Appended before synthesis starts, so the callbacks find it with getLast.
                audioFiles.add(audioFile);

                synthesizer.synthesize(utterance, audioFile.getFilePath());
            }
        }
    }

    /**
     *
     * 计算合成进度（0-100）
     * @param mode4 当前句子已合成的字数
     * @return
     */
    public final int calculateProgress(int mode4) {
        // Every file except the last counts as finished; the last is the sentence in progress, and
        // its spoken characters arrive as mode4. Example: earlier sentences of 10 and 20
        // characters, mode4 of 2 and a 50-character fullText give 32/50, which is 64.
        long completedTextLen = 0;
        for (int i = 0; i < audioFiles.size() - 1; i++) {
            completedTextLen += audioFiles.get(i).getRecogTx().length();
        }

        completedTextLen += mode4;

        // The cast truncates toward zero, so 64.8 becomes 64.
        int progress = (int)(completedTextLen / (double) fullText.length() * 100);

        // 如果进度反过来了，直接返回上次的值
        if (progress < lastProgress) {
            return lastProgress;
        }

        // The value is stored as the new floor before it is clamped to 100; only this method
        // writes lastProgress.
        lastProgress = progress;
        progress = Math.min(progress, 100);
        return progress;
    }

    /**
     *
     * 更新进度条
     * @param what 进度的阶段
     * @param mode 阶段内的进度
     */
    public void updateProgress(int what, final int mode) {
        // Maps a stage (what) and its in-stage value (the parameter mode, which shadows the field)
        // onto one bar, with the split chosen by the field mode. Mode 1: synthesis 0–90, then 90,
        // then 100. Mode 2: 0–40, 40, 60, then 60–100. Mode 3: 0–40, 40, 50, 50–70, 70–100. Mode
        // 4: 0–40, 40, 50, 50–60, 60–80, 80–100. Stage 7 always gives 100.
        int progress = 100;
        switch (what) {
            case 1:
                progress = mode;
                if (this.mode == 2 || this.mode == 3 || this.mode == 4) {
                    // The compound assignment truncates back to int, so 75 becomes 30.
                    progress *= 0.4;
                } else if (this.mode == 1) {
                    progress *= 0.9;
                }
                break;
            case 2:
                if (this.mode == 2 || this.mode == 3 || this.mode == 4) {
                    progress = 40;
                } else if (this.mode == 1) {
                    progress = 90;
                } else {
                    progress = 0;
                }
                break;
            case 3:
                if (this.mode == 2) {
                    progress = 60;
                } else if (this.mode == 3 || this.mode == 4) {
                    progress = 50;
                } else if (this.mode == 1) {
                    // 保持100
                    break;
                } else {
                    progress = 0;
                }
                break;
            case 4:
                if (this.mode == 3) {
                    // For example, an in-stage value of 50 in mode 3 gives 60.
                    progress = (int) (mode * 0.2 + 50);
                } else if (this.mode == 4) {
                    progress = (int) (mode * 0.1 + 50);
                } else {
                    progress = 0;
                }
                break;
            case 5:
                if (this.mode == 3) {
                    progress = (int) (mode * 0.3 + 70);
                } else if (this.mode == 4) {
                    progress = (int) (mode * 0.2 + 60);
                } else {
                    progress = 0;
                }
                break;
            case 6:
                if (this.mode == 4) {
                    progress = (int) (mode * 0.2 + 80);
                } else if (this.mode == 2) {
                    progress = (int) (mode * 0.4 + 60);
                } else {
                    progress = 0;
                }
                break;
            case 7:
                break;
            default:
                progress = 0;
                break;
        }

        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    /**
     *
     * 每次保存合成文件的回调
     *
     * @param filePath
     */
    @Override
    public void onFileSaved(String filePath) {
        // getLast throws on an empty list, so this relies on synthesizeNext having appended the
        // file first; the id check ignores saves for any other utterance.
        final AudioFileEntity previousAudioFile = audioFiles.getLast();
        if (previousAudioFile != null && TextUtils.equals(previousAudioFile.getFilePath(), filePath)) {
            // Turns the timestamp id into the file's location, e.g. id 12345 becomes the TTS
            // directory plus /tts-12345.pcm.
            previousAudioFile.setFilePath(AudioFiles.getTtsDir() + "/tts-" + filePath + ".pcm");
        }

        // Each saved file starts the next sentence, so sentences are synthesized strictly one
        // after another.
        this.synthesizeNext();
    }

    /**
     * 合成进度的回调
     *
     * @param progress
     * @param fileName
     */
    @Override
    public void onProgress(int progress, String fileName) {
        // Progress for any utterance other than the newest is ignored.
        final AudioFileEntity current = audioFiles.getLast();// 这里的utteranceId等于AudioFileEntity对象的文件路径
        if (TextUtils.equals(current.getFilePath(), fileName)) {
            // progress is the number of characters of the current sentence already spoken.
            updateProgress(1, calculateProgress(progress));
        }
    }

    /**
     * Translates merge-task codes into stages: 1→2, 2→3, 4→4, 5→5, 3→6, and 6→7 with delivery of
     * the file; −1 reports an error. The view model is held weakly, and the view-model work is
     * skipped once it is gone.
     */
    public class MessageCallback implements Handler.Callback {
        public WeakReference<TxToSpeechViewModel> activityRef;

        public MessageCallback(TxToSpeechViewModel activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public boolean handleMessage(Message msg) {
            final TxToSpeechViewModel activity = this.activityRef.get();

            switch (msg.what) {
                case 1:
                    if (activity != null) {
                        activity.updateProgress(2, 0);
                    }
                    break;

                case 2:
                    if (activity != null) {
                        activity.updateProgress(3, 0);
                    }
                    break;

                case 3:
                    if (activity != null) {
                        // Codes 3, 4 and 5 must carry an Integer in obj, which becomes the
                        // in-stage value.
                        activity.updateProgress(6, (Integer) msg.obj);
                    }
                    break;

                case 4:
                    if (activity != null) {
                        activity.updateProgress(4, (Integer) msg.obj);
                    }
                    break;

                case 5:
                    if (activity != null) {
                        activity.updateProgress(5, (Integer) msg.obj);
                    }
                    break;

                case 6:
                    // 合成完毕，交付音频文件
                    if (activity != null) {
                        // The bar is set to 100, and the engine is stopped and the task reference
                        // dropped before the listener receives the merged file.
                        activity.updateProgress(7, 0);

                        AudioFileEntity file = (AudioFileEntity) msg.obj;
                        if (activity.synthesizer != null) {
                            activity.synthesizer.stopSynthesizer();
                        }
                        activity.runnable = null;

                        if (activity.listener != null) {
                            activity.listener.onFileReady(file);
                        }
                    }
                    break;

                // On failure the listener is told, and obj, when present, is logged as text.
                case -1:
                    if (activity != null) {
                        activity.listener.onError();
                    }

                    if (msg.obj != null) {
                        log(LogBuilder.of("错误：").append(msg.obj.toString()).toString());
                    }
                    break;

                default:
                    break;
            }

            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    }
}
