/*
 * Labels a playback speed multiplier with a display name.
 */
package com.yx.recordIdentify.bean.common;

/**
 * 功能描述：倍速数据类
 *
 */
public class AudioSpeed extends CommonDataBean<Float> {

    public AudioSpeed(String name, float data) {
        super(name, data);
    }
}
