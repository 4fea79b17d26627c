/*
 * Shows one of several web pages (agreements, help, feedback, account deletion, membership
 * payment, personal center, order replenishment) in a WebView chosen by the "type" extra that
 * start passes along with the caller's class name. initView depends on type having been read in
 * initData. A JsBridge registered as "android" lets the page read the login token, store coupon
 * state, send an order id and ask for native screens. Order state flows through queryOrderById,
 * which posts to findOrderUrl with a PayOrderCallback and an action code. The codes used here are
 * 1 from onResume, 3 when the page sends an order id, and 4 after a successful PayMessage.
 */
package com.yx.recordIdentify.app.h5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.utils.AppUtils;
import app.net.ApiClient;
import app.vip.VipUrls;
import app.databinding2.LoadingBinding;
import app.message.PayMessage;
import app.ui.listener.OutActionListener;
import app.h5.H5ChromeClient;
import app.h5.H5CopyLinkCallback;
import app.h5.H5ExitCallback;
import app.h5.H5WebViewClient;
import app.h5.PayOrderCallback;
import app.h5.PollTimeoutTask;
import app.h5.PrivacyPolicyTask;
import app.h5.ReloadTask;
import app.h5.UserAgreementTask;
import app.stats.AnalyticsHelper;
import app.file.ContentHeightAdjuster;
import app.text.LogBuilder;

