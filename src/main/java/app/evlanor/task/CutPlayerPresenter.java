/*
 * Backs the cut player screen: it reads the audio record from the launching intent, plays the file
 * and keeps CutPlayerState in step with playback. Cut start and end live in the state, and canCut
 * reports whether the range is narrower than the whole file. CutFinishCallback and
 * SaveConfirmListener read and set its public fields.
 */
package app.evlanor.task;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import app.audio.player.AudioFiles;
import app.audio.player.MediaPlayerHelper;
import app.evlanor.listener.CutPlaybackListener;
import app.evlanor.model.CutPlayerState;
import app.utils.AppUtils;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.db.entity.AudioFileEntity;

public class CutPlayerPresenter implements MediaPlayerHelper.PlayerListener {
    /**
     * Set to true when a cut conversion starts, and set to false when the conversion produces a
     * result or when saving exits the screen.
     */
    public boolean cutting;
    public int playState;
    /**
     * Read from the intent; when it is true, a successful cut deletes the source record.
     */
    public boolean isRecord;
    public MediaPlayerHelper player;
    public CutPlayerState viewState;
    public String fileType;
    public CutPlaybackListener listener;
    public Activity activity;
    public int pendingSeek;
    public AudioFileEntity audioEntity;

    public CutPlayerPresenter(CutPlayerState data, CutPlaybackListener callback) {
        this.viewState = data;
        this.listener = callback;
        // The callback must be the hosting Activity, because its intent supplies the record; any
        // other object fails this cast.
        activity = ((Activity) callback);
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            audioEntity = AppUtils.fromJson(bundle.getString("audioEntity"), AudioFileEntity.class);
            isRecord = bundle.getBoolean("isRecord");
            if (audioEntity != null) {
                this.viewState.position.set(0);
                this.viewState.getFileName().set(audioEntity.getFilePath());
                viewState.speedText.set("1X");
                // Keeps the extension with its dot; for example, "memo.mp3" gives ".mp3". The path
                // must contain a dot.
                this.fileType = audioEntity.getFilePath().substring(audioEntity.getFilePath().lastIndexOf('.'));
            }
        }

        //播放器处理
        player = new MediaPlayerHelper();
        player.visualizerEnabled = false;
        player.mListener = this;
        if (audioEntity != null) {
            // Without a record, no data source is set.
            player.setDataSource(AudioFiles.getAudioDir() + "/" + audioEntity.getFilePath());
        }

    }


    @Override
    public void onComplete() {
        if (viewState != null) {
            viewState.playIcon.set(R.mipmap.icon_video_play);
        }
    }

    @Override
    public void onPosition(long position) {
        if (viewState != null) {
            viewState.position.set(position);
            // Reaching the cut end pauses playback and rewinds to cutStart.
            if (viewState.cutEnd.get() <= position) {
                if (player != null) {
                    player.pause();
                    player.seekTo((int) viewState.cutStart.get());
                }
            }
        }

        if (listener != null) {
            listener.onPlayerPosition(position);
        }

    }

    @Override
    public void onDurationChanged(long duration) {
        Log.d("CutPlayerViewModel", "\u88c1\u526a\u97f3\u9891\u51c6\u5907\u5b8c\u6bd5");
        if (viewState != null) {
            // A preset cutStart is honored by seeking there once the file is ready. Only a
            // duration of 0 takes the file length as the cut end, so an already set end is kept.
            if (viewState.cutStart.get() > 0) {
                player.seekTo((int) viewState.cutStart.get());
            } else {
                viewState.cutStart.set(0);
            }
            if (viewState.duration.get() == 0) {
                viewState.duration.set(duration);
                // For example, a fresh state with a 90000 ms file gets duration and cutEnd of
                // 90000, which selects the whole file.
                viewState.cutEnd.set(duration);
            }
        }
        if (listener != null) {
            // The listener receives the file duration after cutStart and cutEnd have been settled
            // above.
            listener.onCutStartChanged(duration);
        }
    }

    /**
     * Returns 0 before a player exists; otherwise returns the player's reported length.
     */
    public long getDuration() {
        if (player == null) {
            return 0;
        } else {
            return player.duration;
        }
    }

    public boolean canCut() {
        boolean flag = viewState != null && player != null;
        if (flag) {
            // For example, on a 90000 ms file, start 0 with end 90000 gives false, while end 60000
            // gives true.
            return viewState.cutStart.get() > 0 || viewState.cutEnd.get() < player.duration;
        } else {
            return false;
        }


    }

    @Override
    public void onStatusChanged(int status) {
        // Only status 2 shows the stop icon; the other listed states show the play icon.
        switch (status) {
            case 0:
            case 1:
                if (viewState != null) {
                    viewState.playIcon.set(R.mipmap.icon_video_play);
                }
                break;
            case 2:
                if (viewState != null) {
                    viewState.playIcon.set(R.mipmap.icon_video_stop);
                }
                break;
            case 3:
            case 4:
            case 5:
                if (viewState != null) {
                    viewState.playIcon.set(R.mipmap.icon_video_play);
                }
                break;
        }
    }

    @Override
    public void onError(int error) {

    }


}
