/*
 * Wraps PcmPlayer.playNext as a Runnable, so the whole queue drains on whichever thread runs it.
 */
package app.audio.player;

/**
 * 播放队列中的下一个文件
 */
public class PlayLoopRunnable implements Runnable {

    public final PcmPlayer player;

    public PlayLoopRunnable(PcmPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.playNext();
    }
}
