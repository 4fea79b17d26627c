/*
 * Serves a tools screen whose layout buttons call the ToolsClickHandler methods here, and each
 * method opens a feature activity and usually reports a click key to AnalyticsHelper. The
 * inherited userState gates some tools: a value of 1 sends the user to login, and in onResume a
 * value of 3 hides actionLayout. Audio cut and video-to-audio request storage write permission
 * through XXPermissions. Files are picked with a GET_CONTENT intent, and onActivityResult resolves
 * the returned URI to a path and passes it as the "path" extra to the editor chosen by the request
 * code.
 */
package com.yx.recordIdentify.app.alvoNex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.ScaleAnimation;

import app.utils.AppUtils;
import app.databinding2.ToolsBinding;
import app.stats.AnalyticsHelper;
import app.alvoNex.permission.AudioPermissionCallback;
import app.alvoNex.permission.VideoPermissionCallback;
import app.alvoNex.click.ToolsClickHandler;
import app.file.FileUtils;

import com.hjq.permissions.XXPermissions;
import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.asr.ASRActivity;
import com.yx.recordIdentify.app.audio.AudioJoinActivity;
import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.app.cutAndPlay.AudioCutActivity;
import com.yx.recordIdentify.app.format.FormatConversionActivity;
import com.yx.recordIdentify.app.importExternalAudio.ImportExternalAudioActivity;
import com.yx.recordIdentify.app.login.LoginActivity;
import com.yx.recordIdentify.app.openVip.OpenVipActivity;
import com.yx.recordIdentify.app.soundRecorder.SoundRecorderActivity;
import com.yx.recordIdentify.app.txToSpeech.TxToSpeechActivity;
import com.yx.recordIdentify.app.video.VideoAudioActivity;
import com.yx.recordIdentify.app.selleRia.SelleRiaActivity;
import com.yx.recordIdentify.db.entity.UserInfor;

public class AlvoNexActivity extends BaseActivity implements ToolsClickHandler {

    /**
     * Assigned in initView from the base class's dataBinding; onResume and setViewVisible
     * dereference it, so they depend on initView having run first.
     */
    public ToolsBinding binding;

    // Static entry point for helper classes that need to open the file picker
    public static void startFilePicker(AlvoNexActivity activity, int code, String type) {
        activity.openFilePicker(code, type);
    }

    @Override
    public void initParams(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alvonex;
    }

    @Override
    public void initView() {
        // The layout from getLayoutId must generate ToolsBinding or this cast throws
        // ClassCastException; binding this activity as view model routes layout click attributes
        // to the handler methods below.
        binding = (ToolsBinding) dataBinding;
        binding.setViewModel(this);
        ScaleAnimation animation = AppUtils.createScaleAnimation();
        binding.avatarView.setAnimation(animation);
        // The animation is attached and then read back into startAnimation, so the scale animation
        // starts on the avatar as soon as the view is built.
        binding.avatarView.startAnimation(binding.avatarView.getAnimation());
    }

    @Override
    public void onInitComplete() {

    }

    @Override
    public void setViewVisible(View view, boolean isGone) {
        // Whatever arguments arrive, the base method is called with the root layout and false.
        super.setViewVisible(binding.rootLayout, false);
    }

    public void toAlvoNex(View view) {

    }

    @Override
    public void outAct(View view) {
        exitActivity();
    }

    @Override
    public void toVip(View view) {

        UserInfor user_infor = IApplication.instance.getUserInfor();
        // With no stored user the login screen opens with the "mainOrMe" source tag and no click
        // is reported.
        if (user_infor == null) {
            LoginActivity.start(this, "mainOrMe");
        } else {
            int vip_level = user_infor.getVip_level();
            // A vip_level above 1, for example 2, stops here with a toast, so neither the VIP
            // screen nor the analytics report runs; levels 0 and 1 continue.
            if (vip_level>1){
                AppUtils.showShortToast("您已是终身会员");
                return;
            }

            OpenVipActivity.launch(this,0);

            AnalyticsHelper.getInstance().reportMoreClick("syt");
        }
    }

    @Override
    public void realTimeTranfer(View view) {

        startActivity(new Intent(this, ASRActivity.class));

        AnalyticsHelper.getInstance().reportMoreClick("yysszwz");
    }

    @Override
    public void txToSpeech(View view) {

        startActivity(new Intent(this, TxToSpeechActivity.class));

        AnalyticsHelper.getInstance().reportMoreClick("wzzyy");
    }

    @Override
    public void voiceTranslation(View view) {

        startActivity(new Intent(this, SelleRiaActivity.class));

        AnalyticsHelper.getInstance().reportMoreClick("yyff");
    }

    @Override
    public void soundRecorder(View view) {
        startActivity(new Intent(this, SoundRecorderActivity.class));

        AnalyticsHelper.getInstance().reportMoreClick("lyj");
    }

    @Override
    public void formatConversion(View view) {


        startActivity(new Intent(this, FormatConversionActivity.class));

        AnalyticsHelper.getInstance().reportMoreClick("gszh");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a userState change made elsewhere is reflected
        // here.
        if (userState==3){
            binding.actionLayout.setVisibility(View.GONE);
        }else{
            binding.actionLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void importExtAudio(View view) {

        startActivity(new Intent(this, ImportExternalAudioActivity.class));

        AnalyticsHelper.getInstance().reportMoreClick("wbypdr");

    }

    @Override
    public void audioCut(View view) {
        // The same userState check guards videoToAudio and audioMerge.
        if (userState == 1) {
            AppUtils.showShortToast("请先登录");
            toLogin();
        } else {
            // Only storage write permission is requested here; what follows a grant or denial is
            // left to AudioPermissionCallback, which receives this activity.
            new XXPermissions(this).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new AudioPermissionCallback(this));
        }
    }

    @Override
    public void videoToAudio(View view) {
        if (userState == 1) {
            AppUtils.showShortToast("请先登录");
            toLogin();
        } else {
            new XXPermissions(this).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new VideoPermissionCallback(this));
        }
    }

    @Override
    public void audioMerge(View view) {
        if (userState == 1) {
            AppUtils.showShortToast("请先登录");
            toLogin();
        } else {
            openActivity(AudioJoinActivity.class);
        }
    }


    /**
     * The code passed in comes back as requestCode in onActivityResult, where only 301 and 302
     * launch anything.
     */
    public final void openFilePicker(int code, String type) {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType(type);
        intent.addCategory("android.intent.category.OPENABLE");
        startActivityForResult(intent, code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only codes 301 to 399 are handled. A null intent is ignored, while a missing URI or an
        // unresolvable path shows an error toast and finishes this activity.
        if (requestCode > 300 && requestCode < 400) {
            if (intent != null) {
                Uri data = intent.getData();
                if (data == null) {
                    AppUtils.showStatusToast(false, "未检测到相关资源");
                    finish();
                } else {
                    String path = FileUtils.getFilePathFromUri(this, data);
                    if (path == null) {
                        AppUtils.showStatusToast(false, "未检测到相关资源");
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("path", path);
                        // For example, a file picked with code 301 opens VideoAudioActivity and
                        // reports a click, 302 opens AudioCutActivity without reporting, and any
                        // other code in range builds the bundle but launches nothing.
                        if (requestCode == 301) {

                            launchActivity(VideoAudioActivity.class, bundle);

                            AnalyticsHelper.getInstance().reportMoreClick("spzyy");
                        } else if (requestCode == 302) {

                            launchActivity(AudioCutActivity.class, bundle);
                        }
                    }
                }
            }
        }
    }


}
