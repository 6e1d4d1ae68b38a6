// Replacement backend: the paths of home and discovery (home feed, categories, search, publishers, cards, activities by id, texts).
package com.norlaro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.norlaro.server.Db.intOf;
import static com.norlaro.server.Db.strOf;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(ReplacementServer s) {
        s.route("app/home/getBanner", c -> {
            int position = c.i("position", 0);
            int id = c.i("id", 0);
            return c.db.where("banners", r -> intOf(r, "position") == position && (!r.has("classifyId") || intOf(r, "classifyId") == id));
        });
        s.route("app/home/getBookClassify", c -> {
            int position = c.i("position", 0);
            return c.db.where("bookClassifies", r -> !c.has("position") || intOf(r, "position") == position);
        });
        s.route("app/home2/getBookClassifyV2", c -> {
            int id = c.i("id", 0);
            JsonObject out = new JsonObject();
            for (JsonObject classify : c.db.table("bookClassifies")) {
                List<JsonObject> rows = intOf(classify, "id") != id ? List.of()
                        : books(c.db, b -> intOf(b, "bookClassifyId") == id).stream().map(HomeRoutes::classItem).collect(Collectors.toList());
                out.add(strOf(classify, "listKey"), Db.page(rows, c.i("page", 1), 10).get("list"));
            }
            return out;
        });
        s.route("app/home/getHomeClassifyBookList", c -> {
            JsonObject section = c.db.byId("homeSections", c.i("id", 0));
            List<JsonObject> rows = section == null ? List.of() : listed(AppRoutes.listBooks(c.db, AppRoutes.ids(section, "bookIds"), intOf(section, "id")));
            return Db.page(rows, c.i("page", 1), 10);
        });
        s.route("app/home/getHomeClassifyPublisherList", c -> {
            List<JsonObject> rows = c.db.table("publishers").stream().map(p -> {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "publisherName", "head", "publisherIntroduce"}) {
                    row.add(key, p.get(key));
                }
                row.addProperty("totalPlay", books(c.db, b -> intOf(b, "publisherId") == intOf(p, "id")).stream()
                        .mapToInt(b -> intOf(b, "totalPlayCount")).sum());
                return row;
            }).collect(Collectors.toList());
            return Db.page(rows, c.i("page", 1), 10);
        });
        s.route("app/home/getIsDisable", c -> {
            JsonObject book = c.db.byId("books", c.i("id", 0));
            return book == null || book.has("isDisable") && book.get("isDisable").getAsBoolean();
        });
        s.route("app/home/getActivityById", c -> {
            JsonObject activity = c.db.byId("activities", c.i("id", 0));
            if (activity == null) {
                throw new ReplacementServer.Fail(1, "活动不存在");
            }
            return activity;
        });
        s.route("app/card/collectCardEncrypt", c -> {
            int userId = c.userId();
            int cardId = c.i("cardId", 0);
            int kind = c.i("classifyType", 2);
            if (c.db.byId(kind == 3 ? "homeSections" : "cards", cardId) == null) {
                throw new ReplacementServer.Fail(1, "卡片不存在");
            }
            Predicate<JsonObject> mine = r -> intOf(r, "userId") == userId && intOf(r, "cardId") == cardId && intOf(r, "classifyType") == kind;
            c.db.remove("cardCollects", mine);
            if (c.i("operation", 1) == 1) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", userId);
                row.addProperty("cardId", cardId);
                row.addProperty("classifyType", kind);
                c.db.insert("cardCollects", row);
            }
            return null;
        });
        s.route("app/home/getPopBook", c -> books(c.db, b -> true).stream()
                .sorted(Comparator.comparingInt((JsonObject b) -> intOf(b, "totalPlayCount")).reversed()).limit(10)
                .map(b -> AppRoutes.listBook(b, 0)).collect(Collectors.toList()));
        s.route("app/home/getBookListByBookName", c -> {
            String name = c.need("name", "请输入搜索内容");
            int page = c.i("page", 1);
            List<JsonObject> byName = books(c.db, b -> strOf(b, "bookName").contains(name));
            List<JsonObject> byText = books(c.db, b -> !strOf(b, "bookName").contains(name) && text(b).contains(name));
            JsonObject out = Db.page(byName.stream().map(b -> AppRoutes.listBook(b, 0)).collect(Collectors.toList()), page, 4);
            JsonObject articles = Db.page(byText.stream().map(b -> AppRoutes.listBook(b, 0)).collect(Collectors.toList()), page, 4);
            out.add("list_c", articles.get("list"));
            out.addProperty("totalPages", Math.max(intOf(out, "totalPages"), intOf(articles, "totalPages")));
            out.addProperty("totalElements", byName.size() + byText.size());
            return out;
        });
        s.route("app/book/getPublisherDetail", c -> {
            JsonObject publisher = c.db.byId("publishers", c.i("id", 0));
            if (publisher == null) {
                throw new ReplacementServer.Fail(1, "出品人不存在");
            }
            int id = intOf(publisher, "id");
            JsonObject out = new JsonObject();
            out.add("publisherInfo", publisher);
            out.add("pageInfoDTO", Db.page(books(c.db, b -> intOf(b, "publisherId") == id).stream()
                    .map(b -> AppRoutes.listBook(b, 0)).collect(Collectors.toList()), c.i("page", 1), 4));
            return out;
        });
    }

    /** Books that are not disabled and pass the test. */
    private static List<JsonObject> books(Db db, Predicate<JsonObject> test) {
        return db.where("books", b -> !(b.has("isDisable") && b.get("isDisable").getAsBoolean()) && test.test(b));
    }

    private static List<JsonObject> listed(JsonArray rows) {
        return java.util.stream.StreamSupport.stream(rows.spliterator(), false).map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }

    /** A book as a category list row (ClassBookListItemBeanNew). */
    private static JsonObject classItem(JsonObject book) {
        JsonObject row = new JsonObject();
        row.add("bookId", book.get("id"));
        for (String key : new String[]{"bookName", "bookPicture", "bookPrice", "isVip"}) {
            row.add(key, book.get(key));
        }
        row.addProperty("recommendReason", strOf(book, "bookIntroduce"));
        row.add("bookTagList", book.get("bookContentClassifyName"));
        return row;
    }

    /** A book's text besides its name: introduction, summary and paragraphs. */
    private static String text(JsonObject book) {
        StringBuilder out = new StringBuilder(strOf(book, "bookIntroduce")).append(strOf(book, "bookSummary"));
        if (book.has("catalogBookContentDTOS")) {
            for (JsonElement catalog : book.getAsJsonArray("catalogBookContentDTOS")) {
                for (JsonElement row : catalog.getAsJsonObject().getAsJsonArray("contentDTOS")) {
                    out.append(strOf(row.getAsJsonObject(), "content"));
                }
            }
        }
        return out.toString();
    }
}
