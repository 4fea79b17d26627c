/*
 * Handles FFmpeg events for cutting the presenter's file and reports status text and the result to
 * the presenter's listener. On success it replaces the file's database record with one for the new
 * file. It reads and writes presenter state directly: player, isRecord, audioEntity, viewState and
 * cutting.
 */
package app.evlanor.task;

import app.audio.player.AudioFiles;
import app.ffmpeg.FfmpegResultCallback;
import app.utils.AppUtils;

/**
 * Cut result. presenter.cutting stays true from onConvertStart until either output or error.
 */
public class CutFinishCallback implements FfmpegResultCallback {
    public final CutPlayerPresenter presenter;
    /**
     * Name of the output file inside the audio directory. Its size is read from that location, not
     * from the converter's output path.
     */
    public final String fileName;

    public CutFinishCallback(CutPlayerPresenter presenter, String fileName) {
        this.presenter = presenter;
        this.fileName = fileName;
    }

    @Override
    public void onOutput(String output) {
        if (presenter.listener != null) {
            presenter.listener.onPathSelected("\u88c1\u526a\u5b8c\u6210\uff0c\u6b63\u5728\u4fdd\u5b58\u6587\u4ef6");
        }
        if (presenter.player != null) {
            presenter.player.stop();
        }
        //delete old data
        if (presenter.isRecord) {
            // The source record is removed only when isRecord is set, so the new record replaces
            // it; otherwise both records remain.
            AudioFiles.deleteEntity(presenter.audioEntity);
        }
        String path = AudioFiles.getAudioDir() + "/" + fileName;
        long size = AppUtils.getFileSize(path);
        // The stored duration is the selected range; for example, cutEnd 60000 minus cutStart
        // 15000 gives 45000.
        long duration = presenter.viewState.cutEnd.get() - presenter.viewState.cutStart.get();
        AudioFiles.createEntity(fileName, presenter.audioEntity.getIsImport(), 1,
                presenter.audioEntity.getRecogTx(), size, duration);
        presenter.cutting = false;
        if (presenter.listener != null) {
            presenter.listener.onCutResult(true);
        }
    }

    @Override
    public void onConvertStart() {
        presenter.cutting = true;
        if (presenter.listener != null) {
            presenter.listener.onPathSelected("\u6b63\u5728\u88c1\u526a\u4e2d");
        }
    }

    @Override
    public void onError(String error) {
        if (presenter.listener != null) {
            presenter.listener.onDismissed();
        }
        presenter.cutting = false;
        if (presenter.listener != null) {
            presenter.listener.onCutResult(false);
        }
    }

    @Override
    public void onProgress2(int position) {
    }
}
