/*
 * Wraps the connect and fetch steps of a FetchChain. Connecting loops: a RetryException releases
 * the connection, sets retryState to 1 and tries again, a cancel throws InterruptException.SIGNAL,
 * and other IO errors are recorded in the cache and rethrown. Fetch errors are recorded and
 * rethrown without a retry.
 */
package download.fetch;

import app.download.client.core.connection.ConnectionHolder;
import app.download.client.core.process.DownloadCache;
import app.download.client.core.process.FetchChain;

import com.liulishuo.okdownload.core.exception.InterruptException;
import com.liulishuo.okdownload.core.exception.RetryException;

import java.io.IOException;

/**
 * 异常重试拦截器
 * 异常中断控制
 */
public class RetryInterceptor implements Connector, Fetcher {

    @Override
    public long fetch(FetchChain chain) throws IOException {
        try {
            return chain.proceedFetch();
        } catch (IOException e) {
            chain.cache.recordError(e);
            throw e;
        }
    }

    @Override
    public ConnectionHolder.Response connect(FetchChain chain) throws IOException {
        final DownloadCache cache = chain.cache;

        for (; ; ) {
            try {
                if (cache.isCanceled()) {
                    throw InterruptException.SIGNAL;
                }

                return chain.proceedConnect();
            } catch (IOException e) {
                if (e instanceof RetryException) {
                    chain.retryState = 1;

                    // Releasing first lets the next pass of the loop open a new connection; the
                    // loop repeats for as long as RetryException keeps coming.
                    chain.releaseConnection();
                    continue;
                } else {
                    cache.recordError(e);
                    // Marks this block index as failed on the output stream before the error
                    // propagates.
                    chain.getOutputStream().errorIndexes.add(chain.index);
                    throw e;
                }
            }
        }
    }
}
