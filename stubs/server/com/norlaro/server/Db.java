// Replacement backend: the in-memory state (tables of JSON rows seeded from stubs/server/seed/*.json, tokens, files).
package com.norlaro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Db {
    static final File SEED_DIR = new File("stubs/server/seed");
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Set<String> replaced = new HashSet<>();
    /** Files served by GET, by path (uploads, audio, the update package). */
    public final Map<String, byte[]> files = new HashMap<>();

    static Db seeded() throws IOException {
        Db db = new Db();
        File[] seeds = SEED_DIR.listFiles((d, n) -> n.endsWith(".json"));
        Arrays.sort(seeds);
        for (File f : seeds) {
            JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    db.table(e.getKey()).add(row.getAsJsonObject());
                }
            }
        }
        for (JsonObject book : db.table("books")) {
            String audio = strOf(book, "bookAudio");
            if (audio.startsWith(ReplacementServer.BASE)) {
                db.files.put(audio.substring(ReplacementServer.BASE.length()), tone(60));
            }
        }
        for (JsonObject update : db.table("updates")) {
            db.files.put(strOf(update, "url").substring(ReplacementServer.BASE.length()), tone(1));
        }
        return db;
    }

    /** A quiet 8 kHz, 8-bit mono WAV tone of the given length, as the books' audio. */
    static byte[] tone(int seconds) {
        int n = 8000 * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) {
            b.put((byte) (128 + 20 * Math.sin(i * 2 * Math.PI * 440 / 8000)));
        }
        return b.array();
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String name, Predicate<JsonObject> test) {
        return table(name).stream().filter(test).collect(Collectors.toList());
    }

    public synchronized JsonObject byId(String name, int id) {
        return first(name, r -> r.has("id") && r.get("id").getAsInt() == id);
    }

    public synchronized JsonObject first(String name, Predicate<JsonObject> test) {
        return table(name).stream().filter(test).findFirst().orElse(null);
    }

    /** Adds the row with the next free id. */
    public synchronized JsonObject insert(String name, JsonObject row) {
        int id = table(name).stream().filter(r -> r.has("id")).mapToInt(r -> r.get("id").getAsInt()).max().orElse(0) + 1;
        row.addProperty("id", id);
        table(name).add(row);
        return row;
    }

    public synchronized boolean remove(String name, Predicate<JsonObject> test) {
        return table(name).removeIf(test);
    }

    public static int intOf(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    public static String strOf(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** One page (from 1) of rows as ListDataBean: {list, totalPages, totalElements}. */
    public static JsonObject page(List<JsonObject> rows, int page, int size) {
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < rows.size() && i < page * size; i++) {
            list.add(rows.get(i));
        }
        out.add("list", list);
        out.addProperty("totalPages", (rows.size() + size - 1) / size);
        out.addProperty("totalElements", rows.size());
        return out;
    }

    /** A new token for the user; the user's earlier token now answers "logged in elsewhere". */
    public synchronized String login(JsonObject user) {
        int id = user.get("id").getAsInt();
        tokens.entrySet().removeIf(e -> {
            if (e.getValue() == id) {
                replaced.add(e.getKey());
                return true;
            }
            return false;
        });
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id);
        user.addProperty("token", token);
        return token;
    }

    public synchronized void logout(String token) {
        tokens.remove(token);
    }

    synchronized JsonObject userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : byId("users", id);
    }

    synchronized boolean wasReplaced(String token) {
        return replaced.contains(token);
    }

    /** The user as LoginUserBean, without the password; a membership past its end date has lapsed. */
    public static JsonObject publicUser(JsonObject user) {
        String end = strOf(user, "memberEndTime");
        if (intOf(user, "isVip") == 1 && !end.isEmpty() && java.time.LocalDate.parse(end).isBefore(java.time.LocalDate.now())) {
            user.addProperty("isVip", 0);
        }
        JsonObject out = user.deepCopy();
        out.remove("password");
        return out;
    }

    /** Stores the multipart part "files" and answers its URL in a list. */
    synchronized JsonArray upload(String contentType, byte[] body, String baseUrl) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JsonArray urls = new JsonArray();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.contains("name=\"files\"")) {
                continue;
            }
            String name = part.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            String path = "files/upload/" + (files.size() + 1) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "");
            files.put(path, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            urls.add(baseUrl + path);
        }
        return urls;
    }
}
