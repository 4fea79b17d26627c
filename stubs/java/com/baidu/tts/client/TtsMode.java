// Stand-in for the Baidu TTS SDK's engine mode (the SDK is not served).
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE, OFFLINE, MIX
}
