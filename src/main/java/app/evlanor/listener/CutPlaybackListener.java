/*
 * Callbacks from the presenter to the cut screen: playback position, cut outcome, and file
 * duration once the file is ready.
 */
package app.evlanor.listener;

import app.ui.callback.PathCallback;

public interface CutPlaybackListener extends PathCallback {
    //播放进度回调
     void onPlayerPosition(long position);

    //剪切结果回调
    void onCutResult(boolean suc);

    //剪切数据重置回调
    void onCutStartChanged(long duration);
}
