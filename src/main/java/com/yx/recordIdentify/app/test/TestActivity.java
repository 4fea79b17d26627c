/*
 * Test screen for sharing. testShare hands a local image to ShareHelper with shareListener.
 * onActivityResult passes the QQ result for request code 10103 to the Tencent SDK with that same
 * listener. The title flags are set in restoreState, while the setTitleVisible override passes
 * false to the base class.
 */
package com.yx.recordIdentify.app.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.share2.ShareHelper;
import app.share.PlatformLogListener;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.activity.BaseActivity;

public class TestActivity extends BaseActivity{

    /**
     * One listener instance serves both the share call and the result callback, so the outcome
     * reaches the same object that started the share.
     */
    public IUiListener shareListener = new PlatformLogListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.task_captions_layout;
    }

    @Override
    public void restoreState(Bundle bundle) {
        setTitleBarVisible(true);
        setTransparentStatusBar(true);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the QQ share started in testShare
        if (requestCode == 10103){
            Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        }
    }

    @Override
    public void setTitleVisible(View titleView, boolean isTitleBarVisible) {
        super.setTitleVisible(titleView, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void testShare(View view){
        ShareHelper.getInstance().shareWithLocalImage(this, shareListener);
    }
}
