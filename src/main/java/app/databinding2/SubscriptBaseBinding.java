/*
 * Abstract base for a subscript layout. It keeps the SubscriptViewPage and the ViewPager as final
 * fields and a nullable AlvoNexClickHandler that subclasses set through setData.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.home.click.AlvoNexClickHandler;

import com.yx.recordIdentify.ui.SubscriptViewPage;

public abstract class SubscriptBaseBinding
        extends ViewDataBinding
{

    @NonNull
    public final SubscriptViewPage svp;
    @NonNull
    public final ViewPager viewpager;
    @Nullable
    public AlvoNexClickHandler data;

    public SubscriptBaseBinding(@NonNull Object bindingComponent, @NonNull View root,
                              int localFieldCount, @NonNull RelativeLayout rootLayout, @NonNull SubscriptViewPage svp, @NonNull TextView textView, @NonNull ViewPager viewpager) {
        super(bindingComponent, root, localFieldCount);
        this.svp = svp;
        this.viewpager = viewpager;
    }

    /**
     * SubscriptBinding implements this by storing the handler, setting dirty bit 0x1 and
     * requesting a rebind.
     */
    public abstract void setData(@Nullable AlvoNexClickHandler Data);

}
