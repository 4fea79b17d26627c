/*
 * Decodes the first audio track of a file to PCM with MediaExtractor and MediaCodec, then reduces
 * it to a coarse waveform with one value per 1024 sample frames. parse() must be called before
 * duration, frameCount or waveform hold anything. It checks the file and its extension, feeds
 * compressed samples into the decoder, and drains the decoded 16-bit output into a growing buffer.
 * Decoding stops at end of stream or once the sample count predicted from the track duration is
 * reached. Each waveform value is the square root of the loudest channel-averaged absolute sample
 * in its frame.
 */
package com.yx.recordIdentify.app.video.vm;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.List;

/**
 * 录音文件解析
 */
public class ParseAudioFile {
    public String filePath;

    public long duration;      //时间,单位:微秒
    public int  frameCount; //帧数
    /**
     * parse fills this with values from 0 up to about 181, the square root of full-scale 16-bit
     * amplitude.
     */
    public int []waveform; //波形图 以帧为单位

    public ParseAudioFile(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Throws FileNotFoundException for a missing file and ParseExcepotion for a bad name or no
     * audio track; on success it overwrites duration, frameCount and waveform.
     */
    public void parse() throws ParseExcepotion, IOException {
        File f = new File(filePath);
        if (!f.exists())
            throw new FileNotFoundException(filePath);

        //查找文件后缀名
        String[] temp = f.getName().toLowerCase().split("\\.");
        if (temp.length < 2)
            throw new ParseExcepotion("文件名无后缀");

        List<String> validFormat = Arrays.asList("mp3", "wav", "3gpp", "3gp", "amr", "aac", "m4a", "ogg", "mp4");
        // The check uses the lower-cased last dot segment, so "Song.MP3" passes and "song.flac" is
        // rejected before any decoding.
        if (!validFormat.contains(temp[temp.length - 1]))
            throw new ParseExcepotion("文件名格式不支持");

        String format = temp[temp.length - 1];
        long length = f.length();
        //初始化音频提取器
        MediaExtractor mediaExtractor = new MediaExtractor();
        mediaExtractor.setDataSource(f.getPath());

        //获取轨道数量
        int audioTracks = mediaExtractor.getTrackCount();

        int channels = 0;// 声道
        int sampleRate = 0;//采样率

        //最初缓冲大小
        int defaultSize = 1 * 1024 * 1024;
        //按指定大小分配字节缓冲区
        ByteBuffer buf = ByteBuffer.allocate(defaultSize);

        //查找第一条音频轨道
        int i;
        MediaFormat mediaFormat = null;
        // Only the first track whose MIME type starts with "audio/" is selected; a video track
        // ahead of it is skipped, which is how mp4 and 3gp input work.
        for (i = 0; i < audioTracks; i++) {
            //获取相应的轨道
            mediaFormat = mediaExtractor.getTrackFormat(i);
            if (mediaFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                //选择此音频轨道
                mediaExtractor.selectTrack(i);
                break;
            }
        }
        // If i reaches the track count, the loop never broke and no audio track exists; the
        // extractor is released before throwing.
        if (i == audioTracks) {
            mediaExtractor.release();
            throw new ParseExcepotion("音轨没有找到");
        }
        // Example: a duration of 2,000,000 µs at 44100 Hz gives a capacity of 88200 sample frames,
        // which later caps how much decoded PCM is kept.
        duration = mediaFormat.getLong(MediaFormat.KEY_DURATION);
        channels = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);//声道
        sampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);//样本率
        //按时长估算的采样帧数
        int capacity = (int) ((duration / 1000000.0f) * sampleRate + 0.5f);

        MediaCodec mediaCodec = MediaCodec.createDecoderByType(mediaFormat.getString(MediaFormat.KEY_MIME));
        mediaCodec.configure(mediaFormat, null, null, 0);
        mediaCodec.start();

