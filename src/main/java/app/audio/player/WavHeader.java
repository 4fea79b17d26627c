/*
 * Holds the fields of a 44-byte RIFF/WAVE header and serialises them in file order, with numbers
 * in little-endian form. Nothing is computed here: the caller sets riffSize, fmtSize, the format
 * values and dataSize before calling toByteArray.
 */
package app.audio.player;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WavHeader {
    public final char[] riffId = {'R', 'I', 'F', 'F'};
    /*
     * RIFF size
     */
    public int riffSize;

    /*
     * wave
     */
    public char[] waveId = {'W', 'A', 'V', 'E'};

    /*
     * fmt
     */
    public char[] fmtId = {'f', 'm', 't', ' '};

    /*
     * fmt chunk size
     */
    public int fmtSize;

    /*
     * fmt type
     */
    public short audioFormat;

    /*
     * channel number
     */
    public short channels;

    /*
     * sample_rate
     */
    public int sampleRate;

    /*
     * Byte rate:SampleRate*NumChannels*BitsPerSample/8
     */
    public int byteRate;

    /*
     * byte alignment:numChannels*bitsPerSample/8
     */
    public short blockAlign;

    /*
     * bits per sample
     */
    public short bitsPerSample;

    /*
     * data
     */
    public char[] dataId = {'d', 'a', 't', 'a'};

    /*
     * pcm data size
     */
    public int dataSize;

    /**
     * Writes 4+4+4+4+4+2+2+4+4+2+2+4+4 = 44 bytes, in exactly the WAVE field order.
     */
    public byte[] toByteArray() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        writeChars(bos, riffId);
        writeInt(bos, riffSize);
        writeChars(bos, waveId);
        writeChars(bos, fmtId);
        writeInt(bos, fmtSize);
        writeShort(bos, audioFormat);
        writeShort(bos, channels);
        writeInt(bos, sampleRate);
        writeInt(bos, byteRate);
        writeShort(bos, blockAlign);
        writeShort(bos, bitsPerSample);
        writeChars(bos, dataId);
        writeInt(bos, dataSize);
        bos.flush();
        byte[] r = bos.toByteArray();
        bos.close();
        return r;
    }

    /**
     * Each left shift followed by an arithmetic right shift of 24 leaves one byte in the low 8
     * bits, and the bytes are written lowest first, so 0x12345678 is written as 78 56 34 12.
     */
    public final void writeInt(ByteArrayOutputStream bos, int n) throws IOException {
        byte[] buf = new byte[4];
        buf[3] = (byte) (n >> 24);
        buf[2] = (byte) ((n << 8) >> 24);
        buf[1] = (byte) ((n << 16) >> 24);
        buf[0] = (byte) ((n << 24) >> 24);
        bos.write(buf);
    }

    /**
     * Writes the low two bytes of s, low byte first, so 0x0102 becomes 02 01 and any higher bits
     * are dropped.
     */
    public final void writeShort(ByteArrayOutputStream bos, int s) throws IOException {
        byte[] buf = new byte[2];
        buf[1] = (byte) ((s << 16) >> 24);
        buf[0] = (byte) ((s << 24) >> 24);
        bos.write(buf);
    }

    /**
     * ByteArrayOutputStream.write(int) keeps only the low 8 bits of each char, which is enough for
     * these ASCII tags.
     */
    public final void writeChars(ByteArrayOutputStream bos, char[] id) {
        for (int i = 0; i < id.length; i++) {
            char c = id[i];
            bos.write(c);
        }
    }
}
