/*
 * Wraps a file stream as recognizer audio input and adds the bytes read through the array read to
 * the static isRead. create16kStream opens whatever filePath holds when it is called, and the
 * private constructor makes that method the only way to build one.
 */
package com.yx.recordIdentify.baiduRecog.inputStream;

import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 以文件作为识别音频输入（16k、16位单声道PCM），记录已读字节数
 */
public class FileAudioInputStream extends FilterInputStream {

    /**
     * 已读取的字节数
     */
    public static int isRead;

    /**
     * 待识别的PCM文件
     */
    public static String filePath;

    private FileAudioInputStream(InputStream in) {
        super(in);
    }

    public static InputStream create16kStream() throws IOException {
        return new FileAudioInputStream(new FileInputStream(filePath));
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // End of stream (-1) and zero-length reads leave the count unchanged; nothing here resets
        // it.
        int n = super.read(b, off, len);
        if (n > 0) {
            isRead += n;
        }
        return n;
    }
}