        //获取用于输入,输出数据的编解码器输入/输出缓冲区
        ByteBuffer[] inputBuffers = mediaCodec.getInputBuffers();
        ByteBuffer[] outputBuffers = mediaCodec.getOutputBuffers();
        int totalBytesRead = 0;//读取的总字节数
        long presentationTimeUs = 0;//呈现时间戳

        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        boolean isOutFilled = false;
        int sampleSize;
        int outIndex;
        byte[] sample = null;
        outer:
        while (true) {
            //检索要填充有效数据的输入缓冲区的索引,100表示超时延迟.
            int inIndex = mediaCodec.dequeueInputBuffer(100);

            // Once the end-of-stream flag has been queued, isOutFilled stops further input, but
            // the loop keeps draining output until the decoder passes the flag through; the
            // timeouts are 100 microseconds, so neither side blocks the other for long.
            if (!isOutFilled && inIndex >= 0) {  //判断索引是否小于0; 小于0,表示不可获取的
                //读取与给定输入缓冲区索引一起显示的编码数据
                sampleSize = mediaExtractor.readSampleData(inputBuffers[inIndex], 0);
                if (sampleSize < 0) {
                    //没有更多数据,提交结束标志
                    mediaCodec.queueInputBuffer(inIndex, 0, 0, -1, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    isOutFilled = true;
                } else {
                    //每个样本帧,呈现时间戳
                    presentationTimeUs = mediaExtractor.getSampleTime();
                    //将一帧添加到编解码器进行处理
                    mediaCodec.queueInputBuffer(inIndex, 0, sampleSize, presentationTimeUs, 0);
                    //前进到编码数据的下一个样本,aka读取下一帧
                    mediaExtractor.advance();

                    // This counts compressed bytes and is used later only to estimate the bitrate.
                    totalBytesRead += sampleSize;
                }
            }
            //获取处理过的输出缓冲区的索引
            outIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 100);
            if (outIndex >= 0) {  //判断索引
                int remaining = bufferInfo.size;// 数据大小可用
                //有数据时才处理
                if (remaining > 0) {
                    //判断是否字节大小小于每个缓冲区大小
                    if (sample == null || sample.length < remaining)
                        //创建一个字节大小的数组
                        sample = new byte[remaining];

                    //同样以字节为单位复制一个缓冲区,偏移量0,缓冲区开始;
                    outputBuffers[outIndex].get(sample, 0, bufferInfo.size);
                    // Clearing resets the codec-owned buffer's position and limit before it is
                    // handed back.
                    outputBuffers[outIndex].clear();//偏移指针到后面重用数据

                    // When the PCM buffer is too small, it grows to the current data plus this
                    // chunk plus 5 MiB, retried up to ten times on OutOfMemoryError; if every
                    // attempt fails, decoding stops and only what was already decoded is measured.
                    if (buf.remaining() < bufferInfo.size) {
                        int position = buf.position();
                        ByteBuffer t = null;
                        int tryNum = 10;
                        while (tryNum > 0) {
                            try {
                                //重新分配指定的字节大小
                                t = ByteBuffer.allocate(position + bufferInfo.size + 5 * 1048576);
                                break;
                            } catch (OutOfMemoryError e) {
                                tryNum--;
                            }
                        }
                        if (tryNum == 0) break outer;

                        //把已有数据复制到新的缓冲区
                        buf.rewind();
                        // rewind sets the position to 0 and leaves the limit at capacity, so put
                        // copies the whole old buffer; the position is then moved back to the end
                        // of the real data.
                        t.put(buf);
                        t.position(position);
                        buf = t;

                    }
                    //追加解码后的数据
                    buf.put(sample, 0, bufferInfo.size);
                }
                // Every dequeued output buffer is released, even an empty one, so the decoder does
                // not run out of buffers.
                mediaCodec.releaseOutputBuffer(outIndex, false);


            } else if (outIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                // The output buffer array can be replaced, so the stale references must be
                // refreshed before the next index is used.
                outputBuffers = mediaCodec.getOutputBuffers();
            }

            //遇到结束标志或已读满预计的采样帧数时结束,每个采样 16 位即 2 字节
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0 || buf.position() / (channels * 2) >= capacity)
                break;
        }

        //剩余的数据,这个位置是可读数据的大小
        int post = buf.position();
        //采样帧数
        int size = post / (channels * 2);
        //将位置设置为0
        buf.rewind();
        //按小端字节序读取
        buf.order(ByteOrder.LITTLE_ENDIAN);
        // The byte order must be set before asShortBuffer, since the view takes the order in
        // effect when it is created; the rewind before it makes the view start at the first
        // sample.
        final ShortBuffer sb = buf.asShortBuffer();
        //平均比特率,单位 kbps
        int bit = (int) (((sampleRate / (1.0f * size)) * (totalBytesRead * 8)) / 1000.0f);

        // Decoding is finished here, and the waveform pass that follows uses only the buffer
        // copied out of the codec.
        mediaExtractor.release();
        mediaCodec.stop();
        mediaCodec.release();

        final int FRAME_COUNT = 1024;//每帧的采样数

        // Example: a size of 2500 gives 2 full frames plus 1 partial, so frameCount is 3; the last
        // frame's missing samples are skipped by the remaining() check and count as 0.
        frameCount = size / FRAME_COUNT;
        //不足一帧的部分也算一帧
        if (size % FRAME_COUNT != 0) {
            frameCount += 1;
        }

        // 需要一个地方保存数据
        this.waveform = new int[frameCount];
        int[] frameSizes = new int[frameCount];
        int[] frameOffsets = new int[frameCount];
        // bit is the compressed bytes over the decoded seconds, in kbps: 160000 bytes read for
        // 441000 sample frames at 44100 Hz (10 s) gives 128, so bytesPerSecond is 16000.
        int bytesPerSecond = bit * 1000 / 8;
        float frameSeconds = FRAME_COUNT / (float) sampleRate;
        int frameSize = (int) (bytesPerSecond * frameSeconds);

        for (i = 0; i < frameCount; i++) {
            // v starts at -1 so that the first sample sum always replaces it; it ends as the
            // largest per-sample channel average in the frame.
            int v = -1;

            for (int j = 0; j < FRAME_COUNT; j++) {
                int sum = 0;
                for (int k = 0; k < channels; k++) {
                    //如果大于0
                    if (sb.remaining() > 0)
                        //get方法,依赖于当前缓冲区的位置，此位置递增
                        //sb数组中的数字都是在-32768到32767 之间,取绝对值
                        sum += Math.abs(sb.get());
                }
                // 按声道取平均
                sum = sum / channels;
                if (v < sum) v = sum;
            }
            //取平方根
            v = (int) (Math.sqrt(v));

            // The square root compresses the range: a peak of 16384 gives 128, and a full-scale
            // 32767 gives 181.
            waveform[i] = v;
            frameSizes[i] = frameSize;
            frameOffsets[i] = (int) (i * bytesPerSecond * frameSeconds);
        }

        sb.rewind();
    }

    /**
     * Thrown by parse for a missing extension, an unsupported extension or no audio track; as a
     * non-static inner class, it needs a ParseAudioFile instance to be created.
     */
    public class ParseExcepotion extends Exception {
        public ParseExcepotion(String message) {
            super(message);
        }

    }
}
