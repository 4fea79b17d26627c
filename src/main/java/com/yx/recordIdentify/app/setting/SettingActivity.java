/*
 * Settings screen that binds itself as the view model of a shared content layout. It shows or
 * hides the header and divider by login state. Taps route to a logout confirmation, to two
 * H5Activity pages, or to closing the screen. Logout itself runs only through the confirm dialog's
 * LogoutCallback.
 */
package com.yx.recordIdentify.app.setting;

import android.os.Bundle;
import android.view.View;

import app.databinding2.ContentBaseBinding;
import app.setting.LogoutCallback;
import app.setting.SettingView;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.app.h5.H5Activity;
import com.yx.recordIdentify.dialog.simple.SimpleConfirmDialog;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements SettingView {

    public ContentBaseBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.content_base;
    }

    @Override
    public void initViews() {
        // The base class's viewBinding is cast to this layout's binding type, and this SettingView
        // is handed to it so its click handlers reach the methods below.
        binding = (ContentBaseBinding) viewBinding;
        binding.setViewModel(this);
        // When loginState is 1, the header and divider are set to GONE so they take no space; any
        // other value shows both.
        if (loginState == 1) {
            binding.dividerView.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.GONE);
        } else {
            binding.dividerView.setVisibility(View.VISIBLE);
            binding.headerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateBackButton(View view, boolean enabled) {
        // Both arguments are ignored; the base handling always gets this screen's contentLayout
        // and false.
        super.updateBackButton(binding.contentLayout, Boolean.FALSE);
    }


    @Override
    public void onCreateData(Bundle bundle) {

    }

    @Override
    public void loginOut(View view) {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.setHint("是否确定退出登录?");
        // With cancel hidden, the dialog offers only the confirm action, which LogoutCallback
        // handles.
        dialog.setCancelVisible(Boolean.FALSE);
        dialog.setListener(new LogoutCallback(this));
        dialog.show();
    }

    @Override
    public void onPostInit() {

    }

    @Override
    public void outAct(View view) {
        finish();
    }

    @Override
    public void privacy(View view) {
        H5Activity.start(this, 3);
    }

    @Override
    public void terms(View view) {
        H5Activity.start(this, 4);
    }
}
