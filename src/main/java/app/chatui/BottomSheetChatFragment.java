/*
 * Bottom-sheet dialog fragment that adds an isShowing query on top of the Material bottom sheet
 * dialog.
 */
package app.chatui;

import android.annotation.SuppressLint;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

@SuppressLint("ValidFragment")

public class BottomSheetChatFragment extends BottomSheetDialogFragment {

    public boolean isShowing() {
        throw null;
    }

}
