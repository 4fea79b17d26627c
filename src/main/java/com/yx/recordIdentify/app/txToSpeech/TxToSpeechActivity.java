/*
 * Turns text typed into an editor into a synthesized audio file. startCompound checks the text,
 * splits it into sentences queued on the TxToSpeechViewModel and picks a mode from the export
 * format and background audio. It then shows the loading dialog and asks the TtsHelper to
 * initialize. The TxToSpeechListener callbacks report merge progress, failure or the finished
 * AudioFileEntity, which is sent as JSON to PlayerTxSpeechAudioActivity. The settings,
 * export-format, background-audio and background-list dialogs are each built on first use and
 * reused, and EventBus registration in initViews is paired with unregistration in onDestroy.
 */
package com.yx.recordIdentify.app.txToSpeech;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.utils.AppUtils;
import app.databinding2.EditTextBaseBinding;
import app.message.DownloadMessage;
import app.speech.tts.TtsHelper;
import app.speech.TxToSpeechCommandListener;
import app.speech.SpeechTextInputFilter;
import app.speech.TxToSpeechActionListener;
import app.speech.TxToSpeechDismissListener;
import app.speech.TxToSpeechEventListener;
import app.speech.TxToSpeechStateListener;
import app.speech.tts2.TxToSpeechListener;
import app.speech.tts2.TxToSpeechViewModel;
import app.speech.tts2.SpeechStatusModel;
import app.record.core.ui.speech.model.SpeechViewModel;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.app.txToSpeech.dialog.ExportCompoundTypeDialog;
import com.yx.recordIdentify.app.txToSpeech.dialog.SpeechBgAudioDialog;
import com.yx.recordIdentify.app.txToSpeech.dialog.SpeechBgListDialog;
import com.yx.recordIdentify.app.txToSpeech.dialog.SpeechSettingDialog;
import com.yx.recordIdentify.db.entity.AudioFileEntity;
import com.yx.recordIdentify.dialog.loading.FfmpegLoadingDialog;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TxToSpeechActivity extends BaseActivity implements SpeechViewModel, TxToSpeechListener {
    public SpeechSettingDialog speechSettingDialog;
    public TxToSpeechViewModel compoundHelper;
    public EditTextBaseBinding binding;
    public SpeechBgListDialog speechBgListDialog;
    public FfmpegLoadingDialog loadingDialog;
    public ExportCompoundTypeDialog exportTypeDialog;
    public SpeechBgAudioDialog speechBgAudioDialog;
    /**
     * Applied in initViews. setFilters replaces the whole filter array, so filters set on the
     * editor earlier are dropped.
     */
    public InputFilter textFilter = new SpeechTextInputFilter(this);

    // Accessors used by the page's callbacks
    public static TxToSpeechViewModel getCompoundHelper(TxToSpeechActivity activity) {
        return activity.compoundHelper;
    }

    public static void showSpeechBgList(TxToSpeechActivity activity) {
        // Built once with its TxToSpeechCommandListener and reused on later openings.
        if (activity.speechBgListDialog == null) {
            activity.speechBgListDialog = new SpeechBgListDialog(activity);
            activity.speechBgListDialog.setListener(new TxToSpeechCommandListener(activity));
        }
        activity.speechBgListDialog.show();
    }

    public static SpeechBgAudioDialog getSpeechBgAudioDialog(TxToSpeechActivity activity) {
        return activity.speechBgAudioDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_toolbar_edit_text_layout;
    }

    @Override
    public void restoreState(Bundle bundle) {}

    @Override
    public void setTitleVisible(View titleView, boolean isTitleBarVisible) {
        super.setTitleVisible(titleView, false);
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        binding = (EditTextBaseBinding) dataBinding;
        binding.setViewModel(this);
        binding.setStatusModel(new SpeechStatusModel());
        // The helper gets this activity and the binding. startCompound later fills its text,
        // queues and mode and reads its format, background audio, listener and synthesizer.
        compoundHelper = new TxToSpeechViewModel(this, binding);
        binding.editText.setFilters(new InputFilter[]{textFilter});
    }

    @Override
    public void initData() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEntity(DownloadMessage message) {
        // Runs on the main thread. Download messages go to the background list dialog only while
        // it is showing, and are dropped otherwise.
        if (message == null) {
            return;
        }
        if (speechBgListDialog != null && speechBgListDialog.isShowing()) {
            speechBgListDialog.onDownloadMessage(message);
        }
    }

    @Override
    public void exportType(View view) {
        if (exportTypeDialog == null) {
            exportTypeDialog = new ExportCompoundTypeDialog(this);
            exportTypeDialog.setListener(new TxToSpeechEventListener(this));
        }
        exportTypeDialog.show();
    }

    @Override
    public void speechSetting(View view) {
        if (speechSettingDialog == null) {
            speechSettingDialog = new SpeechSettingDialog(this);
            speechSettingDialog.setListener(new TxToSpeechActionListener(this));
        }
        speechSettingDialog.show();
    }

    @Override
    public void speechBgAudio(View view) {
        if (speechBgAudioDialog == null) {
            speechBgAudioDialog = new SpeechBgAudioDialog(this);
            speechBgAudioDialog.setListener(new TxToSpeechStateListener(this));
        }
        speechBgAudioDialog.show();
    }

    @Override
    public void startCompound(View view) {
        // The text is trimmed first, so input of only spaces counts as empty.
        String text = binding.editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            AppUtils.showShortToast("转换文字为空，文字");
            return;
        }
        if (compoundHelper == null) {
            return;
        }
        // With no export format chosen yet, the format dialog opens instead, and start must be
        // pressed again.
        if (TextUtils.isEmpty(compoundHelper.format)) {
            exportType(view);
            return;
        }
        // compoundState 1 shows the busy hint instead of starting a second run.
        if (compoundState == 1) {
            showBusyHint();
            return;
        }
        prepareCompound();
        TxToSpeechViewModel helper = compoundHelper;
        helper.text = text;
        helper.fullText = text;
        // Split the text into sentences at Chinese and ASCII sentence marks
        String[] sentences = text.split("[。！？.!?]");
        // String.split drops trailing empty pieces. "你好。再见!" gives two sentences, "a。。b" keeps an
        // empty middle one, and "。。" gives an empty array, so the whole text is queued as one
        // item.
        helper.pendingTexts.clear();
        helper.audioFiles.clear();
        helper.sentenceIndex = 0;
        if (sentences.length > 0) {
            // Any sentence over 512 characters stops the run with a toast before anything is
            // queued. The else branch applies the same limit to the whole text.
            for (String sentence : sentences) {
                if (sentence.length() > 512) {
                    AppUtils.showShortToast("输入的文字单句太长");
                    return;
                }
            }
            helper.pendingTexts.addAll(Arrays.asList(sentences));
        } else {
            if (text.length() > 512) {
                AppUtils.showShortToast("输入的文字单句太长");
                return;
            }
            helper.pendingTexts.add(text);
        }
        // Compound mode depends on the export format and on whether bgAudio is set
        if (helper.bgAudioEntity == null) {
            // The format is lowercased, so WAV and wav match. Without background audio, wav gives
            // mode 1 and other formats 2; with it, wav gives 3 and other formats 4.
            if (TextUtils.equals(helper.format.toLowerCase(), "wav")) {
                helper.mode = 1;
            } else {
                helper.mode = 2;
            }
        } else if (TextUtils.equals(helper.format.toLowerCase(), "wav")) {
            helper.mode = 3;
        } else {
            helper.mode = 4;
        }
        // The loading dialog shows only if the helper has a listener. Synthesis is started through
        // requestInit on the synthesizer.
        TxToSpeechListener listener = helper.listener;
        if (listener != null) {
            listener.showLoadingDialog();
        }
        TtsHelper ttsHelper = helper.synthesizer;
        if (ttsHelper != null) {
            ttsHelper.requestInit();
        }
    }

    @Override
    public void onProgress(int process) {
        // Progress is ignored until the loading dialog exists.
        if (loadingDialog != null) loadingDialog.setMergeProgress(process);
    }

    @Override
    public void onFileReady(AudioFileEntity file) {
        if (loadingDialog != null) loadingDialog.dismiss();
        AppUtils.showStatusToast(true, "合成成功");
        // The entity goes as JSON under the key json, which
        // PlayerTxSpeechAudioActivity.restoreState reads. No type extra is added.
        Intent intent = new Intent(this, PlayerTxSpeechAudioActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("json", AppUtils.create().toJson(file));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void showLoadingDialog() {
        // Built once with a TxToSpeechDismissListener. Progress is reset to 0 on every show, so a
        // new run does not display the previous run's value.
        if (loadingDialog == null) {
            loadingDialog = new FfmpegLoadingDialog(this);
            loadingDialog.setListener(new TxToSpeechDismissListener(this));
        }
        loadingDialog.setMergeProgress(0);
        loadingDialog.show();
    }

    @Override
    public void onError() {
        if (loadingDialog != null) loadingDialog.dismiss();
        View view = AppUtils.inflate(R.layout.task_dialog_toast_layout);
        TextView textView = view.findViewById(R.id.text);
        textView.setText("很遗憾，合成失败！");
        AppUtils.showToastView(view);
        // The failed run's queued sentences, collected audio files and text are dropped. Format,
        // mode and background audio stay on the helper.
        if (compoundHelper != null) {
            compoundHelper.pendingTexts.clear();
            compoundHelper.audioFiles.clear();
            compoundHelper.text = null;
        }
    }

    @Override
    public void onDestroy() {
        if (compoundHelper != null) {
            // The synthesizer is released, every pending handler callback and message is removed,
            // and the handler is nulled, so no queued step runs against a destroyed page.
            TtsHelper ttsHelper = compoundHelper.synthesizer;
            if (ttsHelper != null) {
                ttsHelper.release();
            }
            Handler handler = compoundHelper.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            compoundHelper.handler = null;
        }
        // Unregistering before super ends download events for this page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void outAct(View view) {
        confirmExit();
    }

    @Override
    public void onBack() {
        // The exit button and back both go through confirmExit.
        confirmExit();
    }
}
