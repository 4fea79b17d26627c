/*
 * Receives an ffmpeg run's start, output path, error text and progress from 0 to 100.
 */
package app.ffmpeg;

public interface FfmpegResultCallback {
    void onConvertStart();

    void onOutput(String text);

    void onError(String error);

    void onProgress2(int progress);
}
