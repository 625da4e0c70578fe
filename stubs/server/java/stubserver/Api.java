// Stand-in for the app's server (the real backend can't be had here); see the class comment below.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.Data.Article;
import stubserver.Data.Coupon;
import stubserver.Data.Game;
import stubserver.Data.Gift;
import stubserver.Data.Order;
import stubserver.Data.Server;
import stubserver.Data.User;
import stubserver.Data.UserGift;

/**
 * Stand-in for the app's server (not the real one): every endpoint's logic over the in-memory
 * records of {@link Data}. Each call runs under one lock. Answers use the envelope
 * {"code":0,"msg":..,"data":..}; a failure is code 1 with a Chinese msg (HTTP 200).
 */
final class Api {
    private static final SecureRandom RND = new SecureRandom();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long MINUTE = 60_000L;

    private final Data data;
    private final String base;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();      // phone/mail -> {code, expiry}
    private final Map<String, Object[]> authCodes = new HashMap<>();  // code -> {user, expiry}
    private final Map<String, User> webSessions = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private int nextUserId, nextUserGiftId, nextCommentId;

    /** One request: its form fields, token, cookie session and client address. */
    static final class Req {
        final Map<String, String> fields;
        final String token, session, ip;
        String newSession;

        Req(Map<String, String> fields, String token, String session, String ip) {
            this.fields = fields;
            this.token = token;
            this.session = session;
            this.ip = ip;
        }

        String param(String name) {
            String v = fields.get(name);
            return v == null ? "" : v.trim();
        }

        int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static final class Answer {
        final int status;
        final String json;

        Answer(int status, String json) {
            this.status = status;
            this.json = json;
        }
    }

