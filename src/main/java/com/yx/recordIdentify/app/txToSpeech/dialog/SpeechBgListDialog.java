/*
 * Shows the background-track list in a bottom dialog, merging a list fetched from the server with
 * what the local database and the files on disk already hold. requestEntities shows a spinner and
 * posts a request tagged "bgAudio" with a callback that holds this dialog. saveEntities takes a
 * fetched list, marks the items whose files exist, replaces the stored rows and refreshes the list
 * on the UI thread. Clicking a track that is not yet downloaded starts a download, whose status
 * arrives through onDownloadMessage. Clicking a downloaded track hands it to the listener and
 * closes the dialog, and closing cancels any pending request with that tag.
 */
package com.yx.recordIdentify.app.txToSpeech.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.utils.AppUtils;
import app.vip.VipUrls;
import app.file.FileUtils;
import app.message.DownloadMessage;
import com.yx.recordIdentify.app.service.DownloadIntentService;
import app.net.ApiClient;
import app.audio.player.AudioFiles;
import app.audio.list.DividerDecoration;
import lib.kit.app.ui.speech.action.BgDownloadCallback;
import lib.kit.app.ui.speech.action.SpeechBgAdapter;
import lib.kit.app.ui.speech.action.SpeechBgCloseListener;
import lib.kit.app.ui.speech.action.SpeechBgListListener;
import lib.kit.app.ui.speech.action.SpeechBgShowListener;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.db.dao.SpeechBgAudioDao;
import com.yx.recordIdentify.db.entity.SpeechBgAudioEntity;

import java.util.ArrayList;
import java.util.List;

public class SpeechBgListDialog extends Dialog
        implements SpeechBgAdapter.OnItemClickListener {


    /**
     * Handed to the adapter at construction and then refilled in place by saveEntities rather than
     * replaced.
     */
    public List<SpeechBgAudioEntity> entities = new ArrayList<>();

    public final SpeechBgAdapter adapter;

    public final RecyclerView recyclerView;

    public final ProgressBar progressBar;

    public SpeechBgListListener listener;

    @SuppressWarnings("ConstantConditions")
    public SpeechBgListDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        setContentView(R.layout.dialog_speech_bg_list);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        findViewById(R.id.cancel).setOnClickListener(new SpeechBgCloseListener(this));

        recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerDecoration());

        adapter = new SpeechBgAdapter(entities);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = this;

        progressBar = findViewById(R.id.loading);
        // The dialog starts in the loading state. INVISIBLE keeps the list's layout space until
        // saveEntities swaps the list and the spinner.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);

        setOnShowListener(new SpeechBgShowListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setListener(SpeechBgListListener listener) {
        this.listener = listener;
    }

    public void requestEntities() {

        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);


        Object parameters = new Object();
        // The "bgAudio" tag is the one dismiss cancels by, so closing the dialog drops this
        // request if it is still pending.
        ApiClient.getInstance().post(VipUrls.bgmListUrl,
                parameters, new BgDownloadCallback(this),
                "bgAudio");
    }

    public final void saveEntities(List<SpeechBgAudioEntity> bgAudios) {
        //计算文件是否已经下载
        //首先获取数据库中已存在的项
        List<SpeechBgAudioEntity> savedEntities = SpeechBgAudioDao.getAll();
        // For each fetched item, the loop finds the stored row with the same id and marks the item
        // downloaded only if that row's file exists. For example, fetched id 7 with stored row 7
        // named a.mp3 checks getSpeechBgDir() + "/a.mp3". The stored name is used, not the fetched
        // one.
        for (SpeechBgAudioEntity item : bgAudios) {
            long itemId = item.getId();
            for (SpeechBgAudioEntity it : savedEntities) {
                if (itemId == it.getId()) {
                    //同一项目
                    String path = AudioFiles.getSpeechBgDir()
                            + "/" + it.getFile_name();
                    if (FileUtils.pathExists(path)) {
                        item.setDownLoad(true);
                    }
                    break;
                }
            }
        }

        // Clearing before saving drops rows missing from the response and stores the download
        // flags computed above.
        SpeechBgAudioDao.clearAll();
        SpeechBgAudioDao.saveAll(bgAudios);
        entities.clear();
        entities.addAll(bgAudios);
        // Posting to the view runs the visibility swap and the notify on the UI thread.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(int itemId, int position) {
        SpeechBgAudioEntity entity = adapter.items.get(position);
        // The entity goes to the download service as a JSON string. The dialog stays open so the
        // row can show the download's progress.
        if (!entity.isDownLoad()) {
            //未下载的先下载，进度与结果经DownloadMessage回到列表
            DownloadIntentService.startSpeechBgDownload(getContext(), AppUtils.create().toJson(entity));
            return;
        }
        if (listener != null) {
            listener.itemClick(entity);
        }
        dismiss();
    }

    public void onDownloadMessage(DownloadMessage message) {
        if (adapter == null) {
            return;
        }
        // message.obj carries a file name. The first item with an equal name is updated, and a
        // message with no match is ignored.
        String tag = (String) message.obj;
        int position = -1;
        for (int i = 0, size = adapter.items.size(); i < size; ++i) {
            SpeechBgAudioEntity item = adapter.items.get(i);
            if (TextUtils.equals(tag, item.getFile_name())) {
                position = i;
                break;
            }
        }

        if (position < 0) {
            return;
        }

        SpeechBgAudioEntity entity = adapter.items.get(position);
        entity.setDownLoadStatus(message.status);
        // Per the existing comments, 3 is success, 4 is error and 5 is progress; 1 and 2 only
        // record the status. Success marks the item downloaded and writes it to the database, so a
        // later click selects it.
        switch (message.status) {
            case 1:
            case 2:
                break;
            case 3://成功
                entity.setDownLoad(true);
                SpeechBgAudioDao.update(entity);
                break;
            case 4://错误
                AppUtils.showShortToast("文件下载出错");
                break;
            case 5://进度
                // obj2 holds a Float that is truncated, so 42.9 becomes 42.
                entity.setProgress((int) ((Float) message.obj2).floatValue());
                break;
        }
        // Every matched message redraws only its own row, whatever its status.
        adapter.refreshItem(position);
    }

    @Override
    public void dismiss() {
        ApiClient.getInstance().requestQueue.cancelAll("bgAudio");
        super.dismiss();
    }
}
