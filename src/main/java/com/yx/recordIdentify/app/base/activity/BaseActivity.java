/*
 * Base for the app's activities. onCreate refreshes the user state, runs every argument hook with
 * the intent extras, stops if a hook has finished the activity, then inflates getLayoutId() with
 * data binding and runs the view hooks, the top-view hooks with the root view, and the event
 * hooks. Many members are aliases: the binding and user-state fields hold one value under several
 * names, and most navigation, exit, loading and screen-on methods forward to one shared
 * implementation.
 */
package com.yx.recordIdentify.app.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.utils.AppUtils;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.app.login.LoginActivity;
import com.yx.recordIdentify.app.openVip.OpenVipActivity;
import com.yx.recordIdentify.db.entity.UserInfor;
import com.yx.recordIdentify.dialog.LoadingDialog;
import com.yx.recordIdentify.dialog.simple.SimpleConfirmDialog;

import app.dialog.contract.DataReceiver;

/**
 * Activity基类：页面绑定、用户状态、生命周期钩子、加载框与跳转
 * 钩子顺序：参数(Bundle) → 绑定布局 → 初始化视图 → initData → 顶部视图 → 事件
 */
public abstract class BaseActivity extends AppCompatActivity {

    public final String TAG = getClass().getSimpleName();

    /**
     * 布局绑定，子类以不同名字读取同一个对象
     */
    public ViewDataBinding dataBinding;
    /**
     * All four binding fields are set to the same object right after inflation and are null before
     * it.
     */
    public ViewDataBinding viewBinding;
    public ViewDataBinding viewDataBinding;
    public ViewDataBinding binding;

    /**
     * 用户状态 1 未登录 2 已登录非VIP 3 VIP，子类以不同名字读取
     */
    public int userState;
    /**
     * All user-state fields are written together by refreshUserState and hold the same value after
     * it.
     */
    public int loginStatus;
    public int loginState;
    public int userLevel;
    public int userType;
    public int compoundState;

