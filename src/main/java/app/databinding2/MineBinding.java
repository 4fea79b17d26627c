/*
 * Abstract base for the "me" screen binding. It stores the header, animated text, avatar, user id
 * and VIP info views passed in by the subclass. It also holds the click handler and view model
 * variables that subclass setters assign.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.volley.toolbox.NetworkImageView;

import app.home.click.HomeClickHandler;
import app.home.click.HomeViewModel;

/**
 * 我的页面绑定基类
 */
public abstract class MineBinding extends ViewDataBinding {
    public final View headerLayout;
    public final View animatedText;
    /**
     * A Volley NetworkImageView, which loads its image from a URL through an ImageLoader.
     */
    public final NetworkImageView avatarImage;
    public final TextView userIdText;
    public final TextView vipInfoText;
    public HomeClickHandler data;
    public HomeViewModel vm;

    public MineBinding(Object bindingComponent, View root, int localFieldCount, View headerLayout, View animatedText,
                       NetworkImageView avatarImage, TextView userIdText, TextView vipInfoText) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.animatedText = animatedText;
        this.avatarImage = avatarImage;
        this.userIdText = userIdText;
        this.vipInfoText = vipInfoText;
    }

    public abstract void setData(HomeClickHandler data);

    public abstract void setVM(HomeViewModel vm);
}
