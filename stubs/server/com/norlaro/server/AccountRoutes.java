// Replacement backend: the paths of accounts (register, login, codes, passwords, profile, accreditation, third-party accounts).
package com.norlaro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.ThreadLocalRandom;

import static com.norlaro.server.Db.intOf;
import static com.norlaro.server.Db.strOf;

final class AccountRoutes {
    /** Third-party account fields by the app's platform type: 1 Weibo, 2 QQ, 3 WeChat. */
    private static final String[] THIRD = {"", "sianWeiboId", "qqId", "weixinId"};

    private AccountRoutes() {
    }

    static void register(ReplacementServer s) {
        s.route("app/user/getCode", c -> issueCode(c, c.need("phone", "请输入手机号")));
        s.route("app/user/getEmailCode", c -> issueCode(c, c.need("email", "请输入邮箱")));
        s.route("app/user/register", c -> {
            String account = c.need("account", "请输入手机号或邮箱");
            useCode(c, account, 2, c.s("code"));
            newUser(c.db, account, c.need("password", "请输入密码"));
            return null;
        });
        s.route("app/user/login", c -> {
            String account = c.need("account", "请输入手机号或邮箱");
            JsonObject user = registered(c, account);
            if (c.i("type", 1) == 2) {
                useCode(c, account, 1, c.s("code"));
            } else if (!strOf(user, "password").equals(c.s("password"))) {
                throw new ReplacementServer.Fail(1, "密码错误");
            }
            c.db.login(user);
            return Db.publicUser(user);
        });
        s.route("app/user/thirdLogin", c -> {
            String field = third(c);
            String thirdId = c.need("thirdId", "授权失败");
            JsonObject user = c.db.first("users", r -> thirdId.equals(strOf(r, field)));
            if (user == null) {
                throw new ReplacementServer.Fail(1, "该账号未绑定手机号");
            }
            c.db.login(user);
            return Db.publicUser(user);
        });
        s.route("app/user/bandPhone", c -> {
            String field = third(c);
            String thirdId = c.need("thirdId", "授权失败");
            String account = c.need("account", "请输入手机号或邮箱");
            String password = c.need("password", "请输入密码");
            useCode(c, account, 6, c.s("code"));
            if (c.db.first("users", r -> thirdId.equals(strOf(r, field))) != null) {
                throw new ReplacementServer.Fail(1, "该第三方账号已绑定");
            }
            JsonObject user = byAccount(c.db, account);
            if (user == null) {
                user = newUser(c.db, account, password);
                user.addProperty("nickName", c.has("nickName") ? c.s("nickName") : strOf(user, "nickName"));
                user.addProperty("head", c.s("head"));
                user.addProperty("gender", c.i("gender", 0));
            } else if (!strOf(user, "password").equals(password)) {
                throw new ReplacementServer.Fail(1, "密码错误");
            }
            user.addProperty(field, thirdId);
            c.db.login(user);
            return Db.publicUser(user);
        });
        s.route("app/mine/bindThirdAccount", c -> {
            JsonObject user = c.user();
            String field = third(c);
            String thirdId = c.s("thirdId");
            if (!thirdId.isEmpty() && c.db.first("users", r -> r != user && thirdId.equals(strOf(r, field))) != null) {
                throw new ReplacementServer.Fail(1, "该第三方账号已绑定其他账号");
            }
            user.addProperty(field, thirdId);
            return Db.publicUser(user);
        });
        s.route("app/user/forgetPassword", c -> {
            String account = c.need("account", "请输入手机号或邮箱");
            JsonObject user = registered(c, account);
            useCode(c, account, 3, c.s("code"));
            user.addProperty("password", c.need("password", "请输入密码"));
            return null;
        });
        s.route("app/user/editPassword", c -> {
            JsonObject user = own(c, c.s("account"));
            useCode(c, strOf(user, "account"), 4, c.s("code"));
            user.addProperty("password", c.need("password", "请输入密码"));
            return null;
        });
        s.route("app/user/changAccount", c -> {
            JsonObject user = own(c, c.s("account"));
            String newAccount = c.need("newAccount", "请输入新的手机号或邮箱");
            if (byAccount(c.db, newAccount) != null) {
                throw new ReplacementServer.Fail(1, "该账号已注册");
            }
            useCode(c, strOf(user, "account"), 5, c.s("code"));
            useCode(c, newAccount, 6, c.s("newCode"));
            user.addProperty("account", newAccount);
            return null;
        });
        s.route("app/mine/editUserInfo", c -> {
            JsonObject user = c.user();
            for (String key : new String[]{"head", "nickName", "province", "city", "profile", "field", "contacts",
                    "contactsPhone", "contactsAddress"}) {
                if (c.has(key)) {
                    user.addProperty(key, c.s(key));
                }
            }
            if (c.has("gender")) {
                user.addProperty("gender", c.i("gender", 0));
            }
            if (c.has("birthday")) {
                user.addProperty("birthday", Instant.ofEpochMilli(Long.parseLong(c.s("birthday").trim()))
                        .atZone(ZoneId.systemDefault()).toLocalDate().toString());
            }
            return null;
        });
        s.route("app/mine/getField", c -> {
            JsonArray out = new JsonArray();
            c.db.table("fields").forEach(r -> out.add(strOf(r, "name")));
            return out;
        });
        s.route("app/mine/getJobAndEducationList", c -> {
            int type = c.i("type", 1);
            int parentId = c.i("parentId", 0);
            JsonArray out = new JsonArray();
            for (JsonObject r : c.db.where("jobAndEducation", r -> intOf(r, "type") == type && intOf(r, "parentId") == parentId)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", intOf(r, "id"));
                row.addProperty("name", strOf(r, "name"));
                out.add(row);
            }
            return out;
        });
        s.route("app/mine/authUser", c -> {
            JsonObject auth = c.user().getAsJsonObject("userAuth");
            boolean job = c.i("type", 1) == 1;
            String status = job ? "industryStatus" : "educationStatus";
            if (intOf(auth, status) == 1) {
                throw new ReplacementServer.Fail(1, "您的认证正在审核中");
            }
            String[] keys = job ? new String[]{"industry", "position", "prove"} : new String[]{"education", "school", "certificate"};
            auth.addProperty(keys[0], c.need("parameterOne", job ? "请选择行业" : "请选择学历"));
            auth.addProperty(keys[1], c.need("parameterTwo", job ? "请选择职业" : "请输入所属院校"));
            auth.addProperty(keys[2], c.need("image", "请上传相关证明"));
            if (job) {
                auth.addProperty("company", c.need("parameterThree", "请输入公司名称"));
            }
            auth.addProperty(status, 1);
            return null;
        });
    }

