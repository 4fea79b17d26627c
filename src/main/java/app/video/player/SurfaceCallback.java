/*
 * SurfaceHolder callback that gives the presenter the stored path together with the Surface once
 * it exists; size changes and destruction are ignored.
 */
package app.video.player;

import android.view.SurfaceHolder;

/** 画布创建后再设置视频  */
public class SurfaceCallback implements SurfaceHolder.Callback {
    private final VideoPresenter presenter;
    private final String path;

    public SurfaceCallback(VideoPresenter presenter, String path) {
        this.presenter = presenter;
        this.path = path;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Runs again each time the surface is recreated, so setVideo can be called more than once
        // with the same path.
        presenter.setVideo(path, holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
