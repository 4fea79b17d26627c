/*
 * Shows the user's recordings in a swipe list with rename and delete menus, a multi-select mode
 * for batch delete, and an empty-state layout. loadAudioFiles reads the records on a pool thread.
 * It drops records whose path is empty or whose file is missing, removes zero-length files along
 * with their records, sorts the rest newest first and posts them to UpdateHandler. The handler
 * refills audioList, which is the same list the adapter reads, so every change here is followed by
 * a notify call. Selecting mode is kept by isSelecting together with setItemsSelecting and
 * updateBottomBar. An EventBus message of type 1 triggers a reload.
 */
package app.audio.manage;

import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.list.AudioFileAdapter;
import app.audio.list.DividerDecoration;
import app.audio.player.AudioFiles;
import app.databinding2.SwipeListBinding;
import app.dialog.contract.DataReceiver;
import app.shared.core.dialog.rename.OnRenameListener;
import app.message.TypeMessage;
import app.thread.ThreadPools;
import app.ui.base.BaseFragment;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.asr.ASRActivity;
import com.yx.recordIdentify.app.bririRen.BririRenActivity;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.db.dao.AudioFileDao;
import com.yx.recordIdentify.db.entity.AudioFileEntity;
import com.yx.recordIdentify.dialog.RenameDialog;
import com.yx.recordIdentify.dialog.simple.SimpleConfirmDialog;

