/*
 * Shows the external-audio import entry screen, binding this activity as the click handler and a
 * SelectAudioViewModel holding the VIP tip texts into the layout. The import button checks
 * userLevel first and then an isJumping flag, so repeated taps open SelectAudioFileActivity at
 * most once until this screen resumes again.
 */
package com.yx.recordIdentify.app.importExternalAudio;

import android.os.Bundle;
import android.view.View;

import app.utils.AppUtils;
import app.databinding2.RelativeBaseBinding;
import app.importaudio.viewmodel.SelectAudioViewModel;
import app.importaudio.view.VipImportListener;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.activity.BaseActivity;

/**
 * 导入外部音频文件
 */
public class ImportExternalAudioActivity extends BaseActivity implements VipImportListener {

    public RelativeBaseBinding binding;

    @Override
    public void readSavedState(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_import_external_audio;
    }

    @Override
    public void initViews() {
        binding = (RelativeBaseBinding) dataBinding;
        binding.setData(this);
        //绑定页面数据
        SelectAudioViewModel selectAudioViewModel = new SelectAudioViewModel();
        selectAudioViewModel.importTip.set("开通VIP可导入更长更大的音频");
        selectAudioViewModel.errorMessage.set("开通VIP");
        binding.setBean(selectAudioViewModel);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing isJumping here lets the user start another import after coming back from the
        // file selection screen.
        isJumping = false;
    }

    @Override
    public void setDisplayState(View view, boolean statusBarBaseDark) {
        // The passed view is ignored; the bound rootLayout is always used, with the dark status
        // bar option off.
        super.setDisplayState(binding.rootLayout, false);
    }

    @Override
    public void outAct(View view) {
        closePage();
    }

    @Override
    public void toOpenVip(View view) {
        openVip();
    }

    @Override
    public void hideVipHint(View view) {
        binding.bean.hintVisible.set(false);
    }

    @Override
    public void importFile(View view) {
        // userLevel 1 is treated as not logged in: a toast asks to log in and the VIP page opens
        // instead of the selection screen.
        if (userLevel == 1) {
            AppUtils.showShortToast("请先登录");
            openVip();
            return;
        }
        if (isJumping) {
            return;
        }
        // Set before the jump so a second tap arriving before onResume returns at the check above.
        isJumping = true;
        jumpTo(SelectAudioFileActivity.class);
    }

}
