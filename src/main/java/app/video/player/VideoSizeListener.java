/*
 * Resizes the SurfaceView to the video's aspect ratio when the player reports a video size. It
 * takes the larger of the two ratios between video and surface dimensions, swapping the surface's
 * width and height in landscape. Both video dimensions are then divided by that ratio and rounded
 * up, so the limiting side sets the scale. The result is written into the view's RelativeLayout
 * parameters.
 */
package app.video.player;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.widget.RelativeLayout;

import com.yx.recordIdentify.IApplication;

public class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    private final VideoPresenter presenter;

    public VideoSizeListener(VideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        int videoWidth = presenter.player.getVideoWidth();
        int videoHeight = presenter.player.getVideoHeight();
        //surfaceView的宽度和高度
        int surfaceWidth = presenter.binding.surfaceView.getWidth();
        int surfaceHeight = presenter.binding.surfaceView.getHeight();

        float max;
        // Portrait example: a 1920×1080 video in a 1080×1920 surface gives ratios 1.78 and 0.56,
        // so max is 1.78 and the view becomes 1080×608.
        if (IApplication.instance.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏模式下计算放大倍数值
            max = Math.max((float) videoWidth / (float) surfaceWidth, (float) videoHeight / (float) surfaceHeight);
        } else{
            //横屏模式下宽高互换计算放大倍数值
            max = Math.max((float) videoWidth / (float) surfaceHeight, (float) videoHeight / (float) surfaceWidth);
        }

        //视频宽高分别/最大倍数值 计算出放大后的视频尺寸
        videoWidth = (int) Math.ceil((float) videoWidth / max);
        videoHeight = (int) Math.ceil((float) videoHeight / max);

        //将计算出的视频尺寸设置到surfaceView 让视频自动填充。
        presenter.log("videoWidth=" + videoWidth + "  videoHeight=" + videoHeight);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) presenter.binding.surfaceView.getLayoutParams();
        layoutParams.height = videoHeight;
        layoutParams.width = videoWidth;
        presenter.binding.surfaceView.setLayoutParams(layoutParams);
    }
}
