// Replacement backend: the paths of social, settings and services (messages, follows, user pages, help, feedback).
package com.norlaro.server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.norlaro.server.Db.intOf;
import static com.norlaro.server.Db.strOf;

final class SocialRoutes {
    private SocialRoutes() {
    }

    static void register(ReplacementServer s) {
        s.route("app/mine/getNoticeList", c -> {
            int userId = c.userId();
            List<JsonObject> rows = c.db.where("notices", r -> intOf(r, "userId") == userId).stream()
                    .sorted(Comparator.comparing((JsonObject r) -> strOf(r, "createTime")).thenComparing(r -> intOf(r, "id")).reversed())
                    .collect(Collectors.toList());
            return Db.page(rows, c.i("page", 1), c.i("size", 10));
        });
        s.route("app/mine/setAllRead", c -> {
            int userId = c.userId();
            c.db.where("notices", r -> intOf(r, "userId") == userId).forEach(r -> r.addProperty("isRead", 1));
            return null;
        });
        s.route("app/mine/getNoticeDetail", c -> {
            int userId = c.userId();
            int id = c.i("id", 0);
            JsonObject notice = c.db.first("notices", r -> intOf(r, "id") == id && intOf(r, "userId") == userId);
            if (notice == null) {
                throw new ReplacementServer.Fail(1, "消息不存在");
            }
            notice.addProperty("isRead", 1);
            return notice;
        });
        s.route("app/mine/getFriendList", c -> {
            int userId = c.userId();
            boolean fans = c.i("type", 1) == 2;
            List<JsonObject> rows = c.db.where("follows", r -> intOf(r, fans ? "followId" : "userId") == userId).stream()
                    .map(r -> c.db.byId("users", intOf(r, fans ? "userId" : "followId")))
                    .filter(u -> u != null)
                    .map(u -> {
                        JsonObject row = new JsonObject();
                        for (String key : new String[]{"id", "head", "nickName", "profile", "isVip"}) {
                            row.add(key, u.get(key));
                        }
                        row.addProperty("relation", relation(c.db, userId, intOf(u, "id")));
                        return row;
                    }).collect(Collectors.toList());
            return Db.page(rows, c.i("page", 1), c.i("size", 10));
        });
        s.route("app/mine/followUser", c -> {
            int userId = c.userId();
            int id = c.i("id", 0);
            if (c.db.byId("users", id) == null) {
                throw new ReplacementServer.Fail(1, "用户不存在");
            }
            if (id == userId) {
                throw new ReplacementServer.Fail(1, "不能关注自己");
            }
            if (!c.db.remove("follows", r -> intOf(r, "userId") == userId && intOf(r, "followId") == id)) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", userId);
                row.addProperty("followId", id);
                c.db.table("follows").add(row);
            }
            return null;
        });
        s.route("app/mine/getOtherUserInfo", c -> {
            int id = c.i("id", 0);
            JsonObject user = c.db.byId("users", id);
            if (user == null) {
                throw new ReplacementServer.Fail(1, "用户不存在");
            }
            JsonObject info = new JsonObject();
            for (String key : new String[]{"id", "head", "nickName", "isVip", "userLevel", "gender", "job", "education", "field"}) {
                info.add(key, user.get(key));
            }
            info.addProperty("fansCount", c.db.where("follows", r -> intOf(r, "followId") == id).size());
            info.addProperty("followCount", c.db.where("follows", r -> intOf(r, "userId") == id).size());
            JsonObject viewer = c.userOrNull();
            info.addProperty("relation", viewer == null || intOf(viewer, "id") == id ? 0 : relation(c.db, intOf(viewer, "id"), id));
            List<JsonObject> notes = c.db.where("notes", r -> intOf(r, "userId") == id && intOf(r, "isOpen") == 1).stream()
                    .sorted(Comparator.comparing((JsonObject r) -> intOf(r, "id")).reversed())
                    .map(r -> {
                        JsonObject row = new JsonObject();
                        JsonObject book = c.db.byId("books", intOf(r, "bookId"));
                        row.addProperty("sentimentContent", strOf(r, "sentimentContent"));
                        row.addProperty("noteContent", strOf(r, "noteContent"));
                        row.addProperty("bookId", intOf(r, "bookId"));
                        row.addProperty("bookPicture", book == null ? "" : strOf(book, "bookPicture"));
                        row.addProperty("bookName", book == null ? "" : strOf(book, "bookName"));
                        return row;
                    }).collect(Collectors.toList());
            JsonObject out = new JsonObject();
            out.add("userInfo", info);
            out.add("pageInfoDTO", Db.page(notes, c.i("page", 1), c.i("size", 10)));
            return out;
        });
        s.route("app/mine/getQuestionList", c -> Db.page(c.db.table("questions"), c.i("page", 1), 10));
        s.route("app/mine/getServicePhone", c -> {
            List<JsonObject> phones = c.db.table("servicePhones");
            return phones.isEmpty() ? "" : strOf(phones.get(0), "phone");
        });
        s.route("app/mine/feedback", c -> {
            JsonObject row = new JsonObject();
            row.addProperty("userId", c.userId());
            row.addProperty("content", c.need("content", "请输入您想说的话"));
            row.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            return c.db.insert("feedbacks", row);
        });
    }

    /** How the viewer stands to the other user: 1 not followed, 2 followed, 3 following each other. */
    static int relation(Db db, int viewer, int other) {
        boolean follows = db.first("follows", r -> intOf(r, "userId") == viewer && intOf(r, "followId") == other) != null;
        boolean followed = db.first("follows", r -> intOf(r, "userId") == other && intOf(r, "followId") == viewer) != null;
        return follows ? (followed ? 3 : 2) : 1;
    }
}
