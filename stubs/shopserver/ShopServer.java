/*
 * Stand-in for the shop's server (rental-api.example, with images from shop.example and
 * img.example), which can't be had here. A small HTTP server on this machine that answers the
 * app's form POSTs under /sxz/userApp/ with JSON in the shape the beans read ({code: 200, msg,
 * data}), keeps its state in memory, seeded from shop-data.json beside this file, and answers
 * every other path with a plain placeholder PNG. start() sets the JVM properties http.proxyHost
 * and http.proxyPort, so the app's absolute URLs reach it unchanged. HTTPS URLs reach it through
 * https.proxyHost and https.proxyPort: a tunnel that answers CONNECT and passes the bytes on to the
 * same handler behind TLS, with a certificate for the shop's hosts that keytool makes once per
 * run; javax.net.ssl.trustStore points at it, as a phone trusts the real server's certificate.
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves the shop's endpoints from one in-memory Shop, which receives the name-to-endpoint map
 * through register() before either listener is created. Plain HTTP and the HTTPS side reached
 * through the CONNECT tunnel share one handler. Paths under /sxz/userApp/ run the named endpoint
 * on a Request built from the URL-encoded or multipart body and the user found by the token
 * header. A returned Shop.Answer has its fields merged into the reply, any other value goes under
 * data, and a thrown Failure sets code and msg. Every reply, a Failure or unknown endpoint
 * included, goes out with HTTP status 200.
 */
public class ShopServer {

    /** One request: its form fields, uploaded files and the user its token names (or null). */
    public static class Request {
        public final Map<String, String> form = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JSONObject user;

        public String get(String key) {
            return form.get(key);
        }

        public int getInt(String key, int def) {
            String v = form.get(key);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }
    }

    /** Thrown by an endpoint to answer with an error code and message. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final char[] STORE_PASSWORD = "shopserver".toCharArray();
    private static File keyStore;

    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket tunnels;
    private final Map<String, Function<Request, Object>> endpoints = new HashMap<>();
    final JSONObject data;
    final Shop shop;

    private ShopServer(File dataFile) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        shop = new Shop(data);
        shop.register(endpoints);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::handle);
        tunnels = new ServerSocket(0, 50, http.getAddress().getAddress());
    }

    /** Starts on free ports of 127.0.0.1 and points the JVM's HTTP and HTTPS proxies at it. */
    public static ShopServer start() throws IOException {
        ShopServer server = new ShopServer(new File("stubs/shopserver/shop-data.json"));
        server.http.start();
        server.https.start();
        Thread tunnel = new Thread(server::acceptTunnels, "shop-tunnels");
        tunnel.setDaemon(true);
        tunnel.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.tunnels.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", keyStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(STORE_PASSWORD));
        return server;
    }

    /** The server's TLS context, with a key and certificate for the shop's HTTPS hosts. */
    private static SSLContext tls() throws IOException {
        try {
            if (keyStore == null) {
                File store = new File(Files.createTempDirectory("shopserver").toFile(), "shop.p12");
                Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                        "-alias", "shop", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=rental-api.example",
                        "-ext", "SAN=dns:rental-api.example,dns:contract-host.example", "-storetype", "PKCS12",
                        "-keystore", store.getPath(), "-storepass", new String(STORE_PASSWORD)).inheritIO().start();
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
                keyStore = store;
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keyStore.toPath())) {
                keys.load(in, STORE_PASSWORD);
            }
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, STORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(managers.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Answers each CONNECT with 200, then passes the bytes both ways to the HTTPS server. */
    private void acceptTunnels() {
        while (true) {
            try {
                Socket client = tunnels.accept();
                Thread tunnel = new Thread(() -> tunnel(client), "shop-tunnel");
                tunnel.setDaemon(true);
                tunnel.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        try (Socket app = client; Socket shop = new Socket(https.getAddress().getAddress(), https.getAddress().getPort())) {
            InputStream in = app.getInputStream();
            for (int ends = 0, b; ends < 4 && (b = in.read()) >= 0; ) {
                ends = b == "\r\n".charAt(ends % 2) ? ends + 1 : b == '\r' ? 1 : 0;
            }
            app.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread up = new Thread(() -> {
                try {
                    in.transferTo(shop.getOutputStream());
                    shop.shutdownOutput();
                } catch (IOException ignored) {
                    // the other side closed
                }
            }, "shop-tunnel-up");
            up.setDaemon(true);
            up.start();
            shop.getInputStream().transferTo(app.getOutputStream());
            up.join();
        } catch (IOException | InterruptedException ignored) {
            // the app or the server closed the tunnel
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Shop shop() {
        return shop;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        try {
            tunnels.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type;
        if (path.startsWith("/sxz/userApp/")) {
            body = answer(path.substring("/sxz/userApp/".length()), exchange).getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=utf-8";
        } else if (path.startsWith("/files/") && shop.file(path) != null) {
            body = shop.file(path);
            type = path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
        } else {
            body = placeholderPng(path);
            type = "image/png";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(String name, HttpExchange exchange) throws IOException {
        JSONObject result = new JSONObject(true);
        Function<Request, Object> endpoint = endpoints.get(name);
        try {
            if (endpoint == null) {
                throw new Failure(404, "接口不存在: " + name);
            }
            Request request = new Request();
            readBody(exchange, request);
            request.user = shop.userByToken(exchange.getRequestHeaders().getFirst("token"));
            Object value = endpoint.apply(request);
            result.put("code", 200);
            result.put("msg", "操作成功");
            if (value instanceof Shop.Answer) {
                result.putAll(((Shop.Answer) value).fields);
            } else {
                result.put("data", value);
            }
        } catch (Failure f) {
            result.put("code", f.code);
            result.put("msg", f.getMessage());
        }
        return result.toJSONString();
    }

    private static void readBody(HttpExchange exchange, Request request) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (contentType == null) {
            return;
        }
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    request.form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } else if (contentType.startsWith("multipart/form-data")) {
            readMultipart(body, "--" + contentType.substring(contentType.indexOf("boundary=") + 9), request);
        }
    }

    /** Splits a multipart body at its boundary; parts with a filename are files, others fields. */
    private static void readMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                request.files.put(name.group(1), bytes);
            } else {
                request.form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A 16x16 PNG of one colour, picked from the path, so different images look different. */
    static byte[] placeholderPng(String path) throws IOException {
        int rgb = 0x808080 | (path.hashCode() & 0x7f7f7f);
        int size = 16;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buffer = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buffer, deflater.deflate(buffer));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat);
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] content) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.write(java.nio.ByteBuffer.allocate(4).putInt(content.length).array());
        png.write(typeBytes);
        png.write(content);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(content);
        png.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static JSONArray array(Object value) {
        return value instanceof JSONArray ? (JSONArray) value : new JSONArray();
    }
}
