/*
 * Abstract data-binding base for a layout with an avatar image and two relative layouts. It also
 * holds a ToolsClickHandler view model, set through the abstract setter that subclasses such as
 * ToolsBinding implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.alvoNex.click.ToolsClickHandler;

public abstract class ItemBinding extends ViewDataBinding {
  public ToolsClickHandler mViewModel;

  public final ImageView avatarView;

  public final RelativeLayout contentLayout;

  public final RelativeLayout actionLayout;

  public ItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ImageView avatarView, final RelativeLayout contentLayout,
      final RelativeLayout actionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
  }

  /**
   * Implementations store the handler, set a dirty bit and request a rebind so the click listeners
   * are reattached.
   */
  public abstract void setViewModel(final ToolsClickHandler viewModel);
}
