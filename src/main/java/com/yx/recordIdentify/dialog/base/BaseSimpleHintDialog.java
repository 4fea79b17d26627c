/*
 * Abstract hint dialog built with data binding: the root view of the inflated panel becomes the
 * content. The dialog itself is bound as the primary model, so the layout can call onAccept and
 * onReject, and a fresh DialogViewModel is the secondary model. The constructor then calls
 * initView so the subclass can fill in the views.
 */
package com.yx.recordIdentify.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding2.PanelBaseBinding;
import app.dialog.viewmodel.DialogViewModel;
import app.dialog.viewmodel.ViewActionListener;

import com.yx.recordIdentify.R;

public abstract class BaseSimpleHintDialog extends Dialog implements ViewActionListener {

    public final PanelBaseBinding binding;

    public BaseSimpleHintDialog(@NonNull Context context) {
        super(context, R.style.TransparentDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_simple_hint, null, false);
        setContentView(binding.getRoot());
        binding.setPrimaryModel(this);
        binding.setSecondaryModel(new DialogViewModel());
        // initView is called from this base constructor, so subclass fields are not yet
        // initialized when it runs, although binding already is.
        initView();
    }

    public abstract void initView();

    /**
     * Does nothing by default; the dialog stays open unless a subclass overrides this and
     * dismisses it.
     */
    @Override
    public void onAccept(View view) {

    }

    @Override
    public void onReject(View view) {

    }
}
