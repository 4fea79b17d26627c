package app.video.player;

/** 播放页面的监听  */
public interface PresenterListener {

    void onFinished();

    /**
     *
     * 进度
     * @param progress
     */
    void onProgress(int progress);

    /**
     *
     * @param isFailed 是否失败
     */
    void onPlayingChanged(boolean isFailed);
}
