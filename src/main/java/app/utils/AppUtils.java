/*
 * Static helpers shared across the app for toasts and layout inflation, unit and time conversion,
 * preferences, file sizes, HTTP requests, image scaling and PCM-to-WAV merging. Most UI and
 * resource helpers read IApplication.instance, so it must be set before they run. Several static
 * fields hold shared state: the toast instances, the SharedPreferences pair set by
 * initSharedPreferences, the single WebView built by getWebView and read by handleBackKey,
 * appContext from setAppContext, and the handler fed by logToHandler. HTTP calls flow from
 * requestOpenApi through openUrl, which builds a single-use client with createHttpClient, encodes
 * parameters with buildQueryString or a multipart body, and turns failures into codes via
 * getErrorCode for StatReporter.
 */
package app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.open.utils.StatReporter;
import com.tencent.open.utils.StorageInfo;
import com.tencent.open.utils.OpenConfig;
import com.tencent.open.utils.HttpUtils.CustomSSLSocketFactory;
import com.tencent.open.utils.Util;
import app.audio.player.WavHeader;
import app.audio.player.AudioFiles;
import app.common.InstanceFactory;
import app.json.GsonHolder;
import app.json.GsonFactory;
import app.view.click.ThrottledClickListener;
import app.file.LogRunnable;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.moor.imkf.model.entity.FromToMessage;
import com.tencent.open.utils.HttpUtils.HttpStatusException;
import com.tencent.open.utils.HttpUtils.NetworkUnavailableException;
import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.bean.common.AudioSpeed;
import com.yx.recordIdentify.bean.common.CommonDataBean;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharConversionException;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.io.SyncFailedException;
import java.io.UTFDataFormatException;
import java.io.UnsupportedEncodingException;
import java.io.WriteAbortedException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.FileLockInterruptionException;
import java.nio.charset.MalformedInputException;
import java.nio.charset.UnmappableCharacterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.InvalidPropertiesFormatException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

