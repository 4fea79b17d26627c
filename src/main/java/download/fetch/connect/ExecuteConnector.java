/*
 * Final connect step: signals task start and connect start to the manager's listener, then
 * executes the chain's connection and returns it as the response.
 */
package download.fetch.connect;

import app.download.client.DownloadManager;
import app.download.client.core.connection.ConnectionHolder;
import app.download.client.core.connection.HttpConnection;
import download.fetch.Connector;
import app.download.client.core.process.FetchChain;

import java.io.IOException;

/**
 * 执行连接
 */
public class ExecuteConnector implements Connector {

    @Override
    public ConnectionHolder.Response connect(FetchChain chain) throws IOException {
        // StreamFetcher fires taskStart once more, on its first fetch.
        DownloadManager.getInstance().listener.taskStart(chain.task);

        // Call execute
        DownloadManager.getInstance().listener.connectStart();
        // The cast requires the chain's connection to be an HttpConnection, which also serves as
        // the Response returned.
        HttpConnection connection = (HttpConnection) chain.getConnection();
        connection.execute();
        return connection;
    }
}
