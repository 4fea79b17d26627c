/*
 * Observable title-bar state for data binding: back icon, title, subtitle and color. The right and
 * bottom parts are hidden by default. Changes to these fields update bound views.
 */
package app.ui.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.yx.recordIdentify.R;

public class TitleBarViewModel {

    public ObservableInt iconRes = new ObservableInt(R.drawable.ic_action_back);
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableInt titleColor;
    public ObservableBoolean rightVisible = new ObservableBoolean(false);
    public ObservableBoolean bottomVisible = new ObservableBoolean(false);

    public TitleBarViewModel() {

    }

    public ObservableBoolean getRightVisible() {
        return rightVisible;
    }

    {
        // The instance initializer runs before the constructor body, so every instance starts with
        // the blue title color.
        titleColor = new ObservableInt(R.color.titlebar_blue);
        new ObservableInt(R.color.titlebar_blue_mask);
    }

    public ObservableInt getTitleColor() {
        return titleColor;
    }
}