    /** A business failure: answered as code 1 with this message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String msg) {
            super(msg, null, false, false);
        }
    }

    /** An answer sent as it is, without the envelope (GET_LIVE, SHOW_TIPS). */
    private static final class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    Api(Data data, String base) {
        this.data = data;
        this.base = base;
        nextUserId = data.users.stream().mapToInt(u -> u.id).max().orElse(0) + 1;
        nextUserGiftId = data.user_gifts.size() + 1;
        nextCommentId = data.comments.size() + 1;
        // config and static texts
        routes.put("game_type", r -> data.game_type);
        routes.put("about_us", r -> data.about_us);
        routes.put("third_login_type", r -> data.third_login_type);
        routes.put("withdraw_config", r -> data.withdraw_config);
        routes.put("get_guide", r -> data.guide);
        routes.put("agreement", r -> m("post_title", data.agreement.get("post_title").getAsString(), "url", base + "/web/agreement",
                "privacy_title", data.agreement.get("privacy_title").getAsString(), "privacy_url", base + "/web/privacy"));
        routes.put("get_ad_pager", r -> data.ads.stream().filter(a -> a.pos.equals("splash")).findFirst()
                .map(a -> slide(a, 360, 640)).orElse(m("data", "", "type", 0, "url", "", "game_id", 0)));
        routes.put("home_data", this::homeData);
        routes.put("show_tips", this::showTips);
        routes.put("get_live", r -> new Raw(m("code", 0, "banner", data.live.banner, "hotAnchors", data.live.anchors, "allLive", data.live.rooms)));
        // accounts
        routes.put("code_base64_url", this::captcha);
        routes.put("send_phone_code", this::sendPhoneCode);
        routes.put("check_code", r -> {
            String target = r.param("phone"); // a phone, or a mail (identity check before a withdrawal)
            checkCode(target.contains("@") ? target : phone(target), r.param("code"), false);
            return m();
        });
        routes.put("send_mail_code", this::sendMailCode);
        routes.put("phone_register", this::register);
        routes.put("account_login", this::accountLogin);
        routes.put("phone_login", r -> {
            String phone = phone(r.param("phone"));
            User u = byPhone(phone);
            if (u == null) throw new Fail("该手机号未注册");
            checkCode(phone, r.param("code"), true);
            return login(u, false);
        });
        routes.put("third_login", this::guestLogin);
        routes.put("account_quick_login", r -> {
            throw new Fail("一键登录服务不可用，请使用其他方式登录");
        });
        routes.put("qq_login", r -> {
            throw new Fail("QQ登录服务不可用，请使用其他方式登录");
        });
        routes.put("user_is_ban", r -> {
            if (data.register_ban_ips.contains(r.ip)) throw new Fail("当前网络环境禁止注册");
            return m();
        });
        routes.put("check_account", r -> {
            User u = byAccount(r.param("account"));
            if (u == null) throw new Fail("账号不存在");
            if (u.phone.isEmpty()) throw new Fail("该账号未绑定手机，无法找回密码");
            return m("user_id", "" + u.id, "account", u.account, "phone", u.phone);
        });
        routes.put("retrieve_password", this::retrievePassword);
        routes.put("change_userinfo", this::changeUserinfo);
        routes.put("bind_mail", this::bindMail);
        routes.put("bind_phone", this::bindPhone);
        routes.put("real_auth", this::realAuth);
        routes.put("get_user_info", r -> user(r).no_profile ? null : userInfo(user(r))); // no record: answered without data
        routes.put("get_auth_code", r -> {
            User u = user(r);
            String code = randomCode(16);
            authCodes.put(code, new Object[]{u, now() + 5 * MINUTE});
            return code;
        });
        // games
        routes.put("game_detail", this::gameDetail);
        routes.put("game_collect", r -> {
            User u = user(r);
            Game g = game(r.param("game_id"));
            if (u.collects.remove(g.id) != null) return "2";
            u.collects.put(g.id, now());
            return "1";
        });
        routes.put("my_collect", this::myCollect);
        routes.put("get_down_url", r -> {
            Game g = game(r.param("game_id"));
            boolean cloud = r.param("is_cloud").equals("1");
            if (cloud ? g.cloud != 1 : g.sdk != 1 || g.down != 1) throw new Fail("该游戏暂不支持下载");
            return m("url", base + "/download/" + g.id + (cloud ? "_cloud" : "") + ".apk");
        });
        routes.put("down_game_mark", r -> {
            User u = user(r);
            Game g = game(r.param("game_id"));
            u.downloads.remove((Integer) g.id);
            u.downloads.add(0, g.id);
            g.downloads++;
            return m();
        });
        routes.put("game_welfare", r -> welfare(game(r.param("game_id"))));
        routes.put("game_discount", r -> page(r, data.games.stream().filter(this::hasDiscount).map(this::discountRow)));
        routes.put("game_ranking", this::ranking);
        routes.put("get_type_games", r -> {
            int cat = r.intParam("category_id", 0), sub = r.intParam("sub_category_id", 0);
            return ranked(r, data.games.stream().filter(g -> (cat == 0 || g.cat == cat) && (sub == 0 || g.sub == sub))
                    .sorted(Comparator.comparingInt((Game g) -> -g.downloads)).collect(Collectors.toList()));
        });
        routes.put("game_category", r -> data.categories.stream().flatMap(c -> c.subs.stream()
                .map(s -> m("category_id", "" + c.id, "sub_category_id", "" + s.id, "type_name", s.name))).collect(Collectors.toList()));
        routes.put("game_search", this::search);
        routes.put("search_hot", r -> data.games.stream().sorted(Comparator.comparingInt((Game g) -> -g.views)
                .thenComparingInt(g -> -g.downloads)).limit(Math.max(1, r.intParam("limit", 7))).map(this::card).collect(Collectors.toList()));
        routes.put("notice_game", r -> "" + game(r.param("tip_game_id")).id);
        routes.put("game_server", this::servers);
        routes.put("server_notice", r -> {
            User u = user(r);
            Server s = data.servers.stream().filter(x -> ("" + x.id).equals(r.param("server_id"))).findFirst()
                    .orElseThrow(() -> new Fail("区服不存在"));
            if (s.at <= now()) throw new Fail("该区服已开服");
            boolean on = !u.notices.remove(s.id) && u.notices.add(s.id);
            return m("notice_status", on ? 1 : 0);
        });
        routes.put("video_list_dz", this::videos);
        routes.put("game_comment", r -> {
            Game g = game(r.param("game_id"));
            return page(r, data.comments.stream().filter(c -> c.game == g.id).sorted(Comparator.comparingLong(c -> -c.at)).map(c -> {
                User u = byId(c.user);
                return m("id", c.id, "nickname", u == null ? "已注销用户" : u.nickname, "head_img", u == null ? "" : head(u),
                        "content", c.content, "create_time", time(c.at, "yyyy-MM-dd HH:mm"));
            }));
        });
        routes.put("add_comment", r -> {
            User u = user(r);
            Game g = game(r.param("game_id"));
            String text = r.param("content");
            if (text.isEmpty() || text.length() > 200) throw new Fail("评论内容为1-200个字");
            Data.Comment c = new Data.Comment();
            c.id = nextCommentId++;
            c.user = u.id;
            c.game = g.id;
            c.content = text;
            c.at = now();
            data.comments.add(c);
            return m("id", c.id);
        });
        // gifts and coupons
        routes.put("gift_list", this::giftList);
        routes.put("game_gift_detail", r -> {
            Game g = game(r.param("game_id"));
            User u = optUser(r);
            return page(r, data.gifts.stream().filter(x -> x.game == g.id && live(x)).map(x -> gameGift(x, u)));
        });
        routes.put("gift_det", r -> giftDet(gift(r.param("gift_id")), optUser(r)));
        routes.put("gift_receive", this::giftReceive);
        routes.put("my_gift", this::myGift);
        routes.put("delete_gift", r -> {
            User u = user(r);
            UserGift ug = data.user_gifts.stream().filter(x -> x.user == u.id && ("" + x.id).equals(r.param("gift_id"))).findFirst()
                    .orElseThrow(() -> new Fail("礼包记录不存在"));
            if (!expired(giftOf(ug))) throw new Fail("礼包未过期，不能删除");
            data.user_gifts.remove(ug);
            return m();
        });
        routes.put("coupon_list", r -> {
            Game g = game(r.param("game_id"));
            User u = optUser(r);
            return data.coupons.stream().filter(c -> c.game == g.id).map(c -> coupon(c, u)).collect(Collectors.toList());
        });
        routes.put("coupon_receive", r -> {
            User u = user(r);
            Coupon c = data.coupons.stream().filter(x -> ("" + x.id).equals(r.param("coupon_id"))).findFirst()
                    .orElseThrow(() -> new Fail("代金券不存在"));
            if (u.coupons.containsKey(c.id)) throw new Fail("您已领取过该代金券");
            if (c.surplus <= 0) throw new Fail("代金券已领完");
            c.surplus--;
            u.coupons.put(c.id, now());
            return coupon(c, u);
        });
        // news and messages
        routes.put("home_information", r -> {
            int cat = r.intParam("category", 2);
            return page(r, articles(a -> a.cat == cat).stream());
        });
        routes.put("game_news_detail", r -> {
            Game g = game(r.param("game_id"));
            return page(r, articles(a -> a.game == g.id).stream());
        });
        routes.put("news_detail", this::newsDetail);
        routes.put("msg_list", this::messages);
        // money
        routes.put("game_order", r -> {
            User u = user(r);
            List<Order> paid = data.orders.stream().filter(o -> o.user == u.id && o.status == 1)
                    .sorted(Comparator.comparingLong(o -> -o.at)).collect(Collectors.toList());
            return m("total", money(paid.stream().mapToDouble(o -> o.amount).sum()), "data", page(r, paid.stream().map(o -> m(
                    "game_name", o.game == 0 ? "平台币充值" : gameName(o.game), "order_number", o.order_no,
                    "pay_amount", money(o.amount), "pay_time", time(o.at, "yyyy-MM-dd HH:mm"), "pay_way", o.way))));
        });
        routes.put("rebate_record", r -> {
            User u = user(r);
            List<Data.Rebate> list = data.rebates.stream().filter(x -> x.user == u.id).sorted(Comparator.comparingLong(x -> -x.at))
                    .collect(Collectors.toList());
            return m("total", money(list.stream().mapToDouble(x -> Double.parseDouble(x.amount)).sum()), "data", page(r, list.stream()
                    .map(x -> m("game_name", gameName(x.game), "ratio_amount", x.amount, "create_time", time(x.at, "yyyy-MM-dd HH:mm")))));
        });
        // The orderInfo built here holds only app_id, out_trade_no, total_amount and subject, plus
        // an MD5 of the order number and amount as its sign. The Alipay app SDK expects a string
        // signed with the merchant's RSA key, carrying fields such as method, charset, sign_type
        // and biz_content, so it would not start a real payment from this answer. The order
        // newOrder stores stays at status 0, and nothing in this class marks it paid.
        routes.put("pay_alipay", r -> {
            Order o = newOrder(r, "支付宝");
            return m("orderInfo", "app_id=" + data.pay.get("alipay_appid").getAsString() + "&out_trade_no=" + o.order_no
                    + "&total_amount=" + money(o.amount) + "&subject=" + subject(o) + "&sign=" + md5(o.order_no + money(o.amount)));
        });
        // WeChat Pay's app SDK needs a prepayid from its unified-order call and a sign computed
        // with the merchant API key over the sorted parameters. This answer has no prepayid, and
        // its sign is an upper-cased MD5 of the plain concatenation of appid, partnerid, order
        // number, nonce and timestamp, so the SDK would not run a real payment from it.
        routes.put("pay_wxpay", r -> {
            Order o = newOrder(r, "微信");
            String appid = data.pay.get("wx_appid").getAsString(), partner = data.pay.get("wx_partnerid").getAsString();
            String nonce = randomCode(16);
            long ts = o.at / 1000;
            return m("appid", appid, "partnerid", partner, "out_trade_no", o.order_no, "noncestr", nonce, "timestamp", ts,
                    "package", "Sign=WXPay", "sign", md5(appid + partner + o.order_no + nonce + ts).toUpperCase());
        });
    }

