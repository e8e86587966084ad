// Stand-in for the app's REST backend (unavailable here): accounts, tokens and verification codes. Codes are
// kept in memory, readable through Backend.code(phone), and printed when started by ./run.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Accounts {
    private Accounts() {}

    static void register(Backend b) {
        b.open("code/send/telephone", "code/validate/telephone", "login/code", "login/password", "user/password/reset");
        b.get("code/send/telephone", r -> {
            String phone = phone(r, "telephone");
            String code = String.format("%06d", b.random.nextInt(1000000));
            b.codes.put(phone, code);
            if (b.printCodes) System.out.println("verification code for " + phone + ": " + code);
            return true;
        });
        b.post("code/validate/telephone", r -> {
            String phone = phone(r, "telephone");
            take(b, phone, r.str("code"));
            String rid = UUID.randomUUID().toString();
            b.rids.put(rid, phone);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("valid", true);
            m.put("rid", rid);
            m.put("phone", phone);
            return m;
        });
        b.post("login/code", r -> {
            String phone = phone(r, "telephone");
            take(b, phone, r.str("code"));
            return login(b, phone);
        });
        b.post("login/password", r -> {
            String phone = phone(r, "telephone");
            String pwd = r.str("password") == null ? null : b.decrypt(r.str("password"));
            if (pwd == null || !pwd.equals(b.passwords.get(phone))) throw new Backend.Fail(10011, "账号或密码错误");
            return login(b, phone);
        });
        b.post("login/logout", r -> {
            b.tokens.remove(r.token);
            return true;
        });
        b.post("user/password/reset", r -> {
            String phone = ticket(b, r, r.str("telephone"));
            String pwd = b.decrypt(r.need("password", "请输入密码"));
            if (pwd == null) throw new Backend.Fail(400, "密码无法解密");
            if (!b.phones.containsKey(phone)) throw new Backend.Fail(10012, "账号不存在");
            b.passwords.put(phone, pwd);
            return true;
        });
        b.post("user/telephone/modify", r -> {
            String old = String.valueOf(r.user().get("telephone"));
            if (!old.equals(r.str("oldTelephone"))) throw new Backend.Fail(10013, "原手机号不正确");
            ticket(b, r, old); // the rid of the old phone's check; the new phone's code was checked too
            String phone = r.need("telephone", "请输入手机号");
            if (!b.rids.values().remove(phone)) throw new Backend.Fail(10003, "验证已失效，请重新获取验证码");
            if (b.phones.containsKey(phone)) throw new Backend.Fail(10014, "该手机号已被绑定");
            b.phones.remove(old);
            b.phones.put(phone, r.userId);
            String pwd = b.passwords.remove(old);
            if (pwd != null) b.passwords.put(phone, pwd);
            r.user().put("telephone", phone);
            return true;
        });
        b.post("user/destroyApply", r -> {
            String phone = ticket(b, r, String.valueOf(r.user().get("telephone")));
            b.phones.remove(phone);
            b.passwords.remove(phone);
            b.users.remove(r.userId);
            b.tokens.values().removeIf(r.userId::equals);
            return true;
        });
    }

    private static String phone(Backend.Req r, String field) {
        String phone = r.need(field, "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Backend.Fail(10001, "手机号格式不正确");
        return phone;
    }

    /** Uses up the code sent to this phone, or fails with a business error. */
    private static void take(Backend b, String phone, String code) {
        if (code == null || !code.equals(b.codes.get(phone))) throw new Backend.Fail(10002, "验证码错误");
        b.codes.remove(phone);
    }

    /** Uses up the rid ticket, which must have been given for this phone. */
    private static String ticket(Backend b, Backend.Req r, String phone) {
        String rid = r.str("rid");
        if (rid == null || phone == null || !phone.equals(b.rids.get(rid))) throw new Backend.Fail(10003, "验证已失效，请重新获取验证码");
        b.rids.remove(rid);
        return phone;
    }

    /** Signs the phone in, creating its user on first login, and hands out a new token. */
    private static Map<String, Object> login(Backend b, String phone) {
        boolean first = !b.phones.containsKey(phone);
        String id = b.register(phone);
        String token = UUID.randomUUID().toString().replace("-", "");
        b.tokens.put(token, id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", id);
        m.put("token", token);
        m.put("unionId", "");
        m.put("openId", "");
        m.put("rid", "");
        m.put("firstLogin", first);
        return m;
    }
}
