package app.speech.tts2;

import com.hjq.permissions.OnPermission;

import java.util.List;

/** TTS 权限申请结果  */
public class PermissionCallback implements OnPermission {
    private final TxToSpeechViewModel viewModel;

    public PermissionCallback(TxToSpeechViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * With every permission granted, a synthesis that was waiting for them starts the engine again.
     */
    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        if (isAll && !viewModel.pendingTexts.isEmpty()) {
            viewModel.synthesizer.requestInit();
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        if (viewModel.listener != null) {
            viewModel.listener.onError();
        }
    }
}
