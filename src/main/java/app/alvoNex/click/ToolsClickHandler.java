/*
 * Adds tool-screen click callbacks to the inherited handler set: video to audio, audio merge and
 * cut, exit, and VIP.
 */
package app.alvoNex.click;

import android.view.View;

import app.home.click.AlvoNexClickHandler;

public interface ToolsClickHandler extends AlvoNexClickHandler {

    void videoToAudio(View view);

    void outAct(View view);

    void audioMerge(View view);

    void audioCut(View view);

    void toVip(View view);

}