    // ------------------------------------------------------------------ dispatch

    synchronized Answer call(String name, Req r) {
        Function<Req, Object> route = routes.get(name.toLowerCase());
        if (route == null) return new Answer(404, GSON.toJson(m("code", 1, "msg", "接口不存在：" + name)));
        try {
            Object result = route.apply(r);
            if (result instanceof Raw) return new Answer(200, GSON.toJson(((Raw) result).body));
            return new Answer(200, GSON.toJson(m("code", 0, "msg", "成功", "data", result)));
        } catch (Fail f) {
            return new Answer(200, GSON.toJson(m("code", 1, "msg", f.getMessage())));
        }
    }

    synchronized String lastCode(String target) {
        return lastCodes.get(target);
    }

    /** What a /download/ file name stands for, or null. */
    synchronized String downloadName(String file) {
        if (file.equals("app.apk")) return "the app's new version";
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("(\\d+)(_cloud)?\\.apk").matcher(file);
        if (!matcher.matches()) return null;
        Game g = data.games.stream().filter(x -> ("" + x.id).equals(matcher.group(1))).findFirst().orElse(null);
        if (g == null) return null;
        return "game " + g.id + (matcher.group(2) != null ? " (cloud micro-client)" : "");
    }

    // ------------------------------------------------------------------ users and codes

    private User user(Req r) {
        User u = optUser(r);
        if (u == null) throw new Fail("登录已失效，请重新登录");
        String hint = r.param("user_id");
        if (!hint.isEmpty() && !hint.equals("" + u.id)) throw new Fail("用户信息不匹配，请重新登录");
        return u;
    }

    private User optUser(Req r) {
        return r.token == null ? null : tokens.get(r.token);
    }

