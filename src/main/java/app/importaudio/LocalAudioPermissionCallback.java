/*
 * Handles the storage permission result for the audio picker. If the permission is denied, it
 * shows a toast and closes the activity. If it is granted, it queries MediaStore for external
 * audio, keeps entries with a name, positive size and positive duration whose file suffix is pcm,
 * wav, mp3 or m4a, and pushes them into the activity's adapter.
 */
package app.importaudio;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.utils.AppUtils;

import com.hjq.permissions.OnPermission;
import com.yx.recordIdentify.app.importExternalAudio.SelectAudioFileActivity;
import com.yx.recordIdentify.bean.common.LocalAudio;

import app.importaudio.adapter.AudioAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocalAudioPermissionCallback implements OnPermission {
    private final SelectAudioFileActivity activity;

    public LocalAudioPermissionCallback(SelectAudioFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void noPermission(List<String> permissions, boolean never) {
        // An empty denied list does nothing, so the activity stays open.
        if (permissions.size() > 0) {
            AppUtils.showShortToast("权限被拒绝！");
            activity.finish();
        }
    }

    @Override
    public void hasPermission(List<String> permissions, boolean all) {
        // all is false when only part of the requested permissions was granted, and that is
        // treated the same as a denial.
        if (all) {
            getLocalAudios();
        } else {
            AppUtils.showShortToast("权限被拒绝！");
            activity.finish();
        }
    }

    private void getLocalAudios() {
        List<LocalAudio> audios = new ArrayList<>();
        // Despite its name, this string is passed as the query's sortOrder, so rows are ordered by
        // the is_music column.
        String path = "is_music";
        ContentResolver contentResolver = activity.getContentResolver();
        // A null projection returns every column, and the null selection arguments match all rows;
        // a null cursor leaves the list empty.
        Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, path);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                LocalAudio local = new LocalAudio();
                local.song = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                local.singer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                local.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                local.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                local.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                // Entries with no display name or a zero size or duration are skipped before any
                // suffix check.
                if (!TextUtils.isEmpty(local.song) && local.size > 0 && local.duration > 0) {
                    // keep only the supported audio formats
                    int index = local.song.lastIndexOf('.');
                    // With no dot, lastIndexOf gives -1, so the whole name becomes the suffix. The
                    // match is case-sensitive, so "a.MP3" yields "MP3" and is dropped.
                    String suffix = local.song.substring(index + 1);
                    if (TextUtils.equals(suffix, "pcm") || TextUtils.equals(suffix, "wav") || TextUtils.equals(suffix, "mp3") || TextUtils.equals(suffix, "m4a")) audios.add(local);
                }
            }
            cursor.close();
        }
        // If the activity has no adapter, the collected list is discarded.
        AudioAdapter adapter = SelectAudioFileActivity.getAdapter(activity);
        if (adapter != null) {
            adapter.setData(audios);
        }
    }
}
