/*
 * Starts OkDownload downloads from an IntentService. Two static starters pack either a JSON
 * description of a speech background audio or a URL, file name and tag into an Intent for this
 * service. onHandleIntent unpacks it, chooses the target directory and enqueues a DownloadTask
 * reporting to a DownloadProgressListener built on this service. Only the JSON path reports
 * failure itself, by posting DownloadMessage(4) when the JSON is empty or cannot be parsed.
 */
package com.yx.recordIdentify.app.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.liulishuo.okdownload.DownloadTask;
import app.audio.player.AudioFiles;
import app.message.DownloadMessage;
import app.service.task.DownloadProgressListener;
import org.greenrobot.eventbus.EventBus;
import app.utils.AppUtils;

import com.yx.recordIdentify.db.entity.SpeechBgAudioEntity;

import java.io.File;

public class DownloadIntentService extends IntentService {

    public DownloadIntentService() {
        super("DownloadIntentService");
    }

    /**
     * The JSON must describe a SpeechBgAudioEntity, whose file path is used as the download URL.
     */
    public static void startSpeechBgDownload(Context context, String json) {
        Intent intent = new Intent(context, DownloadIntentService.class);
        intent.setAction(ACTION_SPEECH_BG_DOWNLOAD);
        intent.putExtra(EXTRA_JSON, json);
        context.startService(intent);
    }

    /**
     * The tag is not used by this service; it is attached to the task so it travels with the
     * download.
     */
    public static void startFileDownload(Context context, String url, String rename, String tag) {
        Intent intent = new Intent(context, DownloadIntentService.class);
        intent.setAction(ACTION_FILE_DOWNLOAD);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_FILE_NAME, rename);
        intent.putExtra(EXTRA_FILE_TAG, tag);
        context.startService(intent);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_SPEECH_BG_DOWNLOAD.equals(action)) {
                String json = intent.getStringExtra(EXTRA_JSON);
                // A null or empty extra fails here, before any parsing is tried.
                if (TextUtils.isEmpty(json)) {
                    notifyFailure();
                    return;
                }
                log("json="+json);
                SpeechBgAudioEntity bgEntity = AppUtils.fromJson(json, SpeechBgAudioEntity.class);
                if (bgEntity == null) {
                    notifyFailure();
                    return;
                }

                final String url = bgEntity.getFile_path();
                // Speech background audio goes to its own directory, under the file name given in
                // the entity.
                Uri uri = Uri.fromFile(new File(AudioFiles.getSpeechBgDir()));
                String rename = bgEntity.getFile_name();
                DownloadTask task = new DownloadTask(url, uri, 10,
                        4096, 16384, 65536, 2000, true, 100,
                        null, rename, false, false, null, null, null);
                enqueueTask(task);
            } else if (ACTION_FILE_DOWNLOAD.equals(action)) {
                String url = intent.getStringExtra(EXTRA_URL);
                String rename = intent.getStringExtra(EXTRA_FILE_NAME);
                String tag = intent.getStringExtra(EXTRA_FILE_TAG);

                // Generic downloads go to the temporary audio directory; the URL and name are used
                // as given, with no emptiness check.
                Uri uri = Uri.fromFile(new File(AudioFiles.getTempAudioDir()));
                DownloadTask task = new DownloadTask(url, uri, 10,
                        4096, 16384, 65536, 2000, true, 100,
                        null, rename, false, false, null, null, null);
                task.setTag(tag);
                enqueueTask(task);
            }
        }
    }

    public final void enqueueTask(DownloadTask task) {
        task.enqueue(new DownloadProgressListener(DownloadIntentService.this));
    }

    public final void notifyFailure() {
        EventBus.getDefault().post(new DownloadMessage(4));
    }

    /**
     * The message is discarded, so the JSON logged above is not written anywhere.
     */
    public final void log(String message) {
    }

    /**
     * Forwards to log on the given service instance.
     */
    public static void logMessage(DownloadIntentService service, String message) {
        service.log(message);
    }

    /**
     * The action strings choose the branch in onHandleIntent, and an intent with any other action
     * is ignored.
     */
    public static final String ACTION_SPEECH_BG_DOWNLOAD = "com.yx.recordIdentify.app.service.action.SPEECH_BG";
    private static final String ACTION_FILE_DOWNLOAD = "com.yx.recordIdentify.app.service.action.FILE";

    private static final String EXTRA_JSON = "com.yx.recordIdentify.app.service.extra.JSON";
    private static final String EXTRA_URL = "com.yx.recordIdentify.app.service.extra.URL";
    private static final String EXTRA_FILE_NAME = "com.yx.recordIdentify.app.service.extra.FILE_NAME";
    private static final String EXTRA_FILE_TAG = "com.yx.recordIdentify.app.service.extra.FILE_TAG";
}
