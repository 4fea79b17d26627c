/*
 * Bindable state for a cut screen with a title bar: the file name plus cut start, cut end,
 * progress and duration. Each of these is held as an ObservableInt, so it stores an int.
 */
package app.evlanor.model;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.ui.viewmodel.TitleBarViewModel;

public class CutViewState extends TitleBarViewModel {
    public ObservableField<String> fileName = new ObservableField<>();

    public ObservableInt cutStart = new ObservableInt();
    public ObservableInt cutEnd = new ObservableInt();
    public ObservableInt progress = new ObservableInt();
    public ObservableInt duration = new ObservableInt();

    public ObservableField<String> getFileName() {
        return fileName;
    }
}
