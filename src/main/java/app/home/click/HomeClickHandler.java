/*
 * Declares the home screen's navigation clicks, such as cloud storage, profile, help, history,
 * VIP, feedback, settings, share and recognition; each receives the clicked View.
 */
package app.home.click;

import android.view.View;

public interface HomeClickHandler {

    void openCloudStorage(View view);
    void openProfile(View view);
    void openHelp(View view);
    void openHistory(View view);
    void toOpenVip(View view);
    void openFeedback(View view);
    void openSetting(View view);
    void openShare(View view);
    void openRecognition(View view);
    void openSpeechRecord(View view);


}
