/*
 * Abstract data-binding base that keeps the layout's FragmentTabHost as a field, which subclasses
 * fill through the constructor along with the tab frames and tab widget.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import androidx.databinding.ViewDataBinding;

import com.yx.recordIdentify.ui.FragmentTabHost;

public abstract class TabHostBinding extends ViewDataBinding {
  public final FragmentTabHost tabhost;

  public TabHostBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final FrameLayout tabContent, final FragmentTabHost tabhost,
      final FrameLayout tabContainer, final TabWidget tabWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabhost = tabhost;
  }
}
