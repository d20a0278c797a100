// Stand-in for the app suggestions server (a service that can't be had here): serves a suggestions JSON file on this machine.
package appsuggestions;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Answers a GET whose path names a file in the JSON file's folder (as /icons/alpha.png) with that
 * file, any other GET with the JSON file's content (read at each request) and anything else with
 * 405. Listens on 127.0.0.1 only. Run: java stubs/appsuggestions/SuggestionsServer.java FILE [PORT]
 */
public final class SuggestionsServer {

    public static final int DEFAULT_PORT = 8089;

    private SuggestionsServer() {
    }

    /**
     * Starts the server on port (0 picks a free one, see getAddress()); stop it with stop(0).
     */
    public static HttpServer start(File json, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Path folder = json.getAbsoluteFile().toPath().normalize().getParent();
        server.createContext("/", exchange -> {
            try (exchange) {
                if (!"GET".equals(exchange.getRequestMethod())) {
                    exchange.sendResponseHeaders(405, -1);
                    return;
                }
                Path asked = folder.resolve("." + exchange.getRequestURI().getPath()).normalize();
                Path file = asked.startsWith(folder) && Files.isRegularFile(asked) ? asked : json.toPath();
                String type = URLConnection.guessContentTypeFromName(file.toString());
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type",
                        file.toString().endsWith(".json") ? "application/json; charset=utf-8"
                                : type != null ? type : "application/octet-stream");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java SuggestionsServer.java FILE [PORT]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        HttpServer server = start(new File(args[0]), port);
        System.out.println("Serving " + args[0] + " on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
