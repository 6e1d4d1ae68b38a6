// Replacement backend: the paths of growth (clock-in, activities, energy, meditation, study plans, study data).
package com.norlaro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.norlaro.server.Db.intOf;
import static com.norlaro.server.Db.strOf;

final class GrowthRoutes {
    private GrowthRoutes() {
    }

    static void register(ReplacementServer s) {
        s.db.files.put("files/audio/meditation.wav", Db.tone(5));

        s.route("app/mine/getOrderNum", c -> {
            JsonObject user = c.user();
            int id = intOf(user, "id");
            JsonObject conf = config(c.db);
            String today = LocalDate.now().toString();
            JsonObject out = new JsonObject();
            out.addProperty("type", c.i("type", 1));
            out.addProperty("loginCount", streak(c.db, id));
            out.addProperty("todayClockIn", signed(c.db, id, LocalDate.now()));
            out.addProperty("score", intOf(user, "score"));
            for (String task : new String[]{"login", "note", "voice", "meditation"}) {
                out.addProperty(task + "Score", intOf(conf, task + "Score"));
            }
            List<JsonObject> notes = c.db.where("notes", r -> intOf(r, "userId") == id);
            List<JsonObject> plays = c.db.where("playTimes", r -> intOf(r, "userId") == id);
            List<JsonObject> medits = c.db.where("meditationRecords", r -> intOf(r, "userId") == id);
            Predicate<JsonObject> onToday = r -> today.equals(day(strOf(r, "createTime")).toString()) || today.equals(day(strOf(r, "date")).toString());
            out.addProperty("noteCount", notes.stream().filter(onToday).count());
            out.addProperty("voiceCount", plays.stream().filter(onToday).count());
            out.addProperty("meditationCount", medits.stream().filter(onToday).count());
            out.addProperty("noteTotal", notes.size());
            out.addProperty("voiceTotal", plays.stream().mapToInt(r -> intOf(r, "seconds")).sum() / 60);
            out.addProperty("meditationTotal", medits.size());
            out.addProperty("metitationMins", medits.stream().mapToInt(r -> intOf(r, "minutes")).sum());
            return out;
        });
        s.route("app/home/firstSign", c -> {
            JsonObject user = c.user();
            int id = intOf(user, "id");
            if (signed(c.db, id, LocalDate.now())) {
                throw new ReplacementServer.Fail(1, "今日已签到");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("userId", id);
            sign.addProperty("date", LocalDate.now().toString());
            c.db.table("signs").add(sign);
            JsonObject conf = config(c.db);
            addScore(c.db, user, "每日登录", intOf(conf, "signScore"));
            if (streak(c.db, id) == 7) {
                addScore(c.db, user, "连续7天登陆", intOf(conf, "loginScore"));
            }
            return null;
        });
        s.route("app/home2/signNotifyEncrypt", c -> {
            c.user().addProperty("signNotify", c.i("notify", 0) == 1 ? 1 : 0);
            return null;
        });
        s.route("app/home2/querySignNotifyEncrypt", c -> intOf(c.user(), "signNotify"));
        s.route("app/home/getShareModel", c -> {
            int type = c.i("shareType", 0);
            return c.db.where("shareModels", r -> intOf(r, "shareType") == type);
        });
        s.route("app/mine/presentBook", c -> {
            JsonObject user = c.user();
            int id = intOf(user, "id");
            int presentId = c.i("presentId", 0);
            List<JsonObject> books = c.db.where("images", r -> intOf(r, "listType") == 3);
            if (books.stream().skip(1).noneMatch(r -> intOf(r, "id") == presentId)) {
                throw new ReplacementServer.Fail(1, "暂无可捐赠的书籍");
            }
            if (c.db.first("presents", r -> intOf(r, "userId") == id && intOf(r, "presentId") == presentId) != null) {
                throw new ReplacementServer.Fail(1, "该书籍已捐赠");
            }
            int cost = intOf(c.db.table("config").get(0), "presentBookEnergy");
            if (intOf(user, "energy") - intOf(user, "usedEnergy") < cost) {
                throw new ReplacementServer.Fail(1, "能量不足");
            }
            user.addProperty("usedEnergy", intOf(user, "usedEnergy") + cost);
            JsonObject present = new JsonObject();
            present.addProperty("userId", id);
            present.addProperty("presentId", presentId);
            present.addProperty("presentCount", 1);
            present.addProperty("presentTime", now());
            c.db.insert("presents", present).addProperty("presentCode", String.format("NL%06d", intOf(present, "id")));
            return null;
        });
        s.route("app/book/getMeditation", c -> c.db.table("meditations"));
        s.route("app/book/getMeditaIntroduce", c -> c.db.table("meditaIntroduces"));
        s.route("app/book/recordMeditation", c -> {
            int minutes = c.i("meditationMin", 0);
            if (minutes <= 0) {
                throw new ReplacementServer.Fail(1, "冥想时间错误");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", c.userId());
            row.addProperty("minutes", minutes);
            row.addProperty("date", LocalDate.now().toString());
            c.db.table("meditationRecords").add(row);
            return null;
        });
        s.route("app/mine/getStudyPlan", c -> {
            int id = c.userId();
            LocalDate date = day(c.need("nowDate", "日期不能为空"));
            return c.db.where("studyPlans", r -> intOf(r, "userId") == id && date.equals(day(strOf(r, "startTime")))).stream()
                    .sorted(java.util.Comparator.comparing(r -> time(strOf(r, "startTime")))).collect(Collectors.toList());
        });
        s.route("app/mine/addStudyPlan", c -> {
            int id = c.userId();
            String content = c.need("planContent", "请输入计划内容");
            String start = c.need("startTime", "请选择开始时间");
            String end = c.need("endTime", "请选择结束时间");
            if (time(end).isBefore(time(start))) {
                throw new ReplacementServer.Fail(1, "结束时间不能早于开始时间");
            }
            JsonObject plan = new JsonObject();
            if (c.i("id", 0) > 0) {
                plan = c.db.first("studyPlans", r -> intOf(r, "id") == c.i("id", 0) && intOf(r, "userId") == id);
                if (plan == null) {
                    throw new ReplacementServer.Fail(1, "计划不存在");
                }
            }
            plan.addProperty("userId", id);
            plan.addProperty("planContent", content);
            plan.addProperty("level", c.i("level", 0));
            plan.addProperty("remind", c.i("remind", 0));
            plan.addProperty("startTime", start);
            plan.addProperty("endTime", end);
            return plan.has("id") ? plan : c.db.insert("studyPlans", plan);
        });
        s.route("app/mine/getMyBookData", c -> {
            int id = c.userId();
            JsonObject out = new JsonObject();
            out.addProperty("userDay", c.db.where("playTimes", r -> intOf(r, "userId") == id).stream()
                    .map(r -> day(strOf(r, "date"))).distinct().count());
            JsonArray stats = new JsonArray();
            JsonArray collects = new JsonArray();
            JsonArray notes = new JsonArray();
            for (Map.Entry<Integer, String> kind : classifies(c.db).entrySet()) {
                int k = kind.getKey();
                JsonObject stat = classify(kind);
                stat.addProperty("userTime", seconds(c.db, r -> intOf(r, "userId") == id, k));
                stat.addProperty("totalTime", seconds(c.db, r -> true, k));
                stats.add(stat);
                JsonObject collect = classify(kind);
                collect.addProperty("userCollect", count(c.db, "bookCollects", id, k));
                collects.add(collect);
                JsonObject note = classify(kind);
                note.addProperty("userNote", count(c.db, "notes", id, k));
                notes.add(note);
            }
            out.add("bookStatistics", stats);
            out.add("userCollectData", collects);
            out.add("userNoteData", notes);
            return out;
        });
        s.route("app/mine/getDateBookPlayTime", c -> {
            int id = c.userId();
            int kind = c.i("id", 0);
            String name = classifies(c.db).get(kind);
            if (name == null) {
                throw new ReplacementServer.Fail(1, "分类不存在");
            }
            int type = c.i("type", 1);
            LocalDate today = LocalDate.now();
            JsonArray out = new JsonArray();
            int buckets = type == 1 ? 7 : type == 2 ? today.lengthOfMonth() : 12;
            for (int i = 0; i < buckets; i++) {
                LocalDate first = type == 1 ? today.minusDays(6 - i) : type == 2 ? today.withDayOfMonth(i + 1) : today.withDayOfYear(1).plusMonths(i);
                LocalDate last = type == 3 ? YearMonth.from(first).atEndOfMonth() : first;
                JsonObject row = classify(new java.util.AbstractMap.SimpleEntry<>(kind, name));
                int secs = seconds(c.db, r -> intOf(r, "userId") == id && !day(strOf(r, "date")).isBefore(first) && !day(strOf(r, "date")).isAfter(last), kind);
                row.addProperty("userTime", secs);
                row.addProperty("totalTime", secs);
                row.addProperty("date", type == 3 ? YearMonth.from(first).toString() : first.toString());
                out.add(row);
            }
            return out;
        });
    }

    /** The scores of the clock-in tasks: {signScore, loginScore, noteScore, voiceScore, meditationScore}. */
    private static JsonObject config(Db db) {
        List<JsonObject> rows = db.table("growthConfig");
        return rows.isEmpty() ? new JsonObject() : rows.get(0);
    }

    private static boolean signed(Db db, int userId, LocalDate date) {
        return db.first("signs", r -> intOf(r, "userId") == userId && date.toString().equals(strOf(r, "date"))) != null;
    }

    /** Days signed in a row up to today (or yesterday), counted in cycles of seven. */
    private static int streak(Db db, int userId) {
        LocalDate d = LocalDate.now();
        if (!signed(db, userId, d)) {
            d = d.minusDays(1);
        }
        int n = 0;
        for (; signed(db, userId, d); d = d.minusDays(1)) {
            n++;
        }
        return n == 0 ? 0 : (n - 1) % 7 + 1;
    }

    private static void addScore(Db db, JsonObject user, String name, int number) {
        user.addProperty("score", intOf(user, "score") + number);
        JsonObject record = new JsonObject();
        record.addProperty("userId", intOf(user, "id"));
        record.addProperty("name", name);
        record.addProperty("mathType", 1);
        record.addProperty("number", number);
        record.addProperty("createTime", now());
        db.insert("scoreRecords", record);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The date of "y-M-d[ H:m[:s]]" (unpadded fields allowed); 1970-01-01 for anything else. */
    static LocalDate day(String text) {
        String[] p = text.trim().split("[ T]")[0].split("-");
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return LocalDate.of(1970, 1, 1);
        }
    }

    private static LocalDateTime time(String text) {
        String[] hm = text.trim().split(" ")[1].split(":");
        return day(text).atTime(Integer.parseInt(hm[0]), Integer.parseInt(hm[1]));
    }

    /** Book classifications (id → name) as the books name them. */
    private static Map<Integer, String> classifies(Db db) {
        Map<Integer, String> out = new TreeMap<>();
        for (JsonObject book : db.table("books")) {
            out.put(intOf(book, "bookClassifyId"), strOf(book, "bookClassifyName"));
        }
        return out;
    }

    private static JsonObject classify(Map.Entry<Integer, String> kind) {
        JsonObject row = new JsonObject();
        row.addProperty("bookClassifyId", kind.getKey());
        row.addProperty("bookClassifyName", kind.getValue());
        return row;
    }

    private static boolean inClassify(Db db, JsonObject row, int classify) {
        JsonObject book = db.byId("books", intOf(row, "bookId"));
        return book != null && intOf(book, "bookClassifyId") == classify;
    }

    private static int seconds(Db db, Predicate<JsonObject> which, int classify) {
        return db.where("playTimes", which).stream().filter(r -> inClassify(db, r, classify)).mapToInt(r -> intOf(r, "seconds")).sum();
    }

    private static int count(Db db, String table, int userId, int classify) {
        return db.where(table, r -> intOf(r, "userId") == userId && inClassify(db, r, classify)).size();
    }
}
