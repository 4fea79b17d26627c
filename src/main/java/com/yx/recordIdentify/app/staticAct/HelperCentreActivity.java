/*
 * Static help-centre screen whose layout is bound to this activity, which supplies only the back
 * action that finishes it.
 */
package com.yx.recordIdentify.app.staticAct;

import android.os.Bundle;
import android.view.View;

import app.databinding2.LinearBaseBinding;
import app.ui.listener.OutActionListener;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.activity.BaseActivity;

public class HelperCentreActivity extends BaseActivity implements OutActionListener {
    public LinearBaseBinding binding;

    @Override
    public void initViews() {
        binding = (LinearBaseBinding) viewBinding;
        // Binding this as data gives the layout access to outAct.
        binding.setData(this);
    }

    @Override
    public void updateBackButton(View view, boolean enabled) {
        // Both arguments are ignored; the base handling always gets containerLayout and false.
        super.updateBackButton(binding.containerLayout, Boolean.FALSE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_helper_centre;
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
