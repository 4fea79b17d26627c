/*
 * Runs a speech translation screen built around a speech recognizer, a text-to-speech helper and a
 * PCM player, all created in initView and released in onDestroy. The recognizer reports back
 * through the AsrCallback methods: onProgress moves the screen between welcome, recording and list
 * states, onMessage and onTextResult build the live text, and when recognition ends with text a
 * VoiceTranBean is filled and passed with that text to TranslateManager. Listener classes get the
 * activity as a constructor argument and use the static accessors to read and change its shared
 * fields: languages, recorder, adapter, flags and trial count. The free trial count is read from
 * the voiceTime preference in onResume and written back in onPause.
 */
package com.yx.recordIdentify.app.selleRia;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.utils.AppUtils;
import c.k.a.d.w.view.TranslateViewCallbacks;
import c.k.a.d.w.viewmodel.TranslateState;
import app.selleria.listener.callback.TranslationAdapter;
import app.selleria.listener.LanguageChangeListener;
import app.selleria.listener.AsrPermissionListener;
import app.selleria.listener.TtsPermissionListener;
import app.selleria.listener.TranslateResultListener;
import app.selleria.listener.LoadHistoryRunnable;
import app.selleria.listener.RecordFileListener;
import app.selleria.listener.RecordTouchListener;
import app.selleria.listener.RecordLongClickListener;
import app.selleria.listener.LanguageSelectListener;
import app.audio.player.PcmPlayer;
import app.speech.tts.TtsHelper;
import app.speech.asr.AsrManager;
import translate.TranslateManager;
import com.yx.core.databinding.ActivitySelleRiaBinding;
import app.thread.ThreadPools;
import speech.callback.AsrCallback;

import com.hjq.permissions.XXPermissions;
import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.bean.common.CommonDataBean;
import com.yx.recordIdentify.db.entity.VoiceTranBean;
import com.yx.recordIdentify.dialog.LanguageListDialog;
import com.yx.recordIdentify.dialog.NormalListViewSelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音翻译页面
 */
public class SelleRiaActivity extends BaseActivity implements TranslateViewCallbacks, AsrCallback, TtsHelper.TtsListener {

    //目标语言
    public String targetLanguage = "en";
    //录制的语言
    public String sourceLanguage = "zh";

    /**
     * Assigned in initView; every UI method below dereferences it, so none of them may run before
     * initView.
     */
    public ActivitySelleRiaBinding binding;

    /**
     * Built on the first call to showSpeakLanguageDialog and reused after that.
     */
    public NormalListViewSelectDialog speakLanguageDialog;

    /**
     * Built once like speakLanguageDialog, but its list is refreshed from the recognizer pid on
     * every show.
     */
    public LanguageListDialog translateLanguageDialog;
    /**
     * View model bound to the layout; holds the two language icon ids and the VIP hint visibility.
     */
    public TranslateState vipState;
    public TranslationAdapter adapter;
    public AsrManager speechRecognizer;
    /**
     * volatile, so a write made on one thread is seen by reads on other threads; changed only
     * through setRecording.
     */
    public volatile boolean recording;

    public PcmPlayer player;
    //当前识别的文本
    public StringBuffer recognizedText = new StringBuffer();
    /**
     * Text-to-speech helper; onFileSaved receives the utterance id of a finished item from it.
     */
    public TtsHelper translator;
    /**
     * Last text built by onTextResult: the accumulated buffer plus the newest piece.
     */
    public String currentText;


    //free trial count
    public int freeTrialCount = 5;;
    /**
     * Changed only through setBusy; no method in this class reads it.
     */
    public boolean busy = false;

    /**
     * Run once on the single-thread executor at the end of initView.
     */
    public Runnable initTask = new LoadHistoryRunnable(this);

    // 供监听器访问的静态方法
    public static ActivitySelleRiaBinding getBinding(SelleRiaActivity activity) {
        // These static accessors only read or write one field, or forward one call, for the
        // listener classes.
        return activity.binding;
    }

    public static TranslateState getVipState(SelleRiaActivity activity) {
        return activity.vipState;
    }

    public static TranslationAdapter getAdapter(SelleRiaActivity activity) {
        return activity.adapter;
    }

    public static AsrManager getSpeechRecognizer(SelleRiaActivity activity) {
        return activity.speechRecognizer;
    }

