// Stand-in for the app's server (the real backend can't be had here); see the class comment below.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server (not the real one): its in-memory records, seeded from
 * stubserver/data.json on the class path. Seed days are relative to today; "{base}" in the file
 * becomes the server's own URL.
 */
final class Data {
    JsonObject game_type, about_us, third_login_type, withdraw_config, agreement, texts, tips, pay;
    List<Integer> vip_levels = new ArrayList<>();
    String mcard_name;
    List<String> register_ban_ips = new ArrayList<>(), guide = new ArrayList<>();
    Live live;
    List<Category> categories = new ArrayList<>();
    List<Game> games = new ArrayList<>();
    List<Gift> gifts = new ArrayList<>();
    List<Coupon> coupons = new ArrayList<>();
    List<Server> servers = new ArrayList<>();
    List<Article> articles = new ArrayList<>();
    List<Video> videos = new ArrayList<>();
    List<Ad> ads = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<UserGift> user_gifts = new ArrayList<>();
    List<Rebate> rebates = new ArrayList<>();
    List<Msg> messages = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();

    static final long DAY = 86_400_000L;

    static class Live {
        String banner;
        List<Map<String, String>> anchors = new ArrayList<>(), rooms = new ArrayList<>();
    }

    static class Category {
        int id;
        String name;
        List<Category> subs = new ArrayList<>();
    }

    static class Game {
        int id, cat, sub, downloads, sdk, down, screen, online, recommend, cloud, shots;
        String name, features, intro, size, color;
        double score;
        List<String> tags = new ArrayList<>();
        RebateRule rebate;
        Map<String, String> discount;
        transient int views;
    }

    static class RebateRule {
        int status;
        List<List<String>> tiers = new ArrayList<>();
    }

    static class Gift {
        int id, game, vip, count, start;
        Integer end, left;
        String name, digest, desribe, notice, competence;
        transient List<String> codes = new ArrayList<>();
    }

    static class Coupon {
        int id, game, count, days;
        Integer left;
        String name, money, limit;
        transient int surplus;
    }

    static class Server {
        int id, game, day;
        String name, time;
        transient long at;
    }

    static class Article {
        int id, cat, game, day;
        String title, content, color;
        transient long at;
    }

    static class Video {
        int id, game;
        String url, color;
    }

    static class Ad {
        String pos, title, url, color;
        int type, game;
    }

    static class User {
        int id, point;
        Integer mcard_days;
        /** no_profile: the account signs in, but its profile lookup finds no record. */
        boolean guest, no_profile;
        String account, password, phone = "", email = "", nickname, qq = "", balance = "0.00", real_name = "", idcard = "";
        Map<String, String> bind = new LinkedHashMap<>();
        transient String payPassword = "";
        transient long mcardEnd;
        transient Map<Integer, Long> collects = new LinkedHashMap<>();
        transient List<Integer> downloads = new ArrayList<>();
        transient Set<Integer> notices = new HashSet<>(), readMsgs = new HashSet<>();
        transient Map<Integer, Long> coupons = new LinkedHashMap<>();
        transient boolean tipShown;
    }

    static class Order {
        int user, game, code, status, day;
        double amount;
        String way = "", order_no;
        transient long at;
    }

    static class UserGift {
        int id, user, gift, day;
        String code;
        transient long at;
    }

    static class Rebate {
        int user, game, day;
        String amount;
        transient long at;
    }

    static class Msg {
        int id, user, day, jump, game;
        String title, content;
        transient long at;
    }

    static class Comment {
        int id, user, game, day;
        String content;
        transient long at;
    }

    /** Midnight of today, local time. */
    static long today() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static Data load(String base) {
        try (InputStream in = Data.class.getResourceAsStream("/stubserver/data.json")) {
            if (in == null) throw new IllegalStateException("stubserver/data.json is not on the class path");
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            String text = buf.toString(StandardCharsets.UTF_8).replace("{base}", base);
            Data data = new Gson().fromJson(text, Data.class);
            data.settle();
            return data;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Turns relative days into times and hands out the gift codes. */
    private void settle() {
        // Seed records carry day offsets from today's local midnight, not fixed dates, so each
        // load recomputes them; ten is 10:00 in milliseconds and is the time of day for every
        // record except servers, e.g. day -1 gives yesterday at 10:00.
        long t0 = today(), ten = 10 * 3_600_000L;
        for (Server s : servers) s.at = t0 + s.day * DAY + LocalTime.parse(s.time).toSecondOfDay() * 1000L;
        for (Article a : articles) a.at = t0 + a.day * DAY + ten;
        for (Msg m : messages) m.at = t0 + m.day * DAY + ten;
        for (Comment c : comments) c.at = t0 + c.day * DAY + ten;
        for (Rebate r : rebates) r.at = t0 + r.day * DAY + ten;
        for (int i = 0; i < comments.size(); i++) comments.get(i).id = i + 1;
        // mcard_days counts today as its first day: the end is one second before the midnight that
        // many days ahead, so 1 ends at 23:59:59 today.
        for (User u : users) if (u.mcard_days != null) u.mcardEnd = t0 + u.mcard_days * DAY - 1000;
        for (Coupon c : coupons) c.surplus = c.left != null ? c.left : c.count;
        for (Gift g : gifts) {
            int n = g.left != null ? g.left : g.count;
            for (int i = 0; i < n; i++) g.codes.add(Api.randomCode(10));
        }
        int n = 0;
        for (Order o : orders) {
            o.at = t0 + o.day * DAY + ten;
            // The order number joins the order's time in whole seconds with its 1-based position
            // in the list, e.g. the third order gives "SO", then those seconds, then 3.
            o.order_no = "SO" + (o.at / 1000) + (++n);
        }
        for (int i = 0; i < user_gifts.size(); i++) {
            UserGift ug = user_gifts.get(i);
            ug.id = i + 1;
            ug.at = t0 + ug.day * DAY + ten;
            ug.code = Api.randomCode(10);
        }
    }
}
