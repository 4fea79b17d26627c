/*
 * Recording screen that drives an AudioRecordHelper through numbered states, mirrors each state in
 * the waveform layout, and saves the captured PCM segments as one WAV file. initViews builds the
 * view model, shows state 0 and calls initRecorder, which creates the helper only once
 * RECORD_AUDIO is granted and otherwise defers to RecordPermissionCallback. The record button
 * either starts a new segment or pauses, and the helper reports back through onData for the
 * waveform and time and through onStatusChanged for the UI. Saving stops recording and asks for a
 * name through RenameDialog; onMessages then writes the WAV, stores an entity and returns to
 * MainActivity.
 */
package com.yx.recordIdentify.app.soundRecorder;

import android.Manifest;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.utils.AppUtils;

import app.audio.player.AudioFiles;
import app.audio.player.record.AudioRecordHelper;
import app.databinding2.WaveFormBaseBinding;
import app.recorder.ClearRecordCallback;
import app.recorder.RecordPermissionCallback;
import app.recorder.RecordTimeUpdater;
import app.recorder.SaveConfirmListener;
import app.recorder.vip.VipRecordView;
import app.recorder.vm.RecordViewModel;

import com.hjq.permissions.XXPermissions;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.dialog.RenameDialog;
import com.yx.recordIdentify.dialog.simple.SimpleConfirmDialog;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class SoundRecorderActivity extends BaseActivity implements VipRecordView, AudioRecordHelper.RecordListener {

    public WaveFormBaseBinding binding;

    /**
     * 当前录制时间
     */
    public volatile long recordTime;


    /**
     * Created by initRecorder only when RECORD_AUDIO is granted, so it stays null until then;
     * recordAction, handleBack and toolbarRightClick expect it to be set.
     */
    public AudioRecordHelper recorder;
    /**
     * Name of the WAV to save; onMessages does nothing while it is null or empty, and it is set
     * from outside through setFileName.
     */
    public String fileName;

    /**
     * Created on first use in handleBack and reused on later back presses.
     */
    public SimpleConfirmDialog confirmDialog;

    // 供回调类访问
    public static void callInitRecorder(SoundRecorderActivity activity) {
        activity.initRecorder();
    }

    public static void exitActivity(SoundRecorderActivity activity) {
        activity.onFinish();
    }

    public static long getRecordTime(SoundRecorderActivity activity) {
        return activity.recordTime;
    }

    public static WaveFormBaseBinding getBinding(SoundRecorderActivity activity) {
        return activity.binding;
    }

    public static AudioRecordHelper getRecorder(SoundRecorderActivity activity) {
        return activity.recorder;
    }

    public static void closeActivity(SoundRecorderActivity activity) {
        activity.onFinish();
    }

    /**
     * Returns the name it stored, for callers that need it back in the same expression.
     */
    public static String setFileName(SoundRecorderActivity activity, String name) {
        activity.fileName = name;
        return name;
    }

    // 返回按钮点击
    @Override
    public void handleBack() {
        // bottomVisible is true only in states 2, 3 and 4 (see updateStatus), that is once
        // recording has begun; leaving then needs confirmation, otherwise the screen closes at
        // once.
        if (binding.recordModel.bottomVisible.get()) {
            // Recording is stopped before the dialog is shown, so it does not keep capturing while
            // the user decides.
            recorder.stopRecording();

            if (confirmDialog == null) {
                confirmDialog = new SimpleConfirmDialog(this);
                confirmDialog.setCancelVisible(Boolean.TRUE);
                confirmDialog.setTitle("温馨提示");
                confirmDialog.setHint("当前录音未保存，确定要退出吗？");
                confirmDialog.setLeftText("取消");
                confirmDialog.setRightText("确定");
                confirmDialog.setListener(new ClearRecordCallback(this));
            }
            confirmDialog.show();
        } else {
            onFinish();
        }
    }

    @Override
    public void onDestroy() {
        // Shuts down the helper's executor and releases the AudioRecord before the activity goes,
        // then nulls both fields so the helper no longer refers to them.
        AudioRecordHelper helper = recorder;
        if (helper != null) {
            ExecutorService executorService = helper.executorService;
            if (executorService != null) {
                executorService.shutdown();
            }
            helper.executorService = null;
            AudioRecord mAudioRecord = helper.mAudioRecord;
            if (mAudioRecord != null) {
                mAudioRecord.release();
            }
            helper.mAudioRecord = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sound_recorder;
    }

    @Override
    public void initViews() {
        binding = (WaveFormBaseBinding) viewBinding;
        binding.iconImage.setImageDrawable(AppUtils.getDrawable(R.drawable.ic_formant_start));
        binding.titleText.setVisibility(View.VISIBLE);
        binding.buttonLayout.setVisibility(View.GONE);

        RecordViewModel viewModel = new RecordViewModel();
        viewModel.title.set("录音机");
        viewModel.subtitle.set("保存");
        viewModel.primaryText.set("开通VIP解锁全部功能");
        viewModel.secondaryText.set("开通VIP");
        viewModel.titleColor.set(R.color.pcm_green);
        binding.setRecordModel(viewModel);

        // Binding this as view model routes the layout's click handlers to the VipRecordView
        // methods here, while the record model carries the fixed texts and flags.
        binding.setViewModel(this);

        // Resets the time and posts RecordTimeUpdater to the UI thread with that zero value.
        recordTime = 0;
        AppUtils.runOnUiThread(new RecordTimeUpdater(this));

        // State 0 is shown until the helper reports a status through onStatusChanged.
        updateStatus(0);

        fileName = null;

        initRecorder();
    }

    //---------------------VipRecordView----------------------------
    @Override
    public void hiddeVipHint(View view) {
        binding.recordModel.enabled.set(false);
    }

    @Override
    public void onCreateData(Bundle bundle) {
    }

    @Override
    public void onPostInit() {
    }

    public final void initRecorder() {
        // With the permission, the helper is built and told to write its segments under the PCM
        // directory; without it, the request result is handled by RecordPermissionCallback.
        if (XXPermissions.isHasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            recorder = new AudioRecordHelper(this);
            recorder.dataDirectory = AudioFiles.getPcmDir();
        } else {
            new XXPermissions(this)
                    .permission(Manifest.permission.RECORD_AUDIO)
                    .request(new RecordPermissionCallback(this));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void outAct(View view) {
        handleBack();
    }

    // 录音按钮
    @Override
    public void recordAction(View view) {
        // A loginState of 1 blocks recording and shows a login prompt instead.
        if (loginState == 1) {
            AppUtils.showShortToast("请先登录");
            showLogin();
            return;
        }

        // Status 2 is recording, so a tap pauses it; only 1, 3 and 4 go on to start, and any other
        // value, including 0 while initialising, is ignored.
        int status = recorder.status;
        if (status == 2) {
            // 暂停
            recorder.stopRecording();
            return;
        }
        if (status != 1 && status != 3 && status != 4) {
            return;
        }

        AudioRecordHelper helper = recorder;
        // A missing or uninitialised AudioRecord, or a helper status of 0, means capture cannot
        // start, so this throws rather than failing silently.
        if (helper.mAudioRecord == null || helper.status == 0
                || helper.mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            throw new IllegalStateException("录音未初始化");
        }
        boolean started = false;
        // Each start writes a new segment file named after the segment count. The first is
        // audioRecordPcm0.pcm, and after one pause and resume it is audioRecordPcm1.pcm.
        // startTime is reset only when no segment exists yet.
        if (helper.status != 2 && helper.mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            if (helper.messages.size() == 0) {
                helper.startTime = 0L;
            }
            helper.filePath = helper.dataDirectory + "/audioRecordPcm" + helper.messages.size() + ".pcm";
            helper.messages.add(helper.filePath);
            try {
                helper.mAudioRecord.startRecording();
            } catch (Throwable e) {
                // 是否启动成功以录音状态为准
            }
            if (helper.mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                helper.updateStatus(2);
                helper.executorService.execute(helper.recordTask);
                started = true;
            }
        } else {
            Log.d(helper.TAG, "正在录音");
        }

        // The title is swapped for the button layout only when capture actually began; a failed
        // start or the already-recording branch leaves the UI unchanged.
        if (started) {
            binding.titleText.setVisibility(View.GONE);
            binding.buttonLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onData(byte[] data, long recordTime) {
        // Each buffer is appended to the waveform, and the helper-supplied time replaces
        // recordTime; the volatile field lets the posted RecordTimeUpdater read the latest value.
        binding.waveFormView.addWaveData(data);

        this.recordTime = recordTime;
        AppUtils.runOnUiThread(new RecordTimeUpdater(this));
    }

    @Override
    public void onStatusChanged(int i) {
        // Helper status changes go through the same mapping that initViews uses for state 0.
        updateStatus(i);
    }

    /**
     * Maps helper states to texts, icon and bottomVisible: 0 initialising with the time hidden, 1
     * ready, 2 recording, 3 paused, 4 finished. Values outside 0 to 4 change nothing.
     */
    public final void updateStatus(int status) {
        switch (status) {
            case 0: {
                binding.subtitleText.setText("录音机初始化中");
                binding.timeText.setVisibility(View.INVISIBLE);

                binding.iconImage.setImageDrawable(AppUtils.getDrawable(R.drawable.ic_record_start));
                binding.recordModel.bottomVisible.set(false);
                break;
            }
            case 1: {
                binding.subtitleText.setText("开始录音");
                binding.timeText.setText("开始录音");
                binding.timeText.setVisibility(View.VISIBLE);

                binding.iconImage.setImageDrawable(AppUtils.getDrawable(R.drawable.ic_record_start));
                binding.recordModel.bottomVisible.set(false);
                break;
            }
            case 2: {
                binding.subtitleText.setText("录音中...");
                binding.timeText.setText("暂停");
                binding.timeText.setVisibility(View.VISIBLE);

                binding.iconImage.setImageDrawable(AppUtils.getDrawable(R.drawable.ic_record_pause));
                binding.recordModel.bottomVisible.set(true);
                break;
            }
            case 3: {
                binding.subtitleText.setText("录音暂停");
                binding.timeText.setText("继续");
                binding.timeText.setVisibility(View.VISIBLE);

                binding.iconImage.setImageDrawable(AppUtils.getDrawable(2131165760));
                binding.recordModel.bottomVisible.set(true);
                break;
            }
            case 4: {
                binding.subtitleText.setText("录音结束");
                binding.timeText.setText("开始录音");
                binding.timeText.setVisibility(View.VISIBLE);

                binding.iconImage.setImageDrawable(AppUtils.getDrawable(R.drawable.ic_record_start));
                binding.recordModel.bottomVisible.set(true);
                break;
            }
        }
    }

    @Override
    public void toOpenVip(View view) {
        showLogin();
    }

    @Override
    public void toolbarRightClick(View view) {
        // Recording is stopped and fileName cleared before the dialog opens, so onMessages stays
        // inert until a name is set through setFileName.
        recorder.stopRecording();

        fileName = null;

        // The dialog and its listener are built once, but the suggested name is refreshed on every
        // open: the formatDateTimeFilename timestamp followed by .wav.
        if (renameDialog == null) {
            renameDialog = new RenameDialog(this);
            renameDialog.setConfirmListener(new SaveConfirmListener(this));
        }

        renameDialog.setName(AppUtils.formatDateTimeFilename(System.currentTimeMillis()) + ".wav");
        renameDialog.show();
    }

    @Override
    public void updateBackButton(View view, boolean enabled) {
        // Both arguments are ignored; the base handling always gets containerLayout and false.
        super.updateBackButton(binding.containerLayout, Boolean.FALSE);
    }

    public RenameDialog renameDialog;

    @Override
    public void onMessages(List<String> filePath) {
        // Without a chosen name nothing is written, so segment lists delivered while no name is
        // set are dropped.
        if (TextUtils.isEmpty(fileName)) {
            return;
        }

        String path = AudioFiles.getAudioDir() + "/" + fileName;
        // The PCM segment files in filePath are combined into a single WAV at the audio directory
        // plus fileName; for example, audioRecordPcm0.pcm and audioRecordPcm1.pcm become one file
        // named in the rename dialog.
        AppUtils.pcmFilesToWav(filePath, path);

        long size = AppUtils.getFileSize(path);

        // The entity records the name, the size read back from disk, and the last recordTime
        // received through onData.
        AudioFiles.createEntity(fileName, false, 2, null, size, recordTime);

        AppUtils.showStatusToast(Boolean.TRUE, "文件保存成功！");

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("index", 1);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and removes the activities
        // above it, carrying the type and index extras, before this screen finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        onFinish();
    }
}