    public static TtsHelper getTranslator(SelleRiaActivity activity) {
        return activity.translator;
    }

    public static PcmPlayer getPlayer(SelleRiaActivity activity) {
        return activity.player;
    }

    public static String getSourceLanguage(SelleRiaActivity activity) {
        return activity.sourceLanguage;
    }

    public static void setSourceLanguage(SelleRiaActivity activity, String language) {
        activity.sourceLanguage = language;
    }

    public static String getTargetLanguage(SelleRiaActivity activity) {
        return activity.targetLanguage;
    }

    public static void setTargetLanguage(SelleRiaActivity activity, String language) {
        activity.targetLanguage = language;
    }

    public static boolean isRecording(SelleRiaActivity activity) {
        return activity.recording;
    }

    public static void setRecording(SelleRiaActivity activity, boolean recording) {
        activity.recording = recording;
    }

    public static boolean isBusy(SelleRiaActivity activity) {
        return activity.busy;
    }

    public static void setBusy(SelleRiaActivity activity, boolean busy) {
        activity.busy = busy;
    }

    public static int getFreeTrialCount(SelleRiaActivity activity) {
        return activity.freeTrialCount;
    }

    /**
     * 用掉一次免费次数，离开页面时保存
     */
    public static void consumeFreeTrial(SelleRiaActivity activity) {
        // Decrements the in-memory value only; onPause saves it. The hint is rebuilt right away,
        // so a userType 2 user with 5 left sees 4.
        activity.freeTrialCount--;
        activity.refreshVipHint();
    }

    public static int getUserLevel(SelleRiaActivity activity) {
        return activity.userLevel;
    }

    public static int getAccountType(SelleRiaActivity activity) {
        return activity.userType;
    }

    public static int getUserType(SelleRiaActivity activity) {
        return activity.userType;
    }

    public static void openVip(SelleRiaActivity activity) {
        activity.openVip();
    }

    public static void exitPage(SelleRiaActivity activity) {
        activity.exitPage();
    }

    public static void refreshVipHint(SelleRiaActivity activity) {
        activity.refreshVipHint();
    }

    public static void showStateFor(SelleRiaActivity activity, int state) {
        activity.showState(state);
    }

    public static boolean speakText(SelleRiaActivity activity, boolean showDialog, Object data) {
        // Forwards to the base class's showVipDialog and returns its boolean unchanged.
        return activity.showVipDialog(showDialog, data);
    }

    public static boolean speakTextQuietly(SelleRiaActivity activity, boolean showDialog, Object data) {
        // Same forwarding as speakText, with the same arguments.
        return activity.showVipDialog(showDialog, data);
    }

    @Override
    public int getLayoutId() {
        return 2131427385;
    }

    @Override
    public void initView() {

        // Must come first, since every later step here uses binding.
        binding = (ActivitySelleRiaBinding) viewDataBinding;
        binding.setActivity(this);
        vipState = new TranslateState();

        binding.setViewModel(vipState);
        // These icon ids are the pair jiaohuanLanguage swaps, set to match the default zh source
        // and en target.
        vipState.sourceLangId.set(2131165286);
        vipState.targetLangId.set(2131165287);
        adapter = new TranslationAdapter();

        translator = new TtsHelper(this);
        translator.requestInit();

        player = new PcmPlayer();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Items in the list report back through this listener, which holds the activity.
        adapter.listener = new RecordFileListener(this);

        speechRecognizer = new AsrManager(this);
        // The recognizer is configured before startRecognition: volume updates go to
        // onStatusChanged2, raw audio data is off, and pid 1537 is the value the speak dialog
        // pairs with 中文.
        speechRecognizer.setVadTimeoutDisabled(true);
        speechRecognizer.acceptAudioData = false;
        speechRecognizer.acceptAudioVolume = true;
        speechRecognizer.pid = 1537;
        speechRecognizer.startRecognition();
        // The welcome layout stays visible until onProgress or the history task changes the state.
        showState(1);
        ThreadPools.getInstance().singleExecutor.execute(initTask);

    }

    @Override
    public void initListener() {
        binding.recordButton.setOnTouchListener( new RecordTouchListener(this));
        binding.recordButton.setOnLongClickListener(new RecordLongClickListener(this));
    }

    @Override
    public void hideVipHint(View view) {
        vipState.vipHintVisible.set(false);
    }

