/*
 * Fetch step of a FetchChain, returning how many bytes one call read.
 */
package download.fetch;

import app.download.client.core.process.FetchChain;

import java.io.IOException;

public interface Fetcher {
    long fetch(FetchChain chain) throws IOException;
}
