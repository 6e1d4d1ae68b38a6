// Replacement backend: one decrypted request, its fields and the user its token maps to.
package com.norlaro.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class Call {
    public final ReplacementServer server;
    public final Db db;
    public final JsonObject p;
    private final JsonObject user;

    Call(ReplacementServer server, JsonObject params, JsonObject user) {
        this.server = server;
        this.db = server.db;
        this.p = params;
        this.user = user;
    }

    /** The logged-in user, or the answer the app gets without a token. */
    public JsonObject user() throws ReplacementServer.Fail {
        if (user == null) {
            throw new ReplacementServer.Fail(1, "token不能为空");
        }
        return user;
    }

    public JsonObject userOrNull() {
        return user;
    }

    public int userId() throws ReplacementServer.Fail {
        return user().get("id").getAsInt();
    }

    public boolean has(String key) {
        JsonElement e = p.get(key);
        return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
    }

    public String s(String key) {
        return has(key) ? p.get(key).getAsString() : "";
    }

    public int i(String key, int def) {
        return has(key) ? Integer.parseInt(p.get(key).getAsString().trim()) : def;
    }

    /** A required field: an empty one gets the message. */
    public String need(String key, String message) throws ReplacementServer.Fail {
        if (!has(key)) {
            throw new ReplacementServer.Fail(1, message);
        }
        return s(key);
    }

    /** A JSON array of ints, or one int. */
    public List<Integer> ints(String key) {
        List<Integer> out = new ArrayList<>();
        if (!has(key)) {
            return out;
        }
        JsonElement e = p.get(key);
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsInt()));
        } else {
            for (String part : e.getAsString().replaceAll("[\\[\\]\\s]", "").split(",")) {
                if (!part.isEmpty()) {
                    out.add(Integer.parseInt(part));
                }
            }
        }
        return out;
    }
}
