// Stand-in for the app's REST backend (unavailable here): the wallet. Recharge tiers (wallet.json), recharge orders
// behind the server's real-name and under-18 gates (paid only when their payment is, which only a test's own call
// does; the first one brings the first-recharge gifts into orders' gift package), the purses, bills, real-name
// parameters (the face check never passes here, so saveUserAuth refuses), the labour contract (signed only by a
// test's own call standing for the signing service), bank cards with SMS codes,
// and withdrawals: fee and tax from wallet.json, refused without real name, contract, card, code or income (gifts
// received, from orders' record of gifts sent, which also gives the gift wall and the gift entries of the bills).
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Wallet {
    private Wallet() {}

    static final int SIGNED = 14030;

    private static final Map<Backend, Wallet.State> STATES = new ConcurrentHashMap<>();

    static final class State {
        final Map<String, Map<String, Object>> recharges = new ConcurrentHashMap<>(), cards = new ConcurrentHashMap<>();
        final List<Map<String, Object>> withdrawals = Collections.synchronizedList(new ArrayList<>());
        final Map<String, Long> stars = new ConcurrentHashMap<>();
        final Map<String, Boolean> contracts = new ConcurrentHashMap<>();
    }

    /** A test's own call, standing for the signing service: the user signed the labour contract. */
    public static void signContract(Backend b, String userId) { STATES.get(b).contracts.put(userId, true); }

    /** The recharge order was paid: its coins go to the purse of its type (called when its payment is paid). */
    static synchronized void rechargePaid(Backend b, String orderId) {
        Map<String, Object> o = STATES.get(b).recharges.get(orderId);
        if (o == null || Payments.PAID == (int) o.get("status")) return;
        // The user's first paid recharge puts the first-recharge package's gifts into their gift package.
        if (STATES.get(b).recharges.values().stream().noneMatch(x -> o.get("userId").equals(x.get("userId")) && Payments.PAID == (int) x.get("status")))
            for (var g : b.data("wallet.json").getAsJsonObject().getAsJsonObject("firstRecharge").getAsJsonArray("giftDtoList"))
                Orders.givePackageGift((String) o.get("userId"), g.getAsJsonObject().get("giftId").getAsString(), g.getAsJsonObject().get("giftCount").getAsInt());
        o.put("status", Payments.PAID);
        o.put("paymentTime", String.valueOf(System.currentTimeMillis()));
        long coins = (long) o.get("rechargeCoins");
        (1 == (int) o.get("rechargeType") ? b.coins : STATES.get(b).stars).merge((String) o.get("userId"), coins, Long::sum);
    }

    static void register(Backend b) {
        State s = new State();
        STATES.put(b, s);
        JsonObject data = b.data("wallet.json").getAsJsonObject();
        JsonObject withdrawRule = data.getAsJsonObject("withdraw");

        b.get("recharge/configList", r -> data.getAsJsonObject("rechargeTiers").get(String.valueOf(r.num("type", 1))));
        b.post("order/recharge/create", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("id", null);
            check.put("realAuthCheck", isReal(u) ? 1 : 0);
            Integer age = isReal(u) ? age((String) u.get("idCard")) : null;
            check.put("age", age);
            check.put("teenCheck", age != null && age < 18 ? 1 : 0);
            if (age == null || age < 18) return check;
            int type = r.num("rechargeType", 1);
            long coins, price;
            if (r.str("rechargeId") != null) {
                JsonObject tier = null;
                for (var e : data.getAsJsonObject("rechargeTiers").getAsJsonArray(String.valueOf(type)))
                    if (e.getAsJsonObject().get("id").getAsString().equals(r.str("rechargeId"))) tier = e.getAsJsonObject();
                if (tier == null) throw new Backend.Fail(10070, "充值档位不存在");
                coins = tier.get("iconAmount").getAsLong();
                price = tier.get("price").getAsLong();
            } else {
                price = r.num("saleAmount", 0);
                coins = price * data.getAsJsonObject("rechargeRate").get(String.valueOf(type)).getAsLong();
                if (price <= 0 || price > data.get("customMax").getAsLong() || coins != r.num("rechargeCoins", -1))
                    throw new Backend.Fail(10071, "充值金额不正确");
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", b.newId());
            o.put("orderNo", "R" + o.get("id"));
            o.put("userId", r.userId);
            o.put("rechargeType", type);
            o.put("rechargeCoins", coins);
            o.put("saleAmount", price);
            o.put("status", Payments.PENDING);
            o.put("orderTime", String.valueOf(System.currentTimeMillis()));
            s.recharges.put((String) o.get("id"), o);
            check.put("id", o.get("id"));
            return check;
        });
        b.get("order/recharge/checkFirstRecharge", r -> {
            Map<String, Object> o = s.recharges.get(r.need("orderId", "订单不存在"));
            if (o == null || !r.userId.equals(o.get("userId")) || Payments.PAID != (int) o.get("status"))
                throw new Backend.Fail(10072, "订单未支付");
            for (Map<String, Object> other : s.recharges.values())
                if (other != o && r.userId.equals(other.get("userId")) && Payments.PAID == (int) other.get("status")
                        && Long.parseLong((String) other.get("paymentTime")) <= Long.parseLong((String) o.get("paymentTime")))
                    throw new Backend.Fail(10073, "非首充订单");
            JsonObject pack = data.getAsJsonObject("firstRecharge").deepCopy();
            pack.addProperty("fileUrl", b.url() + pack.get("fileUrl").getAsString());
            return pack;
        });

        b.get("purse/coinPurseQuery", r -> {
            long income1 = income(b, r.userId, 1) - withdrawn(s, r.userId, 1), income2 = income(b, r.userId, 2) - withdrawn(s, r.userId, 2);
            Map<String, Object> m = new LinkedHashMap<>(purse(b.coins.getOrDefault(r.userId, 0L), b.spent.getOrDefault(r.userId, 0L), income1));
            m.put("diamondPurse", purse(b.coins.getOrDefault(r.userId, 0L), b.spent.getOrDefault(r.userId, 0L), income1));
            m.put("starDiamondPurse", purse(s.stars.getOrDefault(r.userId, 0L), 0, income2));
            return m;
        });
        b.post("purse/billPage", r -> {
            int coinType = r.num("coinType", 1), account = r.num("accountType", 1), tab = r.num("type", 0);
            List<Map<String, Object>> all = new ArrayList<>();
            if (account == 1) {
                for (Map<String, Object> o : s.recharges.values())
                    if (r.userId.equals(o.get("userId")) && coinType == (int) o.get("rechargeType"))
                        all.add(bill(o.get("id"), "recharge", (Payments.PAID == (int) o.get("status") ? "充值" : "充值（待支付）") + " ¥" + o.get("saleAmount"),
                                o.get("orderTime"), o.get("rechargeCoins"), 1, coinType, r.userId));
                for (Map<String, Object> o : Orders.giftsSent())
                    if (r.userId.equals(o.get("buyUserId")) && coinType == Orders.num(o.get("coinType")) && Orders.num(o.get("giftSource")) != 20)
                        all.add(bill(o.get("id"), "gift", "赠送礼物 " + o.get("giftName") + "×" + o.get("giftCount"), o.get("orderTime"), ((Number) o.get("saleAmount")).longValue(), 2, coinType, r.userId));
            } else {
                for (Map<String, Object> o : Orders.giftsSent())
                    if (r.userId.equals(o.get("beneficiaryUserId")) && coinType == Orders.num(o.get("coinType")))
                        all.add(bill(o.get("id"), "gift", "收到礼物 " + o.get("giftName") + "×" + o.get("giftCount"), o.get("orderTime"), ((Number) o.get("settleAmount")).longValue(), 1, coinType, r.userId));
                for (Map<String, Object> w : s.withdrawals)
                    if (r.userId.equals(w.get("userId")) && coinType == (int) w.get("coinType"))
                        all.add(bill(w.get("id"), "withdraw", "提现", w.get("applyTime"), w.get("withdrawCoins"), 2, coinType, r.userId));
            }
            String start = r.str("startTime"), end = r.str("endTime");
            all.removeIf(m -> tab != 0 && tab != (int) m.get("tradeType")
                    || start != null && Long.parseLong((String) m.get("createTime")) < Long.parseLong(start)
                    || end != null && Long.parseLong((String) m.get("createTime")) > Long.parseLong(end));
            all.sort(Comparator.comparing((Map<String, Object> m) -> Long.parseLong((String) m.get("createTime"))).reversed());
            return page(all, r, true);
        });

        b.post("user/getUserAuthParams", r -> {
            String name = r.need("userName", "请输入真实姓名"), idCard = r.need("idCard", "请输入身份证号");
            if (age(idCard) == null) throw new Backend.Fail(10080, "身份证号不正确");
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("userId", r.userId);
            p.put("nonce", Long.toHexString(b.random.nextLong()));
            p.put("sign", Long.toHexString(b.random.nextLong()));
            p.put("appId", "IDA-STANDIN");
            p.put("orderNo", "F" + b.newId());
            p.put("version", "1.0.0");
            p.put("licence", "stand-in");
            p.put("faceId", "face-" + p.get("orderNo"));
            return p;
        });
        // The face check of the verification service never passes here, so no real name is saved.
        b.post("user/saveUserAuth", r -> { throw new Backend.Fail(10081, "人脸核身未通过"); });
        b.get("user/getSignUrl", r -> {
            if (s.contracts.getOrDefault(r.userId, false)) throw new Backend.Fail(SIGNED, "已完成签约");
            return b.url() + "static/contract.html?userNo=" + r.user().get("userNo");
        });

        b.get("bankCard/bindDetail", r -> {
            Map<String, Object> card = new LinkedHashMap<>(s.cards.getOrDefault(r.userId, Map.of()));
            card.put("realName", r.user().get("name"));
            card.put("withdrawType", s.contracts.getOrDefault(r.userId, false) ? "1" : null);
            return card;
        });
        b.post("bankCard/bind", r -> card(b, s, r, false));
        b.post("bankCard/modify", r -> card(b, s, r, true));

        b.post("withdraw/tryCalculation", r -> {
            int coinType = r.num("coinType", 1);
            BigDecimal coins = new BigDecimal(r.need("withdrawCoins", "请输入提现金额"));
            if (coins.compareTo(withdrawRule.getAsJsonObject("minimum").get(String.valueOf(coinType)).getAsBigDecimal()) < 0)
                throw new Backend.Fail(10090, "提现金额低于最低限额");
            return calculation(data, coins, coinType);
        });
        b.post("withdraw/apply", r -> {
            int coinType = r.num("coinType", 1);
            BigDecimal coins = new BigDecimal(r.need("withdrawCoins", "请输入提现金额"));
            if (!isReal(r.user())) throw new Backend.Fail(10091, "请先完成实名认证");
            if (!s.contracts.getOrDefault(r.userId, false)) throw new Backend.Fail(10092, "请先完成劳务签约");
            Map<String, Object> card = s.cards.get(r.userId);
            if (card == null) throw new Backend.Fail(10093, "请先绑定银行卡");
            take(b, (String) card.get("telephone"), r.str("code"));
            if (coins.compareTo(withdrawRule.getAsJsonObject("minimum").get(String.valueOf(coinType)).getAsBigDecimal()) < 0)
                throw new Backend.Fail(10090, "提现金额低于最低限额");
            if (coins.compareTo(BigDecimal.valueOf(income(b, r.userId, coinType) - withdrawn(s, r.userId, coinType))) > 0)
                throw new Backend.Fail(10094, "可提现余额不足");
            Map<String, Object> w = calculation(data, coins, coinType);
            w.put("id", b.newId());
            w.put("userId", r.userId);
            w.put("status", 1);
            w.put("applyTime", String.valueOf(System.currentTimeMillis()));
            s.withdrawals.add(w);
            return true;
        });
        b.post("withdraw/page", r -> {
            String coinType = r.str("coinType");
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> w : s.withdrawals)
                if (r.userId.equals(w.get("userId")) && (coinType == null || coinType.equals(String.valueOf(w.get("coinType"))))) mine.add(w);
            Collections.reverse(mine);
            return page(mine, r, false);
        });

        // The gift wall: each catalogue gift, lit once the user received it (orders' record of gifts sent).
        List<Map<String, Object>> gifts = Orders.list(b.data("gifts.json"));
        b.get("gift/userGiftWallLight", r -> {
            long lit = gifts.stream().filter(g -> !received(r.need("userId", "用户不存在"), g.get("id")).isEmpty()).count();
            return Map.of("totalCount", gifts.size(), "litCount", lit, "unlitCount", gifts.size() - lit);
        });
        b.post("gift/userGiftWall", r -> {
            List<Map<String, Object>> wall = new ArrayList<>();
            for (Map<String, Object> g : gifts) {
                List<Map<String, Object>> got = received(r.need("userId", "用户不存在"), g.get("id"));
                if (r.num("lightType", 0) == 1 && got.isEmpty()) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : new String[]{"id", "giftName", "showImage", "staticEffect", "dynamicEffect"}) m.put(k, g.getOrDefault(k, ""));
                m.put("giftPrice", g.get("price"));
                m.put("giftCount", String.valueOf(got.stream().mapToInt(o -> Orders.num(o.get("giftCount"))).sum()));
                m.put("isLight", got.isEmpty() ? 0 : 1);
                if (!got.isEmpty()) {
                    Map<String, Object> last = got.get(got.size() - 1), from = b.users.get((String) last.get("buyUserId"));
                    m.put("giveTime", last.get("orderTime"));
                    Map<String, Object> u = new LinkedHashMap<>();
                    for (String k : new String[]{"id", "userNo", "sex", "nickName", "avatar"}) u.put(k, String.valueOf(from.getOrDefault(k, "")));
                    u.put("id", last.get("buyUserId"));
                    m.put("giveUser", u);
                }
                wall.add(m);
            }
            return page(wall, r, true);
        });
    }

    /** The gifts of this kind the user received, oldest first. */
    private static List<Map<String, Object>> received(String userId, Object giftId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : Orders.giftsSent())
            if (userId.equals(o.get("beneficiaryUserId")) && String.valueOf(giftId).equals(o.get("giftId"))) out.add(o);
        return out;
    }

    private static boolean isReal(Map<String, Object> u) { return Integer.valueOf(1).equals(u.get("authFlag")); }

    /** The age the 18-digit ID-card number gives (its checksum right), or null when it is no such number. */
    static Integer age(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) return null;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (idCard.charAt(i) - '0') * w[i];
        if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(idCard.charAt(17))) return null;
        try {
            return Period.between(LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE), LocalDate.now()).getYears();
        } catch (RuntimeException e) { return null; }
    }

    /** Coins of this type the user received as gifts (their income). */
    static long income(Backend b, String userId, int coinType) {
        long sum = 0;
        for (Map<String, Object> o : Orders.giftsSent())
            if (userId.equals(o.get("beneficiaryUserId")) && coinType == Orders.num(o.get("coinType"))) sum += ((Number) o.get("settleAmount")).longValue();
        return sum;
    }

    private static long withdrawn(State s, String userId, int coinType) {
        long sum = 0;
        synchronized (s.withdrawals) {
            for (Map<String, Object> w : s.withdrawals)
                if (userId.equals(w.get("userId")) && coinType == (int) w.get("coinType") && (int) w.get("status") != 4)
                    sum += new BigDecimal((String) w.get("withdrawCoins")).longValue();
        }
        return sum;
    }

    private static Map<String, Object> purse(long remain, long spent, long income) {
        Map<String, Object> p = new LinkedHashMap<>();
        for (String k : new String[]{"rechargeCoins", "withdrawCoins", "freezeCoins", "transferCoins"}) p.put(k, "0");
        p.put("consumeCoins", String.valueOf(spent));
        p.put("incomeCoins", String.valueOf(income));
        p.put("rechargeRemainCoins", String.valueOf(remain));
        p.put("withdrawRemainCoins", String.valueOf(income));
        return p;
    }

    private static Map<String, Object> bill(Object id, String type, String desc, Object time, Object coins, int tradeType, int coinType, String userId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(id));
        m.put("businessId", String.valueOf(id));
        m.put("businessType", type);
        m.put("businessDesc", desc);
        m.put("createTime", String.valueOf(time));
        m.put("operateCoins", String.valueOf(coins));
        m.put("operateType", tradeType);
        m.put("tradeType", tradeType);
        m.put("purseNo", "P" + userId);
        m.put("purseType", coinType);
        m.put("remark", "");
        m.put("userId", userId);
        m.put("userType", 1);
        return m;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, Backend.Req r, boolean strings) {
        int no = Math.max(1, r.num("pageNo", 1)), size = Math.max(1, r.num("pageSize", 20));
        int pages = (all.size() + size - 1) / size;
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("pageNo", strings ? String.valueOf(no) : no);
        p.put("pageSize", strings ? String.valueOf(size) : size);
        p.put("pages", strings ? String.valueOf(pages) : pages);
        p.put("total", strings ? String.valueOf(all.size()) : all.size());
        p.put("records", new ArrayList<>(all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size))));
        return p;
    }

    private static Map<String, Object> calculation(JsonObject data, BigDecimal coins, int coinType) {
        JsonObject rule = data.getAsJsonObject("withdraw");
        BigDecimal amount = coins.divide(data.getAsJsonObject("rechargeRate").get(String.valueOf(coinType)).getAsBigDecimal(), 2, RoundingMode.DOWN);
        BigDecimal fee = amount.multiply(rule.get("serviceFeeRate").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
        BigDecimal tax = amount.multiply(rule.get("taxRate").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("withdrawCoins", coins.stripTrailingZeros().toPlainString());
        m.put("coinType", coinType);
        m.put("withdrawAmount", amount.toPlainString());
        m.put("serviceFee", fee.toPlainString());
        m.put("serviceFeeRate", rule.get("serviceFeeRate").getAsBigDecimal().movePointRight(2).stripTrailingZeros().toPlainString() + "%");
        m.put("serviceFeeRemark", rule.get("serviceFeeRemark").getAsString());
        m.put("taxAmount", tax.toPlainString());
        m.put("actualAmount", amount.subtract(fee).subtract(tax).toPlainString());
        return m;
    }

    private static Object card(Backend b, State s, Backend.Req r, boolean modify) {
        if (!isReal(r.user())) throw new Backend.Fail(10091, "请先完成实名认证");
        String no = r.need("bankCardNo", "请输入正确的银行卡号"), bank = r.need("bankName", "请输入正确的开户行");
        String phone = r.need("telephone", "请输入手机号");
        if (!no.matches("\\d{12,19}")) throw new Backend.Fail(10095, "请输入正确的银行卡号");
        if (!phone.matches("1\\d{10}")) throw new Backend.Fail(10001, "手机号格式不正确");
        if (modify != s.cards.containsKey(r.userId)) throw new Backend.Fail(10096, modify ? "请先绑定银行卡" : "已绑定银行卡");
        take(b, phone, r.str("code"));
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("bankCardNo", no);
        card.put("bankName", bank);
        card.put("telephone", phone);
        s.cards.put(r.userId, card);
        return true;
    }

    /** Uses up the SMS code sent to this phone, or fails as the code login does. */
    private static void take(Backend b, String phone, String code) {
        if (code == null || !code.equals(b.codes.get(phone))) throw new Backend.Fail(10002, "验证码错误");
        b.codes.remove(phone);
    }
}
