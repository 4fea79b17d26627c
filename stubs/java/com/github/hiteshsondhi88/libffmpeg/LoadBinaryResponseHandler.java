// Stand-in for the FFmpeg-Android-Java library: callbacks of loading the ffmpeg binary.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler implements ResponseHandler {
    public void onFailure() {
    }

    public void onSuccess() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
