// Stand-in for the Baidu TTS SDK's log switch (the SDK is not served).
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {
    public static boolean a;
}