import app.utils.AppUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class AudioListFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener, OnItemLongClickListener {

    /**
     * The base class's binding cast to this layout's binding type, assigned in initViews.
     */
    private SwipeListBinding binding2;
    private UpdateHandler handler;
    private AudioFileAdapter adapter;
    private List<AudioFileEntity> audioList;

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy; onEventbus receives messages only in
        // between.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Built with no Looper argument, so messages are handled on the looper of the thread that
        // runs initViews.
        handler = new UpdateHandler(this);

        binding2 = (SwipeListBinding) binding;
        // The left layout stays hidden until updateBottomBar(true) enters selecting mode.
        binding2.layoutLeft.setVisibility(View.GONE);
        binding2.ivEmpty.setOnClickListener(this);
        binding2.ivAdd.setOnClickListener(this);
        binding2.tvSubtitle.setOnClickListener(this);
        binding2.tvTitle.setOnClickListener(this);
        binding2.btnDone.setOnClickListener(this);
        binding2.swipeList.setSwipeMenuCreator(swipeMenuCreator);
        binding2.swipeList.setOnItemMenuClickListener(menuClickListener);
        binding2.swipeList.setOnItemClickListener(this);
        binding2.swipeList.setOnItemLongClickListener(this);

        audioList = new ArrayList<>();
        // The adapter gets this same list object, so UpdateHandler's clear and addAll change what
        // it shows without replacing the adapter.
        adapter = new AudioFileAdapter(audioList);
        binding2.swipeList.addItemDecoration(new DividerDecoration());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding2.swipeList.setLayoutManager(layoutManager);
        binding2.swipeList.setAdapter(adapter);

        ViewGroup.LayoutParams layoutParams = binding2.divider.getLayoutParams();
        // The divider height is the status bar height plus a third of it, truncated; for example
        // 72 + 24 = 96 px.
        int minHeight = AppUtils.getStatusBarHeight();
        float v = AppUtils.getStatusBarHeight() / 3f;
        minHeight += (int) v;
        layoutParams.height = minHeight;
        binding2.divider.setLayoutParams(layoutParams);

        // The load is asynchronous, so the list stays empty until UpdateHandler receives the
        // result.
        loadAudioFiles();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_list;
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Menu positions 0 and 1 are the rename and delete branches of menuClickListener.
            String[] names = {"重命名", "删除"};
            int[] colors = {Color.GRAY, Color.RED};
            for (int i = 0; i < names.length; i++) {
                // Each row gets a right-side menu item, 70 dp wide and full height, for each name,
                // coloured by index.
                rightMenu.addMenuItem(new SwipeMenuItem(getContext()).setText(names[i]).setTextColor(Color.WHITE)
                        .setBackgroundColor(colors[i]).setWidth(AppUtils.dpToPx(70))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    };

    private OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int index) {
            // The menu is closed before acting, so it does not stay open behind the dialogs.
            menuBridge.closeMenu();
            int itemPosition = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();

            // index is the row's position in the list; if the list has since shrunk, for example
            // after a reload, the click is ignored.
            if (index > adapter.list.size() - 1){
                return;
            }
            AudioFileEntity audioFileEntity = adapter.list.get(index);
            if (menuPosition == 1){//删除
                // The dialog and its listener are built once and reused. The clicked entity is
                // passed in through setObject on each show, so the listener reads it from t rather
                // than from a captured variable.
                if (confirmDialog == null){
                    confirmDialog = new SimpleConfirmDialog(getActivity());
                    confirmDialog.setHint("确认删除？");
                    confirmDialog.setCancelable(false);
                    confirmDialog.setListener(new DataReceiver(){

                        @Override
                        public void onReceive(Object t) {
                            AudioFileEntity audioFileEntity = (AudioFileEntity) t;
                            // Removes the entry before deleteAudioFile so its empty-list check
                            // sees the new size. A reload may have replaced the entries since the
                            // dialog opened, so the entry is found by id.
                            for (AudioFileEntity f : audioList) {
                                if (f.getId().equals(audioFileEntity.getId())) {
                                    // Removing during a for-each is only tolerated because the
                                    // loop breaks at once, before the iterator advances.
                                    audioList.remove(f);
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // Deletes through AudioFiles and then updates the empty state from the
                            // already shortened list.
                            deleteAudioFile(audioFileEntity);
                        }

                        @Override
                        public void onUpdate(Object t) {}
                    });
                }
                confirmDialog.setObject(audioFileEntity);
                confirmDialog.show();

            }else if (menuPosition == 0){//重命名
                // Also reused. The row index is stored with setPosition and read back as
                // renameDialog.position when the result arrives.
                if (renameDialog == null){
                    renameDialog = new RenameDialog(getActivity());
                    renameDialog.setRenameListener(new OnRenameListener(){

                        public void onResult(String sign) {
                            // null means the dialog was cancelled; the name already carries the
                            // original extension.
                            if (sign == null || renameDialog.position >= audioList.size()) {
                                return;
                            }
                            AudioFileEntity renamed = audioList.get(renameDialog.position);
                            File target = new File(AudioFiles.getAudioDir(), sign);
                            // An existing name in the audio directory is refused with a toast, and
                            // nothing is renamed.
                            if (target.exists()) {
                                AppUtils.showShortToast("文件名已存在");
                                return;
                            }
                            // The record is updated and the list reloaded only when File.renameTo
                            // reports success; on failure nothing changes.
                            if (new File(AudioFiles.getAudioDir(), renamed.getFilePath()).renameTo(target)) {
                                renamed.setFilePath(sign);
                                AudioFileDao.updateEntity(renamed);
                                loadAudioFiles();
                            }
                        }
                    });
                }
                renameDialog.setName(audioFileEntity.getFilePath());
                renameDialog.setPosition(index);
                renameDialog.show();
            }
        }
    };
    /**
     * Created on the first iv_more click; popupWidth is measured at the same time and used to
     * position later drops.
     */
    private PopupWindow moreMenu;
    private int popupWidth;
    /**
     * True while in multi-select mode. Clicks check it, and UpdateHandler keeps swipe menus
     * disabled while it is set.
     */
    private boolean isSelecting;

    /**
     * Marks every entity as selecting or not. Entering clears any previous selection, leaving
     * keeps the selected flags, and swipe menus are disabled for as long as selecting lasts.
     */
    private void setItemsSelecting(boolean selecting){
        for (AudioFileEntity f : audioList){
            f.setSelecting(selecting);
            if (selecting){
                f.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
        binding2.swipeList.setSwipeItemMenuEnabled(!selecting);
    }

    /**
     * true shows the subtitle and the left layout and hides MainActivity's tab bar; false reverses
     * this. Both reset the select-all button. The host activity must be a MainActivity.
     */
    private void updateBottomBar(boolean tip){
        if (tip){
            binding2.tvSubtitle.setVisibility(View.VISIBLE);
            binding2.tvTitle.setVisibility(View.GONE);

            binding2.layoutLeft.setVisibility(View.VISIBLE);
            ((MainActivity)activity).hideTabBar();
        }else{
            binding2.tvSubtitle.setVisibility(View.GONE);

            binding2.layoutLeft.setVisibility(View.GONE);
            binding2.tvTitle.setVisibility(View.VISIBLE);
            ((MainActivity)activity).showTabBar();
        }
        binding2.ivAdd.setSelected(false);
    }

    /**
     * Runs off the main thread, so it builds its own list and never touches audioList; the result
     * crosses over by message.
     */
    public void loadAudioFiles(){
        ThreadPools.getInstance().fixedExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<AudioFileEntity> loaded = new ArrayList<>();
                List<AudioFileEntity> listFiles = AudioFileDao.findUserAudioFileEntity();
                AppUtils.log("sd" + listFiles.size());
                for (AudioFileEntity entity : listFiles){
                    AppUtils.log(entity.toString());
                    // Records with an empty path are deleted from the database and skipped.
                    if (TextUtils.isEmpty(entity.getFilePath())){
                        //删除数据库记录
                        AudioFileDao.delEntity(entity);
                        continue;
                    }
                    File f1 = new File(AudioFiles.getAudioDir(),entity.getFilePath());
                    if (!f1.exists()){
                        //删除数据库记录
                        AudioFileDao.delEntity(entity);
                        continue;
                    }
                    // A zero-length file is deleted together with its record, any exception is
                    // ignored, and the entity is not shown.
                    if (f1.length() == 0){
                        try{
                            AudioFileDao.delEntity(entity);
                            f1.delete();
                        }catch(Exception e){

                        }
                    }else{
                        loaded.add(entity);
                    }
                }
                // Sorts by createTime descending; for example, 200 is placed before 100.
                Collections.sort(loaded, (o1, o2) -> Long.compare(o2.getCreateTime(), o1.getCreateTime()));

                // UpdateHandler copies this list into audioList on its own thread.
                handler.obtainMessage(UPDATA_UI, loaded).sendToTarget();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // In selecting mode this asks to batch-delete when at least one item is selected, and
            // otherwise just leaves selecting mode. Outside selecting mode it does nothing.
            case R.id.btn_done:{
                if (isSelecting){
                    boolean canDelete = false;
                    for (AudioFileEntity f : audioList) {
                        if (f.isSelected()){
                            canDelete = true;
                            break;
                        }
                    }
                    if (canDelete){
                        if (deleteDialog == null){
                            deleteDialog = new SimpleConfirmDialog(getActivity());
                            deleteDialog.setHint("是否删除这些文件？");
                            deleteDialog.setCancelable(false);
                            deleteDialog.setListener(new DataReceiver(){

                                @Override
                                public void onReceive(Object t) {
                                    // deleteAudioFile does not remove entries from audioList, so
                                    // iterating here is allowed; the reload below refreshes both
                                    // the list and the empty state.
                                    for (AudioFileEntity f : audioList) {
                                        if (f.isSelected()){
                                            deleteAudioFile(f);
                                        }
                                    }
                                    // Cleared before the reload, so UpdateHandler re-enables the
                                    // swipe menus.
                                    isSelecting = false;
                                    updateBottomBar(false);
                                    loadAudioFiles();
                                }

                                @Override
                                public void onUpdate(Object t) {}
                            });
                        }
                        deleteDialog.show();
                    }else{
                        isSelecting = false;
                        setItemsSelecting(false);
                        updateBottomBar(false);
                    }
                }
                break;
            }
            case R.id.iv_add:{
                // The button's selected state is the select-all flag. Flipping it sets every item
                // to the new value; for example, unselected makes all items selected.
                boolean selected = binding2.ivAdd.isSelected();
                binding2.ivAdd.setSelected(!selected);
                for (AudioFileEntity f : audioList) {
                    //切换所有项目的选中状态
                    f.setSelected(!selected);
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case R.id.tv_subtitle:{
                if (isSelecting){
                    isSelecting = false;
                    setItemsSelecting(false);
                    updateBottomBar(false);
                }
                break;
            }
            case R.id.iv_empty:{
                Intent intent = new Intent(getActivity(), ASRActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.iv_more:{
                if (moreMenu == null){
                    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.window_setting_menu,null);
                    // measure(0,0) measures with unspecified size, so the width is known before
                    // the popup is first shown.
                    contentView.measure(0,0);
                    moreMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
                    popupWidth = contentView.getMeasuredWidth();
                    contentView.findViewById(R.id.tv_export).setOnClickListener(this);
                    contentView.findViewById(R.id.tv_select).setOnClickListener(this);
                }
                // The x offset is 1.5 times the button width minus the popup width, using integer
                // division; a 40 px button and a 120 px popup give 20*3 - 120 = -60.
                moreMenu.showAsDropDown(v,v.getWidth() / 2 * 3 - popupWidth,AppUtils.dpToPx(2));
                break;
            }
            case R.id.tv_select:{
                if (moreMenu != null){
                    moreMenu.dismiss();
                }
                // Same entry into selecting mode as a long press.
                isSelecting = true;
                setItemsSelecting(true);
                updateBottomBar(true);
                break;
            }
            case R.id.tv_export:{
                // Only shows a notice naming the export directory; the popup is dismissed
                // afterwards.
                AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setTitle("温馨提示")
                        .setMessage("导出文件保存在内部存储《" + AudioFiles.customDirName + "》目录下，可前往系统文件管理查看")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();
                if (moreMenu != null){
                    moreMenu.dismiss();
                }

                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // destroyed is not declared here; it is set before the base class tears down.
        destroyed = true;
        super.onDestroy();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TypeMessage typeMessage){
        if (typeMessage == null){
            return;
        }
        // Only type 1 triggers a reload; other types are ignored.
        if (typeMessage.type == 1){
            loadAudioFiles();
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // position indexes audioList, because adapter.list is the same list.
        AudioFileEntity audioFileEntity = adapter.list.get(position);
        if (isSelecting){
            audioFileEntity.setSelected(!audioFileEntity.isSelected());
            adapter.notifyItemChanged(position);
        }else{
            // paused is set before launching, so further taps are ignored for as long as it stays
            // true.
            if (paused){
                return;
            }
            paused = true;
            BririRenActivity.launch(activity,audioFileEntity);
        }
    }

    @Override
    public void onItemLongClick(View itemView, int position) {
        // Any row's long press enters selecting mode with nothing preselected; the pressed row is
        // not selected.
        isSelecting = true;
        setItemsSelecting(true);
        updateBottomBar(true);
    }

    /**
     * The only message sent to UpdateHandler; handleMessage does not check what.
     */
    private final static int UPDATA_UI = 1;
    private static class UpdateHandler extends Handler{

        /**
         * A weak reference, so a queued message does not keep the fragment alive; if the fragment
         * is gone, the message is dropped.
         */
        private WeakReference<AudioListFragment> activityRef;

        UpdateHandler(AudioListFragment activity){
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            AudioListFragment activity = activityRef.get();
            if (activity == null)return;

            // The list is cleared and refilled rather than reassigned, so the adapter's reference
            // stays the same list.
            activity.audioList.clear();
            activity.audioList.addAll((List<AudioFileEntity>) msg.obj);

            activity.adapter.notifyDataSetChanged();
            activity.binding2.swipeList.setSwipeItemMenuEnabled(!activity.isSelecting);

            // An empty result shows the right-hand empty layout and hides the title.
            if (activity.audioList.size() == 0){
                activity.binding2.layoutRight.setVisibility(View.VISIBLE);
                activity.binding2.tvTitle.setVisibility(View.GONE);
            }else{
                activity.binding2.layoutRight.setVisibility(View.GONE);
                activity.binding2.tvTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    private SimpleConfirmDialog deleteDialog;
    private SimpleConfirmDialog confirmDialog;
    private RenameDialog renameDialog;

    /**
     * Deletes the entity through AudioFiles and updates the empty state from audioList's current
     * size. It neither removes the entry nor notifies the adapter; the single delete does that
     * before calling, and the batch delete reloads afterwards.
     */
    private void deleteAudioFile(AudioFileEntity f){
        AudioFiles.deleteEntity(f);

        if (audioList == null || audioList.size() == 0){
            binding2.layoutRight.setVisibility(View.VISIBLE);
            binding2.tvTitle.setVisibility(View.GONE);
        }else{
            binding2.layoutRight.setVisibility(View.GONE);
            binding2.tvTitle.setVisibility(View.VISIBLE);
        }
    }

}
