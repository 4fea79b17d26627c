/*
 * Mutable SDK option holder with a single public enabled flag.
 */
package app.chat.sdk.config;

/**
 * 客服SDK选项
 */
public class ChatSdkOptions {
    public boolean enabled;
}
