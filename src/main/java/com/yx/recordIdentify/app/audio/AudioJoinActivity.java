/*
 * Screen that lists saved audio files, lets the user pick two to five of them in a chosen order
 * and merges them in the background while a progress dialog is shown. On each resume the presenter
 * reloads the files, which come back through onAudioLoaded into the adapter. Taps on rows add or
 * remove ids in the presenter's ordered selected list and renumber the selected rows. startJoin
 * turns those ids into full paths in tap order and queues an AudioJoinTask on the single-thread
 * pool. Progress and the result come back through onProgress and onResult.
 */
package com.yx.recordIdentify.app.audio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.utils.AppUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import app.audio.join.AudioJoinLoadingListener;
import app.audio.join.listener.AudioJoinActionListener;
import app.audio.join.task.AudioJoinViewModel;
import app.audio.join.task.AudioListCallback;
import app.audio.join.task.AudioListPresenter;
import app.audio.join.task.AudioJoinTask;
import app.ui.callback.ProgressCallback;
import app.audio.list.AudioFileAdapter;
import app.audio.list.DividerDecoration;
import app.audio.player.AudioFiles;
import app.databinding2.RecordBaseBinding;
import app.thread.TaskPoolRegistry;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.app.soundRecorder.SoundRecorderActivity;
import com.yx.recordIdentify.db.entity.AudioFileEntity;
import com.yx.recordIdentify.dialog.loading.FfmpegLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频合并
 */
public class AudioJoinActivity extends BaseActivity implements AudioJoinActionListener, AudioListCallback, OnItemClickListener {