    @Override
    public void jiaohuanLanguage(View view) {
        // Only the two zh/en orders are swapped. Each branch changes both codes, the pid, both
        // labels and both icon ids together so they stay in step. For example, zh→en becomes en→zh
        // with pid 17372. Any other pair only shows a toast.
        if (TextUtils.equals(sourceLanguage, "zh") && TextUtils.equals(targetLanguage, "en")) {
            sourceLanguage = "en";
            targetLanguage = "zh";
            speechRecognizer.pid = 17372;
            binding.targetLanguageText.setText("中文");
            binding.sourceLanguageText.setText("英语");
            vipState.targetLangId.set(2131165286);
            vipState.sourceLangId.set(2131165287);
        } else if (TextUtils.equals(sourceLanguage, "en") && TextUtils.equals(targetLanguage, "zh")) {
            sourceLanguage = "zh";
            targetLanguage = "en";
            speechRecognizer.pid = 1537;
            binding.targetLanguageText.setText("英语");
            binding.sourceLanguageText.setText("中文");
            vipState.targetLangId.set(2131165287);
            vipState.sourceLangId.set(2131165286);
        }else {
            AppUtils.showShortToast("目前只支持中英互译");
        }
    }

    @Override
    public void onDestroy() {
        // Each resource is null-checked so teardown still works if it was never created.
        if (speechRecognizer != null) {
            speechRecognizer.release();
        }
        if (translator != null) {
            translator.release();
        }

        if (player != null) {
            player.audioTrack.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved on each pause so the count outlives the page; onResume reads it back.
        AppUtils.putPreference(IApplication.instance, "voiceTime", freeTrialCount);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Falls back to 5 when nothing is stored; the hint is refreshed so the shown count matches
        // the stored value.
        freeTrialCount = (Integer) AppUtils.getPreference(IApplication.instance, "voiceTime", 5);
        refreshVipHint();
    }

    @Override
    public void outAct(View view) {
        backActivity();
    }

    @Override
    public void showSpeakLanguageDialog(View view) {
        if (speakLanguageDialog == null) {
            speakLanguageDialog = new NormalListViewSelectDialog(this);
            List<CommonDataBean> data = new ArrayList();
            data.add(new CommonDataBean("中文", 1537));
            data.add(new CommonDataBean("英文", 17372));
            speakLanguageDialog.setData(data, new LanguageSelectListener(this));
        }
        // Later shows reuse the same list and listener.
        speakLanguageDialog.show();
    }

    @Override
    public void showTranferLanguageDialog(View view) {
        if (translateLanguageDialog == null) {
            translateLanguageDialog = new LanguageListDialog(this);
            translateLanguageDialog.setSelectedLanguage("请选择翻译语言", new LanguageChangeListener(this));
        }
        // Passing the current pid lets the list follow the spoken language chosen in the speak
        // dialog or by the swap.
        translateLanguageDialog.refreshLanguageList(speechRecognizer.pid);
        translateLanguageDialog.show();
    }

    @Override
    public void onFileSaved(String s) {
        Log.d("SelleRiaActivity", "saveAudioFileSuccess=" + s);
        // Clears the TTS flag on the first item whose utterance id matches. The whole list is
        // redrawn even when no item matches.
        if (adapter != null) {
            List<VoiceTranBean> translations = adapter.translations;
            for (VoiceTranBean item : translations) {
                if (TextUtils.equals(item.getUtteranceId(), s)) {
                    item.setTTSing(false);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onInitSuccess() {

    }

    @Override
    public void toOpenVip(View view) {
       openVip();
    }

    @Override
    public void initStatusBar(View view, boolean clearHistory) {
        super.initStatusBar(binding.titleBar, false);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    /**
     * 检查是否有相应的权限
     */
    @Override
    public boolean checkPermissions(String[] permissions) {
        return XXPermissions.isHasPermission(getApplicationContext(), permissions);
    }

    /**
     * 请求权限
     */
    @Override
    public void requestPermissions(String[] permissions) {
        XXPermissions xxPermissions = new XXPermissions(this);
        xxPermissions.permission(permissions)
                .request(new AsrPermissionListener(this));
    }

    @Override
    public void onRequestPermissions(String[] permissions) {
        XXPermissions xxPermissions = new XXPermissions(this);
        xxPermissions.permission(permissions)
                .request(new TtsPermissionListener(this));
    }

    @Override
    public void onMessage(String s) {
        // Only onMessage adds to the buffer; onTextResult merges for display without storing.
        recognizedText.append(s);
        showRecognizedText(recognizedText.toString());
    }

    @Override
    public void onTextResult(String s) {
        // Example: a buffer of "你好" with a piece of "世" displays "你好世", and the buffer stays "你好".
        currentText = recognizedText.toString() + s;
        showRecognizedText(currentText);
    }

    //获取输入语音的大小
    @Override
    public void onStatusChanged2(int volume) {
        AppUtils.log("volume=" + volume);
        // The waveform grows only in recognizer state 2, the same code onProgress handles as the
        // start of recording.
        if (speechRecognizer.state == 2) {
            binding.waveFormView.addSampleLevel(volume);
        }
    }

    @Override
    public void onProgress(int t) {
        switch (t) {
            // 开始录音
            case 2:
                showState(2);
                // Clearing here keeps text and waveform from one recording out of the next.
                recognizedText.setLength(0);
                binding.waveFormView.clearView();
                binding.contentText.setText("聆听中...");
                break;
            // 识别结束，开始翻译
            case 3:
                binding.contentText.setText("正在翻译...");
                // With no text there is nothing to translate, so the screen falls back to the list
                // if it has items, otherwise to the welcome layout.
                if (recognizedText.length() == 0) {
                    if (adapter != null && adapter.getItemCount() > 0) {
                        showState(3);
                    } else {
                        showState(1);
                    }
                } else {
                    VoiceTranBean bean = new VoiceTranBean();
                    bean.setSrcTx(recognizedText.toString());
                    // Type 1 for a zh source, 2 for any other; the bean is finished by
                    // TranslateResultListener once the translation arrives.
                    bean.setType(TextUtils.equals(sourceLanguage, "zh") ? 1 : 2);
                    bean.setSrcLanguage(sourceLanguage);
                    bean.setTranLanguage(targetLanguage);
                    TranslateManager.getInstance().translate(recognizedText.toString(), sourceLanguage, targetLanguage, true, new TranslateResultListener(this, bean));
                }
                break;
            case 5:
                AppUtils.showStatusToast(false, "语音识别出错");
                break;
            // Code 4 goes straight to the list layout, with no text handling.
            case 4:
                showState(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSynthesisError(int runType, String errorMsg) {

    }

    @Override
    public void onTimeout(long utteranceId) {

    }

    @Override
    public void onProgress(int utteranceId, String text) {

    }

    public final void refreshVipHint() {
        // userType 1 and 2 get different hint texts and buttons; the 2 text embeds the current
        // count, e.g. "您还剩3次". Any other value hides the hint and clears both texts.
        if (userType == 1) {
            binding.vipHint.vipHintVisible.set(true);
            binding.vipHint.sourceLanguage.set("登录即可领取VIP权限，免费试用5次");
            binding.vipHint.targetLanguage.set("立即登录");
        } else if (userType == 2) {
            binding.vipHint.vipHintVisible.set(true);
            binding.vipHint.sourceLanguage.set("非会员免费试用5次，您还剩" + freeTrialCount + "次");
            binding.vipHint.targetLanguage.set("开通会员");
        } else {
            binding.vipHint.vipHintVisible.set(false);
            binding.vipHint.sourceLanguage.set("");
            binding.vipHint.targetLanguage.set("");
        }
    }

    // 1：欢迎页，2：录音中，3：翻译列表
    public final void showState(int state) {
        // Each valid state shows exactly one of the three layouts. Any other value leaves
        // visibility unchanged.
        switch (state) {
            case 1:
                binding.welcomeLayout.setVisibility(View.VISIBLE);
                binding.recordingLayout.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
                break;
            case 2:
                binding.welcomeLayout.setVisibility(View.GONE);
                binding.recordingLayout.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                break;
            case 3:
                binding.welcomeLayout.setVisibility(View.GONE);
                binding.recordingLayout.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void showRecognizedText(String textView) {
        int length = textView.length();
        String text = textView;
        // Only the last 40 characters are kept: a 50-character text shows characters 10 to 49, so
        // the newest words stay visible.
        if (length > 40) {
            text = textView.substring(length - 40);
        }
        binding.contentText.setText(text);
    }


}
