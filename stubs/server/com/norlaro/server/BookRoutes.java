// Replacement backend: the paths of books (detail, collect and praise, play time and history, downloads).
package com.norlaro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.norlaro.server.Db.intOf;
import static com.norlaro.server.Db.strOf;

final class BookRoutes {
    static final int HISTORY_PAGE_SIZE = 10;

    private BookRoutes() {
    }

    static void register(ReplacementServer s) {
        s.route("app/book/getBookDetail", c -> detail(c.db, book(c), c.userOrNull()));
        s.route("app/book/collectOrPriseBook", c -> {
            int userId = c.userId();
            JsonObject book = book(c);
            int type = c.i("type", 0);
            if (type != 1 && type != 2) {
                throw new ReplacementServer.Fail(1, "type error");
            }
            String table = type == 1 ? "bookPraises" : "bookCollects";
            String count = type == 1 ? "totalPriseCount" : "totalCollectCount";
            int bookId = intOf(book, "id");
            boolean removed = c.db.remove(table, r -> intOf(r, "userId") == userId && intOf(r, "bookId") == bookId);
            if (!removed) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", userId);
                row.addProperty("bookId", bookId);
                row.addProperty("createTime", now());
                c.db.insert(table, row);
            }
            book.addProperty(count, intOf(book, count) + (removed ? -1 : 1));
            return null;
        });
        s.route("app/book/recordBookPlayTime", c -> {
            int userId = c.userId();
            int bookId = intOf(book(c), "id");
            int seconds = c.i("totalTime", c.i("minute", 0) * 60 + c.i("second", 0));
            String date = java.time.LocalDate.now().toString();
            JsonObject row = c.db.first("playTimes", r -> intOf(r, "userId") == userId && intOf(r, "bookId") == bookId
                    && date.equals(strOf(r, "date")));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userId", userId);
                row.addProperty("bookId", bookId);
                row.addProperty("seconds", 0);
                row.addProperty("date", date);
                c.db.insert("playTimes", row);
            }
            row.addProperty("seconds", intOf(row, "seconds") + seconds);
            return null;
        });
        s.route("app/book/recordBookHistory", c -> {
            int userId = c.userId();
            int bookId = intOf(book(c), "id");
            JsonObject row = c.db.first("histories", r -> intOf(r, "userId") == userId && intOf(r, "bookId") == bookId);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userId", userId);
                row.addProperty("bookId", bookId);
                c.db.insert("histories", row);
            }
            row.addProperty("playMinute", c.i("minute", 0));
            row.addProperty("playSecond", c.i("second", 0));
            row.addProperty("totalTime", c.i("totalTime", 0));
            row.addProperty("order", c.db.table("histories").stream().mapToInt(r -> intOf(r, "order")).max().orElse(0) + 1);
            return null;
        });
        s.route("app/book/getUserHistoryBookList", c -> {
            int userId = c.userId();
            List<JsonObject> rows = c.db.where("histories", r -> intOf(r, "userId") == userId).stream()
                    .sorted(Comparator.comparingInt((JsonObject r) -> intOf(r, "order")).reversed())
                    .map(r -> historyRow(c.db, r)).collect(Collectors.toList());
            return Db.page(rows, c.i("page", 1), HISTORY_PAGE_SIZE);
        });
        s.route("app/book/clearBookHistory", c -> {
            int userId = c.userId();
            int bookId = c.i("bookId", 0);
            if (!c.db.remove("histories", r -> intOf(r, "userId") == userId && (bookId == 0 || intOf(r, "bookId") == bookId)) && bookId != 0) {
                throw new ReplacementServer.Fail(1, "记录不存在");
            }
            return null;
        });
    }

    private static JsonObject book(Call c) throws ReplacementServer.Fail {
        return book(c, "id");
    }

    private static JsonObject book(Call c, String key) throws ReplacementServer.Fail {
        JsonObject book = c.db.byId("books", c.i(key, 0));
        if (book == null) {
            throw new ReplacementServer.Fail(1, "书籍不存在");
        }
        return book;
    }

    /** The book as BookDetailBean: its row, its texts (bookTexts), and the user's praise, collect and notes. */
    static JsonObject detail(Db db, JsonObject book, JsonObject user) {
        int id = intOf(book, "id");
        int userId = user == null ? 0 : intOf(user, "id");
        JsonObject out = book.deepCopy();
        JsonObject texts = db.first("bookTexts", r -> intOf(r, "bookId") == id);
        if (texts != null) {
            for (String key : texts.keySet()) {
                if (!key.equals("bookId") && !key.equals("recommendBookIds")) {
                    out.add(key, texts.get(key).deepCopy());
                }
            }
        }
        if (!out.has("contentList")) {
            out.add("contentList", new JsonArray());
        }
        JsonArray stars = new JsonArray();
        if (out.has("catalogBookContentDTOS")) {
            for (JsonElement catalog : out.getAsJsonArray("catalogBookContentDTOS")) {
                stars.addAll(catalog.getAsJsonObject().getAsJsonArray("contentDTOS"));
            }
        }
        out.add("starContentList", stars);
        JsonArray recommend = new JsonArray();
        for (int other : texts == null ? java.util.Collections.<Integer>emptyList() : AppRoutes.ids(texts, "recommendBookIds")) {
            JsonObject b = db.byId("books", other);
            if (b != null) {
                JsonObject row = new JsonObject();
                row.addProperty("bookId", other);
                row.add("bookName", b.get("bookName"));
                row.add("bookPicture", b.get("bookPicture"));
                row.add("isVip", b.get("isVip"));
                recommend.add(row);
            }
        }
        out.add("recommendBookList", recommend);
        out.addProperty("isPraise", db.first("bookPraises", r -> intOf(r, "userId") == userId && intOf(r, "bookId") == id) == null ? 0 : 1);
        out.addProperty("isCollect", db.first("bookCollects", r -> intOf(r, "userId") == userId && intOf(r, "bookId") == id) == null ? 0 : 1);
        JsonArray collected = new JsonArray();
        db.where("notes", r -> intOf(r, "userId") == userId && intOf(r, "bookId") == id).forEach(r -> collected.add(strOf(r, "noteContent")));
        out.add("collectContent", collected);
        JsonObject history = db.first("histories", r -> intOf(r, "userId") == userId && intOf(r, "bookId") == id);
        out.addProperty("playMinute", history == null ? 0 : intOf(history, "playMinute"));
        out.addProperty("playSecond", history == null ? 0 : intOf(history, "playSecond"));
        return out;
    }

    /** A history row as BookPlayHistoryBean (id is the book's). */
    private static JsonObject historyRow(Db db, JsonObject r) {
        JsonObject book = db.byId("books", intOf(r, "bookId"));
        JsonObject row = new JsonObject();
        row.addProperty("id", intOf(r, "bookId"));
        row.addProperty("bookName", book == null ? "" : strOf(book, "bookName"));
        row.addProperty("bookPicture", book == null ? "" : strOf(book, "bookPicture"));
        row.addProperty("playMinute", intOf(r, "playMinute"));
        row.addProperty("playSecond", intOf(r, "playSecond"));
        row.addProperty("totalTime", intOf(r, "totalTime"));
        return row;
    }

    private static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }
}
