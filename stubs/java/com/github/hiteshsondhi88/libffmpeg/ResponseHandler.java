// Stand-in for the FFmpeg-Android-Java library (its Android binary can't run here): the start and
// finish callbacks every handler has.
package com.github.hiteshsondhi88.libffmpeg;

public interface ResponseHandler {
    void onStart();

    void onFinish();
}
