/*
 * Drives the screen for one saved audio record: it plays the file, shows and edits the recognized
 * text, and exports or shares either the audio or the text. The entity arrives as JSON in the
 * "json" extra written by launch. initView builds the TransferViewModel that the layout binds to,
 * and BririRenPresenter also writes recognition state and text into it. Audio export runs an
 * ffmpeg conversion whose onOutput calls deliver; text export posts to the server, and the
 * resulting download comes back through EventBus to onDownloadMessage before reaching deliver.
 * deliverFromType, deliverShareType and deliverTag carry the chosen destination between these
 * asynchronous steps.
 */
package com.yx.recordIdentify.app.bririRen;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.app.changeWorld.ChangeWorldActivity;
import com.yx.recordIdentify.app.cutAndPlay.CutPlayerActivity;
import com.yx.recordIdentify.app.openVip.OpenVipActivity;
import com.yx.recordIdentify.bean.common.CommonDataBean;
import com.yx.recordIdentify.db.entity.AudioFileEntity;
import com.yx.recordIdentify.bean.request.TransformFileRequest;
import com.yx.recordIdentify.dialog.NormalListViewSelectDialog;
import com.yx.recordIdentify.dialog.audioType.AudioTypeDialog;
import com.yx.recordIdentify.dialog.fileType.FileTypeDialog;
import com.yx.recordIdentify.dialog.shareApp.ShareAPPDialog;
import com.yx.recordIdentify.dialog.simple.SimpleRecyclerListDialog;
import com.yx.recordIdentify.dialog.simple.SimpleConfirmDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.yx.recordIdentify.db.dao.AudioFileDao;
import app.audio.player.AudioFiles;
import app.bririren.listener.BririRenLanguageSelectListener;
import app.bririren.listener.BririRenModelSelectListener;
import app.bririren.listener.BririRenShareListener;
import app.bririren.listener.BririRenTextListener;
import app.ffmpeg.FfmpegConverter;
import app.ffmpeg.FfmpegResultCallback;
import app.file.FileOpener;
import app.file.FileUtils;
import app.message.DownloadMessage;
import app.net.ApiClient;
import app.shared.core.dialog.audio.AudioTypeListener;
import app.shared.core.dialog.filetype.FileTypeListener;
import app.vip.VipUrls;
import app.bririren.listener.BririRenPermissionRationale;
import app.audio.player.MediaPlayerHelper;
import app.databinding2.RecordIdentifyBaseBinding;
import app.transfer.ui.PlayerActionListener;
import app.transfer.ui.TransferViewModel;
import app.utils.AppUtils;

/**
 * 适用于音频文件转文字界面：播放音频，显示与编辑识别文字，复制，裁剪
 */
