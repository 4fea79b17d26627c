/*
 * Holds one observable flag, starting true, for layout bindings to read and watch.
 */
package app.format.export;

import androidx.databinding.ObservableBoolean;

/**
 * 绑定xml中的变量
 */
public class ExportViewModel {

    public ObservableBoolean enabled = new ObservableBoolean(true);
}
