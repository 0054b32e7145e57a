// Stand-in for the app's own server, which can't be had: a small working replacement on the JDK's
// com.sun.net.httpserver, listening on 127.0.0.1. POSTs to /merchants/<name> are answered by
// MerchantApi from in-memory state seeded from seed.json; PUT /bucket/key stores an OSS upload and
// GET on the same path returns it. Start: java server.StandInServer <port> (gson on the class path).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves two kinds of request on one loopback HTTP server built on the JDK's
 * com.sun.net.httpserver. A PUT on any path keeps its bytes and Content-Type in memory and replies
 * with a quoted upper-case MD5 ETag. A GET on a stored path returns those bytes. Every other
 * request goes to MerchantApi, named by the last path segment. Its parameters merge a JSON object
 * body with query pairs, and query values override body keys. A token header takes precedence over
 * a token parameter. A null reply gives 404 and a RuntimeException gives 500.
 */
public class StandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final MerchantApi api;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> objectTypes = new ConcurrentHashMap<>();

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("[stand-in server] listening on http://127.0.0.1:" + server.port()
                + " (run the app with -Dmerchants.server=http://127.0.0.1:" + server.port() + ")");
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) with freshly seeded state. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StandInServer(int port) throws IOException {
        api = new MerchantApi(loadSeed());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to a phone and not used yet (the server also prints it). */
    public String smsCode(String mobile) {
        return api.smsCode(mobile);
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("/server/seed.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs", "server", "seed.json"));
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            switch (ex.getRequestMethod()) {
                case "PUT":
                    store(ex, path, body);
                    return;
                case "GET":
                    if (objects.containsKey(path)) {
                        ex.getResponseHeaders().set("Content-Type", objectTypes.get(path));
                        send(ex, 200, objects.get(path));
                        return;
                    }
                    break;
                default:
            }
            JsonObject params = new JsonObject();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                JsonElement parsed = JsonParser.parseString(text);
                if (parsed.isJsonObject()) params = parsed.getAsJsonObject();
            }
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) params.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String token = ex.getRequestHeaders().getFirst("token");
            if ((token == null || token.isEmpty()) && params.has("token")) token = params.get("token").getAsString();
            String name = path.substring(path.lastIndexOf('/') + 1);
            JsonObject reply = api.call(name, params, token, "http://" + ex.getRequestHeaders().getFirst("Host"));
            if (reply == null) {
                sendJson(ex, 404, MerchantApi.fail(404, "接口不存在：" + path));
            } else {
                sendJson(ex, 200, reply);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, MerchantApi.fail(500, "服务器错误"));
        } finally {
            ex.close();
        }
    }

    /** An OSS PutObject: keeps the bytes under /bucket/key and answers as OSS does, with the ETag. */
    private void store(HttpExchange ex, String path, byte[] body) throws IOException {
        objects.put(path, body);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        objectTypes.put(path, type != null ? type : "application/octet-stream");
        String etag;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) hex.append(String.format("%02X", b));
            etag = hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()).toUpperCase());
        ex.sendResponseHeaders(200, -1);
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject reply) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, status, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
