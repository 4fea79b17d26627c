/*
 * Hides the player hint; VideoPresenter posts it three seconds after showing the hint.
 */
package app.video.player;

public class HintResetTask implements Runnable {
    private final VideoPresenter presenter;

    public HintResetTask(VideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.binding.playerModel.hintVisible.set(false);
    }
}
