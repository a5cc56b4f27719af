package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in of Spigot's public version service (GET /legacy/update.php?resource=N answers the
 * resource's newest version as plain text), on the loopback address. Start it with a port (0 for
 * any free one) and resource=version pairs; a resource it was not given answers 404.
 */
public class UpdateService {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(args);
        System.out.println("Version service stand-in: http://127.0.0.1:" + server.getAddress().getPort()
                + "/legacy/update.php?resource=");
    }

    public static HttpServer start(String... args) throws IOException {
        final Map<String, String> versions = new HashMap<String, String>();
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            versions.put(pair[0], pair[1]);
        }
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/legacy/update.php", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String version = query == null ? null : versions.get(query.replace("resource=", ""));
            byte[] body = (version == null ? "" : version).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(version == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        return server;
    }
}