import sdk.stats.report.PayReporter;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.app.login.LoginActivity;
import com.yx.recordIdentify.bean.request.FindOrderRequest;
import com.yx.recordIdentify.dialog.PayConfirmDialog;
import com.yx.recordIdentify.dialog.simple.SimpleConfirmDialog;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class H5Activity extends BaseActivity implements OutActionListener {

    public WebView webView;
    public int type;
    public String from;
    public LoadingBinding binding;
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageArray;
    public long queryStartTime;
    /**
     * Written and read only through the static setPaying and isPaying helpers below.
     */
    public boolean isPaying;
    /**
     * Lets the first back press on the pay page run the page's showRegret() instead of leaving. It
     * is cleared after that press, or as soon as a coupon is reported.
     */
    public boolean canRegret = true;
    public Runnable queryTimeoutTask = new PollTimeoutTask(this);
    public String orderId;
    public String url;
    // The page the web view shows now, set by H5WebViewClient as each page starts.
    public volatile String pageUrl;
    /**
     * Static, so the flag is shared by every H5Activity instance. onResume re-queries a stored
     * order only while it is false.
     */
    public static boolean orderQueried;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // from and type are reported on entry with stage 1, and onFinish reports stage 2 with the
        // same values.
        from = getIntent().getStringExtra("from");
        type = getIntent().getIntExtra("type", 0);
        AnalyticsHelper.getInstance().reportH5Enter(from, type, 1);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        binding = (LoadingBinding) dataBinding;
        binding.setState(this);
        // A non-empty pay URL from the application replaces both the pay and replenish URLs, so
        // types 0 and -1 then load the same page.
        String actUrl = IApplication.instance.getH5PayUrl();
        if (!TextUtils.isEmpty(actUrl)) {
            VipUrls.payUrl = actUrl;
            VipUrls.payPlusUrl = actUrl;
        }
        // Titles per type: 3 privacy policy, 4 user agreement, 1 help center, 2 feedback, 5 delete
        // account, 0 become member, 6 personal center, -1 order replenishment. Types 0, 6 and -1
        // hide contentLayout, and types 0 and -1 also open LoginActivity when loginStatus is 1.
        // Any other type leaves url null.
        switch (type) {
            case 3:
                binding.messageView.setText("隐私协议");
                url = VipUrls.privacyUrl;
                break;
            case 4:
                binding.messageView.setText("用户协议");
                url = VipUrls.termsUrl;
                break;
            case 1:
                binding.messageView.setText("帮助中心");
                url = VipUrls.helpUrl;
                break;
            case 2:
                binding.messageView.setText("问题反馈");
                url = VipUrls.feedbackUrl;
                break;
            case 5:
                binding.messageView.setText("注销账户");
                url = VipUrls.logoffUrl;
                break;
            case 0:
                AnalyticsHelper.getInstance().reportVipPay();
                if (loginStatus == 1) {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                binding.messageView.setText("开通会员");
                url = VipUrls.payUrl;
                binding.contentLayout.setVisibility(View.GONE);
                break;
            case 6:
                binding.messageView.setText("个人中心");
                url = VipUrls.userUrl;
                binding.contentLayout.setVisibility(View.GONE);
                break;
            case -1:
                AnalyticsHelper.getInstance().reportVipPay();
                if (loginStatus == 1) {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                binding.messageView.setText("补单");
                url = VipUrls.payPlusUrl;
                binding.contentLayout.setVisibility(View.GONE);
                break;
        }
        webView = AppUtils.getWebView();
        new ContentHeightAdjuster(this);
        binding.frameLayout.addView(webView);
        // The view is attached but starts invisible; the JS bridge and both clients are set before
        // loadUrl so the first page already has them.
        webView.setVisibility(View.INVISIBLE);
        webView.addJavascriptInterface(new JsBridge(), "android");
        webView.setWebViewClient(new H5WebViewClient(this));
        webView.setWebChromeClient(new H5ChromeClient(this));
        webView.loadUrl(url);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void updateBackButton(View view, boolean flag) {
        super.updateBackButton(binding.contentLayout, false);
    }

    @Override
    public void outAct(View view) {
        handleBack();
    }

    @Override
    public void handleBack() {
        if (!AppUtils.isSpecialType(type)) {
            // Only a page whose URL ends with the pay URL gets the regret prompt, and only once.
            // The second back press falls through to remove the web view and finish.
            if (canRegret && webView != null && webView.getUrl() != null && webView.getUrl().endsWith(VipUrls.payUrl)) {
                webView.loadUrl("JavaScript:showRegret()");
                canRegret = false;
                return;
            }
            binding.frameLayout.removeAllViews();
            onFinish();
        } else {
            // For types that AppUtils.isSpecialType accepts, back does not leave the screen; for
            // type 5 it only resets the title.
            if (type == 5) {
                binding.messageView.setText("注销账户");
            }
        }
    }

    @Override
    public void onFinish() {
        binding.frameLayout.removeAllViews();
        super.onFinish();
        AnalyticsHelper.getInstance().reportH5Enter(from, type, 2);
    }

    public final void queryOrder() {
        // The start time is kept in queryStartTime, readable through getQueryStartTime, and
        // queryTimeoutTask is posted right after the loading message is shown.
        queryStartTime = System.currentTimeMillis();
        showLoading("正在查询订单信息");
        AppUtils.post(queryTimeoutTask);
    }

    public final void showPayConfirmDialog() {
        PayConfirmDialog dialog = new PayConfirmDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new H5CopyLinkCallback(this));
        dialog.show();
    }

    public final void showQueryTimeoutDialog() {
        // Offers a cancel button and a right button "联系客服" (contact customer service). The hint
        // says the query timed out and asks a user who has paid to contact customer service.
        SimpleConfirmDialog simpleConfirmDialog = new SimpleConfirmDialog(this);
        simpleConfirmDialog.setCancelVisible(true);
        simpleConfirmDialog.setRightText("联系客服");
        simpleConfirmDialog.setHint("查询超时，如已支付，请联系客服。");
        simpleConfirmDialog.setListener(new H5ExitCallback(this));
        simpleConfirmDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 is the file chooser. Both OK and cancel are answered, so a pending web
        // callback always gets a value, null on cancel. Each callback is cleared after it is used
        // so it is answered only once, and other request codes go to the superclass.
        if (requestCode == 1 && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (null != uploadMessageArray) {
                    // From Lollipop on, the array callback is used and
                    // FileChooserParams.parseResult builds the Uri array from the result intent.
                    uploadMessageArray.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    uploadMessageArray = null;
                }
            } else {
                if (null != uploadMessage) {
                    Uri result = null;
                    if (intent != null) {
                        result = intent.getData();
                    }
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }

            }
        }else{
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onDestroy() {
        // Removing the pending timeout task stops it from running after the screen is gone.
        AppUtils.removeCallbacks(queryTimeoutTask);
        binding.frameLayout.removeAllViews();
        AppUtils.getWebView().clearHistory();
        // Sets the static field sConfigCallback of the internal class android.webkit.BrowserFrame
        // to null by reflection. If the class or field is absent, or access is refused, the
        // exception is only logged.
        try {
            Class<?> c = Class.forName("android.webkit.BrowserFrame");
            Field f = c.getDeclaredField("sConfigCallback");
            if (f != null) {
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (NoSuchFieldException e) {
            AppUtils.log(LogBuilder.newBuilder("ActivityWebView.class::").append(e.toString()).toString());
        } catch (ClassNotFoundException e) {
            AppUtils.log(LogBuilder.newBuilder("ActivityWebView.class::").append(e.toString()).toString());
        } catch (IllegalAccessException e) {
            AppUtils.log(LogBuilder.newBuilder("ActivityWebView.class::").append(e.toString()).toString());
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(PayMessage message) {
        if (message == null) {
            return;
        }
        AppUtils.log(message.toString());
        // A payResult of 0 queries the current orderId with action 4. Any other value only shows
        // the toast "支付取消" (payment cancelled).
        if (message.payResult == 0) {
            queryOrderById(orderId, 4);
        } else{
            AppUtils.showShortToast("支付取消");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen with a stored order id re-queries it with action 1, unless the
        // shared orderQueried flag is already set.
        if(!TextUtils.isEmpty(orderId) && !orderQueried){
            queryOrderById(orderId, 1);
        }
        if(webView != null){
            webView.onResume();
        }
    }

    public final void queryOrderById(String orderId, int action) {
        FindOrderRequest request = new FindOrderRequest(orderId);
        ApiClient.getInstance().post(VipUrls.findOrderUrl, request,
                new PayOrderCallback(this, action), TAG);
    }

    /**
     * http and https URLs go through loadUrlOrOpenScheme; any other scheme is handed to the system
     * as an ACTION_VIEW intent. A URL with no scheme makes getScheme return null, and the
     * resulting exception is caught and printed by the outer catch.
     */
    public void doSchemeJump(String url, Map<String,String> headerMap) {
        try{
            AppUtils.log("doSchemeJump>>"+url);
            if (!TextUtils.isEmpty(url)) {
                Uri parsedUri = Uri.parse(url);
                String scheme = parsedUri.getScheme();
                if (scheme.equals("http") || scheme.equals("https")) {
                    AppUtils.log("doSchemeJump1>>>loadUrl>>"+url);
                    loadUrlOrOpenScheme(url,parsedUri,headerMap);
                } else {
                    AppUtils.log("doSchemeJump2>>>loadUrl>>"+url);
                    try {
                        Uri uri = Uri.parse(url);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }catch(Exception e){e.printStackTrace();}
    }

    /**
     * Query parameters are copied into a Bundle, one value per name. When a "scheme" parameter
     * starting with "alipays" is present, it is URL-decoded and opened as an intent URI. Otherwise
     * the URL loads in the web view with the given headers.
     */
    public final void loadUrlOrOpenScheme(String url,Uri parsedUri,Map<String,String> headerMap){
        Set<String> names = parsedUri.getQueryParameterNames();
        String value = null;
        Bundle params = null;
        for (String key : names) {
            value = parsedUri.getQueryParameter(key);
            if (null == params) {
                params = new Bundle();
            }
            params.putString(key, value);
        }
        if(params != null && params.containsKey("scheme")){
            String openScheme = params.getString("scheme");
            if(openScheme != null && openScheme.startsWith("alipays")){
                String temp = URLDecoder.decode(openScheme);
                try {
                    AppUtils.log("loadUrl>>open>>"+url);
                    Intent actIntent = Intent.parseUri(temp,
                            Intent.URI_INTENT_SCHEME);
                    // Adding CATEGORY_BROWSABLE and clearing the component and selector leaves the
                    // system to match the intent only by its data and categories.
                    actIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    actIntent.setComponent(null);
                    actIntent.setSelector(null);
                    startActivity(actIntent);
                } catch (Exception e) {
                    // If the intent cannot be parsed or started, the original URL is offered to
                    // the system as ACTION_VIEW, and the screen finishes either way.
                    e.printStackTrace();
                    try {
                        Uri uri = Uri.parse(url);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    onFinish();
                }
                return;
            }
        }
        AppUtils.log("loadUrl>>webview加载url>>"+url);
        webView.loadUrl(url, headerMap);
    }


    /**
     * Sends the same payment result to both AnalyticsHelper and PayReporter, the latter tagged
     * "pay".
     */
    public final void reportPayResult(String payType,String payId,boolean isSucceed,long money,String payTags){
        AppUtils.log("payType=" + payType + "  payId=" + payId + " isSucceed=" + isSucceed + " money=" + money+" payTags="+payTags);
        AnalyticsHelper.getInstance().reportPayEvent(payId, payType, money, payTags,isSucceed);
        PayReporter.report(payType,payId,isSucceed,"pay",money,payTags);
    }

    public class JsBridge {

        /**
         * Tasks posted from the bridge receive the bridge itself and can reach the activity
         * through this field.
         */
        public final H5Activity activity = H5Activity.this;

        @JavascriptInterface
        public String getToken() {
            // Only a page from the site this screen opened gets the login token.
            Uri page = Uri.parse(pageUrl == null ? "" : pageUrl);
            // The check compares scheme and authority, so a different scheme, host, port or user
            // info returns null. An unset pageUrl parses to a Uri with no scheme, which fails
            // unless url also has none.
            Uri own = Uri.parse(url);
            if (!TextUtils.equals(page.getScheme(), own.getScheme()) || !TextUtils.equals(page.getAuthority(), own.getAuthority())) {
                return null;
            }
            String token = IApplication.instance.getUserInfor().getToken();
            return token;
        }

        @JavascriptInterface
        public void loginInvalidation() {
        }

        @JavascriptInterface
        public void privacyAgreement() {
            webView.post(new PrivacyPolicyTask(this));
        }

        @JavascriptInterface
        public void userAgreement() {
            webView.post(new UserAgreementTask(this));
        }

        @JavascriptInterface
        public void setOrderId(String orderId) {
            AppUtils.log("H5回传订单号："+orderId);
            setOrderId2(H5Activity.this,orderId);
            queryOrderWithType(H5Activity.this,orderId, 3);
        }

        @JavascriptInterface
        public void setCouponId(String coupon) {
            boolean couponValue = TextUtils.equals("1",coupon);
            if(couponValue){
                setCanRegret(H5Activity.this,false);
            }
            AppUtils.initSharedPreferences(IApplication.instance,"config");
            AppUtils.editor.putBoolean("coupon", couponValue).commit();
        }

        @JavascriptInterface
        public int couponId() {
            AppUtils.initSharedPreferences(IApplication.instance,"config");
            boolean couponFlag = AppUtils.sp.getBoolean("coupon",false);
            int flag = couponFlag ? 1 : 0;
            if(couponFlag){
                setCanRegret(H5Activity.this,false);
            }
            return flag;
        }

        @JavascriptInterface
        public void createPayOrder(String payInfor) {
        }

        @JavascriptInterface
        public void finishH5Act() {
            webView.post(new ReloadTask(this));
        }

    }

    /**
     * The caller's simple class name becomes the "from" extra that initData reads for the enter
     * and exit reports.
     */
    public static void start(Context context,int type){
        String from = context.getClass().getSimpleName();
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("type", type);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public static void onPayResult(H5Activity ctx, String payTyp, String contentId, boolean isSucceed, long money, String payTags) {
        ctx.reportPayResult(payTyp, contentId, isSucceed, money, payTags);
    }

    /**
     * The static helpers below read or set the activity's fields for code that holds the activity;
     * each setter returns the value it assigned.
     */
    public static ValueCallback setUploadMessageArray(H5Activity ctx, ValueCallback uploadMessageArray) {
        return ctx.uploadMessageArray=uploadMessageArray;
    }

    public static int getType(H5Activity ctx) {
        return ctx.type;
    }

    public static boolean isPaying(H5Activity ctx) {
        return ctx.isPaying;
    }

    public static long getQueryStartTime(H5Activity ctx) {
        return ctx.queryStartTime;
    }

    public static void showContactDialog(H5Activity ctx) {
        ctx.showQueryTimeoutDialog();
    }

    public static boolean setPaying(H5Activity ctx, boolean paying) {
        return ctx.isPaying=paying;
    }

    public static void showPayConfirmDialog(H5Activity ctx) {
        ctx.showPayConfirmDialog();
    }

    public static String setOrderId2(H5Activity ctx, String orderId) {
        return ctx.orderId=orderId;
    }

    public static Runnable getQueryTimeoutTask(H5Activity ctx) {
        return ctx.queryTimeoutTask;
    }

    public static boolean setCanRegret(H5Activity ctx, boolean canRegret) {
        return ctx.canRegret=canRegret;
    }

    public static void queryOrderWithType(H5Activity ctx, String orderId, int type) {
        ctx.queryOrderById(orderId,type);
    }

    /**
     * Calls queryOrder again, which resets queryStartTime and posts the timeout task once more.
     */
    public static void queryOrderFromTimer(H5Activity ctx) {
        ctx.queryOrder();
    }

    public static WebView getWebView(H5Activity ctx) {
        return ctx.webView;
    }

    public static LoadingBinding getBinding(H5Activity ctx) {
        return ctx.binding;
    }

    public static String getOrderId(H5Activity ctx) {
        return ctx.orderId;
    }
}
