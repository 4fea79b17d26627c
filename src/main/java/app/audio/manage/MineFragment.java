/*
 * Drives the profile tab: it shows login and VIP state, opens the about, settings and H5 pages,
 * and runs the share and customer-service flows. initViews registers with EventBus and fills the
 * header; onEventbus then refreshes the display or grants share VIP, and onDestroy unregisters.
 * Share choices arrive through handleShareOption, and share results come back in onActivityResult;
 * both use the lazily created shareCallback field. A phone number from the contact dialog comes
 * back through onReceive, which places the call or first asks for CALL_PHONE permission.
 */
package app.audio.manage;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;

import app.databinding2.MineBinding;
import app.dialog.contract.DataReceiver;
import app.home.click.HomeClickHandler;
import app.home.click.HomeViewModel;
import app.message.TypeMessage;
import app.record.core.wechat.ConfigManager;
import app.net.ApiClient;
import app.network.AvatarCache;
import com.tencent.tauth.Tencent;
import app.share2.ShareCallback;
import app.share2.ShareHelper;
import app.ui.base.BaseFragment;
import app.utils.AppUtils;
import app.vip.VipManager;

import com.android.volley.toolbox.ImageLoader;
import com.hjq.permissions.XXPermissions;
import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.h5.H5Activity;
import com.yx.recordIdentify.app.login.LoginActivity;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.app.openVip.OpenVipActivity;
import com.yx.recordIdentify.app.setting.SettingActivity;
import com.yx.recordIdentify.app.staticAct.AboutActivity;
import com.yx.recordIdentify.bean.common.CommonDataBean;
import com.yx.recordIdentify.bean.common.RecogLanguageBean;
import com.yx.recordIdentify.db.entity.UserInfor;
import com.yx.recordIdentify.dialog.ContactCustomerServiceDialog;
import com.yx.recordIdentify.dialog.NormalListViewSelectDialog;
import com.yx.recordIdentify.dialog.share.ShareForMeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements DataReceiver, HomeClickHandler {

    public MineBinding binding3;
    public NormalListViewSelectDialog listDialog;
    public ContactCustomerServiceDialog contactDialog;
    /**
     * Built on first use in openSetting and reused; handleShareOption and event type 6 dismiss it.
     */
    public ShareForMeDialog shareDialog;

    /**
     * Shared by handleShareOption and onActivityResult and created by whichever needs it first.
     */
    public ShareCallback shareCallback;

    @Override
    public void initViews() {
        //注册事件总线
        EventBus.getDefault().register(this);
        binding3 = (MineBinding) binding;
        binding3.setData(this);
        binding3.setVM(new HomeViewModel());
        // Must come after binding3 is set, since refreshUserInfo writes to its views.
        refreshUserInfo();
        //头部高度设为基准高度的4/3
        ViewGroup.LayoutParams lp = binding3.headerLayout.getLayoutParams();
        // Example: base 300 gives 300 / 3 + 300 = 400; integer division drops the remainder, so
        // base 301 gives 401.
        lp.height = AppUtils.getHeaderBaseHeight() / 3 + AppUtils.getHeaderBaseHeight();
        binding3.headerLayout.setLayoutParams(lp);
        ScaleAnimation scaleAnimation = AppUtils.createScaleAnimation();
        binding3.animatedText.setAnimation(scaleAnimation);
        binding3.animatedText.startAnimation(binding3.animatedText.getAnimation());

    }

    @Override
    public void openProfile(View view) {
        //用户信息
        UserInfor user = IApplication.instance.getUserInfor();
        // A logged-in user gets no action here.
        if (user == null) {
            //未登录跳登录页面
            LoginActivity.start(getActivity(), "me");
        }
    }

    @Override
    public void openRecognition(View view) {
        //跳转关于
        startActivity(new Intent(getActivity(), AboutActivity.class));

    }
    @Override
    public void openShare(View view) {

    }

    @Override
    public void openSpeechRecord(View view) {
        //设置
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @Override
    public void openCloudStorage(View view) {
        // Opens H5 page 1; openHelp uses page 2.
        H5Activity.start(getActivity(), 1);

    }

    @Override
    public void openSetting(View view) {
        // Logged out, the user is sent to login first.
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null) {
            LoginActivity.start(getActivity(), "mainOrMe");
            return;
        }
        //显示分享给好友
        if (shareDialog == null){
            shareDialog = new ShareForMeDialog(getActivity());
            //分享对话框
            shareDialog.setListener(new app.audio.manage.ShareCallback(this));
        }
        // Any VIP level above 0 turns on the dialog's loading state.
        int vipLevel = userInfor.getVip_level();
        shareDialog.setLoading(vipLevel > 0);
        shareDialog.show();
    }



    @Override
    public void openFeedback(View view) {

    }

    @Override
    public void openHelp(View view) {
        H5Activity.start(getActivity(), 2);
    }

    @Override
    public void openHistory(View view) {
        //联系客服选项
        if (listDialog == null) {
            // Built once with two entries carrying ids 1 and 2; the choice goes to
            // OptionSelectListener.
            listDialog = new NormalListViewSelectDialog(getActivity());
            List<CommonDataBean> data = new ArrayList<>();
            data.add(new RecogLanguageBean("在线客服",1));
            data.add(new RecogLanguageBean("客服电话：13000000000",2));
            listDialog.setData(data,new OptionSelectListener(this));
        }
        listDialog.show();

    }

    //拨打电话，没有权限时先申请
    @Override
        public void onReceive(Object data) {
        // The data is the phone string sent by ContactCustomerServiceDialog, which
        // showContactDialog registers this fragment with; a non-String would throw
        // ClassCastException.
        String phone = (String) data;

        if (TextUtils.isEmpty(phone)) {
            AppUtils.showShortToast("手机号码为空");
            return;
        }
        // With the permission, ACTION_CALL dials tel:<phone> directly; without it nothing is
        // dialled here and PermissionCallback receives the request result.
        if (XXPermissions.isHasPermission(getContext(), "android.permission.CALL_PHONE")) {
            AppUtils.log("拨打电话");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        } else {
            //申请权限
            new XXPermissions(getActivity()).permission("android.permission.CALL_PHONE").request(new PermissionCallback(this));
        }
    }

    @Override
    public void onUpdate(Object data) {

    }

    @Override
    public int getLayoutId() {
        return 2131427413;
    }


    public void showContactDialog() {
        if (contactDialog == null) {
            contactDialog = new ContactCustomerServiceDialog(getActivity());
            // This fragment is the DataReceiver, so the dialog's result comes back through
            // onReceive.
            contactDialog.setListener(this);
        }
        contactDialog.show();
    }

    public void refreshUserInfo() {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        // The avatar cache is a shared static created lazily; a new ImageLoader is built on every
        // refresh over the shared Volley request queue.
        if (AvatarCache.instance == null) {
            AvatarCache.instance = new AvatarCache();
        }
        ImageLoader imageLoader = new ImageLoader(ApiClient.getInstance().requestQueue, AvatarCache.instance);
        if (userInfor == null) {
            //未登录
            binding3.avatarImage.setDefaultImageResId(R.drawable.user_icon);
            binding3.avatarImage.setErrorImageResId(R.drawable.user_icon);
            // A null URL makes the image view show its default icon instead of loading.
            binding3.avatarImage.setImageUrl(null, imageLoader);
            binding3.userIdText.setText("未登录");
            binding3.vipInfoText.setText("登录即可免费试用哦~");
        } else {
            //已登录
            binding3.avatarImage.setDefaultImageResId(R.drawable.ic_default_avatar3);
            binding3.avatarImage.setErrorImageResId(R.drawable.ic_default_avatar3);
            //用户头像
            binding3.avatarImage.setImageUrl(userInfor.getAvatar(), imageLoader);
            //用户ID
            binding3.userIdText.setText(new StringBuilder("ID:").append(userInfor.getUser_no()).toString());

            // Levels 0, 1 and 2 each set their own expiry text; any other level leaves the
            // previous text unchanged.
            if (userInfor.getVip_level() == 0) {
                binding3.vipInfoText.setText("到期日期：开通后显示");
            } else if (userInfor.getVip_level() == 1) {
                binding3.vipInfoText.setText(new StringBuilder("到期时间：").append(userInfor.getVip_end()).toString());
            } else if (userInfor.getVip_level() == 2) {
                binding3.vipInfoText.setText("到期日期：终身VIP");
            }


        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TypeMessage event) {

        if (event == null) {
            return;
        }
        int type = event.type;
        // Types 3 and 5 re-read the stored user; type 6 ends a share by granting VIP and closing
        // the share dialog.
        if (type == 3 || type == 5) {
            refreshUserInfo();
        }else if (type == 6) {
            // The grant is 1 when "1".endsWith(event.text) holds, and 3 otherwise.
            if ("1".endsWith(event.text)) {
                VipManager.getInstance().grantShareVip(1);
            }else {
                VipManager.getInstance().grantShareVip(3);
            }
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleFlag = true;
        paused = false;
        VipManager.getInstance().refreshUserInfo();
        // binding3 is null until initViews runs, hence the check.
        if (binding3 != null){
            //按登录状态更新显示
            UserInfor userInfor = IApplication.instance.getUserInfor();
            binding3.vm.isVipVisible.set(userInfor != null);
        }
    }
    @Override
    public void onDestroy() {
        if (contactDialog != null){
            // Detaching the listener before dropping the dialog stops it from calling back into
            // this destroyed fragment.
            contactDialog.setListener(null);
        }
        contactDialog  = null;
        //事件总线解绑
        EventBus.getDefault().unregister(this);
        lifecycleFlag = true;
        super.onDestroy();
    }

    public static void handleShareOption(MineFragment mineFragment, int option) {
        if (mineFragment.shareDialog != null) {
            mineFragment.shareDialog.dismiss();
        }
        // Options 1 and 2 go to ConfigManager.share with the same number, 3 shares a local image
        // and 4 an image list; any other value only dismisses the dialog.
        if (option != 3 && option != 4) {
            if (option == 1) {
                ConfigManager.getInstance().share(1);
            } else if (option == 2) {
                ConfigManager.getInstance().share(2);
            }
        } else {

            if (mineFragment.shareCallback == null) {
                mineFragment.shareCallback = new ShareCallback();
            }

            if (option == 3) {
                ShareHelper.getInstance().shareWithLocalImage(mineFragment.getActivity(), mineFragment.shareCallback);
            } else {
                // Requires the hosting activity to be MainActivity, or the cast throws.
                ShareHelper.getInstance().shareWithImageList((MainActivity) mineFragment.getActivity(), mineFragment.shareCallback);
            }
        }
    }
    @Override
    public void toOpenVip(View view) {
        //检测账号
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null) {
            //跳转登录
            LoginActivity.start(getActivity(), "mainOrMe");
            return;
        }

        // Same gate as the banner tap, without the analytics report.
        if (userInfor.getVip_level() > 1) {
            AppUtils.showShortToast("您已是终身会员");
            return;
        }

        OpenVipActivity.launch(getActivity(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these three request codes are forwarded. The code is stored as the share type
        // before Tencent handles the result.
        if (requestCode == 10103 || requestCode == 10104 || requestCode == 11103) {
            // Created here if no share has yet gone through handleShareOption in this fragment.
            if (shareCallback == null) {
                shareCallback = new ShareCallback();
            }
            shareCallback.setShareType(requestCode);
            Tencent.onActivityResultData(requestCode, resultCode, data, shareCallback);
        }
    }
}
