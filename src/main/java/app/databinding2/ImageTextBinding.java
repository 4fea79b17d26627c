/*
 * Abstract data-binding base that holds an image view and a text view from a layout; subclasses
 * locate both views and pass them to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView textView;

  public ImageTextBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ImageView imageView, final TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }
}
