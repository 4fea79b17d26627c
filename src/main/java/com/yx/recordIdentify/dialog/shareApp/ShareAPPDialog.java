/*
 * Bottom sheet with two actions, each of which reports an event code and the caller's data object
 * to an optional listener, then closes. Cancel closes without reporting. Call setObject before
 * either action to supply the payload; otherwise null is passed.
 */
package com.yx.recordIdentify.dialog.shareApp;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ActionBaseBinding;
import app.dialog.pick.PickListener;
import app.dialog.event.EventListener2;

import com.yx.recordIdentify.app.base.dialog.AppDialog;

public class ShareAPPDialog extends AppDialog implements PickListener {


    public EventListener2 listener;

    public void setListener(EventListener2 listener) {
        this.listener = listener;
    }

    public ShareAPPDialog(Context context) {
        super(context, 2131624291);
        ActionBaseBinding binding = (ActionBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                2131427404, null, false);
        setContentView(binding.getRoot());
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.setViewModel(this);
    }


    @Override
    public void onPick(View source) {
        if (listener != null) {
            // Pick reports code 2 and update reports code 1. Both pass whatever object was last
            // given to setObject.
            listener.onEvent(2, data);
        }
        // Dismissal happens whether or not a listener is set.
        dismiss();
    }

    @Override
    public void canel(View source) {
        dismiss();
    }

    public Object data;

    public void setObject(Object data) {
        this.data = data;
    }

    @Override
    public void onUpdate(View source) {
        if (listener != null) {
            listener.onEvent(1, data);
        }
        dismiss();
    }
}
