/*
 * Abstract data-binding base exposing one EditText and a SpeechViewModel field; concrete bindings
 * such as SpeechEditBinding pass the EditText to the constructor and implement both setters to
 * feed their models into the bindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.speech.tts2.SpeechStatusModel;
import app.record.core.ui.speech.model.SpeechViewModel;

public abstract class EditTextBaseBinding extends ViewDataBinding {
    public final EditText editText;
    public SpeechViewModel viewModel;

    public EditTextBaseBinding(Object bindingComponent, View root, int localFieldCount, EditText editText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
    }

    public abstract void setViewModel(SpeechViewModel speechViewModel);

    public abstract void setStatusModel(SpeechStatusModel speechStatusModel);
}
