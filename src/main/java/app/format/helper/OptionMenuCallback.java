/*
 * Handles the choice made in a row's more-options menu. The chosen label is matched by its index
 * in the activity's format name list: index 0 opens the format dialog for this row, and index 1
 * shares this row's record. The row position is fixed when the callback is created, so it refers
 * to the list as it was then.
 */
package app.format.helper;

import app.dialog.recycler.SelectCallback;

import com.yx.recordIdentify.app.format.FormatConversionActivity;
import com.yx.recordIdentify.db.entity.AudioFileEntity;

/**
 * 每一行的更多处理
 */
public class OptionMenuCallback implements SelectCallback {

    public final FormatConversionActivity activity;
    public final int position;

    public OptionMenuCallback(FormatConversionActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSelect(Object obj) {
        String option = (String) obj;
        // A label that is not found gives -1, and like any index above 1 it does nothing.
        int index = FormatConversionActivity.getFormatNames(activity).indexOf(option);
        if (index == 0) {
            FormatConversionActivity.showFormatDialog(activity, position);
        } else if (index == 1) {
            AudioFileEntity entity = FormatConversionActivity.getAdapter(activity).list.get(position);
            FormatConversionActivity.shareAudioFile(activity, entity);
        }
    }
}
