/*
 * Abstract base that performs the shared ViewDataBinding setup and carries a nullable
 * AlvoNexClickHandler; SubscriptLayoutBinding extends it and reads that handler when it builds its
 * click listeners.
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

public abstract class SubscriptBaseLayoutBinding
        extends ViewDataBinding
{

    /**
     * Neither this class nor SubscriptLayoutBinding declares a setter, and assigning this field
     * sets no dirty bit. A new value therefore reaches the views only on a later pass that has 0x1
     * or 0x2 set.
     */
    @Nullable
    public AlvoNexClickHandler data;

    public SubscriptBaseLayoutBinding(@NonNull Object bindingComponent, @NonNull View root,
                              int localFieldCount, @NonNull RelativeLayout rootLayout, @NonNull SubscriptViewPage subscriptViewPage, @NonNull TextView textView, @NonNull ViewPager viewpager) {
        super(bindingComponent, root, localFieldCount);
    }

}