    public boolean isJumping;

    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the hooks, so they and initView can already read userState.
        refreshUserState();
        // Hooks never get null: without extras they receive an empty Bundle. They get the intent
        // extras, not savedInstanceState, even readSavedState and restoreState.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        initParams(extras);
        readExtras(extras);
        readSavedState(extras);
        initBundle(extras);
        restoreState(extras);
        readArguments(extras);
        initData(extras);
        onCreateData(extras);
        // A hook that calls finish() skips inflation and every later hook, so no view or listener
        // is set up.
        if (isFinishing()) {
            return;
        }
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        viewBinding = dataBinding;
        viewDataBinding = dataBinding;
        binding = dataBinding;
        initView();
        initViews();
        initData();
        View root = dataBinding.getRoot();
        // Each top-view hook gets the root, which applyTopView skips, so by default none of them
        // changes padding; a subclass that overrides one can pass another view to super to pad it.
        setViewVisible(root, false);
        setupTopView(root, false);
        setTitleBarVisible(root, false);
        updateBackButton(root, false);
        setDisplayState(root, false);
        onFocusChange(root, false);
        setTopView(root, false);
        initStatusBar(root, false);
        setTitleVisible(root, false);
        setControlsVisible(root, false);
        initListener();
        initEvent();
        onInitComplete();
        onPostInit();
        onLayoutReady();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up sign-in or VIP changes made on another page when this one comes back to the
        // front.
        refreshUserState();
    }

    /**
     * 根据当前用户计算用户状态：未登录1，非VIP 2，VIP 3
     */
    public void refreshUserState() {
        UserInfor user = IApplication.instance.getUserInfor();
        // No user gives 1; vip_level 0 gives 2; any other level, even a negative one, gives 3.
        int state = user == null ? 1 : (user.getVip_level() == 0 ? 2 : 3);
        userState = state;
        loginStatus = state;
        loginState = state;
        userLevel = state;
        userType = state;
        compoundState = state;
    }

    /**
     * Layout that onCreate inflates through DataBindingUtil, so it must be a data-binding layout.
     */
    public abstract int getLayoutId();

    // 参数钩子，传入intent的extras
    public void initParams(Bundle bundle) {
    }

    public void readExtras(Bundle bundle) {
    }

    public void readSavedState(Bundle bundle) {
    }

    public void initBundle(Bundle bundle) {
    }

    public void restoreState(Bundle bundle) {
    }

    public void readArguments(Bundle bundle) {
    }

    public void initData(Bundle bundle) {
    }

    public void onCreateData(Bundle bundle) {
    }

    // 视图钩子
    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    // 顶部视图钩子：为传入的视图留出状态栏高度
    public void setViewVisible(View view, boolean flag) {
        // Each top-view hook forwards to applyTopView with the same view.
        applyTopView(view, flag);
    }

    public void setupTopView(View view, boolean flag) {
        applyTopView(view, flag);
    }

    public void setTitleBarVisible(View view, boolean flag) {
        applyTopView(view, flag);
    }

    public void updateBackButton(View view, boolean flag) {
        applyTopView(view, flag);
    }

    public void setDisplayState(View view, boolean flag) {
        applyTopView(view, flag);
    }

    public void onFocusChange(View view, boolean flag) {
        applyTopView(view, flag);
    }

    public void setTopView(View view, boolean flag) {
        applyTopView(view, flag);
    }

    public void initStatusBar(View view, boolean flag) {
        applyTopView(view, flag);
    }

    public void setTitleVisible(View view, boolean flag) {
        applyTopView(view, flag);
    }

    public void setControlsVisible(View view, boolean flag) {
        applyTopView(view, flag);
    }

    private void applyTopView(View view, boolean flag) {
        // A null view and the root are never padded, and dataBinding must already exist, so these
        // hooks only work after inflation.
        if (view != null && view != dataBinding.getRoot()) {
            // Top padding is replaced, not added to, so repeated calls on one view do not stack;
            // with a 20-pixel status bar the top padding becomes 20 whatever it was.
            view.setPadding(view.getPaddingLeft(), AppUtils.getStatusBarHeight(), view.getPaddingRight(),
                    view.getPaddingBottom());
        }
    }

    // 事件钩子
    public void initListener() {
    }

    public void initEvent() {
    }

    public void onInitComplete() {
    }

    public void onPostInit() {
    }

    public void onLayoutReady() {
    }

    // 状态栏
    public void setStatusBarTranslucent(boolean translucent) {
        if (translucent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void setTransparentStatusBar(boolean transparent) {
        setStatusBarTranslucent(transparent);
    }

    public void setStatusBarLightMode(boolean light) {
        View decor = getWindow().getDecorView();
        // Only the light-status-bar bit is changed; the other system UI flags already on the decor
        // view are kept.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Unlike the (View, boolean) hook of the same name, this overload switches the status bar's
     * light mode.
     */
    public void setTitleBarVisible(boolean light) {
        setStatusBarLightMode(light);
    }

    public FragmentManager getTabFragmentManager() {
        return getSupportFragmentManager();
    }

    // 跳转
    public void openActivity(Class<?> cls) {
        launchActivity(cls, null);
    }

    public void jumpTo(Class<?> cls) {
        launchActivity(cls, null);
    }

    /**
     * A null bundle adds no extras, which a target extending this class sees as an empty Bundle in
     * its argument hooks.
     */
    public void launchActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startPage(Class<?> cls, Bundle bundle) {
        launchActivity(cls, bundle);
    }

    // 登录与VIP
    public void toLogin() {
        LoginActivity.start(this, "mainOrMe");
    }

    public void showLogin() {
        toLogin();
    }

    public void showBusyHint() {
        toLogin();
    }

    public void openVip() {
        OpenVipActivity.launch(this, 0);
    }

    /**
     * VIP功能检查：非VIP时提示开通，返回true表示操作需要中止
     */
    public boolean showVipDialog(boolean showDialog, Object data) {
        // VIP users (state 3) pass; everyone else gets true, with the dialog shown only when
        // showDialog is set.
        if (userState == 3) {
            return false;
        }
        if (showDialog) {
            SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
            dialog.setHint("该功能为VIP功能，开通VIP后即可使用");
            dialog.setRightText("开通VIP");
            dialog.setListener(new DataReceiver() {
                @Override
                public void onReceive(Object o) {
                    openVip();
                }

                @Override
                public void onUpdate(Object o) {
                }
            });
            dialog.show();
        }
        // True even when no dialog was shown, so callers must stop the action themselves.
        return true;
    }

    public boolean needConfirmSave(boolean showDialog, Object data) {
        return showVipDialog(showDialog, data);
    }

    /**
     * 开始合成前保持亮屏
     */
    public void prepareCompound() {
        keepScreenOn();
    }

    // 退出
    @Override
    public void onBackPressed() {
        // Back presses go through handleBack, so subclasses override that instead of onBackPressed
        // to change what back does.
        handleBack();
    }

    public void handleBack() {
        onFinish();
    }

    public void onFinish() {
        finish();
    }

    public void onExit() {
        finish();
    }

    public void exitActivity() {
        finish();
    }

    public void goBack() {
        finish();
    }

    public void finishPage() {
        finish();
    }

    public void finishActivity() {
        finish();
    }

    public void closePage() {
        finish();
    }

    public void backActivity() {
        finish();
    }

    public void exitPage() {
        finish();
    }

    public void releaseResources() {
        finish();
    }

    public void confirmExit() {
        finish();
    }

    public void onBack() {
        handleBack();
    }

    // 加载框
    public void showLoading(String message) {
        // One dialog is created lazily and reused; a call while it is showing only updates its
        // message.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showLoading() {
        showLoading("");
    }

    public void showLoadingDialog(String message) {
        showLoading(message);
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    // 长任务时保持亮屏
    public void keepScreenOn() {
        // FLAG_KEEP_SCREEN_ON applies only while this window is visible; the begin and end pairs
        // below add and clear it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void cancelKeepScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void beginBusy() {
        keepScreenOn();
    }

    public void endBusy() {
        cancelKeepScreenOn();
    }

    public void beginTask() {
        keepScreenOn();
    }

    public void endTask() {
        cancelKeepScreenOn();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing dialog before destruction, so it does not outlive its window.
        hideLoading();
        super.onDestroy();
    }
}