    /**
     * Set only in initView, so it is null before then.
     */
    public RecordBaseBinding binding;
    public AudioFileAdapter adapter;
    public AudioListPresenter joinPresenter;
    public FfmpegLoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_join;
    }

    @Override
    public void initParams(Bundle params) {
    }

    @Override
    public void initView() {
        // The base class inflates getLayoutId and exposes viewBinding, and this cast relies on
        // that layout producing a RecordBaseBinding.
        this.binding = (RecordBaseBinding) viewBinding;

        this.binding.setPrimaryModel(this);
        AudioJoinViewModel joinViewModel = new AudioJoinViewModel();
        joinViewModel.title.set("音频合并");
        this.binding.setSecondaryModel(joinViewModel);

        this.joinPresenter = new AudioListPresenter(this);
        this.binding.recyclerView.setOnItemClickListener(this);
        this.binding.recyclerView.addItemDecoration(new DividerDecoration());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.binding.recyclerView.setLayoutManager(layoutManager);

        // The adapter starts empty and is filled later by onAudioLoaded, which replaces its list
        // in place.
        this.adapter = new AudioFileAdapter(new ArrayList<AudioFileEntity>());
        this.binding.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setupTopView(View v, boolean flag) {
        // Both arguments are ignored, so the top view setup always targets contentContainer with
        // false.
        super.setupTopView(this.binding.contentContainer, false);
    }

    @Override
    public void toolbarRightClick(View v) {

    }

    @Override
    public void onStarted() {
        // The dialog is created once and reused for later joins, and each start resets its
        // progress to zero before showing it.
        if (null == this.loadingDialog) {
            this.loadingDialog = new FfmpegLoadingDialog(this);
            this.loadingDialog.setListener(new AudioJoinLoadingListener(this));
        }
        this.loadingDialog.setConvertProgress(0);
        this.loadingDialog.show();
    }

    @Override
    public void outAct(View v) {
        goBack();
    }

    @Override
    public void startJoin(View v) {
        if (null == this.joinPresenter) {
            return;
        }

        // selected holds entity ids in the order they were tapped, so its size is the number of
        // chosen files.
        if (this.joinPresenter.selected.size() < 2) {
            AppUtils.showShortToast("最少选择2个音频");
            return;
        }

        if (null != this.adapter) {
            List<String> files = new ArrayList<>();
            List<AudioFileEntity> fileEntities = this.adapter.list;
            List<Long> ids = this.joinPresenter.selected;

            // 获取所有选中的音频
            for (Long id : ids) {
                for (AudioFileEntity file : fileEntities) {
                    if (id.equals(file.getId())) {
                        // Stored file paths are relative to the audio directory.
                        String fullPath = AudioFiles.getAudioDir() + "/" + file.getFilePath();
                        files.add(fullPath);
                        file.getDuration();
                        break;
                    }
                }
            }
            // Paired with endBusy in onResult once the task reports back.
            beginBusy();
            AudioListPresenter presenter = this.joinPresenter;
            ProgressCallback listener = presenter.listener;
            if (listener != null) {
                listener.onStarted();
            }
            // 取消上一次尚未执行的合并任务
            if (presenter.joinTask != null) {
                // Any earlier task is removed from the pool and its reference dropped before a new
                // task is built.
                TaskPoolRegistry.getSinglePool().remove(presenter.joinTask);
                presenter.joinTask = null;
            }
            // The task gets the presenter's current handler and the ordered path list.
            presenter.joinTask = new AudioJoinTask(presenter.handler, files);
            TaskPoolRegistry.getSinglePool().execute(presenter.joinTask);
        }
    }

    @Override
    public void toRecord(View v) {
        Intent intent = new Intent(this, SoundRecorderActivity.class);
        this.startActivity(intent);
    }

    @Override
    public void onProgress(int progress) {
        if (null != this.loadingDialog) {
            this.loadingDialog.setConvertProgress(progress);
        }
    }

    @Override
    public void onResult(boolean success, String filePath) {
        if (null != this.loadingDialog) {
            this.loadingDialog.dismiss();
        }
        // Runs on both success and failure so the busy state from startJoin is always ended.
        endBusy();

        if (success) {
            AppUtils.showShortToast("音频合并成功");
            // Hands the merged file path to the main screen and closes this one.
            MainActivity.start(this, 1, 1, filePath);
            finishPage();
        } else {
            AppUtils.showShortToast("音频合并失败");
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        if (null == this.adapter) {
            return;
        }

        List<AudioFileEntity> items = this.adapter.list;
        // Positions at or past the end of the list are ignored.
        if (position < items.size()) {
            AudioFileEntity entity = items.get(position);
            if (entity.isSelected()) {
                // 之前已经勾选，需要移除
                this.joinPresenter.selected.remove(entity.getId());
            } else {
                // 之前未勾选过，添加
                if (this.joinPresenter.selected.size() >= 5) {
                    AppUtils.showShortToast("最多选择5个音频合并");
                    return;
                }
                this.joinPresenter.selected.add(entity.getId());
            }
            // 对选中的音频重新排序
            entity.setSelected(!entity.isSelected());
            for (AudioFileEntity audio : items) {
                if (!audio.isSelected()) {
                    continue;
                }
                int index = this.joinPresenter.selected.indexOf(audio.getId());
                audio.setJoinIndex(index + 1);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAudioLoaded(List<AudioFileEntity> list) {
        if (null != this.adapter) {
            this.adapter.list.clear();
            this.adapter.list.addAll(list);
            this.adapter.notifyDataSetChanged();
        }
        // processing is set true only when the loaded list is empty.
        if (list.size() <= 0) {
            this.binding.secondaryModel.processing.set(true);
        } else {
            this.binding.secondaryModel.processing.set(false);
        }
    }

    @Override
    public void onDestroy() {
        if (null != this.joinPresenter) {
            // Clears the presenter's handler and listener before base teardown so the presenter no
            // longer holds them once this screen is gone.
            this.joinPresenter.handler = null;
            this.joinPresenter.listener = null;
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (null != this.joinPresenter) {
            // Reloading on every resume picks up files recorded through toRecord when the user
            // comes back.
            this.joinPresenter.loadAudioFiles();
        }
    }
}
