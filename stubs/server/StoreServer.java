/*
 * Stand-in for the app's store server behind feed.php, drug.php and market.php, which can't be had.
 * From the repository root: java stubs/server/StoreServer.java [port] [data file]
 * (defaults: 8089, the port of the app's store_server_url setting, and stubs/server/stores.tsv).
 * The data file, read at start, holds one store a line, tab-separated:
 * category, then pid name loc pobox tel descr lat long email; lines starting with # are skipped.
 * GET /<category>.php answers {"success":1,"userinfo":[...]} with that category's stores, or
 * {"success":0,"message":"..."} when it has none.
 */
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class StoreServer {

    static final String[] FIELDS = {"pid", "name", "loc", "pobox", "tel", "descr", "lat", "long", "email"};

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String file = args.length > 1 ? args[1] : "stubs/server/stores.tsv";
        start(port, file);
        System.out.println("Store server on http://127.0.0.1:" + port + "/ with the stores of " + file);
    }

    /** Serves the stores of the file on this machine's loopback; stop(0) ends it. */
    public static HttpServer start(int port, String file) throws IOException {
        List<String[]> stores = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                stores.add(line.split("\t", -1));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (!path.matches("/\\w+\\.php")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            String category = path.substring(1, path.length() - 4);
            StringBuilder list = new StringBuilder();
            for (String[] store : stores) {
                if (store[0].equals(category)) {
                    list.append(list.length() == 0 ? "{" : ",{");
                    for (int i = 0; i < FIELDS.length; i++) {
                        list.append(i == 0 ? "" : ",").append(quote(FIELDS[i])).append(':').append(quote(store[i + 1]));
                    }
                    list.append('}');
                }
            }
            String body = list.length() > 0 ? "{\"success\":1,\"userinfo\":[" + list + "]}"
                    : "{\"success\":0,\"message\":" + quote("\u6682\u65e0\u6b64\u7c7b\u5546\u5e97") + "}"; // "no stores of this kind"
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** A JSON string; characters outside printable ASCII as \\u escapes, as PHP's json_encode writes them. */
    static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                b.append('\\').append(c);
            } else if (c < 0x20 || c > 0x7e) {
                b.append(String.format("\\u%04x", (int) c));
            } else {
                b.append(c);
            }
        }
        return b.append('"').toString();
    }
}
