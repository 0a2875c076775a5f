// Backend stand-in: the app's HTTP backend on this machine, data in memory. Every request is a
// form POST to .../API/index.php?r=controller/action on one of the made-up hosts of the code;
// it is routed by `r` and the host is ignored. Replies: {"return_code":1000,"return_info":"","data":...}.
// The token scripts under /API/ answer plain text; uploaded files (the Qiniu stand-in posts them
// to /upload) are served back at http://static.host.example/KEY[!style].
// The code reaches it through the JVM proxy setting: http:// goes straight to the HTTP server,
// https:// goes through a CONNECT tunnel to a TLS listener whose certificate (made with keytool
// at start) the JVM trusts through javax.net.ssl.trustStore.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {
    /** The made-up hosts in the code (grep "http://" and "https://"); the certificate names them all. */
    static final String[] HOSTS = {"api.example", "api.backend.example", "service.example", "shop.example",
            "app.example", "forum-api.example", "appserver.example", "host.example", "media.example",
            "static.host.example"};
    static final String FILE_BASE = "http://static.host.example/";
    private static final char[] PASSWORD = "stand-in".toCharArray();
    private static BackendServer instance;

    public final Db db = new Db();
    /** Uploaded files by key. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Upload tokens handed out by the token script. */
    public final Set<String> uploadTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    BackendServer() {
        new CommonRoutes(this);
        new AuthRoutes(this);
        new ForumRoutes(this);
        new MyRoutes(this);
        new NoteRoutes(this);
        new KnowledgeRoutes(this);
        new MessageRoutes(this);
        new SettingRoutes(this);
    }

    /** Starts the stand-in once per JVM and points the JVM's proxy setting at it. */
    public static synchronized BackendServer start() {
        if (instance == null) {
            BackendServer server = new BackendServer();
            try {
                server.listen();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            instance = server;
        }
        return instance;
    }

    /** The running stand-in (null before start). */
    public static BackendServer get() {
        return instance;
    }

    public void route(String r, Route route) {
        routes.put(r, route);
    }

    /** The URL under which an uploaded file is served back. */
    public String fileUrl(String key) {
        return FILE_BASE + key;
    }

    private void listen() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // one worker thread: requests are handled one at a time
        ExecutorService worker = Executors.newSingleThreadExecutor(r -> daemon(r, "backend"));
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(worker);
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::handle);
        https.setExecutor(worker);
        https.start();
        ServerSocket tunnel = new ServerSocket(0, 50, loopback);
        int tlsPort = https.getAddress().getPort();
        daemon(() -> {
            while (true) {
                try {
                    Socket client = tunnel.accept();
                    daemon(() -> connect(client, tlsPort), "backend-tunnel").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "backend-proxy").start();

        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    /** A key made with keytool, SAN for every made-up host; its certificate becomes the JVM's trust store. */
    private static SSLContext tls() throws Exception {
        File dir = Files.createTempDirectory("backend-tls").toFile();
        File keyFile = new File(dir, "server.p12");
        StringBuilder san = new StringBuilder("SAN=");
        for (String host : HOSTS) san.append(san.length() > 4 ? ",dns:" : "dns:").append(host);
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=backend stand-in", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", keyFile.getPath(), "-storepass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        String out = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) throw new IOException("keytool: " + out);

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyFile)) {
            keys.load(in, PASSWORD);
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("backend", keys.getCertificate("backend"));
        File trustFile = new File(dir, "trust.p12");
        try (OutputStream o = new FileOutputStream(trustFile)) {
            trust.store(o, PASSWORD);
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** Answers `CONNECT host:443` and joins the client to the TLS listener. */
    private static void connect(Socket client, int tlsPort) {
        try (Socket c = client; Socket server = new Socket(InetAddress.getLoopbackAddress(), tlsPort)) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) return;
                head.write(b);
            }
            OutputStream out = c.getOutputStream();
            if (!head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            Thread up = daemon(() -> pipe(in, server), "backend-tunnel-up");
            up.start();
            pipe(server.getInputStream(), c);
            up.join();
        } catch (Exception e) {
            // the client went away
        }
    }

    private static void pipe(InputStream from, Socket to) {
        try {
            from.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // closed
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null ? "/" : uri.getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
            } else if ("/upload".equals(path)) {
                upload(ex, form(uri.getRawQuery()), body);
            } else {
                int api = path.indexOf("/API/");
                String r = path.endsWith("/index.php") ? form(uri.getRawQuery()).get("r")
                        : api >= 0 ? path.substring(api + 5) : path.substring(1);
                answer(ex, r, form(new String(body, StandardCharsets.UTF_8)));
            }
        } catch (Exception e) {
            log("failed: " + ex.getRequestURI());
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void answer(HttpExchange ex, String r, Map<String, String> params) throws Exception {
        Route route = r == null ? null : routes.get(r);
        Map<String, Object> reply = new LinkedHashMap<>();
        if (route == null) {
            log("no route for r=" + r + " (" + ex.getRequestURI() + ")");
            reply.put("return_code", 404);
            reply.put("return_info", "no route: " + r);
        } else {
            try {
                Object data = route.handle(new Call(db, params));
                if (r.endsWith(".php")) {
                    send(ex, 200, "text/plain; charset=utf-8", String.valueOf(data).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                reply.put("return_code", 1000);
                reply.put("return_info", "");
                reply.put("data", data);
            } catch (ApiError e) {
                reply.put("return_code", e.code);
                reply.put("return_info", e.getMessage());
            }
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** Qiniu stand-in upload: ?key=...&token=..., the body is the file. */
    private void upload(HttpExchange ex, Map<String, String> query, byte[] body) throws Exception {
        // Token and key are read from the query string, with the raw request body as the file. A
        // Qiniu form upload instead sends token, key and file as multipart form fields.
        String token = query.get("token");
        // The token is accepted only if it is in the set the token script handed out. Qiniu
        // instead verifies the signature of a signed upload token.
        if (token == null || !uploadTokens.contains(token)) {
            log("upload refused, unknown token (" + ex.getRequestURI() + ")");
            send(ex, 401, "application/json", "{\"error\":\"invalid upload token\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder hash = new StringBuilder();
        // The hash is the lowercase hex SHA-1 of the whole body, and a request without a key
        // stores the file under this hex string. Qiniu's hash is its own etag, written in URL-safe
        // Base64.
        for (byte b : MessageDigest.getInstance("SHA-1").digest(body)) hash.append(String.format("%02x", b));
        String key = query.get("key") == null ? hash.toString() : query.get("key");
        files.put(key, body);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("hash", hash.toString());
        reply.put("key", key);
        send(ex, 200, "application/json", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** /KEY, /KEY!style and /KEY!style?ver=... all give the file stored under KEY. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        String key = path.substring(1);
        // Everything from the first '!' onward is dropped, and the stored bytes are served
        // unchanged. On Qiniu, a style name after the '!' separator applies that style's image
        // processing.
        if (key.contains("!")) key = key.substring(0, key.indexOf('!'));
        byte[] file = files.get(key);
        if (file == null) {
            log("no file " + ex.getRequestURI());
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(key);
        send(ex, 200, type == null ? "application/octet-stream" : type, file);
    }

    /** A form body or query string; a field without a name is kept under the blank key "". */
    static Map<String, String> form(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }
}
