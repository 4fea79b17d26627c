/*
 * Lets the user pick an audio file, either from the on-device list shown in the adapter or from
 * the system content picker, and copies it into the app's audio directory. Both routes first pass
 * checkImportQuota, then checkAudioLimits with the file's duration and size, and show a loading
 * state before an asynchronous copy. The copy listeners receive this activity, and the static
 * onImportSuccess, which takes the activity as a parameter, hides loading, lowers the stored
 * import counter for non-VIP users, opens the new entity when type is 0 and closes the page.
 * remainingImportTimes is reloaded from preferences on every resume.
 */
package com.yx.recordIdentify.app.importExternalAudio;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.AppUtils;
import app.audio.player.AudioFiles;
import app.databinding2.RecordListBinding;
import app.file.FileUtils;
import app.file.UriCopyTask;
import app.thread.ThreadPools;
import app.importaudio.ImportFromAudioListener;
import app.importaudio.ImportFromPathListener;
import app.importaudio.LocalAudioPermissionCallback;
import app.importaudio.adapter.AudioAdapter;
import app.importaudio.view.ImportViewModel;
import app.audio.list.DividerDecoration;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import com.hjq.permissions.XXPermissions;
import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.bririRen.BririRenActivity;
import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.bean.common.LocalAudio;
import com.yx.recordIdentify.db.entity.AudioFileEntity;

import java.io.File;

/**
 * 选择本地音频文件导入
 */
public class SelectAudioFileActivity extends BaseActivity implements ImportViewModel, OnItemClickListener {

    public RecordListBinding binding;

    public AudioAdapter adapter;
    /**
     * Free imports left for non-VIP users, read in onResume from the "importTime" preference
     * (default 3) and decremented in onImportSuccess.
     */
    public int remainingImportTimes;
    //是否提示过使用完了
    public boolean vipPromptShown = false;
    /**
     * Chooses the follow-up: 0 opens the imported file after copying, and 1 skips the
     * remaining-count check in checkImportQuota; it is restored from saved state and otherwise
     * stays 0.
     */
    public int type;

    //供回调访问适配器
    public static AudioAdapter getAdapter(SelectAudioFileActivity activity) {
        return activity.adapter;
    }

    //导入错误
    public final void showImportError(String msg) {
        AppUtils.showStatusToast(false, "导入失败：" + msg);
    }

