// Stand-in for the Firebase Storage server: a loopback HTTP server serving a local folder.
package storageserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** GET on a folder answers its file names, one a line; GET on a file answers its bytes; anything else is a 404. */
public final class StorageServer {
    private HttpServer server;
    private File root;

    // Starts serving root on 127.0.0.1 at a free port and returns the base URL (no trailing slash).
    public String start(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath());
        byte[] body;
        if (file.isDirectory()) {
            StringBuilder listing = new StringBuilder();
            for (File child : file.listFiles()) {
                if (child.isFile()) {
                    listing.append(child.getName()).append('\n');
                }
            }
            body = listing.toString().getBytes();
        } else if (file.isFile()) {
            body = Files.readAllBytes(file.toPath());
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