    /** Sends a new 4-digit code to the account (kept per account and type); codes to change one's own account are also answered. */
    private static Object issueCode(Call c, String account) throws ReplacementServer.Fail {
        int type = c.i("type", 0);
        boolean known = byAccount(c.db, account) != null;
        if (type == 2 && known) {
            throw new ReplacementServer.Fail(1, "该账号已注册");
        }
        if ((type == 1 || type == 3 || type == 4 || type == 5) && !known) {
            throw new ReplacementServer.Fail(1, "该账号未注册");
        }
        if (type == 4 || type == 5) {
            own(c, account);
        }
        String code = String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
        c.db.remove("codes", r -> account.equals(strOf(r, "account")) && intOf(r, "type") == type);
        JsonObject row = new JsonObject();
        row.addProperty("account", account);
        row.addProperty("type", type);
        row.addProperty("code", code);
        c.db.table("codes").add(row);
        if (type != 4 && type != 5) {
            return null;
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        return out;
    }

    /** Checks and spends the code issued to the account for this type. */
    private static void useCode(Call c, String account, int type, String code) throws ReplacementServer.Fail {
        if (!c.db.remove("codes", r -> account.equals(strOf(r, "account")) && intOf(r, "type") == type
                && strOf(r, "code").equals(code))) {
            throw new ReplacementServer.Fail(1, "验证码错误");
        }
    }

    private static String third(Call c) throws ReplacementServer.Fail {
        int type = c.i("type", 0);
        if (type < 1 || type >= THIRD.length) {
            throw new ReplacementServer.Fail(2003, "参数错误");
        }
        return THIRD[type];
    }

    private static JsonObject byAccount(Db db, String account) {
        return db.first("users", r -> account.equalsIgnoreCase(strOf(r, "account")));
    }

    private static JsonObject registered(Call c, String account) throws ReplacementServer.Fail {
        JsonObject user = byAccount(c.db, account);
        if (user == null) {
            throw new ReplacementServer.Fail(1, "该账号未注册");
        }
        return user;
    }

    /** The logged-in user, who must own the given account. */
    private static JsonObject own(Call c, String account) throws ReplacementServer.Fail {
        JsonObject user = c.user();
        if (!strOf(user, "account").equalsIgnoreCase(account)) {
            throw new ReplacementServer.Fail(1, "账号不一致");
        }
        return user;
    }

    private static JsonObject newUser(Db db, String account, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("account", account);
        user.addProperty("password", password);
        user.addProperty("nickName", account.contains("@") ? account.substring(0, account.indexOf('@')) : "书友" + account.substring(account.length() - 4));
        for (String key : new String[]{"head", "birthday", "province", "city", "profile", "field", "job", "education", "contacts",
                "contactsPhone", "contactsAddress", "memberEndTime", "memberNo", "qqId", "weixinId", "sianWeiboId"}) {
            user.addProperty(key, "");
        }
        for (String key : new String[]{"gender", "isVip", "score", "isFrame", "inviteCount", "energy", "usedEnergy"}) {
            user.addProperty(key, 0);
        }
        user.addProperty("userLevel", 1);
        user.addProperty("registerTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        JsonObject auth = new JsonObject();
        for (String key : new String[]{"industry", "position", "company", "prove", "education", "school", "certificate"}) {
            auth.addProperty(key, "");
        }
        auth.addProperty("industryStatus", 0);
        auth.addProperty("educationStatus", 0);
        user.add("userAuth", auth);
        return db.insert("users", user);
    }
}
