// Replacement backend: the paths of commerce (points, goods, orders, coupons, VIP prices and paying, purchased books, collections).
package com.norlaro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.norlaro.server.Db.intOf;
import static com.norlaro.server.Db.strOf;

final class CommerceRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private CommerceRoutes() {
    }

    static void register(ReplacementServer s) {
        s.route("app/score/getScoreRecordList", c -> {
            int id = c.userId();
            return Db.page(newestFirst(c.db.where("scoreRecords", r -> intOf(r, "userId") == id)), c.i("page", 1), 10);
        });
        s.route("app/score/getGoodsList", c -> Db.page(c.db.table("goods"), c.i("page", 1), 10));
        s.route("app/score/getGoodsDetail", c -> {
            JsonObject goods = c.db.byId("goods", c.i("id", 0));
            if (goods == null) {
                throw new ReplacementServer.Fail(1, "商品不存在");
            }
            JsonObject out = goods.deepCopy();
            out.add("goodsSpecList", ReplacementServer.GSON.toJsonTree(c.db.where("goodsSpecs", r -> intOf(r, "goodsId") == intOf(goods, "id"))));
            return out;
        });
        s.route("app/score/createOrder", c -> {
            JsonObject user = c.user();
            JsonObject spec = c.db.byId("goodsSpecs", c.i("id", 0));
            if (spec == null) {
                throw new ReplacementServer.Fail(1, "请选择规格");
            }
            int count = c.i("count", 1);
            JsonObject goods = c.db.byId("goods", intOf(spec, "goodsId"));
            boolean virtual = intOf(goods, "goodsType") == 1;
            if (!virtual && strOf(user, "contactsAddress").isEmpty()) {
                throw new ReplacementServer.Fail(1, "请填写收货地址");
            }
            checkExchange(user, spec, count);
            JsonObject order = new JsonObject();
            order.addProperty("userId", intOf(user, "id"));
            order.addProperty("createTime", LocalDateTime.now().format(TIME));
            order.addProperty("specId", intOf(spec, "id"));
            order.addProperty("goodsName", strOf(goods, "goodsName"));
            order.addProperty("goodsImage", strOf(spec, "specImage").isEmpty() ? strOf(goods, "goodsImage").split(",")[0] : strOf(spec, "specImage"));
            order.addProperty("goodsProfile", strOf(goods, "goodsProfile"));
            order.addProperty("goodsSpecs", strOf(spec, "specName"));
            order.addProperty("goodsPrice", intOf(spec, "score"));
            order.addProperty("goodsCount", count);
            order.addProperty("totalPrice", intOf(spec, "score") * count);
            order.addProperty("payPrice", intOf(spec, "score") * count);
            for (String key : new String[]{"contacts", "contactsPhone", "contactsAddress"}) {
                order.addProperty(key, virtual ? "" : strOf(user, key));
            }
            order.addProperty("expressCompay", "");
            order.addProperty("expressNum", "");
            order.addProperty("status", 1);
            order.addProperty("orderType", virtual ? 3 : 1);
            c.db.insert("scoreOrders", order);
            order.addProperty("orderNum", String.format("S%d%04d", System.currentTimeMillis(), intOf(order, "id")));
            return order;
        });
        s.route("app/score/submitOrder", c -> {
            JsonObject user = c.user();
            JsonObject order = ownOrder(c);
            if (intOf(order, "status") != 1) {
                throw new ReplacementServer.Fail(1, "订单已提交");
            }
            JsonObject spec = c.db.byId("goodsSpecs", intOf(order, "specId"));
            int count = intOf(order, "goodsCount");
            checkExchange(user, spec, count);
            if (intOf(spec, "stock") != -1) {
                spec.addProperty("stock", intOf(spec, "stock") - count);
            }
            addScore(c.db, user, "兑换" + strOf(order, "goodsName"), -intOf(order, "totalPrice"));
            if (intOf(order, "orderType") != 3) {
                for (String key : new String[]{"contacts", "contactsPhone", "contactsAddress"}) {
                    order.addProperty(key, strOf(user, key));
                }
            }
            order.addProperty("status", intOf(order, "orderType") == 3 ? 4 : 2);
            return null;
        });
        s.route("app/score/getOrderList", c -> {
            int id = c.userId();
            int state = c.i("orderState", 1);
            return Db.page(newestFirst(c.db.where("scoreOrders", r -> intOf(r, "userId") == id
                    && (state == 1 ? intOf(r, "status") >= 2 : intOf(r, "status") == state))), c.i("page", 1), 10);
        });
        s.route("app/score/receivingGoods", c -> {
            JsonObject order = ownOrder(c);
            if (intOf(order, "status") != 3) {
                throw new ReplacementServer.Fail(1, "订单未发货");
            }
            order.addProperty("status", 4);
            return null;
        });
        s.route("app/mine/getCouponList", c -> {
            int id = c.userId();
            List<JsonObject> rows = c.db.where("coupons", r -> intOf(r, "userId") == id).stream().map(CommerceRoutes::coupon).collect(Collectors.toList());
            return Db.page(rows, c.i("page", 1), c.i("size", 10));
        });
        s.route("app/mine/getCanUseCoupon", c -> {
            int id = c.userId();
            int type = c.i("type", 0);
            return c.db.where("coupons", r -> intOf(r, "userId") == id && (intOf(r, "scope") == 0 || intOf(r, "scope") == type))
                    .stream().map(CommerceRoutes::coupon).filter(r -> intOf(r, "state") == 1).collect(Collectors.toList());
        });
        s.route("app/mine/getMemberPriceList", c -> {
            JsonObject user = c.userOrNull();
            boolean first = user == null || c.db.first("payOrders", r -> intOf(r, "userId") == intOf(user, "id")
                    && intOf(r, "type") == 1 && intOf(r, "status") == 1) == null;
            JsonArray out = new JsonArray();
            for (JsonObject plan : c.db.table("memberPrices")) {
                JsonObject row = plan.deepCopy();
                row.addProperty("enableFirstPrice", first && plan.get("firstPrice").getAsDouble() >= 0 ? 1 : 0);
                out.add(row);
            }
            return out;
        });
        s.route("pay/createOrder", c -> createPayOrder(c));
        s.route("app/mine/getBuyBookList", c -> {
            int id = c.userId();
            List<JsonObject> books = newestFirst(c.db.where("purchases", r -> intOf(r, "userId") == id)).stream()
                    .map(r -> c.db.byId("books", intOf(r, "bookId"))).filter(b -> b != null).map(b -> AppRoutes.listBook(b, 0))
                    .collect(Collectors.toList());
            return Db.page(books, c.i("page", 1), 10);
        });
        s.route("app/book/getUserCollectBookList", c -> {
            int id = c.userId();
            List<JsonObject> books = c.db.where("bookCollects", r -> intOf(r, "userId") == id).stream()
                    .map(r -> c.db.byId("books", intOf(r, "bookId"))).filter(b -> b != null).map(b -> AppRoutes.listBook(b, 0))
                    .collect(Collectors.toList());
            return Db.page(books, c.i("page", 1), c.i("size", 10));
        });
        s.route("app/book/deleteCollectBook", c -> {
            int id = c.userId();
            List<Integer> bookIds = c.ints("bookIdList");
            if (bookIds.isEmpty()) {
                throw new ReplacementServer.Fail(1, "请选择要删除的书籍");
            }
            c.db.remove("bookCollects", r -> intOf(r, "userId") == id && bookIds.contains(intOf(r, "bookId")));
            return ReplacementServer.said("删除成功", null);
        });
    }

    /** Points and stock rules of an exchange. */
    private static void checkExchange(JsonObject user, JsonObject spec, int count) throws ReplacementServer.Fail {
        if (count < 1) {
            throw new ReplacementServer.Fail(1, "数量错误");
        }
        if (intOf(spec, "stock") != -1 && intOf(spec, "stock") < count) {
            throw new ReplacementServer.Fail(1, "库存不足");
        }
        if (intOf(user, "score") < intOf(spec, "score") * count) {
            throw new ReplacementServer.Fail(1, "积分不足");
        }
    }

    private static JsonObject ownOrder(Call c) throws ReplacementServer.Fail {
        int id = c.userId();
        JsonObject order = c.db.byId("scoreOrders", c.i("id", 0));
        if (order == null || intOf(order, "userId") != id) {
            throw new ReplacementServer.Fail(1, "订单不存在");
        }
        return order;
    }

    /** Changes the user's points and appends the change to scoreRecords. */
    static void addScore(Db db, JsonObject user, String name, int change) {
        user.addProperty("score", intOf(user, "score") + change);
        JsonObject record = new JsonObject();
        record.addProperty("userId", intOf(user, "id"));
        record.addProperty("name", name);
        record.addProperty("mathType", change >= 0 ? 1 : 2);
        record.addProperty("number", Math.abs(change));
        record.addProperty("createTime", LocalDateTime.now().format(TIME));
        db.insert("scoreRecords", record);
    }

    /** A coupon as MyCouponBean.ListBean, an unused one past its expiry date as expired (3). */
    private static JsonObject coupon(JsonObject row) {
        JsonObject out = row.deepCopy();
        String expire = strOf(row, "expireTime");
        if (intOf(row, "state") == 1 && !expire.isEmpty() && LocalDate.parse(expire).isBefore(LocalDate.now())) {
            out.addProperty("state", 3);
        }
        return out;
    }

    /** A VIP plan (type 1) or book (type 2) order: priced here, paid by the provider, or at once when nothing is left to pay. */
    private static JsonObject createPayOrder(Call c) throws ReplacementServer.Fail {
        JsonObject user = c.user();
        int type = c.i("type", 0);
        int payType = c.i("payType", 0);
        if (payType != 1 && payType != 2) {
            throw new ReplacementServer.Fail(1, "请选择支付方式");
        }
        double price;
        if (type == 1) {
            JsonObject plan = c.db.byId("memberPrices", c.i("id", 0));
            if (plan == null) {
                throw new ReplacementServer.Fail(1, "请选择会员套餐");
            }
            boolean first = c.db.first("payOrders", r -> intOf(r, "userId") == intOf(user, "id") && intOf(r, "type") == 1
                    && intOf(r, "status") == 1) == null && plan.get("firstPrice").getAsDouble() >= 0;
            price = plan.get(first ? "firstPrice" : plan.get("discountPrice").getAsDouble() == -1 ? "originalPrice" : "discountPrice").getAsDouble();
        } else if (type == 2) {
            JsonObject book = c.db.byId("books", c.i("id", 0));
            if (book == null) {
                throw new ReplacementServer.Fail(1, "书籍不存在");
            }
            if (c.db.first("purchases", r -> intOf(r, "userId") == intOf(user, "id") && intOf(r, "bookId") == intOf(book, "id")) != null) {
                throw new ReplacementServer.Fail(1, "您已购买该书籍");
            }
            price = book.get("bookPrice").getAsDouble();
        } else {
            throw new ReplacementServer.Fail(1, "订单类型错误");
        }
        BigDecimal pay = BigDecimal.valueOf(price);
        JsonObject coupon = null;
        if (c.has("couponId")) {
            int couponId = c.i("couponId", 0);
            coupon = c.db.first("coupons", r -> intOf(r, "id") == couponId && intOf(r, "userId") == intOf(user, "id")
                    && (intOf(r, "scope") == 0 || intOf(r, "scope") == type));
            if (coupon == null || intOf(coupon(coupon), "state") != 1) {
                throw new ReplacementServer.Fail(1, "优惠券不可用");
            }
            BigDecimal denomination = BigDecimal.valueOf(intOf(coupon, "denomination"));
            pay = intOf(coupon, "type") == 1 ? pay.subtract(denomination) : pay.multiply(denomination).divide(BigDecimal.TEN);
        }
        pay = pay.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
        JsonObject order = new JsonObject();
        order.addProperty("userId", intOf(user, "id"));
        order.addProperty("type", type);
        order.addProperty("targetId", c.i("id", 0));
        order.addProperty("couponId", coupon == null ? 0 : intOf(coupon, "id"));
        order.addProperty("payType", payType);
        order.addProperty("price", price);
        order.addProperty("payPrice", pay);
        order.addProperty("status", 0);
        order.addProperty("createTime", LocalDateTime.now().format(TIME));
        c.db.insert("payOrders", order);
        order.addProperty("orderNum", String.format("P%d%04d", System.currentTimeMillis(), intOf(order, "id")));
        JsonObject out = new JsonObject();
        if (pay.signum() == 0) {
            paid(c.db, order);
            out.addProperty("result", "");
            out.addProperty("zeroPay", true);
            return out;
        }
        String num = strOf(order, "orderNum");
        if (payType == 1) {
            // The string has the fields of Alipay's app pay call, but Alipay expects a sign_type
            // and an RSA or RSA2 signature over the sorted, URL-encoded parameters of a registered
            // app. Here the sign is an MD5 of the order number, the amount and a secret, so the
            // real Alipay SDK would not accept this string as a payment.
            out.addProperty("result", "app_id=" + ReplacementServer.APP_ID + "&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\""
                    + num + "\",\"total_amount\":\"" + pay + "\"}&sign=" + ReplacementServer.md5(num + pay + ReplacementServer.APP_SECRET));
        } else {
            // WeChat Pay's app call takes a prepayid that WeChat's order API issues, a package
            // field set to Sign=WXPay, and a sign built from the sorted key=value pairs with the
            // merchant key. In this stub, prepayid is the local order number, package is left out
            // and sign is an MD5 of the order number, the amount and a secret.
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", ReplacementServer.APP_ID);
            wx.addProperty("partnerid", "norlaro");
            wx.addProperty("prepayid", num);
            wx.addProperty("noncestr", ReplacementServer.md5(num).substring(0, 16));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", ReplacementServer.md5(num + pay + ReplacementServer.APP_SECRET));
            out.addProperty("result", wx.toString());
        }
        out.addProperty("zeroPay", false);
        return out;
    }

    /** What the provider's payment notice does: the order is paid, its coupon used, and VIP or the book granted. */
    static void paid(Db db, JsonObject order) {
        order.addProperty("status", 1);
        JsonObject coupon = db.byId("coupons", intOf(order, "couponId"));
        if (coupon != null) {
            coupon.addProperty("state", 2);
        }
        JsonObject user = db.byId("users", intOf(order, "userId"));
        if (intOf(order, "type") == 2) {
            JsonObject purchase = new JsonObject();
            purchase.addProperty("userId", intOf(user, "id"));
            purchase.addProperty("bookId", intOf(order, "targetId"));
            db.insert("purchases", purchase);
            return;
        }
        JsonObject plan = db.byId("memberPrices", intOf(order, "targetId"));
        String end = strOf(user, "memberEndTime");
        LocalDate from = intOf(user, "isVip") == 1 && !end.isEmpty() && !LocalDate.parse(end).isBefore(LocalDate.now()) ? LocalDate.parse(end) : LocalDate.now();
        user.addProperty("isVip", 1);
        user.addProperty("memberEndTime", from.plusDays(intOf(plan, "days")).toString());
        if (strOf(user, "memberNo").isEmpty()) {
            user.addProperty("memberNo", String.format("V%04d", intOf(user, "id")));
        }
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingInt((JsonObject r) -> intOf(r, "id")).reversed());
        return rows;
    }
}
