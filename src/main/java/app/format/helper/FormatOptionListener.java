package app.format.helper;

import app.format.option.callback.FormatSelectionListener;

import com.yx.recordIdentify.app.format.FormatConversionActivity;

/**
 * FormatSelectionListener declares no methods, so this only holds the activity.
 */
public class FormatOptionListener implements FormatSelectionListener {
    public final FormatConversionActivity activity;

    public FormatOptionListener(FormatConversionActivity activity) {
        this.activity = activity;
    }
}
