// Stand-in for the app's server (the real backend can't be had here); see the class comment below.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's server (the real backend can't be had here). It listens on 127.0.0.1,
 * answers the JSON endpoints at /api/&lt;name&gt; (form-encoded POST, or GET; envelope
 * {"code":0,"msg":..,"data":..}), the web pages at /web/..., the auth-code login route, generated
 * PNG pictures at /img/&lt;w&gt;x&lt;h&gt;/&lt;rrggbb&gt;.png and small generated packages at /download/.
 * State lives in memory, seeded from stubserver/data.json on the class path. SMS and mail codes
 * are printed to stdout. Started alone: {@code java -cp <classes>:stubs/server/resources:<gson jar>
 * stubserver.StoreServer [port]} (port 8086 by default).
 */
public final class StoreServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private StoreServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        // The seed data needs this server's URL for its {base} placeholders, so the socket is
        // bound in start before the data is loaded.
        this.api = new Api(Data.load(url()), url());
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) and returns it running. */
    public static StoreServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "store-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        StoreServer server = new StoreServer(http, pool);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /** "http://127.0.0.1:PORT", no trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The newest code the server issued for a phone number or mail address, or for "captcha". */
    public String lastCode(String target) {
        return api.lastCode(target);
    }

    public static void main(String[] args) throws IOException {
        StoreServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("Store server stand-in listening on " + server.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5));
            } else if (path.startsWith("/img/")) {
                image(ex, path.substring(5));
            } else if (path.startsWith("/download/")) {
                download(ex, path.substring(10));
            } else if (path.startsWith("/web/") || path.startsWith("/mobile/user/check_auth_code/")) {
                String[] page = api.web(ex.getRequestURI().getPath(), cookie(ex, "STORE_WEB"));
                if (page[0].equals("302")) {
                    ex.getResponseHeaders().add("Set-Cookie", "STORE_WEB=" + page[2] + "; Path=/");
                    ex.getResponseHeaders().add("Location", page[1]);
                    ex.sendResponseHeaders(302, -1);
                } else {
                    send(ex, Integer.parseInt(page[0]), "text/html; charset=utf-8", page[1].getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        // Query fields are read first and body fields after, so a field sent in both places keeps
        // the body's value.
        form(ex.getRequestURI().getRawQuery(), fields);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(body);
        form(body.toString(StandardCharsets.UTF_8), fields);
        String token = fields.get("token");
        // A non-empty token field wins; the token header is read only when the field is missing or
        // empty.
        if (token == null || token.isEmpty()) token = ex.getRequestHeaders().getFirst("token");
        Api.Req req = new Api.Req(fields, token, cookie(ex, "STORE_SESSION"), ex.getRemoteAddress().getAddress().getHostAddress());
        Api.Answer answer = api.call(name, req);
        if (req.newSession != null)
            ex.getResponseHeaders().add("Set-Cookie", "STORE_SESSION=" + req.newSession + "; Path=/; HttpOnly");
        send(ex, answer.status, "application/json; charset=utf-8", answer.json.getBytes(StandardCharsets.UTF_8));
    }

    /** /img/WxH/RRGGBB.png: a solid picture, kept once made. */
    private void image(HttpExchange ex, String rest) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{1,4})x(\\d{1,4})/([0-9a-fA-F]{6})\\.png").matcher(rest);
        if (!m.matches()) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        // Pictures are cached by path with no limit; the pattern caps sizes at four digits, and 0
        // becomes 1, so 0x0 still gives a 1x1 picture.
        byte[] png = images.computeIfAbsent(rest, k -> Png.solid(Math.max(1, Integer.parseInt(m.group(1))),
                Math.max(1, Integer.parseInt(m.group(2))), Integer.parseInt(m.group(3), 16)));
        send(ex, 200, "image/png", png);
    }

    /** /download/NAME.apk: a small generated package naming what it stands for. */
    private void download(HttpExchange ex, String name) throws IOException {
        String what = api.downloadName(name);
        if (what == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(buf)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Stand-in package for " + what + " (served by the stand-in store server).\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        ex.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + name + "\"");
        byte[] file = buf.toByteArray();
        // "Range: bytes=FROM-[TO]", as download managers resume: 206 with that part
        java.util.regex.Matcher range = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)")
                .matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        // A range starting at or past the end falls through to the full 200 answer; for a 300-byte
        // file, bytes=100- gives 206 with bytes 100-299/300.
        if (range.matches() && Integer.parseInt(range.group(1)) < file.length) {
            int from = Integer.parseInt(range.group(1));
            int to = range.group(2).isEmpty() ? file.length - 1 : Math.min(file.length - 1, Integer.parseInt(range.group(2)));
            ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
            send(ex, 206, "application/vnd.android.package-archive", java.util.Arrays.copyOfRange(file, from, to + 1));
            return;
        }
        send(ex, 200, "application/vnd.android.package-archive", file);
    }

    private static void form(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String cookie(HttpExchange ex, String name) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", java.util.List.of()))
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
        return null;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // HttpServer reads -1 as no body, while 0 would mean a chunked body of unknown length.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
