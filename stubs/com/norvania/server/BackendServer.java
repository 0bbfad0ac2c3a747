// Stand-in for the app's backend, which can't be had here: one local HTTP server for every host the app names, reached through the JVM's proxy settings.
package com.norvania.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Start with {@link #start(int)}, then {@link #useAsProxy()} sets the JVM's http/https proxy and trust-store properties
 * so that the hosts the app names (http://app.example, http://api.example/api, https://app.medcalc.example, ...) land
 * here. Plain http comes as proxy requests to the HTTP port; https comes as CONNECT to a second port, whose TLS (with
 * the certificate in server.p12) is ended here and the request passed on to the HTTP port.
 */
public final class BackendServer {
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static HttpServer http;
    private static ServerSocket connect;
    private static ExecutorService pool;
    private static Store store;
    private static ClassApi classApi;
    private static FormApi formApi;
    private static SSLContext tls;
    private static KeyStore certificate;

    private BackendServer() {
    }

    /** Starts the server on 127.0.0.1 (port 0: a free one; the CONNECT port is the next one, or free) and returns its HTTP port. */
    public static synchronized int start(int port) throws IOException {
        if (http != null) return http.getAddress().getPort();
        store = new Store();
        classApi = new ClassApi(store);
        formApi = new FormApi(store, classApi);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(BackendServer.class.getResourceAsStream("server.p12"), PASSWORD);
            certificate = KeyStore.getInstance("PKCS12");
            certificate.load(null, null);
            certificate.setCertificateEntry("backend", keys.getCertificate(keys.aliases().nextElement()));
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(certificate);
            // The default TLS provider: under Robolectric that is Conscrypt, which would also cache the JVM's default
            // trust manager if none were given here, before useAsProxy() names the trust store.
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        } catch (Exception e) {
            throw new IOException("server certificate", e);
        }
        InetAddress local = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(local, port), 50);
        http.createContext("/", BackendServer::serve);
        http.setExecutor(pool);
        http.start();
        connect = new ServerSocket(port == 0 ? 0 : port + 1, 50, local);
        pool.execute(() -> {
            while (!connect.isClosed()) {
                try {
                    Socket s = connect.accept();
                    pool.execute(() -> tunnel(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        try {
            connect.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
        http = null;
    }

    /** The port that answers CONNECT for the https host. */
    public static int connectPort() {
        return connect.getLocalPort();
    }

    /**
     * Points the JVM's proxy settings at the running server and makes its certificate trusted: http.proxyHost/Port,
     * https.proxyHost/Port and javax.net.ssl.trustStore (a file holding only that certificate). Call it before the
     * first https connection of the JVM.
     */
    public static void useAsProxy() throws IOException {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(connectPort()));
        File trust = File.createTempFile("backend-trust", ".p12");
        trust.deleteOnExit();
        try (OutputStream out = new FileOutputStream(trust)) {
            certificate.store(out, PASSWORD);
        } catch (Exception e) {
            throw new IOException("trust store", e);
        }
        System.setProperty("javax.net.ssl.trustStore", trust.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** The SMS code last sent to a phone and not yet used, for tests that run the server in their own JVM. */
    public static synchronized String smsCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** Starts the server by hand: {@code java com.norvania.server.BackendServer [port]}. */
    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        useAsProxy();
        System.out.println("Backend on 127.0.0.1:" + port + "; run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port
                + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + connectPort()
                + " -Djavax.net.ssl.trustStore=" + System.getProperty("javax.net.ssl.trustStore")
                + " -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12");
        Thread.currentThread().join();
    }

    private static void serve(HttpExchange ex) throws IOException {
        String type = "application/json; charset=utf-8", host = ex.getRequestHeaders().getFirst("Host");
        byte[] reply;
        int status = 200;
        try {
            byte[] body = readAll(ex.getRequestBody());
            String text = new String(body, StandardCharsets.UTF_8).trim(), ctype = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            Map<String, byte[]> files = new TreeMap<>();
            form(ex.getRequestURI().getRawQuery(), params);
            synchronized (store) {
                if (ex.getRequestMethod().equals("POST") && text.startsWith("{")) {
                    reply = classApi.handle(new JsonParser().parse(text).getAsJsonObject()).getBytes(StandardCharsets.UTF_8);
                } else if (ex.getRequestMethod().equals("POST")) {
                    if (ctype != null && ctype.startsWith("multipart/")) multipart(body, ctype, params, files);
                    else form(text, params);
                    reply = formApi.handle(params, files, "http://" + host).getBytes(StandardCharsets.UTF_8);
                } else {
                    String path = ex.getRequestURI().getPath();
                    if (path.endsWith("VerifyCode.php")) {
                        JsonArray code = new JsonArray();
                        code.add(store.newCode(params.getOrDefault("Phone", "")));
                        reply = code.toString().getBytes(StandardCharsets.UTF_8);
                    } else if (path.startsWith("/upload/") && store.files.containsKey(path.substring(8))) {
                        type = "image/jpeg";
                        reply = store.files.get(path.substring(8));
                    } else if (path.matches(".*\\.(png|jpg|jpeg|gif)$")) {
                        type = "image/png";
                        reply = image(path);
                    } else {
                        type = "text/html; charset=utf-8";
                        reply = page(path, params, host).getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        ex.getResponseBody().write(reply);
        ex.close();
    }

    private static String page(String path, Map<String, String> params, String host) {
        JsonObject pages = store.data.getAsJsonObject("pages");
        String body;
        if (path.startsWith("/sms/")) {
            JsonObject p = store.products.get(path.substring(5).replace(".html", ""));
            if (p == null) return html("说明书", "<p>未找到该药品说明书</p>");
            JsonObject d = store.drugOf.get(Store.s(p, "ID"));
            body = "<h3>" + Store.s(d, "Name") + "（" + Store.s(p, "GoodsName") + "）说明书</h3><p>规格：" + Store.s(p, "Specifications")
                    + "*" + Store.s(p, "Conversion") + "/" + Store.s(p, "Unit") + "</p><p>" + Store.s(d, "Note") + "</p><p>生产企业："
                    + store.vender(p) + "</p>";
        } else if (path.endsWith("vender.php")) {
            String id = params.getOrDefault("venderid", "");
            JsonObject v = store.data.getAsJsonObject("vendors").getAsJsonObject(id);
            if (v == null) return html("企业", "<p>未找到该企业</p>");
            StringBuilder b = new StringBuilder("<h3>" + Store.s(v, "Vender") + "</h3><p>地址：" + Store.s(v, "Address") + "</p><ul>");
            for (JsonObject p : store.products.values()) {
                if (Store.s(p, "VenderID").equals(id)) {
                    b.append("<li>").append(Store.s(store.drugOf.get(Store.s(p, "ID")), "Name")).append(" ").append(Store.s(p, "Specifications"))
                            .append("*").append(Store.s(p, "Conversion")).append("/").append(Store.s(p, "Unit")).append("</li>");
                }
            }
            body = b.append("</ul>").toString();
        } else if (path.contains("protocol")) {
            body = Store.s(pages, "protocol");
        } else if (path.contains("contract")) {
            body = Store.s(pages, "contract");
        } else if (path.equals("/") || path.isEmpty()) {
            body = Store.s(pages, "about");
        } else {
            body = "<h3>" + host + "</h3><p>" + path + "</p>";
        }
        return html(host, body);
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    /** A small solid placeholder picture, its colour taken from the path. */
    private static byte[] image(String path) {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void form(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            try {
                params.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Splits a multipart/form-data body into its fields and its files. */
    private static void multipart(byte[] body, String ctype, Map<String, String> params, Map<String, byte[]> files) {
        String boundary = "--" + ctype.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end), name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            byte[] value = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length()).getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) files.put(name, value);
            else params.put(name, new String(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Answers one CONNECT: ends its TLS here and relays the requests inside to the HTTP port. */
    private static void tunnel(Socket s) {
        try {
            InputStream in = s.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int c = in.read();
                if (c < 0) throw new IOException("closed");
                head.append((char) c);
            }
            OutputStream out = s.getOutputStream();
            if (!head.toString().startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                s.close();
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(s, null, s.getPort(), true);
            secure.setUseClientMode(false);
            Socket plain = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort());
            pool.execute(() -> relay(plain, secure));
            relay(secure, plain);
        } catch (IOException e) {
            close(s);
        }
    }

    private static void relay(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            close(from);
            close(to);
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