import org.apache.http.ConnectionClosedException;
import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.MalformedChunkCodingException;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
    /**
     * Receiver for logToHandler messages; while it is null, logToHandler writes only to Log.
     */
    public static Handler handler;
    /**
     * Shared by showShortToast, showCenterToast and showLongToast, so a new message replaces the
     * one on screen instead of stacking. Duration and gravity are fixed by whichever method
     * creates it first. For example, if showCenterToast creates it, later showShortToast calls
     * also show it centered and with LENGTH_LONG.
     */
    public static Toast shortToast;//短Toast
    /**
     * Created once by showToastView and reused; each call only swaps its content view.
     */
    public static Toast customToast;//自定义Toast
    /**
     * Set together with editor by initSharedPreferences for the file named in name; putPreference
     * and getPreference do not use this pair and always open "my_sp".
     */
    public static SharedPreferences sp;
    public static SharedPreferences.Editor editor;
    public static InstanceFactory<?> factory;

    public static boolean isMobileNumber(String mobileNumbers) {
        // The length check runs before the regex, so the pattern only ever sees exactly 11
        // characters.
        if (TextUtils.isEmpty(mobileNumbers) || mobileNumbers.length() != 11) {
            return false;
        } else {
            //手机号正则表达式
            String telRegex = "^[1](([3,4,5,7,8,9][\\d])|([4][5,6,7,8,9])|([6][5,6])|([7][3,4,5,6,7,8])|([9][8,9]))[\\d]{8}$";
            // The pattern requires a leading 1, a second and third digit from the listed groups,
            // then exactly 8 digits, which makes 11 in total. For example "13800000000" matches
            // through '1', then '3' and '8' in the first group, then eight zeros. The pattern is
            // compiled again on every call.
            Pattern p = Pattern.compile(telRegex);
            Matcher m = p.matcher(mobileNumbers);
            return m.matches();
        }
    }

    // 将int转化成byte[]
    public static byte[] intToBytes(int n) {
        // Little-endian: b[0] holds the lowest byte. Each left shift moves the wanted byte to the
        // top, and the arithmetic right shift by 24 brings it back down; the byte cast keeps only
        // its low 8 bits. For example 0x01020304 gives {0x04, 0x03, 0x02, 0x01}.
        byte[] b = new byte[4];
        b[3] = (byte) (n >> 24);
        b[2] = (byte) (n << 8 >> 24);
        b[1] = (byte) (n << 16 >> 24);
        b[0] = (byte) (n << 24 >> 24);
        return b;
    }

    /**
     * 根据单位dp转换为Px
     */
    public static int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example 10dp at density
        // 2.75 gives 27.5 + 0.5, which is 28px.
        return (int) (dp * IApplication.instance.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 提供布局加载方法
     */
    public static View inflate(int layoutId) {
        // With a null root the inflated view gets no layout params from a parent, so the root
        // element's layout_* attributes are not applied until a parent supplies them.
        return LayoutInflater.from(IApplication.instance).inflate(layoutId, null);
    }

    /**
     * 提供布局加载方法
     */
    public static View inflate(int layoutId, ViewGroup root) {
        // root only supplies layout params; attachToRoot is false, so the caller must add the
        // returned view itself.
        return LayoutInflater.from(IApplication.instance).inflate(layoutId, root, false);
    }

    /**
     * 提供布局加载方法
     */
    public static View inflate(Context context, int layoutId, ViewGroup root) {
        return LayoutInflater.from(context).inflate(layoutId, root, false);
    }

    /**
     * 文本Toast显示
     */
    public static void showTextToast(String content) {
        // Empty or null text shows nothing, and no layout is inflated.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // A fresh view is inflated on every call and handed to showToastView, which puts it into
        // the shared customToast.
        View contentView = inflate(R.layout.ui_toast_layout);
        TextView tvContent = contentView.findViewById(R.id.id_tv_content);
        tvContent.setText(content);
        showToastView(contentView);
    }

    /**
     * 当前手机版本大于或等某个版本
     */
    public static boolean isSdkAtLeast(int version) {
        // Compares against the running device's API level, for example isSdkAtLeast(23) is true on
        // API 23 and above.
        return Build.VERSION.SDK_INT >= version;
    }

    /**
     * 显示自定义Toast
     */
    public static void showToastView(View v) {
        // Lazy creation means the first call fixes the instance; later calls reset the view,
        // duration and gravity on that same toast before showing it.
        if (customToast == null) {
            customToast = new Toast(IApplication.instance);
        }
        customToast.setView(v);
        customToast.setDuration(Toast.LENGTH_SHORT);
        customToast.setGravity(Gravity.CENTER, 0, 0);
        customToast.show();
    }


    public static void showShortToast(String message) {
        // Does nothing while the application instance is unset, so calls made too early are
        // dropped silently.
        if (IApplication.instance != null) {
            if (shortToast == null) {
                shortToast = Toast.makeText(IApplication.instance, message, Toast.LENGTH_SHORT);
            } else {
                // An existing toast keeps the duration and gravity it was created with; only its
                // text changes.
                shortToast.setText(message);
            }
            shortToast.show();
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        // Tries three sources in order and stops at the first non-zero height: the internal dimen
        // class found by reflection, then the public resource lookup by name, then an estimate of
        // 20dp.
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            // Any failure in this block, such as a missing class or field, is caught and printed,
            // which leaves statusBarHeight at 0 so the next fallback runs.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (statusBarHeight == 0) {
            // getIdentifier returns 0 when the resource does not exist, so only a positive id is
            // used.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        }
        if (statusBarHeight == 0) {
            // The estimate rounds up, for example density 2.75 gives ceil(55.0), which is 55px.
            statusBarHeight = (int) Math.ceil(getResources().getDisplayMetrics().density * 20);
        }
        return statusBarHeight;
    }

    /**
     * 是否在主线程
     *
     * @return true - 是主线程
     */
    public static boolean isMainThread() {
        // Compares the calling thread's id with the id stored on the application instance, so that
        // id must be recorded on the main thread before this is used.
        return (long) android.os.Process.myTid() == IApplication.instance.mainThreadId;
    }

    public static int pxToDp(int px) {
        // Mirrors dpToPx with the same round-half-up step, for example 28px at density 2.75 gives
        // 10.18 + 0.5, which truncates to 10dp.
        final float scale = IApplication.instance.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    /**
     * Gravity is set only when this call creates shortToast; if another method created it first,
     * the toast keeps its original position.
     */
    public static void showCenterToast(String message) {
        if (IApplication.instance != null) {
            if (shortToast == null) {
                shortToast = Toast.makeText(IApplication.instance, message, Toast.LENGTH_LONG);
                shortToast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                shortToast.setText(message);
            }
            shortToast.show();
        }
    }

    /**
     * Reuses the shared shortToast, so when showShortToast created it the duration stays
     * LENGTH_SHORT even here.
     */
    public static void showLongToast(String message) {
        if (IApplication.instance != null) {
            if (shortToast == null) {
                shortToast = Toast.makeText(IApplication.instance, message, Toast.LENGTH_LONG);
            } else {
                shortToast.setText(message);
            }
            shortToast.show();
        }
    }

    /**
     * 确保在主线程中Toast提示
     */
    public static void showToastSafe(String info) {
        // A null message is ignored. On the main thread the toast is shown at once; otherwise a
        // LogRunnable carrying the message is posted through post().
        if (info == null) {
            return;
        }

        if (isMainThread()) {
            showLongToast(info);
        } else {
            post(new LogRunnable(info));
        }
    }

    /**
     * 在主线程中执行
     */
    public static void runOnUiThread(Runnable runnable) {
        // Runs synchronously when already on the main thread, so the runnable has finished before
        // this returns; otherwise it is queued and runs later.
        if (isMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    /**
     * Skips null or empty messages and logs under the fixed tag "Record" at warning level.
     */
    public static void logWarning(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Log.w("Record", msg);
    }

    /**
     * 输出Log的方法
     */
    public static void log(String tag, String msg) {
        // Null or empty messages are skipped rather than logged as blank lines.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Log.d(tag, msg);
    }

    /**
     * 获取版本名称
     */
    public static String getAppVersionName(Context context) {
        // Returns null when the package lookup fails, so callers must handle a missing version
        // name.
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * dp转px
     */
    public static int dipToPxByContext(Context context, float dipValue) {
        // Same rounding as dpToPx, but uses the given context's density instead of the application
        // instance.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    /**
     * Set by setAppContext and read by getPackageName2 and getHttpRetryCount; until it is set,
     * getPackageName2 returns an empty string.
     */
    public static Context appContext;

    public static final Context getAppContext() {
        return appContext == null ? null : appContext;
    }

    public static final void setAppContext(Context context) {
        appContext = context;
    }

    public static final String getPackageName2() {
        if (getAppContext() == null)
            return "";
        else
            return getAppContext().getPackageName();
    }

    /**
     * 判断外部存储是否可用，并获得外部存储目录信息
     */
    public static StorageInfo getExternalStorageInfo() {
        // Storage counts as available when it is mounted either read-write or read-only; any other
        // state returns null.
        boolean state = false;
        String stateStr = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(stateStr) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(stateStr)) {
            state = true;
        }

        if (!state) {
            return null;
        }
        // 存储目录
        File rootDir = Environment.getExternalStorageDirectory();
        // StorageInfo's fields are filled directly: a gets the root directory, and b and c get
        // byte counts computed below.
        StorageInfo g = new StorageInfo();
        // 完整目录
        g.a = rootDir;
        // 存储块大小
        long blockSize;
        // 存储块总数
        long blockCounts;
        // 可用存储块数
        long availCount;
        // Totals are products of block counts and the block size in long arithmetic, for example
        // 1,000,000 blocks of 4096 bytes gives 4,096,000,000 bytes.
        StatFs stat = new StatFs(rootDir.getAbsolutePath());
        blockSize = stat.getBlockSize();
        blockCounts = stat.getBlockCount();
        availCount = stat.getAvailableBlocks();
        g.b = blockCounts * blockSize; // byte
        g.c = availCount * blockSize; // byte
        return g;
    }

    /**
     * byte数组转Hex
     */
    public static String bytesToHex(byte[] bytes, boolean colons) {
        // A null or zero-length array returns null, not an empty string.
        if (AppUtils.isEmpty(bytes)) {
            return null;
        }

        // Each byte becomes two lowercase hex digits, optionally separated by colons, for example
        // {0x0a, 0xff} with colons gives "0a:ff".
        char[] chars = "0123456789abcdef".toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (colons && i > 0) {
                stringBuilder.append(':');
            }

            // The shift sign-extends negative bytes, and masking with 0x0F keeps only the high
            // nibble, so -1 (0xff) maps to 'f' and not to a negative index.
            stringBuilder.append(chars[(bytes[i] >> 4) & 0x0F]);
            stringBuilder.append(chars[(bytes[i] & 0x0F)]);
        }

        return stringBuilder.toString();
    }

    /**
     * 判断对象是否为空：null、空字符串、"null"、空集合或空数组
     */
    public static <T> boolean isEmpty(T obj) {
        // Checks run from most to least specific. A String counts as empty when it is "" or the
        // literal text "null", other CharSequences follow the same rule, collections and maps are
        // empty at size 0, arrays at length 0, and any other object is empty only if equals("") is
        // true.
        if (obj == null) {
            return true;
        }
        if (obj instanceof String) {
            String str = (String) obj;
            return str.length() == 0 || str.equals("null");
        }
        if (obj instanceof CharSequence) {
            CharSequence sequence = (CharSequence) obj;
            return sequence.length() == 0 || sequence.toString().equals("null");
        }
        if (obj instanceof List) {
            return ((List<?>) obj).size() == 0;
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).size() == 0;
        }
        if (obj instanceof Set) {
            return ((Set<?>) obj).size() == 0;
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return obj.equals("");
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * characters. If MD5 is unavailable, the input itself is returned. A null info throws
     * NullPointerException from getBytes, which is not caught.
     */
    public static String getMD5(String info) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = info.getBytes();
            md5.update(bytes, 0, bytes.length);
            byte[] b = md5.digest();
            return bytesToHex(b, false);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return info;
        }
    }

    public static Resources getResources() {
        // Every resource helper below goes through the application instance, so they all need it
        // to be set.
        return IApplication.instance.getResources();
    }

    public static int getColor(int colorResId) {
        return getResources().getColor(colorResId);
    }


    public static String getString(int stringResId) {
        return getResources().getString(stringResId);
    }

    /**
     * Draw drawable
     */
    public static Drawable getDrawable(int drawableRedId) {
        // From API 23 (M) the drawable is resolved against the application theme; older levels use
        // the call without a theme.
        Drawable drawable = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            drawable = getResources().getDrawable(drawableRedId, IApplication.instance.getTheme());
        } else {
            drawable = getResources().getDrawable(drawableRedId);
        }
        return drawable;
    }

    /**
     * 获取文件总大小
     * <p>
     * url 文件路径(绝对路径)
     */
    public static long getFileSize(String url) {
        // Any exception, including IOException from getFileLength, is printed and yields 0. A
        // missing path is not only reported as 0: getFileLength also creates an empty file there.
        long blockSize = 0;
        try {
            File file = new File(url);
            blockSize = getFileLength(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return blockSize;
    }

    /**
     * 获取文件大小，文件不存在时创建空文件并返回0
     */
    public static long getFileLength(File f) throws IOException {
        // An existing file's size comes from available() on a newly opened stream. A missing file
        // is created empty, an error is logged, and 0 is returned.
        long size = 0;
        FileInputStream fis = null;
        if (f.exists()) {
            fis = new FileInputStream(f);
            size = fis.available();
        } else {
            f.createNewFile();
            Log.e("\u83b7\u53d6\u6587\u4ef6\u5927\u5c0f", "\u6587\u4ef6\u4e0d\u5b58\u5728!");
        }

        if (fis != null) {
            fis.close();
        }
        return size;
    }


    /**
     * 取得文件夹的大小
     */
    public static long getDirectorySize(File f) throws IOException {
        // Sums file sizes recursively through subdirectories, using getFileLength for each file.
        // If f is not a listable directory, listFiles returns null and reading flist.length throws
        // NullPointerException.
        long size = 0;
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = getDirectorySize(flist[i]) + size;
            } else {
                size = getFileLength(flist[i]) + size;
            }
        }
        return size;
    }

    /**
     * 形成请求参数，需要URL Encode
     */
    public static String buildQueryString(Bundle parameters) {
        // Only String and String[] values are encoded; other value types are skipped without a
        // separator. A String[] value becomes one value with its elements joined by encoded
        // commas. For example {a:"x y", b:["1","2"]} yields "a=x+y&b=1%2C2", with pairs in Bundle
        // key order.
        if (parameters == null)
            return "";

        StringBuilder builder = new StringBuilder();
        boolean first = true;
        Set<String> keys = parameters.keySet();
        for (String key : keys) {
            Object obj = parameters.get(key);
            if (!(obj instanceof String) && !(obj instanceof String[])) {
                continue;
            }

            if (obj instanceof String[]) {
                // The first flag puts "&" only between emitted pairs, so skipped keys never leave
                // a stray separator.
                if (first) {
                    first = false;
                } else {
                    builder.append("&");
                }

                builder.append(URLEncoder.encode(key) + "=");
                String[] array = parameters.getStringArray(key);
                // For a null array the key and "=" are already written, so the pair ends up with
                // an empty value.
                if (array == null) {
                    continue;
                }

                for (int i = 0; i < array.length; i++) {
                    if (i == 0) {
                        builder.append(URLEncoder.encode(array[i]));
                    } else {
                        // The comma is encoded together with the element, so it appears as %2C.
                        builder.append(URLEncoder.encode("," + array[i]));
                    }
                }
            } else {
                if (first) {
                    first = false;
                } else {
                    builder.append("&");
                }

                builder.append(URLEncoder.encode(key) + "=" + URLEncoder.encode(parameters.getString(key)));
            }
        }

        return builder.toString();
    }


    /**
     * 初始化&配置HttpClient
     */
    public static HttpClient createHttpClient(Context context, String appId) {
        // http always uses port 80. On API 23 and above, https uses the default SSL factory with
        // strict hostname checking; below that it uses CustomSSLSocketFactory. If creating either
        // factory throws, the default factory is registered instead.
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

        try {
            if (Build.VERSION.SDK_INT >= 23) {
                SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
                sslSocketFactory.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
                schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));
            } else {
                CustomSSLSocketFactory sslSocketFactory = new CustomSSLSocketFactory();
                schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));
            }
        } catch (Exception e) {
            schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        }

        BasicHttpParams params = new BasicHttpParams();

        OpenConfig clientConfig = null;
        // Configuration is read only when a context is given; with a null context both timeouts
        // keep their defaults.
        if (context != null) {
            clientConfig = OpenConfig.a(context, appId);
        }

        int connectionTimeout = 0;
        int socketTimeout = 0;
        if (clientConfig != null) {
            connectionTimeout = clientConfig.a("Common_HttpConnectionTimeout");
            socketTimeout = clientConfig.a("Common_SocketConnectionTimeout");
        }

        // A zero value from the configuration, or none at all, falls back to 30 s for reads and 15
        // s for connecting.
        if (socketTimeout == 0) {
            socketTimeout = 30000;
        }

        if (connectionTimeout == 0) {
            connectionTimeout = 15000;
        }

        HttpConnectionParams.setConnectionTimeout(params, connectionTimeout);
        HttpConnectionParams.setSoTimeout(params, socketTimeout);
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "UTF-8");

        // The user agent is "AndroidSDK_", then the SDK level, device name and release, joined by
        // underscores.
        StringBuilder userAgent = new StringBuilder();
        userAgent.append("AndroidSDK_");
        userAgent.append(android.os.Build.VERSION.SDK);
        userAgent.append("_");
        userAgent.append(android.os.Build.DEVICE);
        userAgent.append("_");
        userAgent.append(android.os.Build.VERSION.RELEASE);
        HttpProtocolParams.setUserAgent(params, userAgent.toString());

        // The connection manager belongs to this client alone; openUrl shuts it down after a
        // single request.
        ThreadSafeClientConnManager conman = new ThreadSafeClientConnManager(params, schemeRegistry); // 创建一个线程安全的HttpClient

        HttpClient client = new DefaultHttpClient(conman, params);

        com.tencent.open.utils.HttpUtils.NetworkProxy proxy = null;
        // A proxy is applied only when the active network is mobile and the system properties give
        // a non-empty host and a port that parses to 0 or more. A port that fails to parse becomes
        // -1, so no proxy is used.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnectivityManager != null) {
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                if (mNetworkInfo != null && mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    String proxyHost = System.getProperty("http.proxyHost");
                    String systemProxyPort = System.getProperty("http.proxyPort");
                    int proxyPort = -1;
                    if (!TextUtils.isEmpty(systemProxyPort)) {
                        try {
                            proxyPort = Integer.parseInt(systemProxyPort);
                        } catch (NumberFormatException e) {
                            proxyPort = -1;
                        }
                    }
                    if (!TextUtils.isEmpty(proxyHost) && proxyPort >= 0) {
                        proxy = new com.tencent.open.utils.HttpUtils.NetworkProxy(proxyHost, proxyPort, null);
                    }
                }
            }
        }
        if (proxy != null) {
            // The proxy's a and b fields are passed as host and port to HttpHost and set as the
            // client's default route proxy.
            HttpHost mProxyHost = new HttpHost(proxy.a, proxy.b);
            client.getParams().setParameter("http.route.default-proxy", mProxyHost);
        }
        return client;
    }

    /**
     * Handler消息帮助类
     */
    public static boolean post(Runnable runnable) {
        // Posts to the application instance's handler. Like Handler.post, it returns false when
        // the message could not be queued.
        return IApplication.instance.handler.post(runnable);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return IApplication.instance.handler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        IApplication.instance.handler.removeCallbacks(runnable);
    }


    // SharedPreference名称
    public static String name;

    /**
     * 初始化SharedPreference
     */
    public static void initSharedPreferences(Context context, String name) {
        // Reopens the preferences only when they are not yet set up or the file name changes;
        // repeated calls with the same name keep the existing sp and editor. A null name throws
        // NullPointerException at equals.
        if (sp == null || editor == null || !name.equals(AppUtils.name)) {
            AppUtils.name = name;
            sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            editor = sp.edit();
        }
    }

    /**
     * 放置基础变量到SharedPreference中
     */
    public static void putPreference(Context context, String key, Object object) {
        // Always writes to "my_sp", independent of initSharedPreferences. The value's runtime type
        // picks the setter; anything not Boolean, Float, Integer or Long is cast to String, so a
        // Double, for example, throws ClassCastException. commit() writes synchronously before
        // returning.
        SharedPreferences.Editor editor = context.getSharedPreferences("my_sp", Context.MODE_PRIVATE).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, (String) object);
        }
        editor.commit();
    }

    /**
     * 从SharedPreference取出对应基础变量的返回值
     *
     * @return 返回基础值
     */
    public static Object getPreference(Context context, String key, Object defaultObject) {
        // The type of defaultObject picks the getter, so it must match the stored type. A null
        // default, or a type not listed, returns null without reading anything.
        SharedPreferences sharedPreferences = context.getSharedPreferences("my_sp", Context.MODE_PRIVATE);
        if (defaultObject instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sharedPreferences.getFloat(key, (float) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sharedPreferences.getInt(key, (int) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sharedPreferences.getLong(key, (long) defaultObject);
        } else if (defaultObject instanceof String) {
            return sharedPreferences.getString(key, (String) defaultObject);
        }
        return null;
    }

    /**
     * 判断手机QQ版本号比较
     *
     * @param context 上下文
     * @return >0为新；<0为旧；=0为相同
     */
    public static int getQqVersion(Context context, String sdkVersionName) {
        // Compares the installed version of the fixed package against sdkVersionName. When that
        // package is absent its version is null, so the result is -1 unless sdkVersionName is also
        // null.
        String qqVersionName = getPackageVersionName(context, "com.tencent.mobileqq");
        return compareVersion(qqVersionName, sdkVersionName);
    }


    /**
     * 获取对应包信息
     */
    public static String getPackageVersionName(Context context, String packageName) {
        // A missing package is mapped to null instead of throwing.
        PackageManager pm = context.getPackageManager();
        String versionName = null;

        try {
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = null;
        }
        return versionName;
    }


    /**
     * One WebView is shared by getWebView and handleBackKey.
     */
    public static WebView webView;

    /**
     * @return 返回一个WebView对象
     */
    public static WebView getWebView() {
        // Built once with the application instance as context; the settings below are applied only
        // on this first creation, and later calls return the same view unchanged.
        if (webView == null) {
            webView = new WebView(IApplication.instance);
            final WebSettings webSettings = webView.getSettings();
            // 配置WebView
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(false);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setAllowFileAccess(true);
        }
        return webView;
    }

    /**
     * 可选的播放倍速列表
     */
    public static List<CommonDataBean> getAudioSpeedList() {
        // Builds a new list on each call, ordered from slowest to fastest, each entry pairing a
        // label with its playback factor.
        List<CommonDataBean> list = new ArrayList<>();
        list.add(new AudioSpeed("0.5X", 0.5F));
        list.add(new AudioSpeed("0.75X", 0.75F));
        list.add(new AudioSpeed("1X", 1.0F));
        list.add(new AudioSpeed("1.25X", 1.25F));
        list.add(new AudioSpeed("1.5X", 1.5F));
        list.add(new AudioSpeed("2X", 2.0F));
        return list;
    }

    /**
     * 循环往复的缩放动画
     */
    public static ScaleAnimation createScaleAnimation() {
        // Scales between 80% and 100% around the view's center, 750 ms each way. REVERSE with
        // INFINITE repeat makes it pulse until the caller cancels it.
        ScaleAnimation animation = new ScaleAnimation(0.8F, 1.0F, 0.8F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(750L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    /**
     * 消息类型转换为列表条目类型
     */
    public static int getMessageViewType(FromToMessage message) {
        // Maps a message type string to a list view type code, and unknown types to 0. Java's
        // string switch throws NullPointerException if msgType is null.
        switch (message.msgType) {
            case "text":
                return 200;
            case "image":
                return 300;
            case "voice":
                return 400;
            case "investigate":
                return 500;
            case "file":
                return 600;
            case "iframe":
                return 700;
            case "breaktips":
                return 800;
            case "trip_query":
                return 900;
            case "richText":
                return 1300;
            case "cardInfo":
                return 1400;
            case "card":
                return 1500;
            case "video":
                return 1600;
            case "msgTask":
                return 1700;
            case "newCard":
                return 2000;
            case "newCardInfo":
                return 2100;
            default:
                return 0;
        }
    }

    /**
     * 防止重复点击的点击监听
     */
    public static void setThrottledClickListener(View view, View.OnClickListener listener) {
        // A new two-element array is created for every call, so each view's ThrottledClickListener
        // gets its own array and shares no state with other views.
        long[] clickTimes = new long[2];
        view.setOnClickListener(new ThrottledClickListener(clickTimes, listener));
    }

    /**
     * 查询Uri对应的_data列
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Returns the "_data" value of the first matching row, or null when the query returns no
        // cursor or no rows. getColumnIndexOrThrow throws IllegalArgumentException if the column
        // is missing. The finally block closes the cursor even on the early return.
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 解析以冒号分隔的数字，每段按64进制累加，格式不符时返回-1
     */
    /**
     * 网页类型是否由页面自行处理返回（5 注销账户）
     */
    public static boolean isSpecialType(int type) {
        // Only type 5 returns true.
        return type == 5;
    }

    /**
     * 取消支付确认后按页面类型提示：支付页(0)与补单(-1)提示支付已取消
     */
    public static void handlePageType(int type) {
        // Only types 0 and -1 show the toast; every other type does nothing.
        if (type == 0 || type == -1) {
            showShortToast("支付已取消");
        }
    }

    /**
     * "hh:mm:ss.xx"、"mm:ss"或秒数转为毫秒，无法解析时为0
     */
    public static long parseTimeToMillis(String time) {
        // Each colon-separated part is folded in base 60, so "01:02:03.5" gives ((1×60)+2)×60+3.5
        // = 3723.5 s, which is 3,723,500 ms, and "90" gives 90,000 ms. Any part that fails to
        // parse, including an empty one such as in "1::2", returns 0.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        double seconds = 0;
        try {
            for (String part : time.trim().split(":")) {
                seconds = seconds * 60 + Double.parseDouble(part);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return (long) (seconds * 1000);
    }

    /**
     * 我的页面头部的基础高度：屏幕宽度的一半
     */
    public static int getHeaderBaseHeight() {
        // Integer division by two, for example 1080px wide gives 540.
        return getResources().getDisplayMetrics().widthPixels / 2;
    }

    /**
     * Text without a colon returns -1. Otherwise each part is weighted by 64 raised to its
     * distance from the end, so "1:2:3" gives 1×4096 + 2×64 + 3 = 4227. A part that is not a long
     * returns -1 through the catch. split drops trailing empty parts, so "1:" gives 1. A null text
     * throws NullPointerException before the try.
     */
    public static long parseColonSeparated(String text) {
        if (text.contains(":")) {
            try {
                String[] parts = text.split(":");
                long result = 0L;
                for (int index = 0; index < parts.length; index++) {
                    result = (long) (Long.parseLong(parts[index]) * Math.pow(64.0, parts.length - index - 1) + result);
                }
                return result;
            } catch (Exception e) {
                // 格式错误，返回-1
            }
        }
        return -1L;
    }

    public static int getHttpRetryCount() {
        // Defaults to 2 when the configuration value is 0. Configuration is looked up with
        // getAppContext(), so the result depends on setAppContext having been called.
        int result = 2;
        OpenConfig clientConfig = OpenConfig.a(AppUtils.getAppContext(), null);
        int config = clientConfig.a("Common_HttpRetryCount");

        if (config != 0) {
            result = config;
        }

        return result;
    }

    /**
     * 版本号比较
     *
     * @param appVersionName1 版本号
     * @param appVersionName2 版本号
     * @return >0为新；<0为旧；=0为相同
     */
    public static int compareVersion(String appVersionName1, String appVersionName2) {
        // A non-null version counts as newer than null, and two nulls are equal.
        if (appVersionName1 == null && appVersionName2 == null) {
            return 0;
        } else if (appVersionName1 != null && appVersionName2 == null) {
            return 1;
        } else if (appVersionName1 == null && appVersionName2 != null) {
            return -1;
        }

        String[] appVersionArray1 = appVersionName1.split("\\.");
        String[] appVersionArray2 = appVersionName2.split("\\.");
        try {
            int appVersion = 0;
            int sdkVersion = 0;

            // Dot-separated segments are compared as integers from the left, and the first
            // difference decides, for example "8.1.3" against "8.2" gives -1 at the second
            // segment. If all shared segments are equal, the version with more segments is newer,
            // so "1.2.0" against "1.2" gives 1.
            for (int i = 0; i < appVersionArray1.length && (i) < appVersionArray2.length; i++) {
                appVersion = Integer.parseInt(appVersionArray1[i]);
                sdkVersion = Integer.parseInt(appVersionArray2[i]);

                if (appVersion < sdkVersion) {
                    return -1;
                } else if (appVersion > sdkVersion) {
                    return 1;
                }
            }

            if (appVersionArray1.length > appVersionArray2.length) {
                return 1;
            } else if (appVersionArray1.length < appVersionArray2.length) {
                return -1;
            }
        } catch (NumberFormatException e) {
            // When any compared segment is not an integer, the two whole strings are compared
            // lexicographically instead. The result is then the compareTo difference, which can be
            // any sign and size, not only -1 or 1.
            return appVersionName1.compareTo(appVersionName2);
        }
        return 0;
    }


    /**
     * Save a bitmap to local device.
     *
     * @param bitmap 待保存的图片
     * @param path   图片保存路径
     * @param name   图片名称
     * @return String 已保存好的图片路径
     */
    public static final String saveBitmap(Bitmap bitmap, String path, String name) {
        // path and name are joined without a separator, so path must end with one, for example
        // "/dir/" plus "a.jpg". An existing file of that name is deleted first. The bitmap is
        // written as JPEG at quality 80 and recycled only on success. A null bitmap or an IO
        // failure returns null.
        final File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

        final String namePath = new StringBuffer(path).append(name).toString();
        File fileName = new File(namePath);
        if (fileName.exists()) {
            fileName.delete();
        }

        if (null != bitmap) {
            FileOutputStream outStream = null;
            try {
                outStream = new FileOutputStream(fileName);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream);
                outStream.flush();
                outStream.close();
                bitmap.recycle();

                return namePath;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 判断图片是否需要压缩
     *
     * @param path 待判断的图片路径
     * @return true-需要压缩，false-不需要压缩
     */
    public static boolean needCompress(String path, int shortSide, int longSide) {
        // Reads only the image bounds, without decoding pixels. An image that cannot be read
        // (width or height -1) returns false. Otherwise it returns true when the long side exceeds
        // longSide or the short side exceeds shortSide, for example 4000×3000 against limits 720
        // and 1280 returns true.
        boolean isNeedCompress = false;
        if (!TextUtils.isEmpty(path)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            try {
                BitmapFactory.decodeFile(path, options);
            } catch (OutOfMemoryError e) {
                com.tencent.open.log.SLog.e("openSDK_LOG.AsynScaleCompressImage", "isBitMapNeedToCompress exception:", e);
            }

            int width = options.outWidth;
            int height = options.outHeight;

            if (options.mCancel || width == -1 || height == -1) {
                return false;
            }

            // 图片长边
            int longSideTemp = width > height ? width : height;
            // 图片短边
            int shortSideTemp = width < height ? width : height;

            com.tencent.open.log.SLog.d("openSDK_LOG.AsynScaleCompressImage", ("longSide=" + longSideTemp + "shortSide=" + shortSideTemp));

            options.inPreferredConfig = Bitmap.Config.RGB_565;
            if (longSideTemp > longSide || shortSideTemp > shortSide) {
                isNeedCompress = true;
            }
        }

        return isNeedCompress;
    }

    /**
     * 按最长边对图片进行缩放
     *
     * @param path 原图地址
     * @return 已缩放的图片
     */
    public static final Bitmap scaleBitmap(String path, int maxSide) {
        // Works in two passes: a bounds-only decode picks a power-of-two or multiple-of-eight
        // sample size, then a full decode runs and, if the decoded long side is still over
        // maxSide, a Matrix scales it exactly to maxSide. A null or empty path, or an unreadable
        // image, returns null.
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        int be = 1; // 默认是1
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            com.tencent.open.log.SLog.e("openSDK_LOG.AsynScaleCompressImage", "scaleBitmap exception1:", e);
        }

        int options_width = options.outWidth;
        int options_height = options.outHeight;

        if (options.mCancel || options_width == -1
                || options_height == -1) {
            return null;
        }
        int longSide = options_width > options_height ? options_width : options_height;

        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // Below or at maxSide, inSampleSize keeps its default and the image is decoded at full
        // size.
        if (longSide > maxSide) {
            int maxPixels = maxSide * maxSide;
            int sampleSize;
            if (maxPixels == -1) {
                sampleSize = 1;
            } else {
                // The sample size is the ceiling of the square root of the pixel ratio to
                // maxSide², for example 4000×3000 with maxSide 1000 gives ceil(√12), which is 4.
                sampleSize = (int) Math.ceil(Math.sqrt((double) options.outWidth * (double) options.outHeight / (double) maxPixels));
            }
            if (128 >= sampleSize && maxPixels == -1) {
                sampleSize = 1;
            }
            // 采样率取2的幂，超过8时取8的倍数
            if (sampleSize <= 8) {
                // Up to 8, the size rounds up to the next power of two: 3 becomes 4. Above 8 it
                // rounds up to a multiple of 8, so 18 becomes 24.
                while (be < sampleSize) {
                    be <<= 1;
                }
            } else {
                be = (sampleSize + 7) / 8 * 8;
            }
            options.inSampleSize = be;
        }
        // The flag must be cleared, otherwise the second decode would again return only bounds and
        // no bitmap.
        options.inJustDecodeBounds = false;
        Bitmap myBitmap2 = null;
        try {
            myBitmap2 = BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
            com.tencent.open.log.SLog.e("openSDK_LOG.AsynScaleCompressImage", "scaleBitmap exception2:", e);
        } catch (OutOfMemoryError e) {
            com.tencent.open.log.SLog.e("openSDK_LOG.AsynScaleCompressImage", "scaleBitmap OutOfMemoryError:", e);
        }

        if (myBitmap2 == null) {
            com.tencent.open.log.SLog.e("openSDK_LOG.AsynScaleCompressImage", "scaleBitmap return null");
            return null;
        }

        // After the full decode, outWidth and outHeight hold the sampled size. Because sampling
        // rounds up, the long side is often already at or below maxSide, for example 4000×3000
        // sampled by 4 gives 1000×750.
        int w = options.outWidth;
        int h = options.outHeight;
        longSide = w > h ? w : h;
        if (longSide > maxSide) {
            Matrix matrix = new Matrix();
            int bitmapWidth = myBitmap2.getWidth();
            int bitmapHeight = myBitmap2.getHeight();
            // The factor brings the long side down to exactly maxSide, for example a 1250×1000
            // decode with maxSide 1000 gives 0.8 and a 1000×800 result.
            float factor = (float) maxSide / (bitmapWidth > bitmapHeight ? bitmapWidth : bitmapHeight);
            matrix.postScale(factor, factor);
            Bitmap myBitmap = Bitmap.createBitmap(myBitmap2, 0, 0, myBitmap2.getWidth(), myBitmap2.getHeight(), matrix, true);
            return myBitmap;
        }

        return myBitmap2;
    }


    public static String getActionName(int requestCode) {
        // Maps the listed request codes to action names; any other code gives null.
        switch (requestCode) {
        case 10100:
            return "action_request";
        case 10103:
            return "shareToQQ";
        case 10104:
            return "shareToQzone";
        case 10105:
            return "addToQQFavorites";
        case 10106:
            return "sendToMyComputer";
        case 10107:
            return "shareToTroopBar";
        case 11101:
            return "action_login";
        default:
            return null;
        }
    }

    public static JSONObject requestOpenApi(com.tencent.connect.auth.QQToken qqToken, Context context, String url, Bundle params, String httpMethod) throws HttpStatusException, NetworkUnavailableException, IOException, JSONException {
        com.tencent.open.log.SLog.i("openSDK_LOG.HttpUtils", "OpenApi request");
        String requestUrl = url;
        String reportUrl;
        // A URL not starting with "http" (checked case-insensitively) is treated as a path and
        // prefixed with the base URL from ServerSetting; full URLs are used as they are.
        if (!url.toLowerCase().startsWith("http")) {
            requestUrl = com.tencent.open.utils.ServerSetting.a().a(context, "https://openmobile.qq.com/") + url;
            reportUrl = com.tencent.open.utils.ServerSetting.a().a(context, "https://openmobile.qq.com/") + url;
        } else {
            reportUrl = requestUrl;
        }

        // Paths containing any of these fragments cause one call to Util.OpenApiStats.a with
        // "requireApi". "add_t" is a substring of "add_topic", so that path matches twice over but
        // still causes only one call.
        if (url.indexOf("add_share") > -1 || url.indexOf("upload_pic") > -1 || url.indexOf("add_topic") > -1
                || url.indexOf("set_user_face") > -1 || url.indexOf("add_t") > -1 || url.indexOf("add_pic_t") > -1
                || url.indexOf("add_pic_url") > -1 || url.indexOf("add_video") > -1) {
            Util.OpenApiStats.a(context, qqToken, "requireApi", url);
        }

        JSONObject ret = null;
        // Holds the elapsed-realtime start of the current attempt; it is reset after each retried
        // timeout, so the report uses the start of the last attempt.
        long retryInterval = SystemClock.elapsedRealtime();
        int retryCount = OpenConfig.a(context, qqToken.a).a("Common_HttpRetryCount");
        com.tencent.open.log.SLog.v("OpenConfig_test", "config 1:Common_HttpRetryCount            config_value:" + retryCount
                + "   appid:" + qqToken.a + "     url:" + reportUrl);
        // A configured retry count of 0 falls back to 3 attempts in total.
        if (retryCount == 0) {
            retryCount = 3;
        }
        com.tencent.open.log.SLog.v("OpenConfig_test", "config 1:Common_HttpRetryCount            result_value:" + retryCount
                + "   appid:" + qqToken.a + "     url:" + reportUrl);

        int attempt = 0;
        int resultCode;
        long requestSize;
        long responseSize;
        // Only ConnectTimeoutException and SocketTimeoutException lead to another attempt, until
        // attempt reaches retryCount. Every other failure reports once and rethrows at once. For
        // example, with retryCount 3, three timeouts in a row report -7 or -8 and then throw on
        // the third.
        while (true) {
            attempt++;
            try {
                Util.Statistic resp = openUrl(context, requestUrl, httpMethod, params);
                ret = Util.d(resp.a);
                // -4 remains the result code when the response JSON has no integer "ret".
                resultCode = -4;
                try {
                    resultCode = ret.getInt("ret");
                } catch (JSONException e) {
                    // 没有ret字段时保留-4
                }
                requestSize = resp.b;
                responseSize = resp.c;
                break;
            } catch (ConnectTimeoutException e) {
                e.printStackTrace();
                resultCode = -7;
                if (attempt >= retryCount) {
                    StatReporter.a().a(reportUrl, retryInterval, 0L, 0L, -7);
                    throw e;
                }
                retryInterval = SystemClock.elapsedRealtime();
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                resultCode = -8;
                if (attempt >= retryCount) {
                    StatReporter.a().a(reportUrl, retryInterval, 0L, 0L, -8);
                    throw e;
                }
                retryInterval = SystemClock.elapsedRealtime();
            } catch (HttpStatusException e) {
                e.printStackTrace();
                String message = e.getMessage();
                int statusCode;
                try {
                    // Recovers the status from the message openUrl builds, for example "http
                    // status code error:404" gives 404; if parsing fails, -9 is reported.
                    statusCode = Integer.parseInt(message.replace("http status code error:", ""));
                } catch (Exception e1) {
                    e1.printStackTrace();
                    statusCode = -9;
                }
                StatReporter.a().a(reportUrl, retryInterval, 0L, 0L, statusCode);
                throw e;
            } catch (NetworkUnavailableException e) {
                e.printStackTrace();
                // A missing network is rethrown without any StatReporter report.
                throw e;
            } catch (MalformedURLException e) {
                e.printStackTrace();
                StatReporter.a().a(reportUrl, retryInterval, 0L, 0L, -3);
                throw e;
            } catch (IOException e) {
                e.printStackTrace();
                // Any other IOException is reported with the code getErrorCode maps from its
                // class.
                int errorCode = getErrorCode(e);
                StatReporter.a().a(reportUrl, retryInterval, 0L, 0L, errorCode);
                throw e;
            } catch (JSONException e) {
                e.printStackTrace();
                StatReporter.a().a(reportUrl, retryInterval, 0L, 0L, -4);
                throw e;
            }

            if (attempt >= retryCount) {
                requestSize = 0L;
                responseSize = 0L;
                break;
            }
        }

        // Reached only after a successful attempt; reports the sizes from the response and the
        // "ret" code, or -4.
        StatReporter.a().a(reportUrl, retryInterval, requestSize, responseSize, resultCode);
        return ret;
    }

    public static void requestAsync(com.tencent.connect.auth.QQToken qqToken, Context context, String url, Bundle params, String httpMethod, com.tencent.tauth.IRequestListener listener) {
        com.tencent.open.log.SLog.i("openSDK_LOG.HttpUtils", "OpenApi requestAsync");
        // Returns at once; the request runs on a newly started RequestThread, and results reach
        // the listener from there.
        new com.tencent.open.utils.HttpUtils.RequestThread(qqToken, context, url, params, httpMethod, listener).start();
    }

    public static int getErrorCode(IOException e) {
        // The first matching instanceof check wins, so the order of the branches decides the code
        // for subclasses. For example UnknownHostException gives -51, and an IOException matching
        // none of the listed types gives -2.
        int errorCode = -20;
        if (e instanceof CharConversionException) {
            errorCode = -20;
        } else if (e instanceof MalformedInputException) {
            errorCode = -21;
        } else if (e instanceof UnmappableCharacterException) {
            errorCode = -22;
        } else if (e instanceof HttpResponseException) {
            errorCode = -23;
        } else if (e instanceof ClosedChannelException) {
            errorCode = -24;
        } else if (e instanceof ConnectionClosedException) {
            errorCode = -25;
        } else if (e instanceof EOFException) {
            errorCode = -26;
        } else if (e instanceof FileLockInterruptionException) {
            errorCode = -27;
        } else if (e instanceof FileNotFoundException) {
            errorCode = -28;
        } else if (e instanceof HttpRetryException) {
            errorCode = -29;
        } else if (e instanceof ConnectTimeoutException) {
            errorCode = -7;
        } else if (e instanceof SocketTimeoutException) {
            errorCode = -8;
        } else if (e instanceof InvalidPropertiesFormatException) {
            errorCode = -30;
        } else if (e instanceof MalformedChunkCodingException) {
            errorCode = -31;
        } else if (e instanceof MalformedURLException) {
            errorCode = -3;
        } else if (e instanceof NoHttpResponseException) {
            errorCode = -32;
        } else if (e instanceof InvalidClassException) {
            errorCode = -33;
        } else if (e instanceof InvalidObjectException) {
            errorCode = -34;
        } else if (e instanceof NotActiveException) {
            errorCode = -35;
        } else if (e instanceof NotSerializableException) {
            errorCode = -36;
        } else if (e instanceof OptionalDataException) {
            errorCode = -37;
        } else if (e instanceof StreamCorruptedException) {
            errorCode = -38;
        } else if (e instanceof WriteAbortedException) {
            errorCode = -39;
        } else if (e instanceof ProtocolException) {
            errorCode = -40;
        } else if (e instanceof SSLHandshakeException) {
            errorCode = -41;
        } else if (e instanceof SSLKeyException) {
            errorCode = -42;
        } else if (e instanceof SSLPeerUnverifiedException) {
            errorCode = -43;
        } else if (e instanceof SSLProtocolException) {
            errorCode = -44;
        } else if (e instanceof BindException) {
            errorCode = -45;
        } else if (e instanceof ConnectException) {
            errorCode = -46;
        } else if (e instanceof NoRouteToHostException) {
            errorCode = -47;
        } else if (e instanceof PortUnreachableException) {
            errorCode = -48;
        } else if (e instanceof SyncFailedException) {
            errorCode = -49;
        } else if (e instanceof UTFDataFormatException) {
            errorCode = -50;
        } else if (e instanceof UnknownHostException) {
            errorCode = -51;
        } else if (e instanceof UnknownServiceException) {
            errorCode = -52;
        } else if (e instanceof UnsupportedEncodingException) {
            errorCode = -53;
        } else if (e instanceof ZipException) {
            errorCode = -54;
        } else {
            errorCode = -2;
        }
        return errorCode;
    }


    /**
     * 执行请求，需在子线程中执行
     *
     * @throws NetworkUnavailableException
     */
    public static Util.Statistic openUrl(Context context, String url, String method, Bundle params)
            throws IOException, HttpStatusException, NetworkUnavailableException {
        // Must run off the main thread because it blocks on network IO. With a context and a
        // connectivity service, a missing or unavailable active network throws
        // NetworkUnavailableException before any request is built.
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info == null || !info.isAvailable()) {
                    throw new NetworkUnavailableException("network unavailable");
                }
            }
        }

        Bundle reqParamsCopy = null;
        if (params != null) {
            // Works on a copy so that removing keys and adding "method" leave the caller's Bundle
            // unchanged.
            reqParamsCopy = new Bundle(params);
        } else {
            reqParamsCopy = new Bundle();
        }

        // 处理取配置文件功能，判断是否已appId取出对应appId的配置
        String appId = reqParamsCopy.getString("appid_for_getting_config");
        // The appid key only selects the client configuration and is removed so it is never sent.
        reqParamsCopy.remove("appid_for_getting_config");

        // A new client is created for each call and shut down in the finally block below.
        HttpClient client = createHttpClient(context, appId);
        HttpUriRequest request = null;

        int reqSize = 0;

        // The method must be exactly "GET" or "POST"; any other string leaves request null.
        if (method.equals("GET")) {
            String encodedParams = buildQueryString(reqParamsCopy);
            // For GET, the request size counted is the length of the encoded query string.
            reqSize += encodedParams.length();
            com.tencent.open.log.SLog.v("openSDK_LOG.HttpUtils", "-->openUrl2 before url =" + url);
            // Appends "?" when the URL has no query yet, and "&" to extend an existing one.
            if (url.indexOf("?") == -1) {
                url = url + "?";
            } else {
                url = url + "&";
            }

            // 日志中不输出令牌类参数
            boolean needLog = reqParamsCopy.containsKey("access_token") || reqParamsCopy.containsKey("pay_token") ||
                    reqParamsCopy.containsKey("pfkey") || reqParamsCopy.containsKey("expires_in") ||
                    reqParamsCopy.containsKey("openid");
            Bundle logParamsCopy = reqParamsCopy;

            // When any of the five token-like keys is present, a separate copy without them is
            // made and used only for the log line, while the real request still carries them.
            if (needLog) {
                logParamsCopy = new Bundle(reqParamsCopy);
                logParamsCopy.remove("access_token");
                logParamsCopy.remove("pay_token");
                logParamsCopy.remove("pfkey");
                logParamsCopy.remove("expires_in");
                logParamsCopy.remove("openid");
            }

            // Reference comparison: the two differ only when a filtered copy was made above.
            if (logParamsCopy != reqParamsCopy) {
                com.tencent.open.log.SLog.i("openSDK_LOG.HttpUtils", "-->openUrl2 encodedParam =" + buildQueryString(logParamsCopy) + " -- url = " + url);
            } else {
                com.tencent.open.log.SLog.i("openSDK_LOG.HttpUtils", "-->openUrl2 encodedParam =" + encodedParams + " -- url = " + url);
            }
            url += encodedParams;
            HttpGet get = new HttpGet(url);
            get.addHeader("Accept-Encoding", "gzip");
            request = get;
        } else if (method.equals("POST")) {
            // POST builds a multipart/form-data body in memory: String values become plain fields,
            // byte[] values become file parts, and other value types are not sent.
            HttpPost post = new HttpPost(url);
            request = post;

            post.addHeader("Accept-Encoding", "gzip");
            Bundle tmpParams = new Bundle();

            Set<String> keys = reqParamsCopy.keySet();
            for (String key : keys) {
                Object obj = reqParamsCopy.get(key);
                if (obj instanceof byte[]) {
                    tmpParams.putByteArray(key, (byte[]) obj);
                }
            }

            // "method" is added as a form field only when the caller did not supply one.
            if (!reqParamsCopy.containsKey("method")) {
                reqParamsCopy.putString("method", method);
            }

            String appBoundary = "3i2ndDfv2rTHiSisAbouNdArYfORhtTPEefj3q2f";
            String endLine = "\r\n";
            // Parts are separated by "--" plus the fixed boundary and CRLF, and the body ends with
            // the closing "--" plus boundary plus "--" line.
            post.setHeader("Content-Type", "multipart/form-data; boundary=" + appBoundary);
            post.setHeader("Connection", "Keep-Alive");

            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            bao.write(Util.i("--" + appBoundary + endLine));
            StringBuilder bodyBuilder = new StringBuilder();

            // pIndex counts every key, including non-String ones, so a separator is added after a
            // String part only when that key is not the last one in keySet.
            int pCount = reqParamsCopy.size();
            int pIndex = -1;
            keys = reqParamsCopy.keySet();
            for (String key : keys) {
                ++pIndex;
                Object obj = reqParamsCopy.get(key);
                if (obj instanceof String) {
                    bodyBuilder.append("Content-Disposition: form-data; name=\"" + key + "\"" + endLine + endLine + (String) obj);
                    if (pIndex < pCount - 1) {
                        bodyBuilder.append(endLine + "--" + appBoundary + endLine);
                    }
                }
            }

            bao.write(Util.i(bodyBuilder.toString()));
            // Each byte[] entry becomes a part whose field name and filename are both the key,
            // with content type "content/unknown". A null array writes the headers with an empty
            // body.
            if (!tmpParams.isEmpty()) {
                int count = tmpParams.size();
                bao.write(Util.i(endLine + "--" + appBoundary + endLine));

                pIndex = -1;
                keys = tmpParams.keySet();
                for (String key : keys) {
                    ++pIndex;
                    bao.write(Util.i("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + key + "\"" + endLine));
                    bao.write(Util.i("Content-Type: content/unknown" + endLine + endLine));
                    byte[] data = tmpParams.getByteArray(key);

                    if (data != null)
                        bao.write(data);

                    if (pIndex < count - 1) {
                        bao.write(Util.i(endLine + "--" + appBoundary + endLine));
                    }
                }
            }

            bao.write(Util.i(endLine + "--" + appBoundary + "--" + endLine));
            byte[] data = bao.toByteArray();
            // For POST, the request size is the full length of the multipart body.
            reqSize = data.length + reqSize;
            bao.close();
            post.setEntity(new ByteArrayEntity(data));
        }

        try {
            HttpResponse response = client.execute(request);
            int responseCode = response.getStatusLine().getStatusCode();
            com.tencent.open.log.SLog.i("openSDK_LOG.HttpUtils", "-->openUrl2 response cdoe =" + responseCode);

            // Any status other than 200 throws with a message that requestOpenApi later parses
            // back into a code.
            if (responseCode != 200) {
                throw new HttpStatusException("http status code error:" + responseCode);
            }

            String rspString;
            InputStream is = response.getEntity().getContent();//gzip
            ByteArrayOutputStream bos_ch = new ByteArrayOutputStream();
            Header contentEncoding = response.getFirstHeader("Content-Encoding");
            // The body is unzipped only when the server's Content-Encoding contains "gzip" in any
            // letter case, matching the Accept-Encoding header sent with the request.
            if (contentEncoding != null && contentEncoding.getValue().toLowerCase().indexOf("gzip") > -1) {
                is = new GZIPInputStream(is);
            }

            // Reads the whole body in 512-byte chunks, then decodes it as UTF-8.
            byte[] bs = new byte[512];
            while (true) {
                int len = is.read(bs);
                if (len == -1) {
                    break;
                }
                bos_ch.write(bs, 0, len);
            }
            byte[] data = bos_ch.toByteArray();
            rspString = new String(data, "UTF-8");
            is.close();

            // The response string and the request size are passed to the Util.Statistic
            // constructor.
            return new Util.Statistic(rspString, reqSize);
        } finally {
            // Shutting down in finally closes the connections even when the request fails, so this
            // client is never reused.
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * 显示Toast提示
     */
    public static void showStatusToast(boolean success, String desc) {
        // A new Toast is built on each call, so status toasts do not share or replace customToast
        // or shortToast.
        Toast statusToast = new Toast(IApplication.instance);
        View view = inflate(R.layout.ui_toast_status_view);
        ImageView statusImV = view.findViewById(R.id.id_iv_toast_status_img);
        TextView tvStatusTxt = view.findViewById(R.id.id_tv_toast_status_txt);

        if (success) {
            statusImV.setImageDrawable(AppUtils.getDrawable(R.drawable.ic_success_toast));
        } else {
            statusImV.setImageDrawable(AppUtils.getDrawable(R.drawable.ic_failure_toast));
        }
        tvStatusTxt.setText(desc);
        statusToast.setView(view);
        statusToast.setDuration(Toast.LENGTH_SHORT);
        statusToast.setGravity(Gravity.CENTER, 0, 0);
        statusToast.show();
    }


    /************************************************************
     * JavaBean相关转换
     ***********************************************************/
    public static Gson create() {
        // Returns the shared Gson from GsonFactory rather than building a new one.
        return GsonFactory.gson;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GsonFactory.gson.fromJson(json, clazz);
    }

    /**
     * 美化JSON
     */
    public static String toPrettyJson(Object bean) {
        String text;

        try {
            JsonParser jp = new JsonParser();
            // Serializes with the shared Gson, parses the text back into a tree, then prints that
            // tree with a pretty-printing Gson. The pretty-printing Gson is built once and kept in
            // GsonHolder.gson.
            JsonElement je = jp.parse(create().toJson(bean));
            if (GsonHolder.gson == null) {
                GsonHolder.gson = new GsonBuilder().setPrettyPrinting().setFieldNamingPolicy(
                        FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .registerTypeAdapter(Date.class, new DateTypeAdapter())
                        .create();
            }
            text = GsonHolder.gson.toJson(je);
        } catch (Exception ex) {
            // On any failure the exception message is returned in place of JSON, so callers cannot
            // tell an error from output by type.
            text = ex.getMessage();
        }

        return text;

    }


    /************************************************************
     * 存储相关方法
     ***********************************************************/


    /**
     * 格式化文件大小
     */
    public static String formatFileSize(long fileSize) {
        // Zero is handled on its own because the "#.00" pattern has no required integer digit and
        // would print ".00B".
        if (fileSize == 0) {
            return "0B";
        }

        String fileSizeString = "";
        final DecimalFormat df = new DecimalFormat("#.00");
        // Binary thresholds with two decimals, for example 1536 gives "1.50KB" and 500 gives
        // "500.00B".
        if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + "GB";
        }
        return fileSizeString;
    }


    /************************************************************
     * Log相关方法
     ***********************************************************/

    /**
     * 输出Log的方法
     */
    public static void log(String msg) {
        // Same as log(tag, msg) but with the fixed tag "Record".
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Log.d("Record", msg);
    }

    /**
     * 输出ErrorLog的方法
     */
    public static void logError(String msg) {
        // Skips null or empty messages and logs under the fixed tag "Record" at error level.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Log.e("Record", msg);
    }


    /**********
     * DebugView相关
     ********************/
    public static void logToHandler(String level, String tag, String msg) {
        // Only "INFO" and "ERROR" go to Log; any other level is still sent to the handler.
        // Message.obtain takes a pooled message, and its obj becomes "[LEVEL]msg\n", for example
        // "[INFO]started\n".
        if (level.equals("INFO")) {
            Log.i(tag, msg);
        } else if (level.equals("ERROR")) {
            Log.e(tag, msg);
        }

        if (handler != null) {
            Message message = Message.obtain();
            message.obj = "[" + level + "]" + msg + "\n";
            handler.sendMessage(message);
        }
    }


    /************************************************************
     * 时间格式化
     ***********************************************************/

    /**
     * 时间戳格式化为 yyyy-MM-dd HH:mm:ss
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(long timeStamp) {
        // A new SimpleDateFormat is made on each call, in the default locale and time zone, so no
        // formatter instance is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timeStamp));
    }

    /**
     * 时间戳格式化为 yyyy-MM-dd-HH-mm-ss
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDateTimeFilename(long timeStamp) {
        return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date(timeStamp));
    }

    /**
     * 时间戳格式化为 yyyy-MM-dd HH:mm 星期
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDateWeek(long timeStamp) {
        // EEEE is the full weekday name in the default locale, after two spaces.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm  EEEE").format(new Date(timeStamp));
    }


    /**
     * 格式化时长 00:00:00
     */
    public static String formatDurationFull(long mediaDuration) {
        // Milliseconds are truncated to whole seconds, and hours are not capped. For example
        // 3,723,500 ms gives "01:02:03", and 100 hours gives "100:00:00".
        long duration = mediaDuration / 1000;
        StringBuffer sb = new StringBuffer();
        long hour = duration / 3600;
        sb.append((hour < 10 ? "0" + hour : "" + hour) + ":");
        duration = duration % 3600;
        long min = duration / 60;
        sb.append((min < 10 ? "0" + min : "" + min) + ":");
        long sec = duration % 60;
        sb.append((sec < 10 ? "0" + sec : "" + sec));
        return sb.toString();
    }

    /**
     * 格式化时长 00:00，不足一小时时省略小时
     */
    public static String formatDurationShort(long mediaDuration) {
        // The hour field is dropped when it is zero, for example 65,000 ms gives "01:05" and
        // 3,723,500 ms gives "01:02:03".
        long duration = mediaDuration / 1000;
        StringBuffer sb = new StringBuffer();
        long hour = duration / 3600;
        if (hour > 0) {
            sb.append((hour < 10 ? "0" + hour : "" + hour) + ":");
        }
        duration = duration % 3600;
        long min = duration / 60;
        sb.append((min < 10 ? "0" + min : "" + min) + ":");
        long sec = duration % 60;
        sb.append((sec < 10 ? "0" + sec : "" + sec));
        return sb.toString();
    }


    /**
     * 获取文件后缀
     */
    public static String getFileExtension(String fileName) {
        // Returns the text from the last dot on, dot included, for example "a.tar.gz" gives ".gz".
        // A name without a dot gives "", and null gives null.
        if (fileName == null) {
            return null;
        }

        int point = fileName.lastIndexOf(".");
        if (point >= 0) {
            return fileName.substring(point);
        }

        return "";
    }

    /**
     * 处理WebView的物理按键返回
     */
    public static boolean handleBackKey(int keyCode) {
        // Acts only when the shared WebView has a URL and history to go back to. Pages ending in
        // privacy.html or terms.html go back only for keyCode 5, while a URL containing the third
        // literal goes back for any keyCode. Returning true means the key was consumed.
        if (webView != null && webView.getUrl() != null) {
            if (((webView.getUrl().endsWith("privacy.html") && keyCode == 5) ||
                    (webView.getUrl().endsWith("terms.html") && keyCode == 5) ||
                    webView.getUrl().contains("alipay"))
                    && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }

        return false;
    }


    /**
     * 将pcm目录下的文件合并为wav
     */
    public static boolean mergePcmToWav(List<String> origin, String target) {
        // Each name is turned into a ".pcm" path under the PCM directory, and the files are merged
        // in list order. The source files are deleted only if the merge succeeds.
        List<String> files = new ArrayList<>();
        for (String file : origin) {
            files.add(AudioFiles.getPcmDir() + "/" + file + ".pcm");
        }

        return pcmFilesToWav(files, target);
    }


    /**
     * 合并PCM文件转换成WAV格式
     *
     * @param files        待合并的文件
     * @param targetFile   要合成的文件
     */
    public static boolean pcmFilesToWav(List<String> files, String targetFile) {
        // The header describes mono, 16-bit, 16 kHz PCM: blockAlign is 1 × 16 / 8 = 2 bytes, and
        // byteRate is 2 × 16000 = 32000. riffSize is the data size plus 36, which is the 44-byte
        // header minus the 8 bytes of the RIFF id and size fields.
        File[] fileArrays = new File[files.size()];
        int pcmSize = 0;
        for (int i = 0; i < fileArrays.length; i++) {
            fileArrays[i] = new File(files.get(i));
            pcmSize += fileArrays[i].length();
        }

        // 生成wav格式文件头
        WavHeader wavHeader = new WavHeader();
        wavHeader.riffSize = pcmSize + 36;
        wavHeader.fmtSize = 16;
        wavHeader.bitsPerSample = 16;
        wavHeader.channels = 1;
        wavHeader.audioFormat = 1;
        wavHeader.sampleRate = 16000;
        wavHeader.blockAlign = (short) (wavHeader.channels * wavHeader.bitsPerSample / 8);
        wavHeader.byteRate = wavHeader.blockAlign * wavHeader.sampleRate;
        wavHeader.dataSize = pcmSize;

        // 开始合并文件
        byte[] totalAudioBuffer = null;
        byte[] wavHeaderBuffer = null;
        try {
            wavHeaderBuffer = wavHeader.toByteArray();
        } catch (IOException e) {
            Log.e("PcmToWav", e.getMessage());
            return false;
        }

        // The header must serialize to exactly 44 bytes; any other length aborts before the target
        // is touched.
        if (wavHeaderBuffer.length != 44) {
            return false;
        }

        File targetFileFile = new File(targetFile);
        // An existing target file is deleted first, so the merge always starts from an empty file.
        if (targetFileFile.exists()) {
            targetFileFile.delete();
        }

        // 合并文件
        BufferedOutputStream bufferedOutputStream = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            // Writes the header, then copies each file in list order through a 4096-byte buffer.
            totalAudioBuffer = new byte[4096];
            FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);

            bufferedOutputStream.write(wavHeaderBuffer, 0, wavHeaderBuffer.length);
            for (int i = 0; i < fileArrays.length; i++) {
                bufferedInputStream = new BufferedInputStream(new FileInputStream(fileArrays[i]));
                int length = bufferedInputStream.read(totalAudioBuffer);
                while (length != -1) {
                    bufferedOutputStream.write(totalAudioBuffer, 0, length);
                    length = bufferedInputStream.read(totalAudioBuffer);
                }

                // The stream is set to null after closing, so the finally block does not close it
                // a second time.
                bufferedInputStream.close();
                bufferedInputStream = null;
            }

            bufferedOutputStream.close();
            bufferedOutputStream = null;
        } catch (Exception e) {
            // Any failure returns false and leaves the source PCM files in place, because deletion
            // happens only after a full write.
            Log.e("PcmToWavUtils", e.getMessage());
            return false;
        } finally {
            closeQuietly(bufferedInputStream);
            closeQuietly(bufferedOutputStream);
        }

        // 清除原PCM文件
        for (int i = 0; i < files.size(); i++) {
            File fileToDelete = new File(files.get(i));
            if (fileToDelete.exists()) {
                fileToDelete.delete();
            }
        }

        return true;
    }

    /**
     * Closes a non-null stream and ignores any IOException, so cleanup in finally blocks cannot
     * replace the original outcome.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

}
