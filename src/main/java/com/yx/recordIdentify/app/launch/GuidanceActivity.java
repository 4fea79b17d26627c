/*
 * Shows the first-run guide as a pager of three full-screen images. Each page is an ImageView
 * inflated from the same item layout and given its own drawable, and the same view list goes to
 * both the pager adapter and the next-button listener. Page changes go to GuidancePageListener,
 * which, like the next-button listener, also receives the binding.
 */
package com.yx.recordIdentify.app.launch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.utils.AppUtils;
import app.databinding2.ButtonPagerBaseBinding;
import app.launch.GuidanceNextClickListener;
import app.launch.GuidancePageListener;
import app.launch.GuidancePagerAdapter;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

//欢迎导航机制的管理
public class GuidanceActivity extends BaseActivity {

    @Override
    public void readSavedState(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch_guidance;
    }

    @Override
    public void initViews() {
        ButtonPagerBaseBinding binding = (ButtonPagerBaseBinding) dataBinding;
        //View获取
        LayoutInflater from = LayoutInflater.from(this);
        // Inflated with a null parent, so the item layout's root layout params are not applied
        // here.
        ImageView pager1 = (ImageView) from.inflate(R.layout.roll_pager_item,null);
        ImageView pager2 = (ImageView) from.inflate(R.layout.roll_pager_item,null);
        ImageView pager3 = (ImageView) from.inflate(R.layout.roll_pager_item,null);
        //图片设置
        pager1.setImageResource(R.drawable.boot1);
        pager2.setImageResource(R.drawable.boot2);
        pager3.setImageResource(R.drawable.boot3);
        //将图片添加到视图列表
        ArrayList<View> pagerList = new ArrayList<>();
        pagerList.add(pager1);
        pagerList.add(pager2);
        pagerList.add(pager3);
        // Page order follows list order: boot1, boot2, then boot3.
        GuidancePagerAdapter pagerAdapter = new GuidancePagerAdapter(this, pagerList);//该图片列表的适配器
        binding.vp.setAdapter(pagerAdapter);//适配器的设置
        binding.vp.setOnPageChangeListener(new GuidancePageListener(this, binding));
        binding.okImage.setImageDrawable(AppUtils.getDrawable(R.drawable.dot_active));
        // okImage gets the active dot drawable but starts hidden; this class never shows it again.
        binding.okImage.setVisibility(View.GONE);

        binding.cancelButton.setOnClickListener(new GuidanceNextClickListener(this, binding, pagerList));
    }

    @Override
    public void setDisplayState(View view, boolean statusBarBaseDark) {
        // The given view is passed through, with the dark status bar option off.
        super.setDisplayState(view, false);
    }

    @Override
    public void initData() {
    }

}