public class BririRenActivity extends BaseActivity implements PlayerActionListener, MediaPlayerHelper.PlayerListener,
        AudioTypeListener, FileTypeListener, FfmpegResultCallback {

    /**
     * Taken from the base class's dataBinding in initView; it stays null before that.
     */
    public RecordIdentifyBaseBinding binding;
    /**
     * View model bound to the layout; besides this class, BririRenPresenter sets its recognizing
     * and resultText fields.
     */
    public TransferViewModel state;
    public AudioFileEntity audioEntity;
    public MediaPlayerHelper player;
    public BririRenPresenter presenter;
    //导出或分享中的文件：来源（1 导出，2 分享）、分享方式与下载标记
    public int deliverFromType, deliverShareType;
    /**
     * Name of the file whose download is awaited; BririRenTransformCallback sets it and deliver
     * clears it, so a download is delivered only while its name matches.
     */
    public String deliverTag;

    /**
     * The entity travels as JSON so that initParams can rebuild it with AppUtils.fromJson under
     * the same "json" key.
     */
    public static void launch(Context context, AudioFileEntity entity) {
        Intent intent = new Intent(context, BririRenActivity.class);
        intent.putExtra("json", AppUtils.create().toJson(entity));
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131427358;
    }

    @Override
    public void initParams(Bundle bundle) {
        audioEntity = AppUtils.fromJson(bundle.getString("json"), AudioFileEntity.class);
        // A missing or unparsable extra leaves audioEntity null, and the page is closed because
        // initView and the export paths dereference it.
        if (audioEntity == null) {
            finish();
        }
    }

    @Override
    public void initView() {
        binding = (RecordIdentifyBaseBinding) dataBinding;
        state = new TransferViewModel();
        // Stored file paths are relative to the audio directory.
        File file = new File(AudioFiles.getAudioDir(), audioEntity.getFilePath());
        state.title.set(file.getName());
        state.subtitle.set("转文字");
        state.bottomVisible.set(true);
        state.fileName.set(file.getName());
        state.fileSize.set(AppUtils.formatFileSize(file.length()));
        // A record that was never recognized has null text, which is shown as an empty string so
        // that copy and export treat it as empty.
        state.resultText.set(audioEntity.getRecogTx() == null ? "" : audioEntity.getRecogTx());
        // The VIP hint is shown for every userState except 3; onResume hides it again once the
        // state becomes 3.
        state.vipHintVisible.set(userState != 3);
        binding.setViewModel(this);
        binding.setStateModel(state);
        player = new MediaPlayerHelper();
        player.mListener = this;
        player.setDataSource(file.getPath());
        presenter = new BririRenPresenter(this);
        // Registration lets onDownloadMessage receive download messages; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    public static BririRenPresenter getPresenter(BririRenActivity activity) {
        return activity.presenter;
    }

    /**
     * The three mode getters all return userState unchanged.
     */
    public static int getModeOrdinal(BririRenActivity activity) {
        return activity.userState;
    }

    public static int getModeCode(BririRenActivity activity) {
        return activity.userState;
    }

    public static int getModeValue(BririRenActivity activity) {
        return activity.userState;
    }

    /**
     * All three feature checks forward the same arguments to showVipDialog and return its result.
     */
    public static boolean isFeatureAvailableCheck(BririRenActivity activity, boolean showDialog, Object data) {
        return activity.showVipDialog(showDialog, data);
    }

    public static boolean checkFeatureAvailable(BririRenActivity activity, boolean showDialog, Object data) {
        return activity.showVipDialog(showDialog, data);
    }

    public static boolean isFeatureAvailableAlt(BririRenActivity activity, boolean showDialog, Object data) {
        return activity.showVipDialog(showDialog, data);
    }

    /**
     * position is passed as the dialog's share type, and the activity is the listener, so the
     * choice returns through onAudioTypeResult.
     */
    public static void showAudioTypeDialog(BririRenActivity activity, int position, int fromType) {
        AudioTypeDialog dialog = new AudioTypeDialog(activity);
        dialog.setFromType(fromType);
        dialog.setShareType(position);
        dialog.setListener(activity);
        dialog.show();
    }

    /**
     * The long shareType is narrowed to int for the dialog; the choice returns through
     * onFileTypeResult.
     */
    public static void showFileTypeDialog(BririRenActivity activity, int position, int fromType, long shareType) {
        FileTypeDialog dialog = new FileTypeDialog(activity);
        dialog.setFromType(fromType);
        dialog.setShareType((int) shareType);
        dialog.setPosition(position);
        dialog.setListener(activity);
        dialog.show();
    }

    /**
     * 选择分享方式（微信或其他应用），content 为分享内容的名称
     */
    public static void showShareAppDialog(BririRenActivity activity, String content) {
        ShareAPPDialog dialog = new ShareAPPDialog(activity);
        dialog.setObject(content);
        dialog.setListener(new BririRenShareListener(activity));
        dialog.show();
    }

    /**
     * Restarts recognition through the presenter, which first cancels any run in progress and
     * clears the earlier text.
     */
    public static void recheckPermission(BririRenActivity activity) {
        activity.presenter.recognize();
    }

    /**
     * 未授予录音识别权限：取消识别或去设置页授权
     */
    public static void showPermissionPrompt(BririRenActivity activity, boolean quick) {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(activity);
        dialog.setHint("语音识别需要录音与存储权限，请前往设置授权");
        dialog.setRightText("去设置");
        dialog.setListener(new BririRenPermissionRationale(activity));
        dialog.show();
    }

    /**
     * Both reset methods only cancel: recognition stops and the recognizing flag drops, so the
     * presenter ignores a conversion or progress that arrives later.
     */
    public static void resetRecognition(BririRenActivity activity) {
        activity.presenter.cancel();
    }

    public static void resetRecognitionAgain(BririRenActivity activity) {
        activity.presenter.cancel();
    }

    @Override
    public void mediaAction(View v) {
        // onStatusChanged keeps state.playing in step with the player, so this flag decides
        // between pause and start.
        if (state.playing.get()) {
            player.pause();
        } else {
            player.startAudio();
        }
    }

    @Override
    public void backUpAction(View v) {
        player.rewind();
    }

    @Override
    public void ffAction(View v) {
        player.fastForward();
    }

    /**
     * 倍速在0.5X到2X之间循环
     */
    @Override
    public void beisuAction(View v) {
        // Steps by 0.5 and wraps after 2.0: from 1.0, taps give 1.5, 2.0, then 0.5 and 1.0. The
        // label shows the float as text, e.g. "1.5X".
        float speed = player.speed >= 2.0f ? 0.5f : player.speed + 0.5f;
        player.setSpeed2(speed);
        state.speedText.set(speed + "X");
    }

    @Override
    public void changeTranferTx(View v) {
        // The editor gets the current text under "regin_Tx" and the bare file name; its answer
        // comes back in onActivityResult.
        Intent intent = new Intent(this, ChangeWorldActivity.class);
        intent.putExtra("regin_Tx", state.resultText.get());
        intent.putExtra("audioFilePath", new File(audioEntity.getFilePath()).getName());
        startActivityForResult(intent, 201);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is applied only when its result code is 201 and it carries data; the text then
        // goes to the view model, the entity and the database.
        if (resultCode == 201 && data != null) {
            String text = data.getStringExtra("regin_Tx");
            state.resultText.set(text);
            audioEntity.setRecogTx(text);
            AudioFileDao.updateEntity(audioEntity);
        }
    }

    @Override
    public void closeTranfer(View v) {
        state.visible.set(false);
    }

    @Override
    public void copyRecogTx(View v) {
        String text = state.resultText.get();
        // Null or empty text shows a toast instead of placing an empty clip on the clipboard.
        if (TextUtils.isEmpty(text)) {
            AppUtils.showShortToast("暂无识别文字");
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("recogTx", text));
        AppUtils.showShortToast("已复制");
    }

    @Override
    public void hideVipHint(View v) {
        state.vipHintVisible.set(false);
    }

    @Override
    public void playerType(View v) {
        state.controlsVisible.set(!state.controlsVisible.get());
    }

    @Override
    public void recogFullScreen(View v) {
        state.fullScreen.set(!state.fullScreen.get());
    }

    @Override
    public void tranferFullScreen(View v) {
        // Both full-screen actions flip the same fullScreen flag.
        state.fullScreen.set(!state.fullScreen.get());
    }

    @Override
    public void shareDialog(View v) {
        SimpleRecyclerListDialog dialog = new SimpleRecyclerListDialog(this);
        dialog.setList(Arrays.asList("分享音频", "分享识别文字"));
        dialog.setListener(new BririRenTextListener(this));
        dialog.show();
    }

    @Override
    public void showExportDialog(View v) {
        NormalListViewSelectDialog dialog = new NormalListViewSelectDialog(this);
        List<CommonDataBean> items = new ArrayList<>();
        // Each option carries its destination code, 1 for audio and 2 for text, and the items are
        // passed to BririRenModelSelectListener.
        items.add(new CommonDataBean<>("导出音频", 1));
        items.add(new CommonDataBean<>("导出识别文字", 2));
        dialog.setData(items, new BririRenModelSelectListener(this));
        dialog.show();
    }

    /**
     * 音频按所选格式转换后导出或分享
     */
    @Override
    public void onAudioTypeResult(int shareType, int fromType, String type) {
        // These are stored first because the conversion finishes asynchronously, and deliver reads
        // them when onOutput fires.
        deliverFromType = fromType;
        deliverShareType = shareType;
        File source = new File(AudioFiles.getAudioDir(), audioEntity.getFilePath());
        String name = source.getName();
        // Swaps the extension for the chosen type in lower case: "rec.m4a" with type "MP3" becomes
        // "rec.mp3", and a name without a dot, "rec", also becomes "rec.mp3". fromType 1 writes
        // into the custom dir; any other value writes into the share dir.
        int dot = name.lastIndexOf('.');
        File target = new File(fromType == 1 ? AudioFiles.getCustomDir() : AudioFiles.getShareDir(),
                (dot < 0 ? name : name.substring(0, dot)) + "." + type.toLowerCase());
        FfmpegConverter converter = FfmpegConverter.getInstance();
        converter.listener = this;
        converter.outputPath = target.getPath();
        // Any old file with that name is removed, and "-y" also lets ffmpeg overwrite; the source
        // is the "-i" input and the target is the output.
        FileUtils.deleteFile(target);
        converter.runCommand(new String[]{"-y", "-i", source.getPath(), target.getPath()});
    }

    /**
     * 文字由服务端生成所选格式的文件，下载后导出或分享
     */
    @Override
    public void onFileTypeResult(int shareType, int fromType, int position, String type) {
        // shareType 3 exports transferText, 4 joins resultText and transferText with a line break,
        // and any other value exports resultText. For 4 the joined text always contains the break,
        // so the empty check below never stops it.
        String text = shareType == 3 ? state.transferText.get()
                : shareType == 4 ? state.resultText.get() + "\n" + state.transferText.get() : state.resultText.get();
        if (TextUtils.isEmpty(text)) {
            AppUtils.showShortToast("暂无识别文字");
            return;
        }
        deliverFromType = fromType;
        // Here the dialog position, not shareType, becomes the share method that deliver later
        // passes to FileOpener.
        deliverShareType = position;
        showLoading("正在生成文件");
        // Server file type: "PDF" gives 2, "Word" gives 3, and any other name gives 1. The match
        // is case-sensitive.
        int fileType = "PDF".equals(type) ? 2 : "Word".equals(type) ? 3 : 1;
        // The callback stores the download name in deliverTag. The loading shown here is dismissed
        // by onDownloadMessage or by the callback's error path.
        ApiClient.getInstance().post(VipUrls.transformFileUrl, new TransformFileRequest(text, fileType),
                new BririRenTransformCallback(this), TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadMessage(DownloadMessage message) {
        // Every message of a file download carries its file name, which is the tag, as obj.
        if (deliverTag == null || !deliverTag.equals(message.obj)) {
            // Messages for other downloads, or messages that arrive when no text export is
            // pending, are ignored.
            return;
        }
        // Status 3 delivers the file from the temp audio dir under the tag's name, and status 4
        // reports failure. Any other status leaves the loading visible.
        if (message.status == 3) {
            dismissLoading();
            deliver(new File(AudioFiles.getTempAudioDir(), (String) message.obj).getPath());
        } else if (message.status == 4) {
            dismissLoading();
            AppUtils.showShortToast("文件生成失败");
        }
    }

    /**
     * 导出：复制到自定义目录；分享：1 微信，2 其他应用
     */
    public final void deliver(String path) {
        // Clearing the tag first means a repeated status-3 message for the same file is ignored.
        deliverTag = null;
        if (deliverFromType == 1) {
            File target = new File(AudioFiles.getCustomDir(), new File(path).getName());
            try {
                // When the file already sits in the custom dir, as after an audio conversion with
                // fromType 1, the copy onto itself is skipped and only the toast shows.
                if (!target.getPath().equals(path)) {
                    Files.copy(new File(path).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                AppUtils.showShortToast("已导出至：" + target.getPath());
            } catch (IOException e) {
                AppUtils.showShortToast("导出失败");
            }
        } else {
            // Any fromType other than 1 hands the file to FileOpener with the stored share method.
            FileOpener.openFile(this, path, deliverShareType);
        }
    }

    @Override
    public void onConvertStart() {
        // onOutput or onError(String) dismisses this loading.
        showLoading("正在转换格式");
    }

    @Override
    public void onOutput(String path) {
        dismissLoading();
        deliver(path);
    }

    @Override
    public void onProgress2(int progress) {
    }

    @Override
    public void showTranferLanguageDialog(View v) {
        toolbarRightClick(v);
    }

    @Override
    public void toCutAudio(View v) {
        Intent intent = new Intent(this, CutPlayerActivity.class);
        intent.putExtra("audioEntity", AppUtils.create().toJson(audioEntity));
        // isRecord is the inverse of the entity's import flag.
        intent.putExtra("isRecord", !audioEntity.getIsImport());
        startActivity(intent);
    }

    @Override
    public void toOpenVip(View v) {
        OpenVipActivity.launch(this, 0);
    }

    @Override
    public void outAct(View v) {
        finish();
    }

    /**
     * 识别：选择识别语言后开始
     */
    @Override
    public void toolbarRightClick(View v) {
        NormalListViewSelectDialog dialog = new NormalListViewSelectDialog(this);
        List<CommonDataBean> languages = new ArrayList<>();
        // The data values are the same two numbers that setLanguage stores in recognizer.pid for
        // Mandarin and English.
        languages.add(new CommonDataBean<>("普通话", 1537));
        languages.add(new CommonDataBean<>("英语", 1737));
        dialog.setData(languages, new BririRenLanguageSelectListener(this));
        dialog.show();
    }

    @Override
    public void onComplete() {
        state.playing.set(false);
        state.playIcon.set(2131165760);
    }

    @Override
    public void onPosition(long position) {
        // Percent of the track played, computed in long before the cast: position 30000 of
        // duration 120000 gives 25. A zero duration is skipped to avoid dividing by zero.
        if (player.duration > 0) {
            state.progress.set((int) (position * 100 / player.duration));
        }
    }

    @Override
    public void onDurationChanged(long duration) {
    }

    @Override
    public void onError(int what) {
        AppUtils.showShortToast("音频播放出错");
    }

    @Override
    public void onError(String error) {
        // Dismisses any loading shown by onConvertStart before showing the error text.
        dismissLoading();
        AppUtils.showShortToast(error);
    }

    @Override
    public void onStatusChanged(int status) {
        // Status 2 counts as playing; every other status shows the other icon and lets mediaAction
        // start playback.
        state.playing.set(status == 2);
        state.playIcon.set(status == 2 ? 2131165648 : 2131165760);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A user who bought VIP from the bar comes back to a page without it.
        if (userState == 3) {
            state.vipHintVisible.set(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The player, the recognizer and the EventBus registration are released before
        // super.onDestroy. The null checks cover a page where initView never set them.
        if (player != null) {
            player.release();
        }
        if (presenter != null) {
            presenter.recognizer.release();
            EventBus.getDefault().unregister(this);
        }
        FfmpegConverter converter = FfmpegConverter.getInstance();
        // The converter is obtained through getInstance, so its listener is cleared only while it
        // still points to this activity, and any other listener is left alone.
        if (converter.listener == this) {
            converter.listener = null;
        }
        super.onDestroy();
    }
}
