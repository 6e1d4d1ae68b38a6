// Replacement for the app's backend (stubs/server): a small HTTP server on 127.0.0.1 that speaks the app's
// protocol (AES param + md5 sign, {status, msg, data} replies) over in-memory state seeded from stubs/server/seed.
package com.norlaro.server;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.symmetric.AES;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;


public final class ReplacementServer {
    /** The system property rxjava/ApiUtils takes its base URL from. */
    public static final String BASE_URL_PROPERTY = "norlaro.baseUrl";
    /** The system property service/DownLoadService takes its OBS end point from. */
    public static final String OBS_END_POINT_PROPERTY = "norlaro.obsEndPoint";
    /** The storage bucket DownLoadService reads the books' audio from. */
    static final String OBS_BUCKET = "my-obs-norlaro";
    /** Seed values starting with this are files of this server: it becomes the server's base URL in replies. */
    static final String BASE = "{base}";
    static final String AES_KEY = "YOUR_AES_KEY_16B";
    static final String AES_IV = "6848f6947ceb4a42";
    static final String APP_SECRET = "APP_SECRET_PLACEHOLDER";
    static final String APP_ID = "APP_ID_PLACEHOLDER";

    public interface Route {
        Object handle(Call call) throws Fail;
    }

    /** An answer with a non-zero status. */
    public static final class Fail extends Exception {
        final int status;

        public Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A success answer whose message the app shows (e.g. as a toast). */
    public static final class Said {
        final String msg;
        final Object data;

        Said(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    public static Said said(String msg, Object data) {
        return new Said(msg, data);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final AES aes = new AES("CBC", "PKCS5Padding", AES_KEY.getBytes(StandardCharsets.UTF_8),
            AES_IV.getBytes(StandardCharsets.UTF_8));
    public final Db db;

    private ReplacementServer(Db db) throws IOException {
        this.db = db;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        Routes.registerAll(this);
    }

    /** Starts on a free port with the seed data and points the app at it. */
    public static ReplacementServer start() throws IOException {
        ReplacementServer server = new ReplacementServer(Db.seeded());
        server.http.start();
        System.setProperty(BASE_URL_PROPERTY, server.baseUrl());
        System.setProperty(OBS_END_POINT_PROPERTY, server.baseUrl().replaceAll("/$", ""));
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        System.clearProperty(BASE_URL_PROPERTY);
        System.clearProperty(OBS_END_POINT_PROPERTY);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith(OBS_BUCKET + "/") && ex.getRequestMethod().matches("GET|HEAD")) {
                obsObject(ex, path.substring(OBS_BUCKET.length() + 1));
                return;
            }
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] file = db.files.get(path);
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            if (path.equals("file/upLoadFile")) {
                reply(ex, 0, "", db.upload(ex.getRequestHeaders().getFirst("Content-Type"), body, baseUrl()));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                System.err.println("replacement server: no route for " + path);
                send(ex, 404, new byte[0], "text/plain");
                return;
            }
            JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            String param = req.get("param").getAsString();
            JsonObject security = req.getAsJsonObject("security");
            if (!md5(md5(param) + md5(APP_SECRET) + APP_ID).equals(security.get("sign").getAsString())) {
                throw new Fail(2003, "sign error");
            }
            JsonObject params = JsonParser.parseString(aes.decryptStr(param)).getAsJsonObject();
            JsonObject user = null;
            if (security.has("token")) {
                String token = security.get("token").getAsString();
                synchronized (db) {
                    user = db.userByToken(token);
                }
                if (user == null) {
                    throw new Fail(db.wasReplaced(token) ? 2 : 3001, "");
                }
            }
            Object data;
            synchronized (db) {
                data = route.handle(new Call(this, params, user));
            }
            if (data instanceof Said) {
                reply(ex, 0, ((Said) data).msg, ((Said) data).data);
            } else {
                reply(ex, 0, "", data);
            }
        } catch (Fail f) {
            reply(ex, f.status, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 2002, String.valueOf(e), null);
        }
    }

    /** An object read of the OBS SDK (path style): the audio of the book whose bookAudio ends with the object name. */
    private void obsObject(HttpExchange ex, String name) throws IOException {
        byte[] file = null;
        synchronized (db) {
            for (JsonObject book : db.table("books")) {
                String audio = Db.strOf(book, "bookAudio");
                if (audio.startsWith(BASE) && audio.endsWith("/" + name)) {
                    file = db.files.get(audio.substring(BASE.length()));
                }
            }
        }
        if (file == null) {
            send(ex, 404, new byte[0], "application/xml");
            return;
        }
        int from = 0;
        int to = file.length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        // Only ranges of the form bytes=first-last or bytes=first- are honoured here. Any other
        // Range header, such as the suffix form bytes=-500 or a list of ranges, is ignored and the
        // whole file comes back with 200. Under the HTTP range standard, a suffix range returns
        // only the file's last bytes with 206.
        boolean ranged = range != null && range.matches("bytes=\\d+-\\d*");
        if (ranged) {
            String[] ends = range.substring(6).split("-");
            from = Integer.parseInt(ends[0]);
            to = ends.length > 1 ? Math.min(to, Integer.parseInt(ends[1])) : to;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
        }
        ex.getResponseHeaders().set("ETag", "\"" + SecureUtil.md5().digestHex(file) + "\"");
        // In this stub, Last-Modified is the same fixed date for every object. Object storage
        // services instead report the time each object was last written.
        ex.getResponseHeaders().set("Last-Modified", "Thu, 01 Jan 2026 00:00:00 GMT");
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(file.length));
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(ranged ? 206 : 200, to - from + 1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(file, from, to - from + 1);
        }
    }

    private void reply(HttpExchange ex, int status, String msg, Object data) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("msg", msg);
        out.addProperty("message", msg);
        out.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        send(ex, 200, GSON.toJson(out).replace(BASE, baseUrl()).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    private static void send(HttpExchange ex, int code, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static String md5(String s) {
        return SecureUtil.md5().digestHex(s.getBytes());
    }
}
