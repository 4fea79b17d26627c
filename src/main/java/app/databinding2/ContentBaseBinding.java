/*
 * Abstract data-binding base that holds a header row, a content area and a divider view, plus a
 * SettingView model; subclasses such as PrivacyLoginBinding pass the view references to the
 * constructor and implement setViewModel to store the model and rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.setting.SettingView;

public abstract class ContentBaseBinding extends ViewDataBinding {

    public final LinearLayout headerLayout;
    public final LinearLayout contentLayout;
    public final View dividerView;
    public SettingView viewModel;

    public ContentBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, LinearLayout contentLayout, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(SettingView settingView);
}
