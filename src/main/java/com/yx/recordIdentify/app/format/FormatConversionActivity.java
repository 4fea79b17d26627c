/*
 * Lists saved audio files in a vertical RecyclerView and lets the user convert one to another
 * format or share it. initView registers with EventBus, wires the adapter and the handler, then
 * runs loadTask on ThreadPools' singleExecutor. A Message with what 1 sent to FormatHandler calls
 * refreshAdapter on the handler's thread, and a TypeMessage of type 1 starts another load.
 * convertAudio works only on the selectedFile that showFormatDialog sets, and the shared
 * FfmpegConverter then reports start, progress, output and errors back through the
 * FfmpegResultCallback methods here.
 */
package com.yx.recordIdentify.app.format;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.AppUtils;
import app.audio.player.AudioFiles;
import app.databinding2.StringRes;
import app.ffmpeg.FfmpegConverter;
import app.ffmpeg.FfmpegResultCallback;
import app.message.TypeMessage;
import app.audio.list.DividerDecoration;
import app.format.helper.AudioItemActionListener;
import app.format.helper.FormatOptionListener;
import app.format.helper.LoadAudioFilesTask;
import app.format.helper.OptionMenuCallback;
import app.format.helper.PositionClickListener;
import app.format.audiolist.AudioFileAdapter;
import app.format.export.ExportActions;
import app.format.export.ExportViewModel;
import app.thread.ThreadPools;
import app.file.FileUtils;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.app.format.dialog.AudioFormatDialog;
import com.yx.recordIdentify.app.importExternalAudio.SelectAudioFileActivity;
import com.yx.recordIdentify.app.soundRecorder.SoundRecorderActivity;
import com.yx.recordIdentify.db.entity.AudioFileEntity;
import com.yx.recordIdentify.dialog.loading.FfmpegLoadingDialog;
import com.yx.recordIdentify.dialog.shareApp.ShareAPPDialog;
import com.yx.recordIdentify.dialog.simple.SimpleRecyclerListDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FormatConversionActivity extends BaseActivity
        implements ExportActions, FfmpegResultCallback {

    public StringRes binding;
    public List<String> formatNames;
    public FormatHandler handler;
    /**
     * Built when the activity object is constructed, so it exists before initView; every call to
     * loadAudioFiles submits this same Runnable instance.
     */
    public Runnable loadTask = new LoadAudioFilesTask(this);

    public AudioFileAdapter adapter;
    /**
     * Handed to the adapter in initView and set to null again in onDestroy.
     */
    public View.OnClickListener clickListener = new PositionClickListener(this);
    /**
     * These four dialogs are created on first use and then reused, so each show call only updates
     * what changes.
     */
    public SimpleRecyclerListDialog actionDialog;
    public AudioFormatDialog audioFormatDialog;
    public ShareAPPDialog shareDialog;
    public FfmpegLoadingDialog loadingDialog;
    /**
     * Set by showFormatDialog; convertAudio reads it for the input path, and onOutput passes it on
     * with the converted file's path.
     */
    public AudioFileEntity selectedFile;

    /**
     * Static accessors let code that holds the activity reach its adapter, handler and menu names.
     */
    public static AudioFileAdapter getAdapter(FormatConversionActivity activity) {
        return activity.adapter;
    }

    public static FormatHandler getHandler(FormatConversionActivity activity) {
        return activity.handler;
    }

    public static List getFormatNames(FormatConversionActivity activity) {
        return activity.formatNames;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_format;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Registration here is paired with the unregister call in onDestroy; without it onEventbus
        // would never receive TypeMessage events.
        EventBus.getDefault().register(this);
        binding = (StringRes) dataBinding;
        binding.setData(this);
        binding.setViewModel(new ExportViewModel());
        adapter = new AudioFileAdapter();
        // The click listener is set on the adapter before the adapter is attached to the list.
        adapter.listener = clickListener;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new DividerDecoration());
        binding.recyclerView.setAdapter(adapter);
        // The handler is created before the first load starts, so anything the load reports
        // through getHandler finds it already set.
        handler = new FormatHandler(this);
        loadAudioFiles();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void outAct(View view) {
        handleBack();
    }

    @Override
    public void updateBackButton(View view, boolean flag) {
        // Both arguments are ignored: the call always uses binding.backButton with false.
        super.updateBackButton(binding.backButton, false);
    }

    @Override
    public void exportFromPhone(View view) {
        Intent intent = new Intent(this, SelectAudioFileActivity.class);
        Bundle bundle = new Bundle();
        // SelectAudioFileActivity receives the int extra "type" with the value 1.
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void toRecord(View view) {
        startActivity(new Intent(this, SoundRecorderActivity.class));
    }

    /**
     * The first call builds the dialog and its two entries, "转格式" (convert format) at index 0 and
     * "分享" (share) at index 1. Later calls reuse both, but the listener is replaced on every call
     * so it carries the current row. For example, tapping row 3 after row 0 gives an
     * OptionMenuCallback for 3.
     */
    public static void showItemMenu(FormatConversionActivity ctx, int position) {
        if (ctx.actionDialog == null) {
            ctx.actionDialog = new SimpleRecyclerListDialog(ctx);
            SimpleRecyclerListDialog dialog = ctx.actionDialog;
            if (ctx.formatNames == null) {
                ctx.formatNames = new ArrayList<>();
                ctx.formatNames.add("转格式");

                ctx.formatNames.add("分享");
            }
            dialog.setList(ctx.formatNames);
        }
        ctx.actionDialog.setListener(new OptionMenuCallback(ctx, position));
        ctx.actionDialog.show();
    }

    /**
     * Does nothing while selectedFile is null. The output keeps the input's relative path and
     * swaps the extension. Any earlier file at that path is deleted first, and ffmpeg's -y flag
     * overwrites it without prompting.
     */
    public  static void convertAudio(FormatConversionActivity ctx,String toFormat) {
        if (ctx.selectedFile != null) {
            ctx.showLoading();
            // For a file path "rec/a.wav" and toFormat "MP3", this gives "rec/a.mp3". The text
            // after the last '.' is cut off and the lower-cased format is appended.
            String outputFileName = ctx.selectedFile.getFilePath().substring(0,
                    ctx.selectedFile.getFilePath().lastIndexOf(
                            '.')) + "." + toFormat.toLowerCase();
            FfmpegConverter converter = FfmpegConverter.getInstance();
            // File paths in the entity are relative, so both paths are resolved against
            // AudioFiles.getAudioDir().
            String inputPath = AudioFiles.getAudioDir() + "/" + ctx.selectedFile.getFilePath();
            String outputPath = AudioFiles.getAudioDir() + "/" + outputFileName;
            //设置监听器
            converter.listener =ctx;
            //记录输出路径
            converter.outputPath = outputPath;
            //可能会存在上一次转换的文件尝试删除
            FileUtils.deleteFile(new File(outputPath));
            //执行转换
            converter.runCommand(new String[]{"-y", "-i", inputPath,
                    outputPath});
        }
    }

    @Override
    public void onConvertStart() {
        // Separate from the loading shown in convertAudio. This dialog is built once and then
        // shows progress values through onProgress2.
        if (loadingDialog == null) {
            loadingDialog = new FfmpegLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * The share listener is set only when the dialog is first created. The item it acts on is
     * replaced on every call.
     */
    public  static void shareAudioFile(FormatConversionActivity ctx, AudioFileEntity item) {
        if (ctx.shareDialog == null) {
            ctx.shareDialog = new ShareAPPDialog(ctx);
            ctx.shareDialog.setListener(new AudioItemActionListener(ctx));
        }
        ctx.shareDialog.setObject(item);
        ctx.shareDialog.show();
    }

  /**
   * The position indexes adapter.list. The file type is the text after the last '.', so
   * "rec/a.wav" gives "wav", which the dialog upper-cases to mark "WAV" as the current format.
   */
  public  static void showFormatDialog(FormatConversionActivity ctx,int position) {
        ctx.selectedFile = ctx.adapter.list.get(position);
        String fileType = ctx.selectedFile.getFilePath().substring(ctx.selectedFile.getFilePath().lastIndexOf('.') + 1);
        if (ctx.audioFormatDialog == null) {
            ctx.audioFormatDialog = new AudioFormatDialog(ctx);
        }
        ctx.audioFormatDialog.setCurrentFormat(fileType, new FormatOptionListener(ctx));
        ctx.audioFormatDialog.show();
    }

    public void loadAudioFiles() {
        ThreadPools.getInstance().singleExecutor.execute(loadTask);
    }

    @Override
    public void onDestroy() {
        // The converter is a single shared instance, so its listener is cleared here; later
        // callbacks then no longer reach this destroyed activity.
        FfmpegConverter.getInstance().listener = null;
        handler = null;
        clickListener = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. Only type 1 reloads the list; any other type, or null, is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TypeMessage event) {
        if (event != null && event.type == 1) {
            loadAudioFiles();
        }
    }

    @Override
    public void onError(String message) {
        // Hides the progress dialog if it was ever created, then shows a custom toast reading
        // "很遗憾，转换失败！" (unfortunately, conversion failed) in the layout's btn_right text view.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        View view = AppUtils.inflate(R.layout.layout_for_err_dialog);
        TextView tv = view.findViewById(R.id.btn_right);
        tv.setText("很遗憾，转换失败！");
        AppUtils.showToastView(view);
    }

    @Override
    public void onOutput(String outputPath) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        AppUtils.showStatusToast(true, "转码成功");
        AudioFiles.createImportEntity(outputPath,selectedFile);
    }
    @Override
    public void onProgress2(int progress) {
        if (loadingDialog != null) {
            loadingDialog.setConvertProgress(progress);
        }
    }

    /**
     * After redrawing, viewModel.enabled becomes true only when the list is null or empty, and
     * false as soon as it holds at least one file.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (adapter.list != null && adapter.list.size() > 0) {
                binding.viewModel.enabled.set(false);
            } else {
                binding.viewModel.enabled.set(true);
            }
        }
    }

    /**
     * Keeps the activity behind a WeakReference, so messages that arrive after the activity is
     * collected are dropped.
     */
    public class FormatHandler extends Handler {
        public WeakReference<FormatConversionActivity> activityRef;

        public FormatHandler(FormatConversionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled; it triggers refreshAdapter, and all other messages are
            // ignored.
            if (msg.what == 1) {
                FormatConversionActivity activity = activityRef.get();
                if (activity != null) {
                    activity.refreshAdapter();
                }
            }
        }
    }
}
