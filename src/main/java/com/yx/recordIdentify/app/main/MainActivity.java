/*
 * Home screen that builds one tab per MainTab value, creates the audio working directories and
 * calls getInstance on several singletons early. start and onNewIntent carry navigation requests.
 * A type of 1 selects a tab, and an intent from AudioJoinActivity with a tag opens a confirm
 * dialog whose listener receives that tag. Activity results with certain request codes are
 * forwarded to the ME tab's MineFragment, and all results reach the chat SDK object made by
 * initChatAndPermission. onDestroy detaches that object and releases the share and WeChat APIs.
 */
package com.yx.recordIdentify.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import app.chat.MainActivity2;
import app.chat.sdk.config.ChatSdkOptions;
import com.tencent.tauth.Tencent;
import app.audio.player.AudioFiles;
import app.databinding2.TabHostBinding;
import app.ffmpeg.FfmpegConverter;
import app.share2.ShareHelper;
import translate.TranslateManager;
import app.main.AudioCutSelectListener;
import app.main.MainTabChangeListener;
import app.audio.manage.MineFragment;
import app.record.core.wechat.ConfigManager;
import app.utils.AppUtils;

import com.service.moor.launch.PermissionActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.app.main.entry.MainTab;
import com.yx.recordIdentify.db.entity.UserInfor;
import com.yx.recordIdentify.dialog.simple.SimpleConfirmDialog;

import java.io.File;

/**
 * 首页
 *
 */
public class MainActivity extends BaseActivity {

    public TabHostBinding binding;
    /**
     * Created on the first qualifying onNewIntent together with its listener and hint; later calls
     * only replace its object and show it again.
     */
    public SimpleConfirmDialog confirmDialog;

    /**
     * @param context 上下文对象
     * @param type    1 设置tab
     * @param index   tab下标
     */
    public static void start(Context context, int type, int index, String tag) {
        // The context must be a BaseActivity, because it is cast to one to store its class name as
        // "from"; any other Context throws ClassCastException.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("index", index);
        intent.putExtra("from", ((BaseActivity) context).getClass().getSimpleName());
        // tag is added only when non-empty, so onNewIntent reads null for it otherwise.
        if (!TextUtils.isEmpty(tag)) {
            intent.putExtra("tag", tag);
        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task, finishing the
        // activities above it and delivering the intent to onNewIntent instead of creating a new
        // instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void initParams(Bundle bundle) {
        setStatusBarTranslucent(true);
        setStatusBarLightMode(true);
    }

    @Override
    public int getLayoutId() {
        return 2131427374;
    }

    @Override
    public void initView() {
        binding = (TabHostBinding) dataBinding;
        // The tab host must be set up with the fragment manager and the KEY_TABHOST_CONTENT
        // container before any tab is added.
        binding.tabhost.setup(getApplicationContext(), getTabFragmentManager(), R.id.KEY_TABHOST_CONTENT);
        binding.tabhost.getTabWidget().setDividerDrawable(null);
        for (MainTab tab : MainTab.values()) {

            TabHost.TabSpec tabSpec = binding.tabhost.newTabSpec(getString(tab.getResName()));
            // Below Lollipop, tabs with index 0, 1 and 2 get a replacement icon before their
            // indicator is built; tabs with other indices keep their icon.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                switch (tab.getIdx()) {
                    case 0:
                        tab.setResIcon(2131165697);
                        break;
                    case 1:
                        tab.setResIcon(2131165695);
                        break;
                    case 2:
                        tab.setResIcon(2131165696);
                        break;
                    default:
                        break;
                }
            }
            View indicator = LayoutInflater.from(getApplicationContext()).inflate(2131427479, null);
            TextView title = indicator.findViewById(R.id.text_tab);
            ImageView icon = indicator.findViewById(R.id.image_icon);
            icon.setImageDrawable(AppUtils.getDrawable(tab.getResIcon()));
            title.setText(getString(tab.getResName()));
            tabSpec.setIndicator(indicator);
            Bundle bundle = new Bundle();
            // Each tab's fragment arguments carry its display name under "key", and addTab
            // receives only the fragment's class along with this bundle.
            bundle.putString("key", getString(tab.getResName()));
            binding.tabhost.addTab(tabSpec, tab.getFragment().getClass(), bundle);
        }

