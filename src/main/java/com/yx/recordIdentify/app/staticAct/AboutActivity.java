/*
 * About screen that binds itself as the layout's listener, fills the version label from a string
 * resource plus the installed version name, and closes on the back action.
 */
package com.yx.recordIdentify.app.staticAct;

import android.os.Bundle;
import android.view.View;

import app.utils.AppUtils;

import app.databinding2.AboutBinding;
import app.ui.listener.OutActionListener;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.activity.BaseActivity;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity implements OutActionListener {
    public AboutBinding binding;

    @Override
    public void initViews() {
        binding = (AboutBinding) viewBinding;
        binding.setListener(this);
        // The label is the app_version string followed directly by the version name, with no
        // separator added here.
        binding.versionText.setText(AppUtils.getString(R.string.app_version) + AppUtils.getAppVersionName(IApplication.instance));
    }

    @Override
    public void updateBackButton(View view, boolean enabled) {
        // Both arguments are ignored; the base handling always gets contentLayout and false.
        super.updateBackButton(binding.contentLayout, Boolean.FALSE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void onCreateData(Bundle bundle) {

    }

    @Override
    public void onPostInit() {

    }

    @Override
    public void outAct(View view) {
        finish();
    }
}
