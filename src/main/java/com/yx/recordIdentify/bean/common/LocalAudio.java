/*
 * Plain holder for one audio file found on the device; toString joins all five fields with spaces.
 */
package com.yx.recordIdentify.bean.common;

/**
 * 功能描述：手机本地音频
 */
public class LocalAudio {
    public String song;
    public String singer;
    public String path;
    public long duration;
    public long size;

    @Override
    public String toString() {
        return song + " " + singer + " " + path + " " + duration + " " + size;
    }
}
