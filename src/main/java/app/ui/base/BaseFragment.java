/*
 * Base fragment that stores its host as both Activity and Context when attached. It inflates a
 * data-binding layout from getLayoutId, then calls initViews so subclasses can use binding there.
 * It tracks a paused flag, cleared on resume.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;


/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    public Activity activity;

    public Context context;

    public ViewDataBinding binding;

    public boolean paused;

    public boolean destroyed;

    public boolean lifecycleFlag;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException.
        this.activity = (Activity) context;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initViews();
        return binding.getRoot();
    }

    /**
     * 设置布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化
     */
    public abstract void initViews();

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }
}
