/*
 * Sends requests through OkHttpHelper.post to an HttpServer on a free loopback port and checks
 * what the server receives and which callback fires. The merchants.server system property is set
 * to that server's address, and the tests show that requests naming other hosts still arrive there
 * with their path kept. startServer runs before each test and creates both the server and the
 * property, and stopServer removes both. The server's handler writes path, headers and body into
 * volatile fields, and the test thread reads them only after post() has seen a Recorder callback
 * set done. The three tests cover a signed 200 reply, a 500 reply and a refused connection.
 */
package com.pelvora.enjoychirismusmerchants.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttpHelper.post through the merchants.server setting to a loopback server.
 */
@RunWith(RobolectricTestRunner.class)
public class OkHttpHelperTest {

    private HttpServer server;
    /**
     * Volatile because the handler runs on the HttpServer's own thread, while the assertions run
     * on the test thread.
     */
    private volatile String receivedPath;
    private volatile Headers receivedHeaders;
    private volatile String receivedBody;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below. A backlog of 0
        // means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            receivedPath = exchange.getRequestURI().getPath();
            receivedHeaders = exchange.getRequestHeaders();
            receivedBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Only this path gets a 200 with a JSON body whose code is 0. Any other path gets a
            // 500 with a plain-text body, and non2xxReachesOnFailure depends on that.
            boolean ok = receivedPath.equals("/merchants/scan_qr");
            byte[] reply = (ok ? "{\"code\":0,\"msg\":\"扫码成功\"}" : "error").getBytes(StandardCharsets.UTF_8);
            // The length is taken from the encoded bytes, not the characters, because each Chinese
            // character in the message is three bytes in UTF-8.
            exchange.sendResponseHeaders(ok ? 200 : 500, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // The property holds only scheme, host and port. Each test's URL names another host, but
        // receivedPath shows the request reaches this server with its path unchanged.
        System.setProperty("merchants.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // The property is cleared so that later tests do not point at a server that has stopped.
        System.clearProperty("merchants.server");
    }

    @Test
    public void signedPostReachesServerAndReplyReachesOnSuccess() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("qr_code", "QR-1");
        params.put("page", 2);
        // HashMap order does not matter here, because the expected sign is built from the values
        // in sorted key order.
        Recorder recorder = post("https://www.service.example/merchants/scan_qr", params);

        assertEquals("/merchants/scan_qr", receivedPath);
        String timestamp = receivedHeaders.getFirst("timestamp");
        // The timestamp header must be all digits, and its exact text is reused below to recompute
        // the sign.
        assertTrue(timestamp.matches("\\d+"));
        assertEquals("android", receivedHeaders.getFirst("os-type"));
        assertEquals(APPApplication.getInstance().versionName, receivedHeaders.getFirst("version"));
        String token = APPApplication.getInstance().getToken();
        // With no token stored, the header is expected to be sent as an empty string rather than
        // left out.
        assertEquals(TextUtils.isEmpty(token) ? "" : token, receivedHeaders.getFirst("token"));
        assertTrue(receivedHeaders.getFirst("Content-Type").startsWith("application/json"));

        // Example: page=2 and qr_code=QR-1 give the string "2QR-1" followed by the timestamp and
        // KEY, which is hashed with MD5 and then hashed again.
        JsonObject body = JsonParser.parseString(receivedBody).getAsJsonObject();
        assertEquals("QR-1", body.get("qr_code").getAsString());
        assertEquals(2, body.get("page").getAsInt());
        // values in key order (page, qr_code), then timestamp and KEY, md5 twice
        assertEquals(md5(md5("2" + "QR-1" + timestamp + OkHttpHelper.KEY)), body.get("sign").getAsString());

        assertNotNull(recorder.success);
        assertEquals(0, recorder.success.getCode());
        assertEquals("扫码成功", recorder.success.getMsg());
    }

    @Test
    public void non2xxReachesOnFailure() throws Exception {
        // An empty map still produces a request. Its path is not the scan path, so the handler
        // replies with 500.
        Recorder recorder = post("https://shop-service.example/merchants/version", new HashMap<>());

        assertEquals("/merchants/version", receivedPath);
        assertNull(recorder.success);
        // The HTTP status is passed to onFailure as the code.
        assertEquals(500, recorder.failureCode);
    }

    @Test
    public void deadServerReachesOnNetworkError() throws Exception {
        int port;
        // The socket is bound to a free port and closed straight away, so nothing listens there
        // and the connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        // This replaces the address set in startServer for this test only; stopServer still clears
        // it afterwards.
        System.setProperty("merchants.server", "http://127.0.0.1:" + port);

        Recorder recorder = post("https://www.service.example/merchants/scan_qr", new HashMap<>());

        assertNotNull(recorder.networkError);
        // The code stays at its initial -1, which shows that onFailure did not run.
        assertEquals(-1, recorder.failureCode);
        assertNull(recorder.success);
    }

    /**
     * Waits up to 10 seconds (10_000_000_000 ns). Each pass runs any tasks queued on the
     * Robolectric main looper, then sleeps 10 ms so the network thread can progress. The loop ends
     * on the first callback.
     */
    private Recorder post(String url, Map<String, Object> params) throws InterruptedException {
        Recorder recorder = new Recorder();
        OkHttpHelper.getInstance().post(url, params, recorder);
        long end = System.nanoTime() + 10_000_000_000L;
        while (!recorder.done && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no callback", recorder.done);
        return recorder;
    }

    /**
     * Hex MD5 of the UTF-8 bytes. Signum 1 makes the digest read as a positive number, and %032x
     * restores leading zeros; for example, a digest starting with byte 0x0a gives "0a…" rather
     * than "a…".
     */
    private static String md5(String s) throws Exception {
        byte[] hash = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, hash));
    }

    /**
     * Records whichever of the three callbacks runs. The other fields are written before the
     * volatile done flag, so once the test thread sees done as true it also sees those fields.
     */
    static class Recorder extends SimpleCallback<BaseBean> {
        volatile boolean done;
        BaseBean success;
        int failureCode = -1;
        Exception networkError;

        Recorder() {
            // The superclass constructor needs a Context, so Robolectric's application is passed.
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void onSuccess(Response response, BaseBean data) {
            success = data;
            done = true;
        }

        @Override
        public void onFailure(Response response, int code, Exception e) {
            failureCode = code;
            done = true;
        }

        @Override
        public void onNetworkError(Request request, Exception e) {
            networkError = e;
            done = true;
        }
    }
}
