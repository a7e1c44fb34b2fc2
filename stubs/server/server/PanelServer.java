/*
 * Each request runs on a daemon thread from a cached pool and is routed by the prefix of its path.
 * An exception thrown while handling is printed and answered with a plain-text 500 reply, and the
 * exchange is closed afterwards. Each read or change of the shared State happens while holding
 * that State object's monitor, including every Api.call. Test code that locks the same object
 * therefore sees consistent users, codes, payments and files.
 */
package server;

/*
 * Stand-in for the app's own server: the API at http://panel.example/api/v1/, its payment gateway
 * page, and the file host (files.example, the settings' download_link). One HTTP server on
 * 127.0.0.1 serves all of them; the app reaches it through an HTTP proxy setting
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>), so requests arrive in absolute form and
 * are told apart by path: /api/v1/... is the API, /gateway/<id> the gateway, anything else a file.
 * Activation codes are "sent" by printing them ("SMS to <mobile>: <code>") and kept for lastCode.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PanelServer {

    private final State state = new State();
    private final Api api = new Api(state);
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService executor;

    public static PanelServer start(int port) throws IOException {
        PanelServer server = new PanelServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "panel-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The activation code last sent to this mobile ("code*number", as the app sends it), or null. */
    public String lastCode(String mobile) {
        synchronized (state) {
            return state.lastCodes.get(mobile);
        }
    }

    /** The server's data; hold its lock while changing it. */
    public State state() {
        return state;
    }

    /** Users by mobile; e.g. tests credit a wallet with users().get(mobile).wallet += amount. */
    public Map<String, State.User> users() {
        return state.users;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        start(port);
        System.out.println("PanelServer listening on 127.0.0.1:" + port);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/v1/")) {
                api(ex, path.substring("/api/v1/".length()));
            } else if (path.startsWith("/gateway/")) {
                gateway(ex, path.substring("/gateway/".length()));
            } else {
                file(ex, path.substring(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "server error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean empty = body.length == 0 || ex.getRequestMethod().equals("HEAD");
        if (empty) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(code, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private void api(HttpExchange ex, String endpoint) throws IOException {
        if (!ex.getRequestMethod().equals("POST")) {
            send(ex, 405, "application/json", "{\"status\":false}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = new HashMap<>();
        Map<String, Api.Part> parts = new HashMap<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type, fields, parts);
        } else {
            form(new String(body, StandardCharsets.UTF_8), fields);
        }
        Api.Reply reply;
        synchronized (state) {
            reply = api.call(endpoint, fields, parts);
        }
        byte[] json = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        send(ex, reply.code, "application/json; charset=utf-8", json);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void form(String body, Map<String, String> fields) throws UnsupportedEncodingException {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    /** Splits a multipart/form-data body into text fields and file parts. */
    private static void multipart(byte[] body, String type, Map<String, String> fields, Map<String, Api.Part> parts) {
        Matcher b = BOUNDARY.matcher(type);
        if (!b.find()) return;
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] data = new byte[Math.max(0, next - 2 - (headersEnd + 4))]; // part ends with CRLF
            System.arraycopy(body, headersEnd + 4, data, 0, data.length);
            Matcher name = NAME.matcher(headers), filename = FILENAME.matcher(headers);
            if (name.find()) {
                if (filename.find()) {
                    Api.Part part = new Api.Part();
                    part.filename = filename.group(1);
                    part.data = data;
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            part.contentType = line.substring("content-type:".length()).trim();
                        }
                    }
                    parts.put(name.group(1), part);
                } else {
                    fields.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The billing stand-in: it takes no payment, so every visit ends unpaid and credits nothing. */
    private void gateway(HttpExchange ex, String id) throws IOException {
        State.Payment pay;
        synchronized (state) {
            pay = state.payments.get(id);
            if (pay != null) pay.status = "unpaid";
        }
        String html = pay == null ? "<html><body><h1>Unknown payment</h1></body></html>"
                : "<html><body><h1>Payment not completed</h1><p>Amount: " + pay.amount
                + " Toman. This gateway takes no payments; nothing was charged or credited.</p></body></html>";
        send(ex, pay == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    /** A served file, whole or from the offset of a "Range: bytes=N-[M]" header (206). */
    private void file(HttpExchange ex, String path) throws IOException {
        byte[] data;
        synchronized (state) {
            data = state.files.get(path);
        }
        if (data == null || !(ex.getRequestMethod().equals("GET") || ex.getRequestMethod().equals("HEAD"))) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher r = range == null ? null : RANGE.matcher(range.trim());
        if (r == null || !r.matches()) {
            send(ex, 200, Media.contentType(path), data);
            return;
        }
        long from = Long.parseLong(r.group(1));
        long to = r.group(2).isEmpty() ? data.length - 1 : Math.min(Long.parseLong(r.group(2)), data.length - 1);
        if (from >= data.length || from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
            send(ex, 416, "text/plain", new byte[0]);
            return;
        }
        byte[] part = new byte[(int) (to - from + 1)];
        System.arraycopy(data, (int) from, part, 0, part.length);
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        send(ex, 206, Media.contentType(path), part);
    }
}
