// Stand-in for the app's WordPress information server (a small part of REST API v2): serves
// <dataDir>/<name>.json arrays page by page. Run: java stubs/server/InformationServer.java <port> <dataDir>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InformationServer {

    static final String PREFIX = "/wp-json/wp/v2/";
    static final Set<String> NAMES = Set.of("places", "shops", "bio-markets", "local-markets",
            "communities", "gardens", "properties", "materials");

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java InformationServer.java <port> <dataDir>");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        Path dataDir = Path.of(args[1]).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, dataDir);
            } finally {
                exchange.close();
            }
        });
        server.start();
        System.out.println("Information server on http://127.0.0.1:" + port + PREFIX + " serving " + dataDir);
    }

    static void handle(HttpExchange exchange, Path dataDir) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
        name = name.endsWith("/") ? name.substring(0, name.length() - 1) : name;
        if (!exchange.getRequestMethod().equals("GET") || !NAMES.contains(name)) {
            send(exchange, 404, error("rest_no_route",
                    "No route was found matching the URL and request method", 404));
            return;
        }
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        Integer page = number(query.get("page"), 1, Integer.MAX_VALUE, 1);
        Integer perPage = number(query.get("per_page"), 1, 100, 10);
        if (page == null || perPage == null) {
            String param = page == null ? "page" : "per_page";
            send(exchange, 400, error("rest_invalid_param", "Invalid parameter(s): " + param, 400));
            return;
        }
        List<String> items;
        try {
            items = elements(Files.readString(dataDir.resolve(name + ".json"), StandardCharsets.UTF_8));
        } catch (IOException | IllegalArgumentException e) {
            send(exchange, 500, error("internal_error", "Cannot serve " + name + ".json", 500));
            return;
        }
        int total = items.size();
        long from = (long) (page - 1) * perPage;
        // A page past the end gets 200 with [] here, whereas WordPress post endpoints answer 400
        // rest_post_invalid_page_number when items exist but the page is beyond X-WP-TotalPages.
        List<String> slice = from >= total ? List.of()
                : items.subList((int) from, (int) Math.min(total, from + perPage));
        exchange.getResponseHeaders().set("X-WP-Total", String.valueOf(total));
        exchange.getResponseHeaders().set("X-WP-TotalPages", String.valueOf((total + perPage - 1) / perPage));
        send(exchange, 200, slice.isEmpty() ? "[]" : "[\n" + String.join(",\n", slice) + "\n]");
    }

    /** The value as a whole number in [min, max], the default when absent, or null when invalid. */
    static Integer number(String value, int min, int max, int absent) {
        try {
            if (value == null) {
                return absent;
            }
            int n = Integer.parseInt(value.trim());
            return n >= min && n <= max ? n : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /** Splits a top-level JSON array into the text of its elements, tracking strings and nesting. */
    static List<String> elements(String text) {
        String s = text.replace("\uFEFF", "").strip();
        if (!s.startsWith("[") || !s.endsWith("]")) {
            throw new IllegalArgumentException("not a JSON array");
        }
        List<String> out = new ArrayList<>();
        int depth = 0;
        int start = 1;
        boolean inString = false;
        boolean escaped = false;
        for (int i = 1; i < s.length() - 1; i++) {
            char c = s.charAt(i);
            if (inString) {
                if (escaped) {
                    escaped = false;
                } else if (c == '\\') {
                    escaped = true;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '[' || c == '{') {
                depth++;
            } else if ((c == ']' || c == '}') && --depth < 0) {
                throw new IllegalArgumentException("unbalanced brackets");
            } else if (c == ',' && depth == 0) {
                out.add(element(s, start, i));
                start = i + 1;
            }
        }
        if (inString || depth != 0) {
            throw new IllegalArgumentException("unterminated string or bracket");
        }
        if (!out.isEmpty() || !s.substring(start, s.length() - 1).isBlank()) {
            out.add(element(s, start, s.length() - 1));
        }
        return out;
    }

    static String element(String s, int from, int to) {
        String element = s.substring(from, to).strip();
        if (element.isEmpty()) {
            throw new IllegalArgumentException("empty array element");
        }
        return "  " + element;
    }

    // Error bodies in the shape the app's NetworkError reads.
    static String error(String code, String message, int status) {
        // WordPress itself puts the string code under "code" and the status under data.status,
        // with no "success" field, so these bodies do not match the real server's errors.
        return "{\"success\":false,\"message\":\"" + message + "\",\"code\":" + status + ",\"error\":\"" + code + "\"}";
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
