/*
 * Bottom sheet whose option callbacks each pass a numbered share option to
 * MineFragment.handleShareOption, using the fragment held by the listener. The retry callback only
 * dismisses. The listener is set after construction and must be a ShareCallback, because each
 * option callback casts it. With no listener the option buttons do nothing. A BindingState model
 * carries the loading flag that setLoading toggles.
 */
package com.yx.recordIdentify.dialog.share;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.record.core.wechat.ConfigManager;
import app.databinding2.ActivityBaseBinding;
import app.dialog.binding.BindingState;
import app.dialog.binding.PlayerControlListener;
import app.audio.manage.MineFragment;
import app.audio.manage.ShareCallback;

import com.yx.recordIdentify.app.base.dialog.AppDialog;

public class ShareForMeDialog extends AppDialog implements PlayerControlListener {

    public final ActivityBaseBinding binding;

    public interface ShareForMeListener {

    }

    public ShareForMeListener listener;

    public void setListener(ShareForMeListener listener) {
        this.listener = listener;
    }

    public ShareForMeDialog(Context context) {
        super(context, 2131624291);
        binding = (ActivityBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                2131427405, null, false);
        setContentView(binding.getRoot());
        binding.setPrimaryModel(this);
        binding.setSecondaryModel(new BindingState());

        // Gravity and layout are applied after setContentView so the window spans the full width,
        // sits at the bottom and takes its content's height.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 确保配置单例已创建
        ConfigManager.getInstance();


    }

    @Override
    public void onPlay(View source) {
        if (listener != null) {
            // Play sends option 1, stop sends 2, save sends 3 and pause sends 4. None of these
            // callbacks dismisses the dialog.
            MineFragment.handleShareOption(((ShareCallback) listener).fragment, 1);
        }
    }

    @Override
    public void onStop(View source) {
        if (listener != null) {
            MineFragment.handleShareOption(((ShareCallback) listener).fragment, 2);
        }
    }

    public void setLoading(boolean loading) {
        // Writes to the observable in the BindingState set in the constructor, so any views bound
        // to loading update.
        binding.secondaryModel.loading.set(loading);
    }

    @Override
    public void onPause(View source) {
        if (listener != null) {
            MineFragment.handleShareOption(((ShareCallback) listener).fragment, 4);
        }
    }

    @Override
    public void onRetry(View source) {
        dismiss();
    }

    @Override
    public void onSave(View source) {
        if (listener != null) {
            MineFragment.handleShareOption(((ShareCallback) listener).fragment, 3);
        }
    }

}
