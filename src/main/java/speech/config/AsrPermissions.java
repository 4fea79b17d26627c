/*
 * Holds the Android permissions the speech code asks for in one static array, built once when the
 * class loads: audio recording, network state, internet and external-storage writes.
 */
package speech.config;

import android.Manifest;

import app.audio.player.AudioFiles;

/**
 * ASR 权限管理
 */
public class AsrPermissions {

    public static final String[] permissions;
    static {
        String path = AudioFiles.getPcmDir() + "/tempBaiduPcm.pcm";
        permissions = new String[]{ Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.ACCESS_NETWORK_STATE,
                                    Manifest.permission.INTERNET,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE };
    }
}
