/*
 * Turns synthesized PCM segments into one saved audio file and reports each stage to the handler.
 * run merges the segments into a WAV and measures it, then either exports at once or, when bgPath
 * is set, first resamples the background (prepareBackground) and lays the speech over it (mix).
 * export moves the WAV into the audio folder or encodes an MP3, and save posts the new entity.
 * Every ffmpeg stage goes through runStep and starts the following stage only from onOutput, so an
 * error message ends the chain.
 */
package app.speech.tts2;

import app.file.FileUtils;
import android.os.Handler;

import com.yx.recordIdentify.db.entity.AudioFileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.audio.player.AudioFiles;
import app.ffmpeg.FfmpegConverter;
import app.ffmpeg.FfmpegResultCallback;
import app.utils.AppUtils;

/**
 * 合成完毕后的处理：合并 PCM 为 WAV，可选混入背景音乐，可选转为 MP3，最后存入文件库。
 * Messages to the handler: 1 merging, 2 WAV ready, 4 and 5 background steps, 3 MP3 conversion
 * (obj is the step's progress), 6 done (obj is the saved AudioFileEntity), -1 error (obj is why).
 */
public class SpeechMergeTask implements Runnable {
    public final Handler handler;
    public final List<AudioFileEntity> audioFiles;
    public final String text;
    public final String fullText;
    // 背景音乐文件，null 表示没有背景音乐
    public final String bgPath;
    // 语音在背景音乐开始后多少秒出现
    public final int startTime;
    // 背景音乐速度，0 起，5 为原速
    public final int rate;
    // 背景音乐音量 0-10
    public final int volume;
    // 导出格式 MP3 或 WAV
    public String format;
    /**
     * Set by run from the merged WAV, lengthened by mix, and stored on the entity by save.
     */
    public long durationMs;

    public SpeechMergeTask(Handler handler, List<AudioFileEntity> audioFiles, String text, String fullText,
                           String bgPath, int startTime, int rate, int volume) {
        this.handler = handler;
        // Copied, so later changes to the caller's list do not change which segments get merged.
        this.audioFiles = new ArrayList<>(audioFiles);
        this.text = text;
        this.fullText = fullText;
        this.bgPath = bgPath;
        this.startTime = startTime;
        this.rate = rate;
        this.volume = volume;
    }

    @Override
    public void run() {
        send(1, 0);
        List<String> pcmFiles = new ArrayList<>();
        for (AudioFileEntity file : audioFiles) {
            pcmFiles.add(file.getFilePath());
        }
        String wav = AudioFiles.getTtsDir() + "/tts-" + System.currentTimeMillis() + ".wav";
        // An empty segment list is reported as the same merge failure as a failed conversion, and
        // nothing further runs.
        if (pcmFiles.isEmpty() || !AppUtils.pcmFilesToWav(pcmFiles, wav)) {
            handler.obtainMessage(-1, "合并失败").sendToTarget();
            return;
        }
        // After the 44-byte header, 16 kHz mono 16-bit PCM is 32 bytes a millisecond.
        durationMs = (new File(wav).length() - 44) / 32;
        // By the size rule above, a 320,044-byte file gives (320,044 - 44) / 32 = 10,000 ms,
        // before any delay added by mix.
        send(2, 0);
        if (bgPath == null) {
            export(wav);
        } else {
            prepareBackground(wav);
        }
    }

    /** 背景音乐按音量与速度转为与语音相同的采样格式，速度每级 0.1 倍  */
    public final void prepareBackground(String wav) {
        String bg = AudioFiles.getTtsDir() + "/bg.wav";
        // Example: volume 5 and rate 5 give volume=0.5 and atempo=1.0; rate 0 gives atempo=0.5 and
        // rate 10 gives 1.5. The output is resampled to 16 kHz mono to match the speech WAV.
        runStep(new String[]{"-i", bgPath, "-af", "volume=" + (volume / 10f) + ",atempo=" + (0.5f + rate / 10f), "-ar", "16000", "-ac", "1", "-y", bg}, bg, 4,
                output -> mix(wav, output));
    }

    /** 语音延后 startTime 秒叠加在背景音乐上，长度以语音为准  */
    public final void mix(String wav, String bg) {
        String mixed = AudioFiles.getTtsDir() + "/mix.wav";
        // The speech starts startTime seconds later, so the result grows by that much; startTime 3
        // adds 3000 ms and yields adelay=3000.
        durationMs += startTime * 1000L;
        String delay = String.valueOf(startTime * 1000);
        // normalize=0 keeps both inputs at their own levels instead of letting amix scale them
        // down.
        runStep(new String[]{"-i", wav, "-i", bg, "-filter_complex",
                "[0:a]adelay=" + delay + "[s];[s][1:a]amix=inputs=2:duration=first:normalize=0", "-y", mixed}, mixed, 5, this::export);
    }

    /**
     * format must be set before the task runs, because the file extension is built from
     * format.toLowerCase(); any value other than WAV takes the MP3 branch.
     */
    public final void export(String wav) {
        // A free name in the library, so an export in the same second does not replace another.
        String name = FileUtils.getNewFileName(AppUtils.formatDateTimeFilename(System.currentTimeMillis()), "." + format.toLowerCase(), 0);
        String target = AudioFiles.getAudioDir() + "/" + name;
        if ("wav".equalsIgnoreCase(format)) {
            new File(AudioFiles.getAudioDir()).mkdirs();
            // renameTo moves the file, so the merged or mixed WAV no longer exists under its old
            // name once this succeeds.
            if (!new File(wav).renameTo(new File(target))) {
                handler.obtainMessage(-1, "保存失败").sendToTarget();
                return;
            }
            save(name, target);
        } else {
            runStep(new String[]{"-i", wav, "-acodec", "libmp3lame", "-y", target}, target, 3, output -> save(name, output));
        }
    }

    public final void save(String name, String path) {
        // fullText, not text, is stored, along with the final file's size and durationMs.
        AudioFileEntity entity = AudioFiles.createEntity(name, false, 4, fullText, AppUtils.getFileSize(path), durationMs);
        handler.obtainMessage(6, entity).sendToTarget();
    }

    public final void send(int what, int progress) {
        handler.obtainMessage(what, progress).sendToTarget();
    }

    /** 执行一步 ffmpeg，进度以 what 上报，成功后交给下一步  */
    public final void runStep(String[] cmd, String output, int what, Next next) {
        // The converter is a shared instance, so each step replaces its outputPath and listener;
        // steps here never overlap because the next one starts only inside onOutput.
        FfmpegConverter converter = FfmpegConverter.getInstance();
        converter.outputPath = output;
        converter.listener = new FfmpegResultCallback() {
            @Override
            public void onConvertStart() {
                send(what, 0);
            }

            @Override
            public void onProgress2(int progress) {
                send(what, progress);
            }

            @Override
            public void onOutput(String path) {
                send(what, 100);
                next.run(path);
            }

            @Override
            public void onError(String message) {
                handler.obtainMessage(-1, message).sendToTarget();
            }
        };
        converter.runCommand(cmd);
    }

    public interface Next {
        void run(String output);
    }
}
