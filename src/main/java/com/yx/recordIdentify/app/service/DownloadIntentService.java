package com.yx.recordIdentify.app.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import c.g.a.a.c.m;
import c.g.a.b_2;
import c.g.a.d_2;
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

    public static void startSpeechBgDownload(Context context, String json) {
        Intent intent = new Intent(context, DownloadIntentService.class);
        intent.setAction(ACTION_SPEECH_BG_DOWNLOAD);
        intent.putExtra(EXTRA_JSON, json);
        context.startService(intent);
    }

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
                Uri uri = Uri.fromFile(new File(AudioFiles.getSpeechBgDir()));
                String rename = bgEntity.getFile_name();
                b_2 task = new b_2(url, uri, 10,
                        4096, 16384, 65536, 2000, true, 100,
                        null, rename, false, false, null, null, null);
                enqueueTask(task);
            } else if (ACTION_FILE_DOWNLOAD.equals(action)) {
                String url = intent.getStringExtra(EXTRA_URL);
                String rename = intent.getStringExtra(EXTRA_FILE_NAME);
                String tag = intent.getStringExtra(EXTRA_FILE_TAG);

                Uri uri = Uri.fromFile(new File(AudioFiles.getTempAudioDir()));
                b_2 task = new b_2(url, uri, 10,
                        4096, 16384, 65536, 2000, true, 100,
                        null, rename, false, false, null, null, null);
                task.tag = tag;
                enqueueTask(task);
            }
        }
    }

    public final void enqueueTask(b_2 task) {
        task.listener = new DownloadProgressListener(DownloadIntentService.this);
        m scheduler = d_2.Xl().noa;
        scheduler.rpa.incrementAndGet();
        scheduler.k(task);
        scheduler.rpa.decrementAndGet();
    }

    public final void notifyFailure() {
        EventBus.getDefault().post(new DownloadMessage(4));
    }

    public final void log(String message) {
    }

    public static final String ACTION_SPEECH_BG_DOWNLOAD = "com.yx.recordIdentify.app.service.action.SPEECH_BG";
    private static final String ACTION_FILE_DOWNLOAD = "com.yx.recordIdentify.app.service.action.FILE";

    private static final String EXTRA_JSON = "com.yx.recordIdentify.app.service.extra.JSON";
    private static final String EXTRA_URL = "com.yx.recordIdentify.app.service.extra.URL";
    private static final String EXTRA_FILE_NAME = "com.yx.recordIdentify.app.service.extra.FILE_NAME";
    private static final String EXTRA_FILE_TAG = "com.yx.recordIdentify.app.service.extra.FILE_TAG";
}
