/*
 * Reads one buffer-sized chunk from a block's input stream per fetch call and writes it to the
 * BlockWriter under this block index. Each call checks cancellation first, reports taskStart on
 * its first call only, adds the bytes to the chain's count and flushes progress when the shared
 * ProgressDispatcher says so.
 */
package download.fetch;

import app.download.client.DownloadManager;
import app.download.client.DownloadTask;
import app.download.client.core.dispatch.ProgressDispatcher;
import app.download.client.core.file.BlockWriter;
import app.download.client.core.process.FetchChain;

import com.liulishuo.okdownload.core.exception.InterruptException;

import java.io.IOException;
import java.io.InputStream;

public class StreamFetcher implements Fetcher {

    public final int index;

    public final InputStream inputStream;
    public final BlockWriter output;

    public final byte[] readBuffer;
    public final DownloadTask task;

    public final ProgressDispatcher dispatcher;

    private boolean startNotified;

    public StreamFetcher(int index, InputStream inputStream, BlockWriter output, DownloadTask task) {
        this.index = index;
        this.inputStream = inputStream;
        // The buffer size comes from the task, so each read returns at most bufferSize bytes.
        this.readBuffer = new byte[task.bufferSize];

        this.output = output;
        this.task = task;

        dispatcher = DownloadManager.getInstance().progressDispatcher;
    }

    @Override
    public long fetch(FetchChain chain) throws IOException {
        if (chain.cache.isCanceled()) {
            throw InterruptException.SIGNAL;
        }
        if (!startNotified) {
            startNotified = true;
            DownloadManager.getInstance().listener.taskStart(chain.task);
        }
        final int length = inputStream.read(readBuffer);
        // -1 marks the end of the stream and is passed back unchanged, with nothing written or
        // counted.
        if (length == -1) {
            return length;
        }
        output.write(index, readBuffer, length);

        chain.bytesRead += length;

        if (dispatcher.shouldFlush(task)) {
            chain.flushProgress();
        }

        return length;
    }
}