    private User byId(int id) {
        return data.users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    private User byAccount(String account) {
        return data.users.stream().filter(u -> u.account.equalsIgnoreCase(account)).findFirst().orElse(null);
    }

    private User byPhone(String phone) {
        return phone.isEmpty() ? null : data.users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private User byMail(String mail) {
        return mail.isEmpty() ? null : data.users.stream().filter(u -> u.email.equalsIgnoreCase(mail)).findFirst().orElse(null);
    }

    private Map<String, Object> login(User u, boolean withPassword) {
        String token = randomCode(32);
        tokens.put(token, u);
        return m("token", token, "user_id", "" + u.id, "account", u.account, "password", withPassword ? u.password : "");
    }

    /** Ends every session of the user (password change, reset, cancellation). */
    private void logoutAll(User u) {
        tokens.values().removeIf(x -> x == u);
        webSessions.values().removeIf(x -> x == u);
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return phone;
    }

    private static String password(String pwd) {
        if (!pwd.matches("[A-Za-z0-9]{6,15}")) throw new Fail("密码为6-15位字母或数字");
        return pwd;
    }

    private Object captcha(Req r) {
        String sid = r.session;
        if (sid == null || sid.isEmpty()) {
            sid = randomCode(24);
            r.newSession = sid;
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < 4; i++) digits.append(RND.nextInt(10));
        captchas.put(sid, digits.toString());
        lastCodes.put("captcha", digits.toString());
        return Base64.getEncoder().encodeToString(Png.captcha(digits.toString(), RND));
    }

    private void checkCaptcha(Req r, String given) {
        String want = r.session == null ? null : captchas.get(r.session);
        if (want == null) throw new Fail("图片验证码已失效，请点击刷新");
        if (!want.equals(given.trim())) throw new Fail("图片验证码错误");
        captchas.remove(r.session);
    }

    private String issueCode(String target, String kind) {
        String code = String.format("%06d", RND.nextInt(1_000_000));
        codes.put(target.toLowerCase(), new String[]{code, "" + (now() + 10 * MINUTE)});
        lastCodes.put(target, code);
        // Nothing here delivers the code by SMS or mail: it is only printed to the console and
        // kept in lastCodes under the target as given, where lastCode reads it back. Note that
        // checkCode looks codes up by the lower-cased target in codes, not in lastCodes.
        System.out.println("[store-server] " + kind + " code for " + target + ": " + code);
        return code;
    }

    /** Checks a phone/mail code; a used code is spent. */
    private void checkCode(String target, String code, boolean spend) {
        String[] c = codes.get(target.toLowerCase());
        if (c == null || Long.parseLong(c[1]) < now()) throw new Fail("验证码已失效，请重新获取");
        if (!c[0].equals(code)) throw new Fail("验证码错误");
        if (spend) codes.remove(target.toLowerCase());
    }

    /** code_type: 1 register, 2 login, 3 bind, 4 unbind, 5 retrieve password, 6 pay password. */
    private Object sendPhoneCode(Req r) {
        String phone = phone(r.param("phone")), type = r.param("code_type"), img = r.param("img_verify_code");
        if (img.isEmpty() && (type.equals("1") || type.equals("3") || type.equals("6"))) throw new Fail("请输入图片验证码");
        User owner = byPhone(phone);
        switch (type) {
            case "1":
            case "3":
                if (owner != null) throw new Fail(type.equals("1") ? "该手机号已注册" : "该手机号已被绑定");
                break;
            case "2":
            case "5":
                if (owner == null) throw new Fail("该手机号未注册");
                break;
            case "4":
            case "6":
                if (user(r) != owner) throw new Fail("手机号与绑定手机不一致");
                break;
            default:
        }
        if (!img.isEmpty()) checkCaptcha(r, img);
        issueCode(phone, "SMS");
        return m();
    }

    private Object sendMailCode(Req r) {
        String mail = r.param("email"), img = r.param("img_verify_code");
        if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("请输入正确的邮箱");
        if (!img.isEmpty()) checkCaptcha(r, img);
        issueCode(mail, "Mail");
        return m();
    }

    /** type 1: phone + SMS code; type 2: account (sent as "phone") + image captcha. */
    private Object register(Req r) {
        if (data.register_ban_ips.contains(r.ip)) throw new Fail("当前网络环境禁止注册");
        boolean byPhone = r.param("type").equals("1");
        String account = byPhone ? phone(r.param("phone")) : r.param("phone");
        if (!byPhone && !account.matches("[A-Za-z0-9]{6,15}")) throw new Fail("账号为6-15位字母或数字");
        String pwd = password(r.param("password"));
        String name = r.param("real_name"), idcard = r.param("idcard");
        if (!name.isEmpty() || !idcard.isEmpty()) checkRealName(name, idcard);
        else if (data.game_type.get("real_register").getAsInt() != 0) throw new Fail("请先完成实名认证");
        if (byAccount(account) != null || byPhone(account) != null) throw new Fail(byPhone ? "该手机号已注册" : "该账号已存在");
        if (byPhone) checkCode(account, r.param("code"), true);
        else checkCaptcha(r, r.param("img_verify_code"));
        User u = new User();
        u.id = nextUserId++;
        u.account = account;
        u.password = pwd;
        u.nickname = account;
        if (byPhone) u.phone = account;
        u.real_name = name;
        u.idcard = idcard.toUpperCase();
        data.users.add(u);
        Map<String, Object> out = login(u, false);
        out.remove("password");
        return out;
    }

    private Object accountLogin(Req r) {
        String account = r.param("account");
        User u = byAccount(account);
        if (u == null) u = byPhone(account);
        if (u == null || !u.password.equals(r.param("password"))) throw new Fail("账号或密码错误");
        return login(u, false);
    }

    /** Guest login: an empty account makes a new guest account with a generated password. */
    private Object guestLogin(Req r) {
        String account = r.param("account");
        if (!account.isEmpty()) {
            User u = byAccount(account);
            if (u == null || !u.guest) throw new Fail("游客账号不存在");
            return login(u, true);
        }
        User u = new User();
        do u.account = "yk" + (10_000_000 + RND.nextInt(90_000_000)); while (byAccount(u.account) != null);
        u.id = nextUserId++;
        u.password = randomCode(8);
        u.nickname = "游客" + u.account.substring(2);
        u.guest = true;
        data.users.add(u);
        return login(u, true);
    }

    private Object retrievePassword(Req r) {
        User u = byId(r.intParam("user_id", -1));
        if (u == null) throw new Fail("账号不存在");
        String phone = phone(r.param("phone"));
        if (!phone.equals(u.phone)) throw new Fail("手机号与绑定手机不一致");
        String pwd = password(r.param("password"));
        checkCode(phone, r.param("code"), true);
        u.password = pwd;
        logoutAll(u);
        return m();
    }

    private Object changeUserinfo(Req r) {
        User u = user(r);
        switch (r.param("code_type")) {
            case "nickname":
                String nick = r.param("nickname");
                if (nick.isEmpty() || nick.length() > 12) throw new Fail("昵称为1-12个字");
                u.nickname = nick;
                return m();
            case "pwd":
                if (!u.password.equals(r.param("old_password"))) throw new Fail("原密码错误");
                u.password = password(r.param("password"));
                logoutAll(u);
                return m("token", login(u, false).get("token"));
            case "qq":
                String qq = r.param("qq");
                if (!qq.matches("[1-9]\\d{4,10}")) throw new Fail("请输入正确的QQ号");
                u.qq = qq;
                return m();
            case "pay_password":
                if (!u.password.equals(r.param("old_password"))) throw new Fail("登录密码错误");
                if (u.phone.isEmpty() || !u.phone.equals(r.param("phone"))) throw new Fail("手机号与绑定手机不一致");
                String pay = password(r.param("pay_password"));
                checkCode(u.phone, r.param("code"), true);
                u.payPassword = pay;
                return m();
            default:
                throw new Fail("不支持的修改类型");
        }
    }

    /** is_bind "0" unbinds the user's mail, "1" binds a new one; both need the mail code. */
    private Object bindMail(Req r) {
        User u = user(r);
        String mail = r.param("email");
        if (r.param("is_bind").equals("0")) {
            if (u.email.isEmpty() || !u.email.equalsIgnoreCase(mail)) throw new Fail("邮箱与绑定邮箱不一致");
            checkCode(mail, r.param("code"), true);
            u.email = "";
        } else {
            User owner = byMail(mail);
            if (owner != null) throw new Fail(owner == u ? "已绑定该邮箱" : "该邮箱已被绑定");
            checkCode(mail, r.param("code"), true);
            u.email = mail;
        }
        return m();
    }

    private Object bindPhone(Req r) {
        User u = user(r);
        String phone = phone(r.param("phone"));
        if (r.param("is_bind").equals("0")) {
            if (!u.phone.equals(phone)) throw new Fail("手机号与绑定手机不一致");
            checkCode(phone, r.param("code"), true);
            u.phone = "";
        } else {
            User owner = byPhone(phone);
            if (owner != null) throw new Fail(owner == u ? "已绑定该手机号" : "该手机号已被绑定");
            checkCode(phone, r.param("code"), true);
            u.phone = phone;
        }
        return m();
    }

    private static void checkRealName(String name, String idcard) {
        if (name.length() < 2 || name.length() > 25) throw new Fail("请输入正确的姓名");
        if (!idcard.matches("\\d{15}|\\d{17}[\\dXx]")) throw new Fail("请输入正确的身份证号");
    }

    private Object realAuth(Req r) {
        User u = user(r);
        if (!u.real_name.isEmpty()) throw new Fail("您已完成实名认证");
        checkRealName(r.param("real_name"), r.param("idcard"));
        u.real_name = r.param("real_name");
        u.idcard = r.param("idcard").toUpperCase();
        return m();
    }

    private int vip(User u) {
        double paid = data.orders.stream().filter(o -> o.user == u.id && o.status == 1).mapToDouble(o -> o.amount).sum();
        return (int) data.vip_levels.stream().filter(v -> paid >= v).count();
    }

    private double bindTotal(User u) {
        return u.bind.values().stream().mapToDouble(Double::parseDouble).sum();
    }

    private Object userInfo(User u) {
        long now = now();
        int status = u.mcardEnd == 0 ? 0 : u.mcardEnd >= now ? 1 : 2;
        boolean unread = data.messages.stream().anyMatch(x -> (x.user == 0 || x.user == u.id) && !u.readMsgs.contains(x.id));
        return m("user_id", "" + u.id, "account", u.account, "nickname", u.nickname, "phone", u.phone, "email", u.email, "qq", u.qq,
                "head_img", head(u), "balance", u.balance, "bind_balance", money(bindTotal(u)), "point", "" + u.point,
                "real_name", u.real_name, "idcard", u.idcard, "vip_level", vip(u), "tip_status", unread ? 1 : 0,
                "mcard_name", data.mcard_name, "member_status", status, "end_time", status == 0 ? "" : time(u.mcardEnd, "yyyy-MM-dd"),
                "member_days", status == 1 ? (int) ((u.mcardEnd - Data.today()) / Data.DAY) + 1 : 0);
    }

    private Object showTips(Req r) {
        User u = optUser(r);
        if (u == null || (!r.param("user_id").isEmpty() && !r.param("user_id").equals("" + u.id)))
            return new Raw(m("code", "1", "message", "未登录"));
        if (u.tipShown) return new Raw(m("code", "1", "message", "已提示"));
        u.tipShown = true;
        return new Raw(m("code", "0", "message", data.tips.get("message").getAsString(), "picurl", data.tips.get("picurl").getAsString(),
                "tipurl", data.tips.get("tipurl").getAsString()));
    }

    // ------------------------------------------------------------------ games

    private Game game(String id) {
        return data.games.stream().filter(g -> ("" + g.id).equals(id)).findFirst().orElseThrow(() -> new Fail("游戏不存在"));
    }

    private String gameName(int id) {
        return data.games.stream().filter(g -> g.id == id).map(g -> g.name).findFirst().orElse("");
    }

    private String typeName(Game g) {
        return data.categories.stream().filter(c -> c.id == g.cat).map(c -> c.name).findFirst().orElse("");
    }

    private String img(int w, int h, String color) {
        return base + "/img/" + w + "x" + h + "/" + color + ".png";
    }

    private String icon(Game g) {
        return img(96, 96, g.color);
    }

    private String head(User u) {
        return img(96, 96, String.format("%06x", (u.id * 0x3A5F17) & 0x7F7F7F | 0x404040));
    }

    /** A game card: RankingBean, HomeDataBean.RecommendBean and SearchHotGameBean read it. */
    private Map<String, Object> card(Game g) {
        return m("id", g.id, "game_id", g.id, "relation_game_id", g.id, "game_name", g.name, "relation_game_name", g.name,
                "icon", icon(g), "features", g.features, "tag_name", g.tags, "dow_num", g.downloads, "game_type_name", typeName(g),
                "game_size", g.size, "sdk_version", g.sdk, "down_status", g.down, "down_port", 1, "game_score", "" + g.score);
    }

    private Map<String, Object> slide(Data.Ad a, int w, int h) {
        return m("data", img(w, h, a.color), "type", a.type, "url", a.url, "title", a.title, "game_id", a.game);
    }

    private Object homeData(Req r) {
        User u = optUser(r);
        Map<String, Object> empty = m("data", "", "type", 0, "url", "", "title", "", "game_id", 0);
        Function<String, Object> ad = pos -> data.ads.stream().filter(a -> a.pos.equals(pos)).findFirst()
                .<Object>map(a -> slide(a, 720, 300)).orElse(empty);
        return m("adv", m("slide", data.ads.stream().filter(a -> a.pos.equals("slide")).map(a -> slide(a, 720, 300)).collect(Collectors.toList()),
                        "hot", ad.apply("hot"), "new", ad.apply("new")),
                "gonggao", articles(a -> a.cat == 4),
                "recommend", data.games.stream().filter(g -> g.recommend == 1).map(this::card).collect(Collectors.toList()),
                "recent_play", u == null ? List.of() : u.downloads.stream().map(id -> card(game("" + id))).collect(Collectors.toList()),
                "hot", data.games.stream().sorted(Comparator.comparingInt((Game g) -> -g.downloads)).limit(6).map(this::card).collect(Collectors.toList()),
                "new", data.games.stream().sorted(Comparator.comparingInt((Game g) -> -g.online)).limit(6).map(this::card).collect(Collectors.toList()),
                "article", articles(a -> a.cat == 2).stream().limit(5).collect(Collectors.toList()));
    }

    private boolean hasDiscount(Game g) {
        return g.rebate != null && !g.rebate.tiers.isEmpty() || g.discount != null && g.discount.entrySet().stream()
                .anyMatch(e -> e.getKey().endsWith("_status") && e.getValue().equals("1"));
    }

    private Object gameDetail(Req r) {
        Game g = game(r.param("game_id"));
        User u = optUser(r);
        g.views++;
        List<Map<String, Object>> shots = new ArrayList<>();
        for (int i = 0; i < g.shots; i++)
            shots.add(m("type", 1, "url", img(g.screen == 1 ? 640 : 360, g.screen == 1 ? 360 : 640, g.color)));
        Data.Video v = data.videos.stream().filter(x -> x.game == g.id).findFirst().orElse(null);
        boolean discount = hasDiscount(g), coupon = data.coupons.stream().anyMatch(c -> c.game == g.id);
        // a game without screenshots gets no "screenshot" list at all
        return m("game_id", "" + g.id, "game_name", g.name, "icon", icon(g), "features", g.features, "introduction", g.intro,
                "game_type_name", typeName(g), "game_size", g.size, "game_score", "" + g.score, "dow_num", g.downloads,
                "sdk_version", g.sdk, "down_status", g.down, "screen_type", g.screen,
                "is_cloud_game", g.cloud == 1 ? "1" : "0", "cloud_game_url", g.cloud == 1 ? base + "/web/cloud_game/" + g.id : "",
                "cloud_weiduan_status", g.cloud == 1 ? "1" : "0", "vip_table_pic", img(360, 480, "f1c40f"), "tag_name", g.tags,
                "screenshot", shots.isEmpty() ? null : shots, "screenshot_video", v == null ? "" : v.url, "screenshot_video_type", "1",
                "video_cover", v == null ? "" : img(640, 360, v.color),
                "article_count", data.articles.stream().filter(a -> a.game == g.id).count(),
                "server_count", data.servers.stream().filter(s -> s.game == g.id).count(),
                "gift_count", data.gifts.stream().filter(x -> x.game == g.id && live(x)).count(),
                "is_collect", u != null && u.collects.containsKey(g.id) ? 1 : 0,
                "discount_status", discount ? "1" : "2", "coupon_status", coupon ? "1" : "2");
    }

    private Object myCollect(Req r) {
        User u = user(r);
        Map<String, List<Object>> byDate = new LinkedHashMap<>();
        u.collects.entrySet().stream().sorted(Map.Entry.comparingByValue(Comparator.reverseOrder())).forEach(e -> {
            Game g = game("" + e.getKey());
            byDate.computeIfAbsent(time(e.getValue(), "yyyy-MM-dd"), k -> new ArrayList<>())
                    .add(m("game_id", "" + g.id, "game_name", g.name, "icon", icon(g)));
        });
        return byDate.entrySet().stream().map(e -> m("date", e.getKey(), "list", e.getValue())).collect(Collectors.toList());
    }

    private Map<String, Object> discountRow(Game g) {
        Map<String, String> dc = g.discount == null ? Map.of() : g.discount;
        String ratio = g.rebate == null ? "0" : g.rebate.tiers.stream().map(t -> t.get(1))
                .max(Comparator.comparingDouble(Double::parseDouble)).orElse("0");
        return m("game_id", g.id, "relation_game_id", g.id, "relation_game_name", g.name, "icon", icon(g), "ratio", ratio,
                "game_type_name", typeName(g), "dow_num", g.downloads, "game_size", g.size, "url", base + "/web/game_det_url/" + g.id,
                "first_discount", dc.getOrDefault("first", ""), "first_status", dc.getOrDefault("first_status", "2"),
                "continue_discount", dc.getOrDefault("continue", ""), "continue_status", dc.getOrDefault("continue_status", "2"),
                "bind_first_discount", dc.getOrDefault("bind_first", ""), "bind_first_status", dc.getOrDefault("bind_first_status", "2"),
                "bind_continue_discount", dc.getOrDefault("bind_continue", ""), "bind_continue_status", dc.getOrDefault("bind_continue_status", "2"));
    }

    private Object welfare(Game g) {
        Map<String, Object> row = discountRow(g);
        List<Object> rebates = g.rebate == null ? List.of() : g.rebate.tiers.stream()
                .map(t -> m("status", g.rebate.status, "money", t.get(0), "ratio", t.get(1))).collect(Collectors.toList());
        return m("rebate_list", rebates,
                "balance_list", List.of(m("first_discount", row.get("bind_first_discount"), "first_status", row.get("bind_first_status"),
                        "continue_discount", row.get("bind_continue_discount"), "continue_status", row.get("bind_continue_status"))),
                "welfare_list", List.of(m("first_discount", row.get("first_discount"), "first_status", row.get("first_status"),
                        "continue_discount", row.get("continue_discount"), "continue_status", row.get("continue_status"))));
    }

    /** type 2 new, 3 recommended, 4 downloads (1, hot, goes through get_type_games). */
    private Object ranking(Req r) {
        Comparator<Game> by;
        switch (r.param("type")) {
            case "2":
                by = Comparator.comparingInt(g -> -g.online);
                break;
            case "3":
                by = Comparator.comparingInt((Game g) -> -g.recommend).thenComparingDouble(g -> -g.score);
                break;
            default:
                by = Comparator.comparingInt(g -> -g.downloads);
        }
        return ranked(r, data.games.stream().sorted(by).collect(Collectors.toList()));
    }

    /** A page of game cards whose id is the row's rank. */
    private List<Object> ranked(Req r, List<Game> games) {
        List<Object> out = new ArrayList<>();
        int limit = Math.max(1, r.intParam("limit", 10)), from = (Math.max(1, r.intParam("page", 1)) - 1) * limit;
        for (int i = from; i < Math.min(games.size(), from + limit); i++) {
            Map<String, Object> c = card(games.get(i));
            c.put("id", i + 1);
            out.add(c);
        }
        return out;
    }

    private Object search(Req r) {
        String keyword = r.param("keyword").toLowerCase();
        User u = optUser(r);
        if (keyword.isEmpty()) return m("game", List.of(), "gift", List.of(), "article", List.of());
        return m("game", data.games.stream().filter(g -> (g.name + " " + g.features + " " + String.join(" ", g.tags)).toLowerCase().contains(keyword))
                        .map(this::card).collect(Collectors.toList()),
                "gift", data.gifts.stream().filter(x -> live(x) && (x.name + " " + gameName(x.game)).toLowerCase().contains(keyword))
                        .map(x -> giftDet(x, u)).collect(Collectors.toList()),
                "article", articles(a -> a.title.toLowerCase().contains(keyword)));
    }

    /** type 1 today (grouped by time), 2 opened, 3 upcoming; game_id narrows to one game. */
    private Object servers(Req r) {
        User u = optUser(r);
        long now = now(), t0 = Data.today();
        String type = r.param("type"), gid = r.param("game_id");
        Predicate<Server> ofGame = s -> gid.isEmpty() || ("" + s.game).equals(gid);
        if (type.equals("1")) {
            Map<String, List<Object>> byTime = new LinkedHashMap<>();
            data.servers.stream().filter(ofGame).filter(s -> s.at >= t0 && s.at < t0 + Data.DAY).sorted(Comparator.comparingLong(s -> s.at))
                    .forEach(s -> byTime.computeIfAbsent(time(s.at, "HH:mm"), k -> new ArrayList<>()).add(serverRow(s, u)));
            return byTime.entrySet().stream().map(e -> m("time", e.getKey(), "list", e.getValue())).collect(Collectors.toList());
        }
        boolean opened = type.equals("2");
        return page(r, data.servers.stream().filter(ofGame).filter(s -> opened == (s.at <= now))
                .sorted(Comparator.comparingLong(s -> opened ? -s.at : s.at)).map(s -> serverRow(s, u)));
    }

    private Map<String, Object> serverRow(Server s, User u) {
        Game g = game("" + s.game);
        return m("server_id", "" + s.id, "game_id", "" + g.id, "icon", icon(g), "game_name", g.name, "server_name", s.name,
                "start_time", time(s.at, "MM-dd HH:mm"), "down_status", g.sdk == 1 && g.down == 1 ? 1 : 0, "tag_name", g.tags,
                "notice_status", u != null && u.notices.contains(s.id) ? 1 : 0);
    }

    private Object videos(Req r) {
        User u = optUser(r);
        long now = now();
        return page(r, data.videos.stream().map(v -> {
            Game g = game("" + v.game);
            List<Data.Comment> cs = data.comments.stream().filter(c -> c.game == g.id).sorted(Comparator.comparingLong(c -> -c.at))
                    .collect(Collectors.toList());
            Server next = data.servers.stream().filter(s -> s.game == g.id && s.at > now).min(Comparator.comparingLong(s -> s.at)).orElse(null);
            return m("game_id", "" + g.id, "game_name", g.name, "relation_game_name", g.name, "icon", icon(g),
                    "video_cover", img(640, 360, v.color), "video_url", v.url, "game_type_name", typeName(g), "features", g.features,
                    "dow_num", g.downloads, "game_size", g.size, "sdk_version", g.sdk, "down_port", 1, "tag_name", g.tags,
                    "follow_num", data.users.stream().filter(x -> x.collects.containsKey(g.id)).count(),
                    "follow_status", u != null && u.collects.containsKey(g.id) ? 1 : 0,
                    "down_status", u != null && u.downloads.contains(g.id) ? 1 : 0,
                    "comment_num", "" + cs.size(), "comment", cs.stream().limit(3).map(c -> c.content).collect(Collectors.toList()),
                    "server_name", next == null ? "" : next.name, "server_time", next == null ? "" : time(next.at, "yyyy.MM.dd-HH:mm"));
        }));
    }

    // ------------------------------------------------------------------ gifts and coupons

    private Gift gift(String id) {
        return data.gifts.stream().filter(g -> ("" + g.id).equals(id)).findFirst().orElseThrow(() -> new Fail("礼包不存在"));
    }

    private Gift giftOf(UserGift ug) {
        return data.gifts.stream().filter(g -> g.id == ug.gift).findFirst().orElse(null);
    }

    private static long startOf(Gift g) {
        return Data.today() + g.start * Data.DAY;
    }

    /** End of the last valid day, or 0 when the gift never expires. */
    private static long endOf(Gift g) {
        return g.end == null ? 0 : Data.today() + (g.end + 1) * Data.DAY - 1000;
    }

    private static boolean expired(Gift g) {
        return g == null || g.end != null && endOf(g) < now();
    }

    private static boolean live(Gift g) {
        return !expired(g) && startOf(g) <= now();
    }

    private UserGift claim(Gift g, User u) {
        return u == null ? null : data.user_gifts.stream().filter(x -> x.user == u.id && x.gift == g.id).findFirst().orElse(null);
    }

    private Map<String, Object> gameGift(Gift g, User u) {
        UserGift c = claim(g, u);
        return m("gift_id", "" + g.id, "giftbag_name", g.name, "digest", g.digest, "desribe", g.desribe, "novice", c == null ? "" : c.code,
                "novice_num", g.count, "surplus", g.codes.size(), "received", c == null ? 0 : 1, "vip", g.vip,
                "start_time", startOf(g) / 1000, "end_time", endOf(g) / 1000);
    }

    private Map<String, Object> giftDet(Gift g, User u) {
        UserGift c = claim(g, u);
        Game game = game("" + g.game);
        return m("gift_id", "" + g.id, "icon", icon(game), "game_name", game.name, "giftbag_name", g.name,
                "start_time", time(startOf(g), "yyyy-MM-dd"), "end_time", g.end == null ? "永久有效" : time(endOf(g), "yyyy-MM-dd"),
                "competence", g.competence, "digest", g.digest, "desribe", g.desribe, "notice", g.notice,
                "novice", c == null ? "" : c.code, "novice_num", g.count, "surplus", g.codes.size(), "received", c == null ? 0 : 1, "vip", g.vip);
    }

    private Object giftList(Req r) {
        User u = optUser(r);
        List<Object> out = new ArrayList<>();
        for (Game g : data.games) {
            List<Object> list = data.gifts.stream().filter(x -> x.game == g.id && live(x)).map(x -> {
                UserGift c = claim(x, u);
                return m("gift_id", "" + x.id, "giftbag_name", x.name, "digest", x.digest, "novice", c == null ? "" : c.code,
                        "geted", c == null ? 0 : 1, "vip", x.vip);
            }).collect(Collectors.toList());
            if (!list.isEmpty()) out.add(m("game_id", "" + g.id, "icon", icon(g), "game_name", g.name, "gblist", list));
        }
        return out;
    }

    private Object giftReceive(Req r) {
        User u = user(r);
        Gift g = gift(r.param("gift_id"));
        if (claim(g, u) != null) throw new Fail("您已领取过该礼包");
        if (expired(g)) throw new Fail("礼包已过期");
        if (startOf(g) > now()) throw new Fail("礼包尚未开始领取");
        if (vip(u) < g.vip) throw new Fail("VIP" + g.vip + "及以上才能领取该礼包");
        if (g.codes.isEmpty()) throw new Fail("礼包已领完");
        UserGift ug = new UserGift();
        ug.id = nextUserGiftId++;
        ug.user = u.id;
        ug.gift = g.id;
        ug.code = g.codes.remove(0);
        ug.at = now();
        data.user_gifts.add(ug);
        return m("novice", ug.code);
    }

    private Object myGift(Req r) {
        User u = user(r);
        List<Object> received = new ArrayList<>(), overdue = new ArrayList<>();
        data.user_gifts.stream().filter(x -> x.user == u.id).sorted(Comparator.comparingLong(x -> -x.at)).forEach(ug -> {
            Gift g = giftOf(ug);
            if (g == null) return;
            Game game = game("" + g.game);
            (expired(g) ? overdue : received).add(m("id", ug.id, "gift_id", "" + g.id, "icon", icon(game), "game_name", game.name,
                    "gift_name", g.name, "start_time", time(startOf(g), "yyyy-MM-dd"),
                    "end_time", g.end == null ? "永久有效" : time(endOf(g), "yyyy-MM-dd"), "novice", ug.code));
        });
        return m("received", received, "overdue", overdue);
    }

    private Map<String, Object> coupon(Coupon c, User u) {
        Long got = u == null ? null : u.coupons.get(c.id);
        return m("coupon_id", "" + c.id, "coupon_name", c.name, "money", c.money, "limit_money", c.limit, "surplus", c.surplus,
                "valid_days", c.days, "received", got == null ? 0 : 1,
                "end_time", got == null ? "" : time(got + c.days * Data.DAY, "yyyy-MM-dd"));
    }

    // ------------------------------------------------------------------ news, messages, orders

    private List<Object> articles(Predicate<Article> which) {
        return data.articles.stream().filter(which).sorted(Comparator.comparingLong(a -> -a.at)).map(a -> m("article_id", a.id,
                "post_title", a.title, "thumbnail", img(200, 120, a.color), "create_time", time(a.at, "yyyy-MM-dd")))
                .collect(Collectors.toList());
    }

    private Object newsDetail(Req r) {
        Article a = data.articles.stream().filter(x -> ("" + x.id).equals(r.param("article_id"))).findFirst()
                .orElseThrow(() -> new Fail("文章不存在"));
        Map<String, Object> out = m("article_id", a.id, "post_title", a.title, "content", a.content, "thumbnail", img(200, 120, a.color),
                "create_time", time(a.at, "yyyy-MM-dd"), "article_url", base + "/web/article/" + a.id);
        Game g = data.games.stream().filter(x -> x.id == a.game).findFirst().orElse(null);
        if (g != null) {
            out.putAll(card(g));
            out.put("game_id", "" + g.id);
            out.put("game_score", g.score);
            out.put("down_url", g.sdk == 1 && g.down == 1 ? base + "/download/" + g.id + ".apk" : "");
        }
        out.put("id", a.id);
        return out;
    }

    /** The user's messages (and those to everyone), newest first; listing them marks them read. */
    private Object messages(Req r) {
        User u = user(r);
        List<Object> out = new ArrayList<>();
        data.messages.stream().filter(x -> x.user == 0 || x.user == u.id).sorted(Comparator.comparingLong(x -> -x.at)).forEach(x -> {
            out.add(m("id", x.id, "title", x.title, "content", x.content, "create_time", time(x.at, "yyyy-MM-dd HH:mm"),
                    "read_status", u.readMsgs.contains(x.id) ? 1 : 0, "jump_event", x.jump, "game_id", "" + x.game));
            u.readMsgs.add(x.id);
        });
        return out;
    }

    /** code "3" buys bound coins of game_id (needed), other codes platform coins; the order stays unpaid. */
    private Order newOrder(Req r, String way) {
        User u = user(r);
        double price;
        try {
            price = Double.parseDouble(r.param("price"));
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的金额");
        }
        if (!(price > 0) || price > 100_000) throw new Fail("请输入正确的金额");
        String code = r.param("code");
        if (!code.matches("\\d{1,2}")) throw new Fail("充值类型错误");
        Order o = new Order();
        o.user = u.id;
        o.code = Integer.parseInt(code);
        o.game = code.equals("3") ? game(r.param("game_id")).id : 0;
        o.amount = Math.round(price * 100) / 100.0;
        o.status = 0;
        o.way = way;
        o.at = now();
        o.order_no = "SO" + (o.at / 1000) + (data.orders.size() + 1);
        data.orders.add(o);
        return o;
    }

    private String subject(Order o) {
        return o.game == 0 ? "平台币充值" : gameName(o.game) + "绑币充值";
    }

    // ------------------------------------------------------------------ web pages

    private static final Map<String, String> TITLES = Map.ofEntries(Map.entry("point_url", "积分商城"),
            Map.entry("trade", "交易中心"), Map.entry("mall_task_url", "任务中心"), Map.entry("invite_url", "邀请好友"),
            Map.entry("mccard_url", "尊享卡"), Map.entry("mall_qiandao_url", "每日签到"), Map.entry("trumpet_url", "小号管理"),
            Map.entry("rebate_url", "我的返利"), Map.entry("feedback", "投诉反馈"), Map.entry("coupon_url", "我的代金券"),
            Map.entry("yun_phone", "兑换中心"), Map.entry("my_service", "客服中心"), Map.entry("game_det_url", "游戏详情"),
            Map.entry("open_h5_game", "H5游戏"), Map.entry("cloud_game", "云游戏"), Map.entry("live", "直播间"),
            Map.entry("article", "资讯"), Map.entry("agreement", "用户协议"), Map.entry("privacy", "隐私政策"));

    /** Answers a web route: {"200"/"404", html} or {"302", location, web session id}. */
    synchronized String[] web(String path, String sid) {
        String auth = "/mobile/user/check_auth_code/auth_code/";
        if (path.startsWith(auth)) {
            int sourceAt = path.indexOf("/request_source/"), redirectAt = path.indexOf("/redirect_url/");
            if (sourceAt < auth.length() || redirectAt < sourceAt) return new String[]{"404", page("页面不存在", List.of("地址不完整"))};
            String code = unb64(path.substring(auth.length(), sourceAt)), target = unb64(path.substring(redirectAt + 14));
            Object[] grant = authCodes.remove(code);
            if (grant == null || (long) grant[1] < now() || !data.users.contains(grant[0]))
                return new String[]{"200", page("登录已失效", List.of("授权码无效或已过期，请返回应用重试。"))};
            String session = randomCode(24);
            webSessions.put(session, (User) grant[0]);
            return new String[]{"302", target, session};
        }
        String[] seg = path.substring(5).split("/");
        String name = seg[0].toLowerCase(), arg = seg.length > 1 ? seg[1] : "";
        String title = TITLES.get(name);
        if (title == null) return new String[]{"404", page("页面不存在", List.of(path))};
        User u = sid == null ? null : webSessions.get(sid);
        if (u != null && !data.users.contains(u)) u = null;
        List<String> lines = new ArrayList<>();
        switch (name) {
            case "agreement":
            case "privacy":
                lines.add(data.texts.get(name).getAsString());
                break;
            case "article":
                Article a = data.articles.stream().filter(x -> ("" + x.id).equals(arg)).findFirst().orElse(null);
                if (a == null) return new String[]{"404", page("文章不存在", List.of())};
                title = a.title;
                lines.add(time(a.at, "yyyy-MM-dd"));
                lines.add(a.content);
                break;
            case "game_det_url":
            case "open_h5_game":
            case "cloud_game":
                Game g = data.games.stream().filter(x -> ("" + x.id).equals(arg)).findFirst().orElse(null);
                if (g == null) return new String[]{"404", page("游戏不存在", List.of())};
                title = g.name + " - " + title;
                lines.add(g.intro);
                if (!name.equals("game_det_url")) lines.add(u == null ? "请先登录" : "玩家：" + u.nickname + "（" + u.account + "）");
                break;
            case "live":
                lines.add("房间号：" + arg);
                break;
            case "yun_phone":
                lines.add("用户ID：" + (seg.length > 4 && seg[3].equals("user_id") ? seg[4] : ""));
                break;
            case "my_service":
                lines.add("客服QQ：" + data.about_us.get("qq").getAsString());
                break;
            default:
                if (u == null) {
                    lines.add("请先登录");
                    break;
                }
                lines.add("账号：" + u.account + "　VIP" + vip(u) + "　积分：" + u.point);
                User me = u;
                if (name.equals("coupon_url"))
                    data.coupons.stream().filter(c -> me.coupons.containsKey(c.id)).forEach(c -> lines.add(gameName(c.game) + " " + c.name));
                if (name.equals("rebate_url"))
                    data.rebates.stream().filter(x -> x.user == me.id).forEach(x -> lines.add(gameName(x.game) + " 返利 " + x.amount));
        }
        return new String[]{"200", page(title, lines)};
    }

    private static String page(String title, List<String> lines) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>").append(esc(title)).append("</title></head><body><h1>")
                .append(esc(title)).append("</h1>");
        for (String l : lines) b.append("<p>").append(esc(l)).append("</p>");
        return b.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Base64 from a URL path piece: the app's Base64.DEFAULT may hold '/', '\n' and '+'. */
    private static String unb64(String s) {
        try {
            return new String(Base64.getMimeDecoder().decode(s.replaceAll("\\s", "")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    // ------------------------------------------------------------------ small helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    /** One page (page from 1, limit default 10) of a stream. */
    private static List<Object> page(Req r, java.util.stream.Stream<? extends Object> all) {
        int limit = Math.max(1, r.intParam("limit", 10)), pg = Math.max(1, r.intParam("page", 1));
        return all.skip((long) (pg - 1) * limit).limit(limit).collect(Collectors.toList());
    }

    private static String time(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    /** Wall-clock time, read through java.time so that no test clock stands in for it. */
    static long now() {
        return java.time.Clock.systemUTC().millis();
    }

    static String randomCode(int n) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(abc.charAt(RND.nextInt(abc.length())));
        return b.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
