/*
 * Title-bar view model with an observable flag that bindings can use to show that a join is in
 * progress.
 */
package app.audio.join.task;

import androidx.databinding.ObservableBoolean;

import app.ui.viewmodel.TitleBarViewModel;

public class AudioJoinViewModel extends TitleBarViewModel {

    public ObservableBoolean processing = new ObservableBoolean();

    public AudioJoinViewModel() {
    }

}