    @Override
    public void readSavedState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Only type is restored; remainingImportTimes needs no saving because onResume reloads
            // it.
            type = savedInstanceState.getInt("type");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_audio_file;
    }

    @Override
    public void initViews() {
        binding = (RecordListBinding) dataBinding;
        binding.setRecordViewModel(this);
    }

    @Override
    public void initData() {
        adapter = new AudioAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new DividerDecoration());
        // Item taps arrive in onItemClick with the adapter position.
        binding.recyclerView.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);

        // The result of the storage permission request goes to LocalAudioPermissionCallback, which
        // is given this activity.
        new XXPermissions(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new LocalAudioPermissionCallback(this));
    }

    @Override
    public void setDisplayState(View view, boolean statusBarBaseDark) {
        super.setDisplayState(binding.containerLayout, false);
    }

    @Override
    public void outAct(View view) {
        finish();
    }

    @Override
    public void openSystemFileSelect(View view) {
        //检查VIP权限
        if (checkImportQuota()) return;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*"); //选择音频
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        this.startActivityForResult(intent, 1);
    }

    @Override
    public void onItemClick(View view, int pos) {
        LocalAudio localAudio = adapter.getItem(pos);
        AppUtils.log(localAudio.toString());
        //检查VIP权限
        if (checkImportQuota()) return;
        //检查音频时长和文件大小
        if (checkAudioLimits(localAudio.duration, localAudio.size)) return;

        // Example: song "talk.mp3" gives idx 4, prefix "talk" and suffix ".mp3" with the dot kept,
        // and getNewFileName builds the target name from these.
        String song = localAudio.song;
        int idx = song.lastIndexOf('.');
        // A name without a dot ends the import silently, with no toast and no loading shown.
        if (idx == -1) return;
        song = song.substring(0, idx);
        String prefix = song;
        String suffix = localAudio.song.substring(idx);
        song = FileUtils.getNewFileName(prefix, suffix, 0);

        showLoading("正在导入，请稍后");
        // The copy reads the item's own path and writes into AudioFiles.getAudioDir(); the
        // listener gets the new name and the LocalAudio for its follow-up.
        FileUtils.copyFileAsync(new File(localAudio.path), new File(AudioFiles.getAudioDir(), song),
                new ImportFromAudioListener(this, song, localAudio));
    }

    /**
     * Returns true when the import must stop. A size or duration of 0 counts as a failed read.
     * userLevel 1 or 2 is limited to 60,000 ms and 20 MiB and is sent to the VIP page when over;
     * any other level may import up to 7,200,000 ms (2 hours) and 200 MiB. Example: a 90 s file at
     * level 2 gives 90,000 > 60,000, so a toast shows, the VIP page opens and true is returned.
     */
    public final boolean checkAudioLimits(long durationMS, long fileSize) {
        if (fileSize == 0) {
            AppUtils.showShortToast("文件大小与时长获取失败");
            showImportError("文件大小获取失败");
            return true;
        }
        if (durationMS == 0) {
            showImportError("音频时长获取失败");
            return true;
        }
        if (userLevel == 1 || userLevel == 2) {//非VIP用户
            // A non-VIP user with no imports left is stopped here, before the duration and size
            // limits are checked.
            if (remainingImportTimes <= 0) {
                showImportError("音频时长大于2小时");
                return true;
            }
            if (durationMS > 60 * 1000) {
                AppUtils.showShortToast("导入失败！时间超出1分钟,加入VIP继续");
                openVip();
                return true;
            }
            // 20 * 1024 * 1024L is 20,971,520 bytes; the L suffix makes the product a long, like
            // fileSize.
            if (fileSize > 20 * 1024 * 1024L) {
                AppUtils.showShortToast("导入失败！文件大小超出20M,加入VIP继续");
                openVip();
                return true;
            }
        } else {
            if (durationMS > 2 * 60 * 60 * 1000) {
                AppUtils.showShortToast("导入失败！时间超出2小时");
                return true;
            }
            if (fileSize > 200 * 1024 * 1024L) {
                AppUtils.showShortToast("导入失败！文件大小超出200M");
                return true;
            }
        }
        return false;
    }

    /**
     * 检查剩余导入次数
     *
     * @return true表示不能继续导入，false表示可以导入
     */
    public final boolean checkImportQuota() {
        //检查VIP权限
        if (userLevel == 3) {//已经是VIP
            return false;
        }
        if (userLevel == 1) {//未登录
            openVip();
            return true;
        }
        // type 1 lets a logged-in non-VIP user through without looking at the remaining count.
        if (type == 1) {
            return false;
        }
        if (remainingImportTimes <= 0) {
            // With no imports left, showVipDialog(true, null) decides: true blocks the import;
            // false lets it go on and sets vipPromptShown, which stops onImportSuccess from
            // lowering the counter.
            if (showVipDialog(true, null)) return true;
            vipPromptShown = true;//提示过了
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {// 选择音频文件
            // Null data, as from a cancelled picker, returns before any loading is shown.
            if (data == null) return;
            Uri uri = data.getData();
            if (uri == null) {
                showImportError("uri==null");
                return;
            }
            AppUtils.log("uri=" + uri.toString());
            showLoading("正在导入，请稍后");

            long audioDuration=0;
            long fileSizeBytes=0;
            //获取音频的持续时间和文件大小
            String[] projection = {MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE};
            // Providers that lack the DURATION or SIZE column give index -1, so that value stays 0
            // and is handled below.
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
                if (columnIndex >= 0) {
                    audioDuration = cursor.getLong(columnIndex);
                }
                columnIndex = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE);
                if (columnIndex >= 0) {
                    fileSizeBytes = cursor.getLong(columnIndex);
                }
            }
            // The cursor is closed whether or not it had a first row.
            if (cursor != null) {
                cursor.close();
            }

            //audioDuration=0表示没有获取到时长，使用MediaPlayer获取音频时长
            if (audioDuration == 0) {
                // MediaPlayer.create returns null when the URI cannot be prepared; otherwise the
                // duration is read and the player released at once. A size that is still 0 is
                // rejected afterwards by checkAudioLimits.
                MediaPlayer mediaPlayer = MediaPlayer.create(this, uri);
                if (mediaPlayer == null) {
                    hideLoading();
                    showImportError("音频时间获取失败");
                    return;
                }
                audioDuration = mediaPlayer.getDuration();//获取音频时长
                mediaPlayer.release();
            }

            //检查音频时长和文件大小
            if (checkAudioLimits(audioDuration, fileSizeBytes)) {
                // When the limits reject the file, a media scan broadcast for the URI is sent; any
                // exception from it is only printed, and loading is hidden in both cases.
                try {//通知媒体库扫描该文件
                    Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanFileIntent.setData(uri);
                    sendBroadcast(scanFileIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideLoading();
                return;
            }

            // On API 23 and above the URI path decides the route: a path with a dot goes straight
            // to importFromPath, a path without one goes through importFromUri to resolve a real
            // file path; below API 23 importFromUri is always used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String path = uri.getPath();
                int idx = path.lastIndexOf(".");
                if (idx == -1) {
                    importFromUri(uri, audioDuration, fileSizeBytes);
                }else {
                    importFromPath(uri, path, idx, audioDuration, fileSizeBytes);
                }
            }else {
                importFromUri(uri, audioDuration, fileSizeBytes);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Every early return here calls hideLoading, because the loading state was shown in
     * onActivityResult.
     */
    public final void importFromPath(Uri uri, String path, int idx, long audioDuration, long fileSizeBytes) {
        // A path that already lies under the app's package or its custom audio directory is not
        // copied again.
        if (path.contains("com.yx.recordIdentify") ||
                path.contains(AudioFiles.customDirName)) {
            hideLoading();
            AppUtils.log("文件已在app目录下");
            return;
        }
        // The comparison is case-sensitive, so "mp3" passes and "MP3" is rejected as the wrong
        // file type.
        String suffix = path.substring(idx + 1);
        if (!TextUtils.equals("wav", suffix) &&
                !TextUtils.equals("m4a", suffix) &&
                !TextUtils.equals("mp3", suffix)) {
            hideLoading();
            AppUtils.showShortToast("文件类型不对");
            return;
        }
        //获取文件名
        idx = path.lastIndexOf('/');
        if (idx == -1) {
            hideLoading();
            return;
        }
        String name = path.substring(idx + 1);
        idx = name.lastIndexOf('.');
        if (idx == -1) {
            hideLoading();
            return;
        }

        //去掉文件名中的"primary:"或"audio:"前缀
        int start = 0;
        // Strips a "primary:" or "audio:" lead from the last path segment. Example: name
        // "primary:rec.mp3" gives start 8 and idx 11, so prefix "rec" and suffix2 ".mp3".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (name.startsWith("primary:") || name.startsWith("audio:")) {
                start = name.indexOf(":");
                start++;
            }
        }
        String prefix = name.substring(start, idx);//去除前缀
        String suffix2 = name.substring(idx);
        name = FileUtils.getNewFileName(prefix, suffix2, 0);

        //复制到应用的音频目录
        File target = new File(AudioFiles.getAudioDir(), name);
        // The listener receives the duration and size that already passed checkAudioLimits, for
        // use in onImportSuccess.
        ImportFromPathListener callback = new ImportFromPathListener(this, name, audioDuration, fileSizeBytes);
        AppUtils.log("copyFile=" + uri.toString());
        // Copies run on the single executor, one at a time. ImportFromPathListener receives the duration
        // and size checked above.
        ThreadPools.getInstance().singleExecutor.execute(new UriCopyTask(uri, target, callback));
    }

    /**
     * 复制完成后的处理
     */
    public static void onImportSuccess(SelectAudioFileActivity activity, String name, long audioDuration, long fileSizeBytes) {
        // Static and given the activity, so it acts on that instance's loading state, counter and
        // type.
        activity.hideLoading();

        AppUtils.showShortToast("导入成功");
        //刷新增加这条记录
        AudioFileEntity audioFileEntity = AudioFiles.createEntity(name, true, 0, null, fileSizeBytes, audioDuration);

        // The counter drops and is saved to "importTime" only for non-VIP users who did not go
        // through the VIP dialog in checkImportQuota; for example 3 becomes 2 and is read back on
        // the next onResume.
        if (activity.userLevel != 3 && !activity.vipPromptShown) {
            activity.remainingImportTimes--;//导入次数-1
            AppUtils.putPreference(IApplication.instance, "importTime", activity.remainingImportTimes);
        }

        // Only type 0 launches BririRenActivity with the new entity; other types just close the
        // page.
        switch (activity.type) {
            case 0:
                //打开该文件
                BririRenActivity.launch(activity, audioFileEntity);
                break;
        }
        activity.closePage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the count in step with what onImportSuccess stored; the
        // first use starts at 3.
        remainingImportTimes = (int) AppUtils.getPreference(IApplication.instance, "importTime", 3);
    }

    /**
     * 从文件选择器复制进来
     */
    public final void importFromUri(Uri uri, long audioDuration, long fileSizeBytes) {
        try {
            // Resolves a file path for the content URI; a path without a dot warns about the
            // missing suffix.
            String str = FileUtils.getFilePathFromUri(this, uri);
            int idx = str.lastIndexOf('.');
            if (idx == -1) {
                AppUtils.showShortToast("文件没有后缀！");
                hideLoading();
                return;
            }
            importFromPath(uri, str, idx, audioDuration, fileSizeBytes);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
    }
}
