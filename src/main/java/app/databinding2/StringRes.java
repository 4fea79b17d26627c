/*
 * Abstract base for the format-conversion screen binding. It keeps the list and back button views,
 * plus the ExportViewModel and ExportActions variables that subclass setters assign.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.format.export.ExportActions;
import app.format.export.ExportViewModel;

/**
 * 格式转换页面绑定基类
 */
public abstract class StringRes extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout backButton;
    /**
     * Both variables are public and null until assigned.
     */
    public ExportViewModel viewModel;
    public ExportActions data;

    public StringRes(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
                     RelativeLayout backButton) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.backButton = backButton;
    }

    public abstract void setViewModel(ExportViewModel viewModel);

    public abstract void setData(ExportActions data);
}
