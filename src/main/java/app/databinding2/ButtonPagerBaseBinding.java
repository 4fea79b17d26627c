/*
 * Abstract data-binding base that keeps a cancel Button, an ImageView and the ViewPager in vp as
 * final fields, so a concrete binding can expose them once the shared ViewDataBinding setup has
 * run.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ButtonPagerBaseBinding
        extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ImageView okImage;
    @NonNull
    public final ViewPager vp;

    /**
     * Passes the component, root and observable count up first, then stores the three views as
     * given.
     */
    public ButtonPagerBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull Button cancelButton, @NonNull ImageView okImage, @NonNull ViewPager vp) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.okImage = okImage;
        this.vp = vp;
    }

}
