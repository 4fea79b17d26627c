/*
 * Gathers file helpers for the app: resolving content, file and document uris to filesystem paths
 * through MediaStore's data column, picking an unused recording name in the audio directory,
 * checking, deleting and writing files, and copying streams. Copies run either inline through
 * copyStream or off the UI thread through copyFileAsync, which hands a FileCopyTask to the
 * ThreadPools singleExecutor. FileCopyTask and UriCopyTask both rely on copyStream closing the
 * streams it is given. Several helpers read directories and resources from IApplication.instance,
 * so the application object must already exist.
 */
package app.file;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import app.audio.player.AudioFiles;
import app.listener.ActionListener;
import app.text.LogBuilder;
import app.thread.ThreadPools;
import app.utils.AppUtils;

import com.yx.recordIdentify.IApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtils {

    /**
     * Queries only the data column with the given selection and returns the first row's value. It
     * returns null when the provider gives no cursor or no rows, and closes the cursor even if the
     * query or read throws; getColumnIndexOrThrow throws if the column is absent.
     */
    public static String queryDataPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String path = null;
        String[] columns = new String[]{
                MediaStore.MediaColumns.DATA
        };
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, columns, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                path = cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }


    /**
     * Returns a bare file name, not a path, that is free in the audio directory. Example: prefix
     * "memo", suffix ".mp3" and n 0, with memo.mp3 and memo(1).mp3 present, recurses to n 2 and
     * returns "memo(2).mp3". The pattern includes '.', '(' and ')', so a prefix such as "a.b"
     * skips the search and gets a time-based name whose existence is never checked.
     */
    public static String getNewFileName(String prefix, String suffix, int n) {
        AppUtils.log("getNewFileName oldName=" + prefix);
        // Names with a character that RenameDialog refuses get a time-based name instead.
        Pattern p = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
        Log.d("inputJudge", "pattern: " + p);
        Matcher m = p.matcher(prefix);
        Log.d("inputJudge", "matcher: " + m);
        if (m.find()) {
            prefix = AppUtils.formatDateTimeFilename(System.currentTimeMillis());
            return prefix + suffix;
        }
        String newPath = LogBuilder.build(new StringBuilder().append(AudioFiles.getAudioDir()).append("/").append(prefix)
                .append("(").append(n), ")", suffix);
        // For n 0 the candidate has no counter, so the first try is the prefix plus the suffix as
        // given.
        if (n == 0) {
            newPath = AudioFiles.getAudioDir() + "/" + prefix + suffix;
        }
        if (pathExists(newPath)) {
            return getNewFileName(prefix, suffix, n + 1);
        } else {
            if (n == 0) {
                return LogBuilder.join(prefix, suffix);
            }
            return prefix + "(" + n + ")" + suffix;
        }
    }

    public static File getExternalFilesRoot() {
        File file = IApplication.instance.getExternalFilesDir(null);
        return file;
    }

    /*--删除文件-*/
    public static boolean deleteFile(File file) {
        // Null gives false, and a missing path gives true since nothing is left to remove. A
        // directory gives false because only plain files are deleted; for a plain file the result
        // is File.delete's.
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            if (file.isFile()) {
                return file.delete();
            }
            return false;
        }
        return true;
    }

    /**
     * getExternalFilesDir can return null when external storage is unavailable, and
     * getAbsolutePath would then throw.
     */
    public static String getImageDir() {
        File dir = IApplication.instance.getExternalFilesDir("image");
        return dir.getAbsolutePath();
    }


    // True when a file exists at the given path; blank paths count as missing.
    public static boolean pathExists(String path) {
        boolean isEmpty;
        if (path == null || path.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = true;
            int len = path.length();
            // One non-whitespace character is enough to treat the path as real, so "  " stays
            // blank while " a" is checked as a file.
            for (int i = 0; i < len; i++) {
                if (!Character.isWhitespace(path.charAt(i))) {
                    isEmpty = false;
                    break;
                }
            }
        }
        File file;
        if (isEmpty) {
            file = null;
        } else {
            file = new File(path);
        }
        return fileExists(file);
    }
    public static boolean fileExists(File file) {
        if (file == null) {
            return false;
        }
        return file.exists();
    }

    /**
     * getDimension yields pixels. Dividing by density and adding 0.5 before truncating rounds to
     * the nearest dp, so 50 px at density 3.0 gives 16.67 + 0.5, hence 17.
     */
    public static int resToDp(int resID) {
        float dp = AppUtils.getResources().getDimension(resID);
        float scale = IApplication.instance.getResources().getDisplayMetrics().density;
        return (int) (dp / scale + 0.5f);
    }

    /**
     * The dir argument is the file path itself: any plain file already there is deleted, then
     * recreated and filled with text in the platform default charset. Returns true only when the
     * write and close finish without throwing.
     */
    public static boolean writeTextFile(String text, String dir) {
        boolean result;
        File file = new File(dir);
        FileOutputStream outputStream = null;
        deleteFile(file);
        try {
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream));
            writer.write(text);
            // Closing the writer flushes its buffer into outputStream; the close in finally covers
            // the case where writing throws first.
            writer.close();
            result = true;
        } catch (Exception e2) {
            e2.printStackTrace();
            result = false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        }
        return result;
    }


    @android.annotation.SuppressLint({"NewApi"})
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT < 19 || !DocumentsContract.isDocumentUri(context, uri)) {
            String path = null;
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                    path = uri.getLastPathSegment();
                } else {
                    path = queryDataPath(context, uri, null, null);
                }
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
            }
            return path;
        } else if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
            // A document id such as "primary:Music/a.mp3" maps to the external storage directory
            // plus "/Music/a.mp3"; ids on any other volume return null.
            String split[] = DocumentsContract.getDocumentId(uri).split(":");
            if ("primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            return null;
        } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
            String id = DocumentsContract.getDocumentId(uri);
            // Newer systems give "raw:" and the path, or "msf:" and a media store id, in place of a number.
            if (id.startsWith("raw:")) {
                return id.substring(4);
            } else if (id.startsWith("msf:")) {
                return queryDataPath(context, MediaStore.Files.getContentUri("external"), "_id=?", new String[]{id.substring(4)});
            }
            // Ids without a prefix must be numeric, since Long.valueOf throws
            // NumberFormatException otherwise.
            return queryDataPath(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id).longValue()), null, null);
        } else {
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // An id like "audio:42" selects the audio collection and queries row 42; types
                // other than image, video and audio return null.
                String split2[] = DocumentsContract.getDocumentId(uri).split(":");
                String type = split2[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return contentUri == null ? null : queryDataPath(context, contentUri, "_id=?", new String[]{split2[1]});
            }
            return null;
        }
    }

    public static boolean deleteFile(String path) {
        return deleteFile(new File(path));
    }

    /**
     * Returns at once; the copy runs on ThreadPools' singleExecutor, and the result reaches the
     * listener on the UI thread.
     */
    public static void copyFileAsync(File source, File target, ActionListener listener) {
        ThreadPools.getInstance().singleExecutor.execute(new FileCopyTask(source, target, listener));
    }

    // Copies everything and closes both streams when done.
    public static int copyStream(InputStream source, OutputStream target) throws IOException {
        // Reads in 2048-byte chunks and returns the number of bytes copied; an empty source writes
        // nothing and returns 0.
        byte[] buffer = new byte[2048];
        int total = 0;
        BufferedInputStream in = new BufferedInputStream(source, 2048);
        BufferedOutputStream out = new BufferedOutputStream(target, 2048);
        try {
            while (true) {
                int count = in.read(buffer, 0, 2048);
                if (count == -1) {
                    break;
                }
                out.write(buffer, 0, count);
                total += count;
            }
            // Flushing before close pushes the last buffered chunk to the target. Errors from the
            // closes below are swallowed, so they never replace the result or a read or write
            // exception.
            out.flush();
            return total;
        } finally {
            try {
                out.close();
            } catch (IOException e) {
            }
            try {
                in.close();
            } catch (IOException e2) {
            }
        }
    }
}
