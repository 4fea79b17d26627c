package app.format.helper;

import app.format.option.callback.FormatSelectionListener;

import com.yx.recordIdentify.app.format.FormatConversionActivity;

/**
 * The chosen format goes to the activity's conversion of the selected file.
 */
public class FormatOptionListener implements FormatSelectionListener {
    public final FormatConversionActivity activity;

    public FormatOptionListener(FormatConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String format) {
        FormatConversionActivity.convertAudio(activity, format);
    }
}
