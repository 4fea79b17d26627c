/*
 * Connection step of a FetchChain: returns the response it opened or throws IOException.
 */
package download.fetch;

import app.download.client.core.connection.ConnectionHolder;
import app.download.client.core.process.FetchChain;

import java.io.IOException;

public interface Connector {
    ConnectionHolder.Response connect(FetchChain chain) throws IOException;
}
