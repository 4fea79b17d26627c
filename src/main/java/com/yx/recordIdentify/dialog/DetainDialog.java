/*
 * Discount offer dialog for a VIP purchase. It shows a price for the chosen VIP type, lets the
 * user switch between two payment methods, and runs a five-minute countdown. The constructor
 * copies the incoming request, fills the views, registers with EventBus and starts a one-second
 * timer task. Each "DetainDialog" string event then takes one second off the countdown. Every exit
 * goes through dismiss, which stops the timer and unregisters from EventBus.
 */
package com.yx.recordIdentify.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.DetainDialogTask;
import app.dialog.contract.DataReceiver;
import app.utils.AppUtils;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.bean.request.BuyVipRequest;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetainDialog extends Dialog implements View.OnClickListener {
	public TextView time;
	public TextView discountTip;
	public TextView price;
	public TextView originalPrice;
	/**
	 * Remaining countdown in milliseconds despite the name: it starts at 5 * 60 * 1000 = 300000
	 * and drops by 1000 per event.
	 */
	public int SECONDS;
	public Timer timer;
	public TimerTask countdownTask;
	public ImageView payIconFirst;
	public ImageView payIconSecond;
	public BuyVipRequest request;
	public DataReceiver listener;

	public DetainDialog(Context context, BuyVipRequest request, DataReceiver listener) {
		super(context, R.style.customerDialogTheme);
		setContentView(R.layout.dialog_cancel_order);
		this.listener = listener;
		// A fresh request built from the caller's fields, so later pay type and reduction changes
		// touch only this instance.
		this.request = new BuyVipRequest(request.getVip_type(), request.getPay_type(), request.getReduction(), request.getIssue_order());
		SECONDS = 5 * 60 * 1000;
		timer = new Timer();
		time = (TextView) findViewById(R.id.coupon_cancel_order_time);
		time.setText(AppUtils.formatDurationShort(SECONDS));
		discountTip = (TextView) findViewById(R.id.coupon_discount_tip);
		price = (TextView) findViewById(R.id.coupon_price);
		originalPrice = (TextView) findViewById(R.id.coupon_price_origin);
		originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		payIconFirst = findViewById(R.id.cancel_order_pay_icon_wechat);
		payIconSecond = findViewById(R.id.cancel_order_pay_icon_ali);
		// Vip type 1 shows 29 against a struck-through 39; any other value shows 59 against 69.
		if (this.request.getVip_type() == 1) {
			discountTip.setText("每天消费不1元哦！");
			price.setText("29");
			originalPrice.setText("¥39");
		} else {
			discountTip.setText("每天消费不到0.01元哦！");
			price.setText("59");
			originalPrice.setText("¥69");
		}

		// Pay type 1 checks the first icon (the wechat one); any other value checks the second.
		if (this.request.getPay_type() == 1) {
			payIconFirst.setImageResource(R.drawable.check_yes);
			payIconSecond.setImageResource(R.drawable.check_no);
		} else {
			payIconFirst.setImageResource(R.drawable.check_no);
			payIconSecond.setImageResource(R.drawable.check_yes);
		}

		findViewById(R.id.coupon_cancel_order_pay_ali).setOnClickListener(this);
		findViewById(R.id.coupon_cancel_order_pay_wechat).setOnClickListener(this);
		findViewById(R.id.cancel_order_no_deduction_cancel).setOnClickListener(this);
		findViewById(R.id.cancel_order_buy_immediately).setOnClickListener(this);
		setCanceledOnTouchOutside(false);
		EventBus.getDefault().register(this);
		// The task starts immediately and repeats every 1000 ms until dismiss cancels it.
		countdownTask = new DetainDialogTask(this);
		timer.schedule(countdownTask, 0, 1000);
	}

	@Override
	public void dismiss() {
		if (countdownTask != null) {
			countdownTask.cancel();
		}
		countdownTask = null;

		if (timer != null) {
			timer.cancel();
		}
		timer = null;
		// Pairs with the register call in the constructor, so a dismissed dialog no longer
		// receives countdown events.
		EventBus.getDefault().unregister(this);
		super.dismiss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cancel_order_no_deduction_cancel:
				if (listener != null) {
					listener.onUpdate(null);
				}
				dismiss();
				break;
			case R.id.coupon_cancel_order_pay_ali:
				payIconFirst.setImageResource(R.drawable.check_no);
				payIconSecond.setImageResource(R.drawable.check_yes);
				request.setPay_type(2);
				break;
			case R.id.coupon_cancel_order_pay_wechat:
				payIconSecond.setImageResource(R.drawable.check_no);
				payIconFirst.setImageResource(R.drawable.check_yes);
				request.setPay_type(1);
				break;
			case R.id.cancel_order_buy_immediately:
				//1微信 2支付宝
				request.setReduction(1);
				// Only this button passes the request out, after setting its reduction to 1; the
				// other exits report onUpdate(null).
				if (listener != null) {
					listener.onReceive(request);
				}
				dismiss();
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventbus(String type) {
		// Events with any other string are ignored. From 300000 ms, the 299th event leaves 1000
		// and still updates the text; the 300th reaches 0 and dismisses.
		if (type != null && type.equals("DetainDialog")) {
			SECONDS -= 1000;
			if (SECONDS > 0) {
				time.setText(AppUtils.formatDurationShort(SECONDS));
			} else {
				dismiss();
			}
		}
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 如果返回键出发，这里屏蔽掉
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// Back behaves like the no-discount cancel button: the listener gets onUpdate(null),
			// and returning true consumes the key.
			if (listener != null) {
				listener.onUpdate(null);
			}
			dismiss();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
