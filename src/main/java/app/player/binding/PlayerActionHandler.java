/*
 * View click handlers for a player screen; outAct is redeclared from OutActionListener.
 */
package app.player.binding;

import android.view.View;

import app.ui.listener.OutActionListener;

public interface PlayerActionHandler extends OutActionListener{

    void mediaAction(View view);
    void confirmChangeTx(View view);
    @Override
    void outAct(View view);
}
