/*
 * Listener for the share dialog that keeps a final reference to the given MineFragment and
 * declares no methods.
 */
package app.audio.manage;

import com.yx.recordIdentify.dialog.share.ShareForMeDialog;

/**
 * 分享监听
 *
 */
public class ShareCallback implements ShareForMeDialog.ShareForMeListener {

    public final MineFragment fragment;

    public ShareCallback(MineFragment fragment){
        this.fragment = fragment;
    }
}