        // File.mkdir creates only the last path element, so each directory is made only when its
        // parent already exists.
        File file = new File(AudioFiles.getPcmDir());
        if (!file.exists()) {
            file.mkdir();
        }
        File file1 = new File(AudioFiles.getAudioDir());
        if (!file1.exists()) {
            file1.mkdir();
        }
        File file2 = new File(AudioFiles.getTempAudioDir());
        if (!file2.exists()) {
            file2.mkdir();
        }

        // 提前初始化单例
        FfmpegConverter.getInstance();

        TranslateManager.getInstance();
    }


    @Override
    public void initEvent() {
        binding.tabhost.setOnTabChangedListener(new MainTabChangeListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these three request codes go to the fragment of MainTab.ME; every result then
        // reaches super and, once it exists, chatSdk.
        if (requestCode == 10103 || requestCode == 10104 || requestCode == 11103) {
            MineFragment mineFragment = (MineFragment) MainTab.ME.getFragment();
            mineFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (null != chatSdk) {
            chatSdk.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseResource is called only when ShareHelper's shareApi is non-null.
        Tencent audioRecorder = ShareHelper.getInstance().shareApi;
        if (null != audioRecorder) {
            audioRecorder.releaseResource();
        }
        // 释放微信api对象
        IWXAPI wxApi = ConfigManager.getInstance().wxApi;
        if (null != wxApi) {
            wxApi.unregisterApp();
        }
        if (null != chatSdk) {
            // Clearing the back reference keeps the chat SDK object from holding this destroyed
            // activity.
            chatSdk.activity = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent calls below read the new intent rather than the one that
        // first launched the activity.
        setIntent(intent);
        if (getIntent().getIntExtra("type", 0) == 1) {
            // index defaults to 0, so a missing extra selects the first tab.
            int index = getIntent().getIntExtra("index", 0);
            binding.tabhost.setCurrentTab(index);
        }
        String from = getIntent().getStringExtra("from");
        String tag = getIntent().getStringExtra("tag");
        if (TextUtils.equals("AudioJoinActivity", from) && !TextUtils.isEmpty(tag)) {
            if (null == confirmDialog) {
                confirmDialog = new SimpleConfirmDialog(this);
                confirmDialog.setListener(new AudioCutSelectListener(this));
                confirmDialog.setHint("文件已保存至文件库，您可以在文件库查看,是否立即裁剪");
            }
            // The tag is set on every call, so a reused dialog carries the latest value.
            confirmDialog.setObject(tag);
            confirmDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls getInstance on ShareHelper and ConfigManager on every resume, discarding the
        // results.
        ShareHelper.getInstance();
        ConfigManager.getInstance();
    }


    public void hideTabBar() {
        // GONE removes the tab bar from layout rather than only hiding it; showTabBar makes it
        // visible again.
        binding.tabhost.getTabWidget().setVisibility(View.GONE);
    }

    public void showTabBar() {
        binding.tabhost.getTabWidget().setVisibility(View.VISIBLE);
    }

    public MainActivity2 chatSdk;

    public void initChatAndPermission() {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        // Without user info, nothing is set up and the permission screen is not launched.
        if (null == userInfor) return;
        if (null == chatSdk) {
            ChatSdkOptions chatSdkOptions = new ChatSdkOptions();
            // The SDK object is built only once, with its options disabled and the user's user_no
            // as both name and id.
            chatSdkOptions.enabled = false;
            MainActivity2.ChatSdkParams params = new MainActivity2.ChatSdkParams();
            params.accessId = "YOUR_ACCESS_ID";
            params.userName = userInfor.getUser_no();
            params.userId = userInfor.getUser_no();
            params.config = chatSdkOptions;
            chatSdk = new MainActivity2(params, null);
        }
        // The activity reference and APPLICATION_ID are set on every call, even when chatSdk
        // already exists.
        chatSdk.activity = this;
        MainActivity2.APPLICATION_ID = getPackageName();
        Intent permission = new Intent(this, PermissionActivity.class);
        // The result for request code 201 comes back through onActivityResult, which passes it on
        // to chatSdk.
        startActivityForResult(permission, 201);
    }

}
