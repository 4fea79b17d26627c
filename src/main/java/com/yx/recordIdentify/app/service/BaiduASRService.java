/*
 * Runs speech recognition through a single AsrManager while bound, talking to the UI only through
 * EventBus. Requests arrive as TextAsrEntity events whose type selects an action on asrHelper.
 * Replies and recognizer callbacks go out as AsrSegmentEntity events whose first argument names
 * the request or status they answer. Final text segments pile up in recogTx until progress code 4
 * clears it. When the client unbinds, or memory becomes critical, a recording still in state 2 is
 * merged into a WAV file and recorded before the recognizer is released. The EventBus registration
 * lasts from onCreate to onDestroy.
 */
package com.yx.recordIdentify.app.service;

import android.app.Service;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import app.utils.AppUtils;
import app.audio.player.AudioFiles;
import app.asr.entity.AsrSegmentEntity;
import app.asr.entity.BaiduAsrEntity;
import app.asr.entity.TextAsrEntity;
import app.service.task.SaveAudioRunnable;
import app.speech.asr.AsrManager;
import app.thread.ThreadPools;
import speech.callback.AsrCallback;

import com.hjq.permissions.XXPermissions;
import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.bean.common.CommonDataBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public class BaiduASRService extends Service implements AsrCallback {

    /**
     * Null until a type-1 request creates it, and set back to null on unbind or severe memory
     * trimming; every request except type 10 replies with false when it is null.
     */
    public AsrManager asrHelper;
    /**
     * Holds only committed text from onMessage; onTextResult reads it but does not add to it.
     */
    public StringBuffer recogTx = new StringBuffer();

    @Override
    public void onCreate() {
        Log.d("BaiduASRService", "onCreate");
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("BaiduASRService", "onBind");
        return new Binder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d("BaiduASRService", "onUnbind");
        // Saving comes before release because saveRecording reads state, elapsed time and file
        // names from asrHelper.
        if (asrHelper != null) {
            saveRecording();
            asrHelper.release();
        }
        asrHelper = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        Log.d("BaiduASRService", "onDestroy");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the two most severe trim levels tear down the recognizer; lighter levels leave it
        // running.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL || level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            if (asrHelper != null) {
                saveRecording();
                asrHelper.release();
            }
            asrHelper = null;
        }
    }

    /**
     * Needs a non-null asrHelper and does nothing unless its state is 2. The elapsed time is read
     * before cancelRecognition runs, and the file names after it. The PCM pieces are merged into a
     * WAV file named from the current time in the audio directory, and an entity is created with
     * the collected text, file size and duration.
     */
    public final void saveRecording() {
        if (asrHelper.state == 2) {
            long duration = asrHelper.elapsedMillis;
            asrHelper.cancelRecognition();
            List<String> fileNames = asrHelper.fileNames;

            String audioFilename = AppUtils.formatDateTimeFilename(System.currentTimeMillis()) + ".wav";
            String dst = AudioFiles.getAudioDir() + "/" + audioFilename;
            AppUtils.mergePcmToWav(fileNames, dst);
            long fileSize = AppUtils.getFileSize(dst);

            AudioFiles.createEntity(audioFilename, false, 1, recogTx.toString(), fileSize, duration);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void eventBusEntity(TextAsrEntity entity) {
        // Requests marked fromService are skipped, so the service does not act on entities flagged
        // as its own.
        if (entity == null || entity.fromService) {
            return;
        }
        Log.d("BaiduASRService", entity.toString());
        int type = entity.type;
        switch (type) {
            case 1: //前台发出“初始化”请求
                Log.d("BaiduASRService", "初始化 " + (asrHelper == null));
                if (asrHelper != null) {
                    asrHelper.release();
                }
                // Any earlier recognizer is released first, so at most one AsrManager is alive;
                // this request sends no reply of its own.
                asrHelper = new AsrManager(this);
                asrHelper.setVadTimeoutDisabled(true);
                asrHelper.setRecordToFile(true);
                asrHelper.startRecognition();
                break;
            case 2: //前台发出“获取识别状态”请求
                if (asrHelper != null) {
                    // The reply carries true plus the current recognizer state, or false when
                    // there is no recognizer.
                    postEvent(new AsrSegmentEntity(2, true, asrHelper.state));
                } else {
                    postEvent(new AsrSegmentEntity(2, false));
                }
                break;
            case 3:   //前台发出“开始识别”请求
                if (asrHelper != null) {
                    asrHelper.startRecognizer();
                } else {
                    postEvent(new AsrSegmentEntity(3, false));
                }
                break;
            case 4:    //前台发出“中止识别”请求
                if (asrHelper != null) {
                    asrHelper.abortRecognition();
                } else {
                    postEvent(new AsrSegmentEntity(4, false));
                }
                break;
            case 5: //前台发出“结束识别”请求
                if (asrHelper != null) {
                    asrHelper.finishRecognition();
                } else {
                    postEvent(new AsrSegmentEntity(5, false));
                }
                break;
            case 10:  //前台发出“停止识别”请求
                if (asrHelper != null) {
                    asrHelper.cancelRecognition();
                }
                break;
            case 9: //前台发出“请求保存录音文件”请求
                if (asrHelper != null) {
                    List<String> fileNames = asrHelper.fileNames;
                    long duration = asrHelper.elapsedMillis;
                    // Only a non-empty list is saved, with the text sent in the request rather
                    // than recogTx. The single executor runs saves one at a time off the posting
                    // thread. An empty list gets no reply.
                    if (fileNames != null && fileNames.size() > 0) {
                        String recognizedText = entity.text;
                        ThreadPools.getInstance().singleExecutor.execute(new SaveAudioRunnable(
                                BaiduASRService.this, recognizedText, fileNames, duration));
                    }
                } else {
                    postEvent(new AsrSegmentEntity(9, false));
                }
                break;
            case 11: //中止当前识别并更换识别参数 pid
                if (asrHelper != null) {
                    // Recognition is aborted before the pid changes. The reply passes the
                    // request's commonData back unchanged, and that commonData must not be null
                    // because getId is called on it.
                    asrHelper.abortRecognition();
                    CommonDataBean commonData = entity.commonData;
                    asrHelper.pid = commonData.getId();
                    AsrSegmentEntity asrEntity = new AsrSegmentEntity(11, true);
                    asrEntity.commonData = entity.commonData;
                    postEvent(asrEntity);
                } else {
                    postEvent(new AsrSegmentEntity(11, false));
                }
                break;
            default:
                break;
        }
    }

    public final void postEvent(BaiduAsrEntity entity) {
        EventBus.getDefault().post(entity);
    }

    @Override
    public void onStatusChanged2(int status) {
        AsrSegmentEntity entity = new AsrSegmentEntity(7, true);
        // The status code travels in the index field of a type-7 event.
        entity.index = status;
        postEvent(entity);
    }

    @Override
    public void onTextResult(String recogTx) {
        AsrSegmentEntity entity = new AsrSegmentEntity(8, true);
        // Partial results are shown appended to the committed text but are not stored: with "ab"
        // stored and "c" arriving, the event carries "abc" while recogTx stays "ab".
        entity.recogTx = this.recogTx.toString() + recogTx;
        postEvent(entity);
    }

    @Override
    public void requestPermissions(String[] permissions) {
        // No permission is requested here; the UI is told with a type-1 false event.
        postEvent(new AsrSegmentEntity(1, false));
    }

    @Override
    public boolean checkPermissions(String[] permissions) {
        return XXPermissions.isHasPermission(IApplication.instance, permissions);
    }

    @Override
    public void onTimeout(long timestamp) {
        AsrSegmentEntity entity = new AsrSegmentEntity(6, true);
        entity.timestamp = timestamp;
        postEvent(entity);
    }

    @Override
    public void onProgress(int progress) {
        // Progress codes map to event types: 1 to 1, 2 to 3, 3 to 5, 4 to 10 after clearing the
        // text, and 6 to 4. Code 5 only shows a toast, and other codes are ignored.
        switch (progress) {
            case 1:
                postEvent(new AsrSegmentEntity(1, true));
                break;
            case 2:
                postEvent(new AsrSegmentEntity(3, true));
                break;
            case 3:
                postEvent(new AsrSegmentEntity(5, true));
                break;
            case 4:
                recogTx.setLength(0);
                postEvent(new AsrSegmentEntity(10, true));
                break;
            case 5:
                AppUtils.showShortToast("语音识别出错，请退出后重试");
                break;
            case 6:
                postEvent(new AsrSegmentEntity(4, true));
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessage(String recogTx) {
        // Each segment is appended for good, so every type-8 event carries all text since the last
        // clear.
        this.recogTx.append(recogTx);
        AsrSegmentEntity entity = new AsrSegmentEntity(8, true);
        entity.recogTx = this.recogTx.toString();
        postEvent(entity);
    }
}
