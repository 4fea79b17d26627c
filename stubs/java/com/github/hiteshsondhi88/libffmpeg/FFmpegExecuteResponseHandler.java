// Stand-in for the FFmpeg-Android-Java library: callbacks of one command run.
package com.github.hiteshsondhi88.libffmpeg;

public interface FFmpegExecuteResponseHandler extends ResponseHandler {
    void onSuccess(String message);

    void onProgress(String message);

    void onFailure(String message);
}
