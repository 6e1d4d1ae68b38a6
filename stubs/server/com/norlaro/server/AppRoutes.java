// Replacement backend: the paths the start and the main shell call (intro images, home list, user, messages, texts).
package com.norlaro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import static com.norlaro.server.Db.intOf;

final class AppRoutes {
    private AppRoutes() {
    }

    static void register(ReplacementServer s) {
        s.route("appVisitLog/logEncrypt", c -> {
            c.db.table("visitLogs").add(c.p.deepCopy());
            return null;
        });
        s.route("app/user/getImageList", c -> {
            int type = c.i("type", 2);
            int userId = c.userOrNull() == null ? 0 : intOf(c.userOrNull(), "id");
            // type 3 lists the gift books: isPresent says whether this user has donated the book
            return c.db.where("images", r -> intOf(r, "listType") == type).stream().map(r -> {
                JsonObject row = r.deepCopy();
                row.addProperty("isPresent", c.db.first("presents", p -> intOf(p, "userId") == userId && intOf(p, "presentId") == intOf(r, "id")) == null ? 0 : 1);
                return row;
            }).collect(Collectors.toList());
        });
        s.route("app/user/getUserInfo", c -> Db.publicUser(c.user()));
        s.route("app/mine/getUnReadCount", c -> {
            int id = c.userId();
            return c.db.where("notices", r -> intOf(r, "userId") == id && intOf(r, "isRead") == 0).size();
        });
        s.route("app/mine/getTextConfig", c -> {
            int type = c.i("type", 0);
            JsonObject text = c.db.first("textConfigs", r -> intOf(r, "type") == type);
            if (text == null) {
                throw new ReplacementServer.Fail(1, "no text " + type);
            }
            return text;
        });
        s.route("app/home/isSign", c -> {
            int id = c.i("userId", c.userId());
            String today = java.time.LocalDate.now().toString();
            return c.db.first("signs", r -> intOf(r, "userId") == id && today.equals(Db.strOf(r, "date"))) == null ? 0 : 1;
        });
        s.route("app/mine/getMineInfo", c -> {
            JsonObject user = c.user();
            int id = intOf(user, "id");
            int seconds = c.db.where("playTimes", r -> intOf(r, "userId") == id).stream().mapToInt(r -> intOf(r, "seconds")).sum();
            JsonObject out = new JsonObject();
            out.addProperty("playHour", seconds / 3600);
            out.addProperty("playMin", seconds / 60 % 60);
            out.addProperty("playSecond", seconds % 60);
            out.addProperty("energy", intOf(user, "energy"));
            out.addProperty("usedEnergy", intOf(user, "usedEnergy"));
            out.addProperty("presentBookEnergy", intOf(c.db.table("config").get(0), "presentBookEnergy"));
            List<JsonObject> presents = c.db.where("presents", r -> intOf(r, "userId") == id);
            out.addProperty("presentBookCount", presents.stream().mapToInt(r -> intOf(r, "presentCount")).sum());
            out.add("bookPresentInfoList", ReplacementServer.GSON.toJsonTree(presents));
            out.addProperty("followCount", c.db.where("follows", r -> intOf(r, "userId") == id).size());
            out.addProperty("fansCount", c.db.where("follows", r -> intOf(r, "followId") == id).size());
            return out;
        });
        s.route("app/mine/getUpdate", c -> {
            List<JsonObject> updates = c.db.table("updates");
            return updates.isEmpty() ? null : updates.get(updates.size() - 1);
        });
        s.route("app/home2/listEncrypt", c -> {
            int userId = c.i("id", 0);
            JsonObject out = new JsonObject();
            JsonArray sections = new JsonArray();
            for (JsonObject section : c.db.table("homeSections")) {
                JsonObject row = new JsonObject();
                row.addProperty("id", intOf(section, "id"));
                row.addProperty("classifyName", Db.strOf(section, "classifyName"));
                row.addProperty("typographyStyles", intOf(section, "typographyStyles"));
                row.add("bookList", listBooks(c.db, ids(section, "bookIds"), intOf(section, "id")));
                row.add("cardList", cards(c.db, ids(section, "cardIds"), userId, 2));
                row.addProperty("collect", c.db.first("cardCollects", r -> intOf(r, "userId") == userId
                        && intOf(r, "cardId") == intOf(section, "id") && intOf(r, "classifyType") == 3) == null ? 0 : 1);
                sections.add(row);
            }
            out.add("bookList", sections);
            out.add("cardList", cards(c.db, c.db.table("cards").stream().map(r -> intOf(r, "id")).collect(Collectors.toList()), userId, 2));
            return out;
        });
    }

    static List<Integer> ids(JsonObject row, String key) {
        return row.has(key) ? ReplacementServer.GSON.fromJson(row.get(key), new com.google.gson.reflect.TypeToken<List<Integer>>() {
        }.getType()) : new java.util.ArrayList<>();
    }

    /** Books as ClassBookListBean rows; item is the home section they are listed under. */
    static JsonArray listBooks(Db db, List<Integer> bookIds, int item) {
        JsonArray out = new JsonArray();
        for (int id : bookIds) {
            JsonObject book = db.byId("books", id);
            if (book != null) {
                out.add(listBook(book, item));
            }
        }
        return out;
    }

    static JsonObject listBook(JsonObject book, int item) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "bookName", "bookPicture", "bookIntroduce", "bookPrice", "isVip", "publisherName",
                "totalPlayCount", "bookContentClassifyName", "classifyName"}) {
            row.add(key, book.get(key));
        }
        row.addProperty("item", item);
        return row;
    }

    /** Cards with the user's collect flag and the collect count for the given kind (2 card, 3 home list). */
    static JsonArray cards(Db db, List<Integer> cardIds, int userId, int kind) {
        JsonArray out = new JsonArray();
        for (int id : cardIds) {
            JsonObject card = db.byId("cards", id);
            if (card == null) {
                continue;
            }
            JsonObject row = card.deepCopy();
            row.addProperty("collect", db.first("cardCollects", r -> intOf(r, "userId") == userId && intOf(r, "cardId") == id
                    && intOf(r, "classifyType") == kind) == null ? 0 : 1);
            row.addProperty("collects", db.where("cardCollects", r -> intOf(r, "cardId") == id && intOf(r, "classifyType") == kind).size());
            out.add(row);
        }
        return out;
    }
}
