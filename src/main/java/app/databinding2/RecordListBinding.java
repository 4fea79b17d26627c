/*
 * Base binding for a list layout. The constructor keeps the located container and
 * SwipeRecyclerView as final handles. The record view model is held in a field that the abstract
 * setter is declared to fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.importaudio.view.ImportViewModel;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class RecordListBinding extends ViewDataBinding {
  /**
   * Stays null until setRecordViewModel is called.
   */
  public ImportViewModel mRecordViewModel;

  public final LinearLayout containerLayout;

  public final SwipeRecyclerView recyclerView;

  public RecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, SwipeRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setRecordViewModel(ImportViewModel recordViewModel);
}
