/*
 * Live transcription page: initView binds the layout to a fresh ASRViewState and an ASRViewModel,
 * then binds BaiduASRService through a ServiceConnectionListener. Taps and the permission result
 * go to the presenter as TextAsrEntity events, while saving, exit and the free-time limit each go
 * through a dialog. The static helpers act on a given activity through its public fields, and
 * onDestroy releases the presenter and unbinds the same connection.
 */
package com.yx.recordIdentify.app.asr;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hjq.permissions.XXPermissions;
import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.app.openVip.OpenVipActivity;
import com.yx.recordIdentify.app.service.BaiduASRService;
import com.yx.recordIdentify.bean.common.CommonDataBean;
import com.yx.recordIdentify.db.entity.AudioFileEntity;
import com.yx.recordIdentify.dialog.NormalListViewSelectDialog;
import com.yx.recordIdentify.dialog.RenameDialog;
import com.yx.recordIdentify.dialog.simple.SimpleConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import app.asr.entity.TextAsrEntity;
import app.asr.listener.ConfirmDialogClickListener;
import app.asr.listener.ConfirmTextListener;
import app.asr.listener.ExitDialogClickListener;
import app.asr.listener.ModelSelectListener;
import app.asr.listener.PermissionCallback;
import app.asr.listener.ServiceConnectionListener;
import app.asr.viewmodel.ASRViewActions;
import app.asr.viewmodel.ASRViewModel;
import app.asr.viewmodel.ASRViewModelListener;
import app.asr.viewmodel.ASRViewState;
import app.databinding2.SlideBaseBinding;
import speech.config.AsrPermissions;

/**
 * 实时转写：后台识别服务边录边识别，显示识别文字，可保存为录音文件
 */
public class ASRActivity extends BaseActivity implements ASRViewActions, ASRViewModelListener {

    /**
     * Hides BaseActivity's field of the same name; inside this class, binding is the typed view of
     * dataBinding set in initView.
     */
    public SlideBaseBinding binding;
    public ASRViewModel presenter;
    public ServiceConnectionListener connection;
    /**
     * Written by passThrough.
     */
    public boolean bound;

    public static ASRViewModel getPresenter(ASRActivity activity) {
        return activity.presenter;
    }

    /**
     * Asks for AsrPermissions.permissions; the answer goes to a PermissionCallback built on this
     * activity.
     */
    public static void requestPermissionsThenRecord(ASRActivity activity) {
        new XXPermissions(activity).permission(AsrPermissions.permissions).request(new PermissionCallback(activity));
    }

    public static void passThrough(ASRActivity activity, boolean bound) {
        activity.bound = bound;
    }

    /**
     * 权限齐全后通知服务初始化识别
     */
    public static void resetPresenter(ASRActivity activity) {
        activity.presenter.postEvent(new TextAsrEntity(1));
    }

    public static void showPermissionPrompt(ASRActivity activity, boolean quick) {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(activity);
        // quick picks the hint that points the user to system settings; otherwise the hint says
        // the feature needs recording permission. Both variants use the same button text and
        // listener.
        dialog.setHint(quick ? "录音权限已被拒绝，请到设置中开启" : "实时转写需要录音权限");
        dialog.setRightText("去设置");
        dialog.setListener(new ExitDialogClickListener(activity));
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        // Layout id that BaseActivity.onCreate inflates before it calls initView.
        return 2131427357;
    }

    @Override
    public void initView() {
        binding = (SlideBaseBinding) dataBinding;
        binding.setViewModel(this);
        ASRViewState state = new ASRViewState();
        state.title.set("实时转写");
        state.subtitle.set("保存");
        state.pageTitle.set("开通VIP");
        // Read once here; later refreshes of userState in onResume do not update isVip.
        state.isVip.set(userState == 3);
        binding.setSlideModel(state);
        // The presenter gets the binding and this activity as its listener, and must exist before
        // any event is posted.
        presenter = new ASRViewModel(binding, this);
        connection = new ServiceConnectionListener(this);
        bindService(new Intent(this, BaiduASRService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void recogAction(View v) {
        // Every tap posts event code 2; the presenter decides what it does.
        presenter.postEvent(new TextAsrEntity(2));
    }

    @Override
    public void hideVipHint(View v) {
        binding.slideModel.recogEnabled.set(false);
    }

    @Override
    public void toOpenVip(View v) {
        OpenVipActivity.launch(this, 0);
    }

    @Override
    public void showSelectRecogLanguageDialog(View v) {
        List<CommonDataBean> languages = new ArrayList<>();
        // Each label is paired with an int value, and the dialog reports the chosen entry to
        // ModelSelectListener; the list is rebuilt on every call.
        languages.add(new CommonDataBean<>("普通话", 1537));
        languages.add(new CommonDataBean<>("英语", 1737));
        NormalListViewSelectDialog dialog = new NormalListViewSelectDialog(this);
        dialog.setData(languages, new ModelSelectListener(this));
        dialog.show();
    }

    /**
     * 保存：输入文件名后由服务合并录音并保存识别文字
     */
    @Override
    public void toolbarRightClick(View v) {
        RenameDialog dialog = new RenameDialog(this);
        // The recognition service writes the recording as WAV.
        dialog.extension = "wav";
        dialog.setConfirmListener(new ConfirmTextListener(this));
        dialog.show();
    }

    @Override
    public void outAct(View v) {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.setHint("确定退出实时转写？未保存的内容将丢失");
        dialog.setListener(new ConfirmDialogClickListener(this));
        dialog.show();
    }

    @Override
    public void handleBack() {
        // The back key arrives here through BaseActivity.onBackPressed, so it asks for
        // confirmation instead of finishing.
        outAct(null);
    }

    /**
     * 保存成功后到文件库查看
     */
    @Override
    public void onSaved(AudioFileEntity entity) {
        // The saved entity is not passed on; the main page opens with fixed arguments.
        MainActivity.start(this, 1, 1, null);
    }

    @Override
    public void onDurationLimit() {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.setHint("免费识别时长已用完，开通VIP可无限时长识别");
        dialog.setRightText("开通VIP");
        // Only the confirm path acts, opening the VIP page through toOpenVip; onUpdate does
        // nothing.
        dialog.setListener(new app.dialog.contract.DataReceiver() {
            @Override
            public void onReceive(Object data) {
                toOpenVip(null);
            }

            @Override
            public void onUpdate(Object data) {
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before unbinding, and unbindService uses the same connection
        // object given to bindService in initView.
        presenter.onDestroy();
        unbindService(connection);
        super.onDestroy();
    }
}
