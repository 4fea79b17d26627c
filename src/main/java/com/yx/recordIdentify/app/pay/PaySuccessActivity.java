/*
 * Shows the outcome of a finished payment and brings the locally stored user up to date.
 * initBundle parses the JSON string under the "json" extra into a PayBackResponse. initView then
 * binds the activity as click handler, binds a new OpenVipViewModel and fills its labels from the
 * order and user in that response. It also saves the returned user with the current session token,
 * makes it the application's user and posts a TypeMessage(3) event. Nothing is filled or saved
 * unless initBundle has already set response and the response carries data.
 */
package com.yx.recordIdentify.app.pay;

import android.os.Bundle;
import android.view.View;

import app.databinding2.PaymentBinding;
import app.message.TypeMessage;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.activity.BaseActivity;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.bean.OrderInfor;
import com.yx.recordIdentify.bean.PayBack;
import com.yx.recordIdentify.bean.response.PayBackResponse;
import com.yx.recordIdentify.db.dao.UserDao;
import com.yx.recordIdentify.db.entity.UserInfor;

import org.greenrobot.eventbus.EventBus;
import app.pay.model.OpenVipViewModel;
import app.paySuccess.click.BackHomeClickHandler;
import app.utils.AppUtils;

/**
 * 支付成功页面
 */
public class PaySuccessActivity extends BaseActivity
        implements BackHomeClickHandler {


    /**
     * Data-binding object for the layout; it is taken from the base activity's dataBinding in
     * initView and used later by setTopView.
     */
    public PaymentBinding presenter;
    /**
     * Stays null when no extras arrive, and then initView only binds the view model.
     */
    public PayBackResponse response;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }


    @Override
    public void initData() {
    }


    @Override
    public void initView() {
        presenter = (PaymentBinding) dataBinding;
        //设置点击
        presenter.setPayViewModel(this);
        //创建一个OpenVipViewModel对象，更新的数据会自动同步到UI控件。
        OpenVipViewModel viewModel = new OpenVipViewModel();
        //将OpenVipViewModel对象绑定到 presenter 上
        presenter.setUserViewModel(viewModel);

        if (null != response) {
            PayBack data = response.getData();
            if (null != data) {
                OrderInfor order = data.order;
                UserInfor user = data.user;
                // The title follows the order's level: 1 shows as monthly membership, any other
                // value shows as lifetime VIP.
                viewModel.priceText.set(Integer.valueOf(order.vip_level) == 1 ? "包月会员" : "终身VIP");
                viewModel.originalPriceText.set(order.order_price + "元");

                // Validity follows the user's level rather than the order's; for any level other
                // than 1 or 2, validityText is left as it was.
                if (user.getVip_level() == 1) {
                    //包月会员
                    viewModel.validityText.set(order.vip_start + "-" + order.vip_end);
                } else if (user.getVip_level() == 2) {
                    //终身会员
                    viewModel.validityText.set("终身会员");
                }

                viewModel.userId.set(user.getUser_no());
                // The user returned by the payment gets the token the application already holds
                // before it replaces the stored and in-memory user.
                user.setToken(IApplication.instance.getUserInfor().getToken());
                UserDao.saveUserInfor(user);
                IApplication.instance.setUserInfor(user);

                EventBus.getDefault().post(new TypeMessage(3));
            }
        }
    }


    @Override
    public void initBundle(Bundle extras) {
        if (null != extras) {
            this.response = AppUtils.fromJson(extras.getString("json"), PayBackResponse.class);
        }
    }


    @Override
    public void setTopView(View view, boolean flag) {
        // Both arguments are ignored; the top view is always the binding's containerLayout with
        // false.
        super.setTopView(presenter.containerLayout, false);
    }


    @Override
    public void backHome(View view) {
        MainActivity.start(PaySuccessActivity.this, 1, 0, null);
    }


    @Override
    public void outAct(View view) {
        finish();
    }
}
