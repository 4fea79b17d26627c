/*
 * Abstract base for the app-sharing dialog binding. It holds the action and primary image views
 * and the PickListener view model that subclasses store through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.dialog.pick.PickListener;

/**
 * 分享应用弹窗绑定基类
 */
public abstract class ActionBaseBinding extends ViewDataBinding {
    public final ImageView actionImage;
    public final ImageView primaryImage;
    /**
     * Public field that stays null until it is assigned.
     */
    public PickListener viewModel;

    public ActionBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView actionImage,
                             ImageView primaryImage) {
        super(bindingComponent, root, localFieldCount);
        this.actionImage = actionImage;
        this.primaryImage = primaryImage;
    }

    public abstract void setViewModel(PickListener viewModel);
}
