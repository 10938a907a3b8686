// Stand-in for the app's backend server: HTTP on the JDK server, RSA request bodies, the Google stand-ins, H5 pages and prompt audio.
package com.vellara.stubserver;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;
import javax.crypto.Cipher;
import javax.imageio.ImageIO;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] MP3 = silentMp3(20);
    private static StubServer shared;

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private static final KeyPair KEYS = keys();
    final Backend backend = new Backend();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        System.setProperty("vellara.server.key", publicKey());
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One key pair per JVM, so that every instance reads what the app encrypted under the key it took first. */
    private static KeyPair keys() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            return g.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized StubServer shared() {
        if (shared == null) {
            String configured = System.getProperty("vellara.server");
            shared = start(configured == null ? 0 : java.net.URI.create(configured).getPort());
            shared.publish();
        }
        return shared;
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        s.publish();
        System.out.println(s.url());
    }

    void publish() {
        System.setProperty("vellara.server", url());
        System.setProperty("vellara.server.key", publicKey());
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public String publicKey() { return Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded()); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
            byte[] in = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host"), base = host == null ? url() : "http://" + host;
            if (path.startsWith("/api/")) {
                Map<String, byte[]> files = new HashMap<>();
                Object out;
                try {
                    JsonObject b = body(ex.getRequestHeaders().getFirst("Content-Type"), in, files);
                    addQuery(b, query);
                    out = backend.api(path.substring(5), b, ex.getRequestHeaders().getFirst("token"), files, base);
                } catch (Backend.Biz e) {
                    out = Backend.envelope(e.code, e.getMessage(), null);
                }
                json(ex, out == null ? 404 : 200, out == null ? Map.of("error", "No such call: " + path) : out);
            } else if (path.startsWith("/control/")) {
                Object out;
                int status = 200;
                try {
                    JsonObject b = body(null, in, new HashMap<>());
                    addQuery(b, query);
                    out = backend.control(path.substring(9), b);
                    if (out == null) { status = 404; out = Map.of("error", "No such control call: " + path); }
                } catch (Backend.Biz e) {
                    status = e.code;
                    out = Map.of("error", e.getMessage());
                }
                json(ex, status, out);
            } else if (path.equals("/directions/v2:computeRoutes")) {
                json(ex, 200, routes(body(null, in, new HashMap<>())));
            } else if (path.equals("/maps/api/geocode/json")) {
                JsonObject q = new JsonObject();
                addQuery(q, query);
                json(ex, 200, geocode(Backend.s(q, "latlng")));
            } else if (path.startsWith("/h5/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", image(path.hashCode()));
            } else if (path.startsWith("/h5/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path.substring(4), query).getBytes(UTF_8));
            } else if (path.matches("/recording/cn/[\\w.-]+\\.mp3")) {
                backend.served(path.substring(14));
                send(ex, 200, "audio/mpeg", MP3);
            } else {
                send(ex, 404, "text/plain", ("Not found: " + path).getBytes(UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void json(HttpExchange ex, int status, Object out) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private static void addQuery(JsonObject b, String raw) {
        if (raw == null) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8);
            if (!k.isEmpty() && !b.has(k)) b.addProperty(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    /** JSON body, unwrapping {"body": "<base64 RSA>"} as often as it is wrapped; multipart parts go to files and their text to the object. */
    private JsonObject body(String type, byte[] in, Map<String, byte[]> files) {
        if (type != null && type.startsWith("multipart/")) return multipart(type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), in, files);
        String text = new String(in, UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            while (e.isJsonObject() && e.getAsJsonObject().get("body") instanceof JsonPrimitive p) {
                String b64 = p.getAsString().replaceAll("\\s", "");
                if (b64.isEmpty()) throw new Backend.Biz(400, "The request body is empty");
                e = JsonParser.parseString(decrypt(Base64.getDecoder().decode(b64)));
            }
            if (!e.isJsonObject()) throw new Backend.Biz(400, "The request body is not a JSON object");
            return e.getAsJsonObject();
        } catch (com.google.gson.JsonParseException | IllegalArgumentException | GeneralSecurityException e) {
            throw new Backend.Biz(400, "The request body cannot be read: " + e.getMessage());
        }
    }

    private String decrypt(byte[] data) throws GeneralSecurityException {
        if (data.length % 128 != 0) throw new GeneralSecurityException("not a whole number of 128-byte blocks");
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.DECRYPT_MODE, KEYS.getPrivate());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += 128) out.writeBytes(c.doFinal(data, i, 128));
        return out.toString(UTF_8);
    }

    private static JsonObject multipart(String boundary, byte[] in, Map<String, byte[]> files) {
        JsonObject b = new JsonObject();
        String all = new String(in, ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            byte[] bytes = content.getBytes(ISO_8859_1);
            if (headers.contains("filename=")) {
                files.put(name, bytes);
                b.addProperty(name, headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                b.addProperty(name, new String(bytes, UTF_8).trim());
            }
        }
        return b;
    }

    // ---- Google stand-ins

    private static double[] point(JsonElement w) {
        try {
            JsonObject ll = w.getAsJsonObject().getAsJsonObject("location").getAsJsonObject("latLng");
            return new double[]{ll.get("latitude").getAsDouble(), ll.get("longitude").getAsDouble()};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, Object> routes(JsonObject b) {
        List<double[]> pts = new ArrayList<>();
        pts.add(point(b.get("origin")));
        if (b.get("intermediates") instanceof JsonArray a) a.forEach(w -> pts.add(point(w)));
        pts.add(point(b.get("destination")));
        if (pts.contains(null))
            return Backend.map("routes", List.of(), "status", "INVALID_ARGUMENT", "error", Backend.map("code", 400,
                    "message", "origin, destination and intermediates need location.latLng", "status", "INVALID_ARGUMENT", "details", List.of()));
        double m = 0;
        for (int i = 1; i < pts.size(); i++) m += Backend.meters(pts.get(i - 1)[0], pts.get(i - 1)[1], pts.get(i)[0], pts.get(i)[1]);
        return Backend.map("routes", List.of(Backend.map("distanceMeters", (int) Math.round(m), "duration", Math.round(m / Backend.SPEED) + "s",
                "polyline", Backend.map("encodedPolyline", polyline(pts)))), "status", "OK", "error", null);
    }

    static String polyline(List<double[]> pts) {
        StringBuilder sb = new StringBuilder();
        long lat0 = 0, lng0 = 0;
        for (double[] p : pts) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[]{lat - lat0, lng - lng0}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                for (; v >= 0x20; v >>= 5) sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                sb.append((char) (v + 63));
            }
            lat0 = lat;
            lng0 = lng;
        }
        return sb.toString();
    }

    private Map<String, Object> geocode(String latlng) {
        String[] p = latlng.split(",");
        double lat, lng;
        try {
            lat = Double.parseDouble(p[0].trim());
            lng = Double.parseDouble(p[1].trim());
        } catch (RuntimeException e) {
            return Backend.map("results", List.of(), "status", "INVALID_REQUEST");
        }
        Backend.District d;
        String formatted;
        synchronized (backend) {
            d = backend.nearest(lat, lng);
            formatted = backend.place(lat, lng);
        }
        return Backend.map("results", List.of(Backend.map("address_components", List.of(
                        Backend.map("long_name", d.name(), "short_name", d.name(), "types", List.of("sublocality", "political")),
                        Backend.map("long_name", d.city().name(), "short_name", d.city().name(), "types", List.of("locality", "political"))),
                "formatted_address", formatted, "place_id", "stub:" + lat + "," + lng, "types", List.of("street_address"))), "status", "OK");
    }

    // ---- pages and media

    private static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    private String page(String path, String query) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(esc(path)).append("</title></head><body><h1 id=\"path\">").append(esc(path)).append("</h1><p id=\"query\">")
                .append(esc(query == null ? "" : URLDecoder.decode(query, UTF_8))).append("</p>");
        if (path.startsWith("order/hall"))
            for (Backend.Order o : backend.hall())
                sb.append("<p><button onclick=\"window.NativeWebView&&NativeWebView.postMessage(JSON.stringify({method:'checkOrderPosition',data:{userOrderId:")
                        .append(o.userOrderId).append("}}),'hall").append(o.userOrderId).append("')\">").append(esc(o.startAddr)).append(" &rarr; ")
                        .append(esc(o.endAddr)).append(", ").append(Backend.time("yyyy-MM-dd HH:mm", o.useTime)).append(", CNY ").append(o.fee).append("</button></p>");
        return sb.append("</body></html>").toString();
    }

    private static byte[] image(int seed) {
        BufferedImage img = new BufferedImage(640, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 640; x++) for (int y = 0; y < 200; y++) img.setRGB(x, y, (seed & 0xff0000) | (x * 255 / 640) << 8 | y * 255 / 200);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** MPEG-1 Layer III frames, 128 kbit/s, 44.1 kHz, mono, with empty side info and main data: silence. */
    private static byte[] silentMp3(int frames) {
        byte[] out = new byte[417 * frames];
        for (int i = 0; i < out.length; i += 417) {
            out[i] = (byte) 0xFF;
            out[i + 1] = (byte) 0xFB;
            out[i + 2] = (byte) 0x90;
            out[i + 3] = (byte) 0xC0;
        }
        return out;
    }
}
