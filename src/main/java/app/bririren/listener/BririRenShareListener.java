/*
 * Maps a chosen share-menu label to a BririRenActivity dialog, passing the item position through.
 */
package app.bririren.listener;

import android.text.TextUtils;

import com.yx.recordIdentify.app.bririRen.BririRenActivity;

import app.dialog.event.EventListener2;

public class BririRenShareListener implements EventListener2 {

    private final BririRenActivity activity;

    public BririRenShareListener(BririRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int position, Object obj) {
        // obj must be a String, or the cast throws ClassCastException.
        String content = (String) obj;
        if (TextUtils.equals("分享音频", content)) {
            BririRenActivity.showAudioTypeDialog(activity, position, 2);
        } else {
            // Labels map to share status 2, 3 or 4; for example, "分享翻译文字" gives
            // showFileTypeDialog(activity, position, 2, 3), and an unknown label leaves 0 and
            // returns.
            int shareStatus = 0;
            if (TextUtils.equals("分享识别文字", content))
                shareStatus = 2;
            else if (TextUtils.equals("分享翻译文字", content))
                shareStatus = 3;
            else if (TextUtils.equals("分享识别和翻译文字", content))
                shareStatus = 4;
            if (shareStatus == 0)
                return;
            BririRenActivity.showFileTypeDialog(activity, position, 2, shareStatus);
        }
    }
}
