// Replacement backend: the paths of notes and comments (note categories, notes, comments, likes, reports).
package com.norlaro.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.norlaro.server.Db.intOf;
import static com.norlaro.server.Db.strOf;

final class NoteRoutes {
    private static final int PAGE_SIZE = 10;

    private NoteRoutes() {
    }

    static void register(ReplacementServer s) {
        for (String table : new String[]{"books", "cards"}) {
            for (JsonObject row : s.db.table(table)) {
                countComments(s.db, table.equals("cards"), intOf(row, "id"));
            }
        }
        s.route("app/note/getNoteClassifyList", c -> {
            int userId = c.userId();
            int parentId = c.i("parentId", 0);
            return c.db.where("noteClassifies", r -> intOf(r, "userId") == userId && intOf(r, "parentId") == parentId)
                    .stream().map(r -> noteClass(c.db, r)).collect(Collectors.toList());
        });
        s.route("app/note/addNoteClassify", c -> {
            int userId = c.userId();
            int parentId = c.i("parentId", 0);
            if (parentId != 0) {
                JsonObject parent = ownClass(c, parentId);
                if (intOf(parent, "parentId") != 0) {
                    throw new ReplacementServer.Fail(1, "子分类下不能再添加分类");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("parentId", parentId);
            row.addProperty("noteClassifyName", c.need("noteClassifyName", "请输入分类名称"));
            row.addProperty("noteClassifyIcon", c.need("noteClassifyIcon", "请选择图标"));
            return noteClass(c.db, c.db.insert("noteClassifies", row));
        });
        s.route("app/note/editNoteClassify", c -> {
            JsonObject row = ownClass(c, c.i("id", 0));
            row.addProperty("noteClassifyName", c.need("noteClassifyName", "请输入分类名称"));
            row.addProperty("noteClassifyIcon", c.need("noteClassifyIcon", "请选择图标"));
            return noteClass(c.db, row);
        });
        s.route("app/note/deleteNoteClassify", c -> {
            List<Integer> ids = c.ints("noteIds");
            for (int id : ids) {
                ownClass(c, id);
            }
            List<Integer> gone = c.db.where("noteClassifies", r -> ids.contains(intOf(r, "id")) || ids.contains(intOf(r, "parentId")))
                    .stream().map(r -> intOf(r, "id")).collect(Collectors.toList());
            c.db.remove("notes", r -> gone.contains(intOf(r, "noteClassifyId")));
            c.db.remove("noteClassifies", r -> gone.contains(intOf(r, "id")));
            return null;
        });
        s.route("app/note/moveNoteClassify", c -> {
            List<Integer> ids = c.ints("noteIds");
            int target = c.i("id", 0);
            if (ids.contains(target)) {
                throw new ReplacementServer.Fail(1, "不能移动到选中的分类里面");
            }
            if (intOf(ownClass(c, target), "parentId") != 0) {
                throw new ReplacementServer.Fail(1, "笔记分类只能移动到主分类");
            }
            for (int id : ids) {
                JsonObject row = ownClass(c, id);
                if (c.db.first("noteClassifies", r -> intOf(r, "parentId") == id) != null) {
                    throw new ReplacementServer.Fail(1, strOf(row, "noteClassifyName") + "下有子分类，不能移动");
                }
            }
            ids.forEach(id -> c.db.byId("noteClassifies", id).addProperty("parentId", target));
            return null;
        });
        s.route("app/note/getNoteList", c -> {
            int userId = c.userId();
            int classId = c.i("noteClassifyId", 0);
            int choose = c.i("isChoose", 0);
            String name = c.s("name").trim();
            List<JsonObject> rows = c.db.where("notes", r -> intOf(r, "userId") == userId
                    && (classId == 0 || intOf(r, "noteClassifyId") == classId) && (choose == 0 || intOf(r, "isChoose") == 1))
                    .stream().map(r -> note(c.db, r))
                    .filter(r -> name.isEmpty() || (strOf(r, "sentimentContent") + quoted(r) + strOf(r, "bookName")).contains(name))
                    .sorted(Comparator.comparing((JsonObject r) -> strOf(r, "createTime")).thenComparing(r -> intOf(r, "id")).reversed())
                    .collect(Collectors.toList());
            return Db.page(rows, c.i("page", 1), PAGE_SIZE);
        });
        s.route("app/note/addNote", c -> {
            int userId = c.userId();
            int classId = c.i("noteClassifyId", 0);
            if (classId != 0) {
                ownClass(c, classId);
            }
            int bookId = c.i("bookId", 0);
            if (c.db.byId("books", bookId) == null) {
                throw new ReplacementServer.Fail(1, "书籍不存在");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("bookId", bookId);
            row.addProperty("noteClassifyId", classId);
            row.addProperty("noteContent", c.need("noteContent", "笔记内容不能为空"));
            row.addProperty("sentimentContent", c.s("sentimentContent"));
            row.addProperty("isChoose", c.i("isChoose", 0));
            row.addProperty("isOpen", 0);
            row.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            return note(c.db, c.db.insert("notes", row));
        });
        s.route("app/note/editNote", c -> {
            JsonObject row = ownNote(c, c.i("id", 0));
            for (String key : new String[]{"isChoose", "isOpen"}) {
                if (c.has(key)) {
                    row.addProperty(key, c.i(key, 0));
                }
            }
            if (c.p.has("sentimentContent")) {
                row.addProperty("sentimentContent", c.s("sentimentContent"));
            }
            return note(c.db, row);
        });
        s.route("app/note/deleteNote", c -> {
            List<Integer> ids = c.ints("noteIds");
            for (int id : ids) {
                ownNote(c, id);
            }
            c.db.remove("notes", r -> ids.contains(intOf(r, "id")));
            return null;
        });
        s.route("app/note/moveNote", c -> {
            int target = c.i("id", 0);
            ownClass(c, target);
            for (int id : c.ints("noteIds")) {
                ownNote(c, id).addProperty("noteClassifyId", target);
            }
            return null;
        });

        s.route("app/book/getBookCommentList", c -> {
            JsonObject me = c.userOrNull();
            boolean card = "1".equals(c.s("isCard"));
            int id = c.i("id", 0);
            List<JsonObject> rows = commentsOf(c.db, card, id).stream()
                    .sorted(Comparator.comparingLong((JsonObject r) -> r.get("createTime").getAsLong()).thenComparing(r -> intOf(r, "id")).reversed())
                    .map(r -> comment(c.db, r, me)).collect(Collectors.toList());
            return Db.page(rows, c.i("page", 1), PAGE_SIZE);
        });
        s.route("app/book/getHotCommentList", c -> {
            JsonObject me = c.userOrNull();
            return commentsOf(c.db, "1".equals(c.s("isCard")), c.i("id", 0)).stream().map(r -> comment(c.db, r, me))
                    .sorted(Comparator.comparingInt((JsonObject r) -> intOf(r, "praiseCount")).reversed())
                    .limit(c.i("size", 5)).collect(Collectors.toList());
        });
        s.route("app/book/commentBook", c -> {
            int userId = c.userId();
            boolean card = "1".equals(c.s("isCard"));
            int id = c.i("id", 0);
            if (c.db.byId(card ? "cards" : "books", id) == null) {
                throw new ReplacementServer.Fail(1, card ? "卡片不存在" : "书籍不存在");
            }
            String content = c.need("content", "请输入评论内容");
            int replyId = c.i("replyId", 0);
            if (replyId != 0 && commentsOf(c.db, card, id).stream().noneMatch(r -> intOf(r, "id") == replyId)) {
                throw new ReplacementServer.Fail(1, "回复的评论不存在");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("targetId", id);
            row.addProperty("isCard", card ? 1 : 0);
            row.addProperty("replyId", replyId);
            row.addProperty("commentContent", content);
            row.addProperty("createTime", System.currentTimeMillis());
            c.db.insert("comments", row);
            countComments(c.db, card, id);
            return comment(c.db, row, c.user());
        });
        s.route("app/book/praiseBookComment", c -> {
            int userId = c.userId();
            int id = c.i("id", 0);
            JsonObject row = c.db.byId("comments", id);
            if (row == null) {
                throw new ReplacementServer.Fail(1, "评论不存在");
            }
            if (!c.db.remove("commentPraises", r -> intOf(r, "userId") == userId && intOf(r, "commentId") == id)) {
                JsonObject praise = new JsonObject();
                praise.addProperty("userId", userId);
                praise.addProperty("commentId", id);
                c.db.table("commentPraises").add(praise);
            }
            return comment(c.db, row, c.user());
        });
        // Shared with the messages screen: the caller's comment with this id, else the caller's notice.
        s.route("app/mine/deleteNotice", c -> {
            int userId = c.userId();
            int id = c.i("id", 0);
            JsonObject row = c.db.first("comments", r -> intOf(r, "id") == id && intOf(r, "userId") == userId);
            if (row != null) {
                c.db.remove("comments", r -> r == row);
                c.db.remove("commentPraises", r -> intOf(r, "commentId") == id);
                countComments(c.db, intOf(row, "isCard") == 1, intOf(row, "targetId"));
            } else if (!c.db.remove("notices", r -> intOf(r, "id") == id && intOf(r, "userId") == userId)) {
                throw new ReplacementServer.Fail(1, "内容不存在或已删除");
            }
            return ReplacementServer.said("删除成功", null);
        });
        s.route("app/mine/report", c -> {
            JsonObject row = new JsonObject();
            row.addProperty("userId", c.userId());
            row.addProperty("content", c.need("content", "举报内容不能为空"));
            int bookId = c.i("bookId", 0);
            int reportId = c.i("reportId", 0);
            if (c.db.byId("books", bookId) == null && c.db.byId("cards", bookId) == null) {
                throw new ReplacementServer.Fail(1, "书本ID无效");
            }
            if (c.db.byId("users", reportId) == null) {
                throw new ReplacementServer.Fail(1, "举报人信息错误");
            }
            row.addProperty("bookId", bookId);
            row.addProperty("reportId", reportId);
            row.addProperty("createTime", System.currentTimeMillis());
            return ReplacementServer.said("举报成功", c.db.insert("reports", row));
        });
    }

    private static JsonObject ownClass(Call c, int id) throws ReplacementServer.Fail {
        int userId = c.userId();
        JsonObject row = c.db.first("noteClassifies", r -> intOf(r, "id") == id && intOf(r, "userId") == userId);
        if (row == null) {
            throw new ReplacementServer.Fail(1, "分类不存在");
        }
        return row;
    }

    private static JsonObject ownNote(Call c, int id) throws ReplacementServer.Fail {
        int userId = c.userId();
        JsonObject row = c.db.first("notes", r -> intOf(r, "id") == id && intOf(r, "userId") == userId);
        if (row == null) {
            throw new ReplacementServer.Fail(1, "笔记不存在");
        }
        return row;
    }

    /** A category as NoteClassBean. */
    private static JsonObject noteClass(Db db, JsonObject row) {
        JsonObject out = row.deepCopy();
        int id = intOf(row, "id");
        out.addProperty("hasChild", db.first("noteClassifies", r -> intOf(r, "parentId") == id) == null ? 0 : 1);
        JsonObject parent = db.byId("noteClassifies", intOf(row, "parentId"));
        out.addProperty("parentName", parent == null ? "" : strOf(parent, "noteClassifyName"));
        return out;
    }

    /** A note as NotesBean, with its book's name and cover. */
    private static JsonObject note(Db db, JsonObject row) {
        JsonObject out = row.deepCopy();
        JsonObject book = db.byId("books", intOf(row, "bookId"));
        out.addProperty("bookName", book == null ? "" : strOf(book, "bookName"));
        out.addProperty("bookPicture", book == null ? "" : strOf(book, "bookPicture"));
        return out;
    }

    /** The quoted text of a note: its BookContentBean's content and child lines, or the raw text. */
    private static String quoted(JsonObject note) {
        try {
            JsonObject content = JsonParser.parseString(strOf(note, "noteContent")).getAsJsonObject();
            return strOf(content, "content") + (content.has("childCountList") ? content.get("childCountList").toString() : "");
        } catch (RuntimeException e) {
            return strOf(note, "noteContent");
        }
    }

    private static List<JsonObject> commentsOf(Db db, boolean card, int id) {
        return db.where("comments", r -> intOf(r, "targetId") == id && intOf(r, "isCard") == (card ? 1 : 0));
    }

    /** Keeps the book's or card's comment count (BookDetailBean/CardContentBean "comments") in step. */
    private static void countComments(Db db, boolean card, int id) {
        JsonObject target = db.byId(card ? "cards" : "books", id);
        if (target != null) {
            target.addProperty("comments", commentsOf(db, card, id).size());
        }
    }

    /** A comment as CommentBean: its writer, its likes, and type 1 when the caller liked it. */
    private static JsonObject comment(Db db, JsonObject row, JsonObject me) {
        int id = intOf(row, "id");
        JsonObject out = row.deepCopy();
        JsonObject user = db.byId("users", intOf(row, "userId"));
        out.addProperty("head", user == null ? "" : strOf(user, "head"));
        out.addProperty("nickName", user == null ? "" : strOf(user, "nickName"));
        out.addProperty("isVip", user == null ? 0 : intOf(user, "isVip"));
        out.addProperty("praiseCount", db.where("commentPraises", r -> intOf(r, "commentId") == id).size());
        int myId = me == null ? 0 : intOf(me, "id");
        out.addProperty("type", db.first("commentPraises", r -> intOf(r, "commentId") == id && intOf(r, "userId") == myId) == null ? 0 : 1);
        return out;
    }
}
