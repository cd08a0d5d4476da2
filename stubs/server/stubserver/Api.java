// Stands in for the app's remote API: one small handler per path, each computing its reply from the in-memory tables.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import static stubserver.StubServer.s;

/**
 * Builds the path-to-handler map that the server dispatches on. routes creates one Api over the
 * given server, and each group method (home, online, user, shop, paper) registers its lambdas into
 * the shared map. Every handler reads and changes the stored rows through the where, find and need
 * helpers. Because those helpers return the row objects themselves, changes made through them
 * persist, and replies use deep copies wherever a field is added only for the caller.
 */
final class Api {
    /**
     * A handler returns the whole reply envelope. It may instead throw Refusal, whose prepared
     * reply is the answer for that request.
     */
    interface Handler {
        JsonObject handle(StubServer.Req r);
    }

    /** Ends a handler with a refusal reply (not logged in, logged in elsewhere, paid content...). */
    static final class Refusal extends RuntimeException {
        final JsonObject reply;

        Refusal(int status, String msg) {
            // Passing false for suppression and writable stack trace means no stack is captured,
            // so throwing a Refusal to end a handler is cheap. The reply is built once here,
            // always with null data.
            super(msg, null, false, false);
            reply = reply(status, msg, null);
        }
    }

    static final String NOT_LOGGED_IN = "登录已过期，请重新登录";
    static final String ELSEWHERE = "您的账号已在其他设备登录";
    static final String PAID = "未参加培训或未购买VIP会员";
    /**
     * Indexed by a question's tmtype. typeName only reads indexes 1 to 8, so the empty entry at 0
     * is never returned. Types 5 and 6 share type 3's name, and type 8 shares type 2's name.
     */
    static final String[] TYPE_NAMES = {"", "主观", "单选", "多选", "判断", "多选", "多选", "填空", "单选"};

    private final StubServer s;
    /**
     * Read only by code() to draw verification codes.
     */
    private final Random random = new Random();

    private Api(StubServer s) {
        this.s = s;
    }

    /**
     * Every reply has the same three keys. A null data value becomes JsonNull so that the data key
     * is always present.
     */
    static JsonObject reply(int status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return reply(1, "成功", data);
    }

    static JsonObject ok(String msg) {
        return reply(1, msg, null);
    }

    // ---- helpers over the store ----

    private List<JsonObject> where(String table, Predicate<JsonObject> p) {
        // Rows keep their stored order. The list is new, but its elements are the stored row
        // objects themselves, so changes a handler makes to them (inc, addProperty) change the
        // table too.
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.table(table)) if (p.test(o)) out.add(o);
        return out;
    }

    private List<JsonObject> where(String table, String key, String value) {
        return where(table, o -> s(o, key).equals(value));
    }

    private JsonObject find(String table, String key, String value) {
        List<JsonObject> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /**
     * Throws a status-0 Refusal when no row matches, so a handler that calls need stops before any
     * of its later checks.
     */
    private JsonObject need(String table, String key, String value) {
        JsonObject o = find(table, key, value);
        if (o == null) throw new Refusal(0, "没有找到该内容");
        return o;
    }

    private static JsonArray arr(List<JsonObject> rows) {
        // Adds the rows themselves, not copies, so anything that changes the array's elements
        // later also changes stored rows.
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // Takes alternating key and value arguments; each key must be a String. A null value gives
        // JsonNull, a JsonElement is kept as it is, a Number stays numeric, and anything else is
        // stored as its toString text. For example, obj("a", 1, "b", true) gives
        // {"a":1,"b":"true"}. An odd number of arguments fails on kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    /** Rows of one page; pages count from 1 (0 counts as 1). */
    private static List<JsonObject> page(List<JsonObject> rows, int page, int size) {
        // Page 3 of size 10 starts at index 20, so with 25 rows it returns rows 20 to 24. A page
        // of 0 or less is treated as page 1. A page past the end returns a new empty list. An
        // in-range page returns a subList view over rows.
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String key) {
        List<JsonObject> l = new ArrayList<>(rows);
        // Sorts a copy in descending order of the key's long value. Rows without the key count as
        // 0 and go to the end. List.sort is stable, so ties keep their stored order. A value that
        // cannot be read as a long throws.
        l.sort((a, b) -> Long.compare(b.has(key) ? b.get(key).getAsLong() : 0, a.has(key) ? a.get(key).getAsLong() : 0));
        return l;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String date(long ms, String pattern) {
        // A new formatter is made on each call. It formats in the JVM's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }

    private static String today() {
        // The yyyy-MM-dd text serves as the day key that sign-ins and answers are compared on.
        return date(now(), "yyyy-MM-dd");
    }

    private static void inc(JsonObject o, String key, int by) {
        // A missing key starts from 0. The result is always written as a number, even over a
        // numeric string: a "hits" value of "5" is read as 5 and stored as 6.
        o.addProperty(key, (o.has(key) ? o.get(key).getAsLong() : 0) + by);
    }

    // ---- users and sessions ----

    static JsonObject newUser(StubServer s, String mobile, String password, String nickname) {
        // Every flag and money field starts as "0", and points (_jifen) start as the number 0. The
        // row gets a fresh id from the server but is not added to users, so each caller must add
        // it. The method is static so that it can take the server explicitly.
        return obj("userID", s.nextId(), "userName", mobile, "mobile", mobile, "_password", password, "nickname", nickname,
                "userFace", "", "money", "0", "vip", "0", "_auth", "0", "groupID", "1", "email", "", "address", "",
                "idcard", "", "realName", "", "sex", "", "ks_edu", "", "qq", "", "weiXinOpenID", "", "_jifen", 0);
    }

    /** The caller, or null when the request carries no valid current token. */
    private JsonObject me(StubServer.Req r) {
        // A token counts only if its row exists and its current flag is "1". The user row returned
        // is the stored one, so a caller's changes to it persist.
        JsonObject t = r.token == null || r.token.isEmpty() ? null : find("tokens", "token", r.token);
        return t == null || !s(t, "current").equals("1") ? null : find("users", "userID", s(t, "userID"));
    }

    /** The caller; answers status 0 (no token), 2 (token not accepted: expired) or 8 (logged in elsewhere) otherwise. */
    private JsonObject login(StubServer.Req r) {
        JsonObject u = me(r);
        if (u != null) return u;
        if (r.token == null || r.token.isEmpty()) throw new Refusal(0, "请先登录");
        // Tells apart why the token failed. A row whose reason is elsewhere (set by session when
        // the same user logs in again) gives 8. An unknown token, or a row retired any other way
        // such as logout, gives 2.
        JsonObject t = find("tokens", "token", r.token);
        throw t != null && s(t, "reason").equals("elsewhere") ? new Refusal(8, ELSEWHERE) : new Refusal(2, NOT_LOGGED_IN);
    }

    private String uid(JsonObject u) {
        return s(u, "userID");
    }

    private List<JsonObject> mine(String table, JsonObject u) {
        return where(table, "_userID", uid(u));
    }

    private JsonObject session(JsonObject u) {
        // Retires every current token of this user before issuing the new one, so each user has at
        // most one live token. An earlier device then gets status 8 from login.
        for (JsonObject t : where("tokens", "userID", uid(u)))
            if (s(t, "current").equals("1")) {
                t.addProperty("current", "0");
                t.addProperty("reason", "elsewhere");
            }
        // The token is a random UUID with its dashes removed, which leaves 32 hex characters.
        String token = UUID.randomUUID().toString().replace("-", "");
        s.table("tokens").add(obj("token", token, "userID", uid(u), "current", "1"));
        // The token is added to a deep copy, so the stored user row never holds a token field.
        JsonObject data = u.deepCopy();
        data.addProperty("token", token);
        return data;
    }

    private JsonObject profile(JsonObject u, String token) {
        // Reuses the caller's existing token and opens no new session. Like session, it adds the
        // token to a copy.
        JsonObject data = u.deepCopy();
        data.addProperty("token", token);
        return data;
    }

    private boolean hasAccess(JsonObject u, JsonObject item) {
        // Checks run in this order. A non-VIP item is open to everyone, including anonymous
        // callers. A VIP item needs a user, and that user needs the vip or _auth flag, or the
        // item's id in their _paid array.
        if (!s(item, "vip").equals("1")) return true;
        if (u == null) return false;
        if (s(u, "vip").equals("1") || s(u, "_auth").equals("1")) return true;
        JsonElement paid = u.get("_paid");
        return paid != null && paid.getAsJsonArray().contains(new JsonPrimitive(s(item, "id")));
    }

    // ---- content helpers ----

    private JsonObject question(JsonObject q, JsonObject u) {
        JsonObject o = q.deepCopy();
        // The auth flag depends only on the user's vip or _auth flag. It does not look at per-item
        // purchases in _paid.
        o.addProperty("auth", u != null && (s(u, "_auth").equals("1") || s(u, "vip").equals("1")) ? "1" : "0");
        return o;
    }

    /** A video with "play" 1 when this user may watch it (free, VIP, trained or paid), else 0. */
    private JsonObject video(JsonObject v, JsonObject u) {
        JsonObject o = v.deepCopy();
        // play is written as the number 1 or 0 on the copy, so the stored video is unchanged.
        o.addProperty("play", hasAccess(u, v) ? 1 : 0);
        return o;
    }

    /** The exam folder a question belongs to (through its paper or chapter). */
    private String folderOf(JsonObject q) {
        // A question with a _paper key is looked up in papers and never falls back to its chapter.
        JsonObject holder = q.has("_paper") ? find("papers", "id", s(q, "_paper")) : find("chapters", "id", s(q, "_chapter"));
        return s(holder, "_folder");
    }

    private JsonObject holderOf(JsonObject q) {
        return q.has("_paper") ? find("papers", "id", s(q, "_paper")) : find("chapters", "id", s(q, "_chapter"));
    }

    /** True when the folder id or its classID/tid, or any ancestor's, is key. */
    private boolean inFolder(String folderId, String key) {
        // Walks from the given folder up through the _parent links and stops when a parent row is
        // missing. For example, folder 12 with _parent 3 and key "3": row 12 does not match, then
        // row 3 matches on its id, so the result is true.
        for (JsonObject f = find("paperFolders", "id", folderId); f != null; f = find("paperFolders", "id", s(f, "_parent"))) {
            if (s(f, "id").equals(key) || s(f, "classID").equals(key) || s(f, "_tid").equals(key)) return true;
            // A folder that names itself as its own parent would otherwise be looked up again
            // without end.
            if (s(f, "_parent").equals(s(f, "id"))) break;
        }
        return false;
    }

    private JsonObject course(JsonObject c) {
        // Works on a deep copy. Ids in _related are replaced by their full course rows, and ids
        // with no course row are skipped. photos defaults to an empty array.
        JsonObject o = c.deepCopy();
        JsonArray rel = new JsonArray();
        if (c.has("_related"))
            for (JsonElement id : c.getAsJsonArray("_related")) {
                JsonObject r = find("courses", "id", id.getAsString());
                if (r != null) rel.add(r);
            }
        o.add("relativeProduct", rel);
        if (!o.has("photos")) o.add("photos", new JsonArray());
        return o;
    }

    private JsonObject fileRow(StubServer.Req r, String field, JsonObject u, String type) {
        byte[] bytes = r.files.get(field);
        // Returns null when the request has no upload under that field, and callers turn that into
        // their own refusal.
        if (bytes == null) return null;
        // The upload name is prefixed with a fresh id, and characters outside letters, digits,
        // dot, underscore and dash become underscores. For example, "my photo.jpg" becomes
        // "<id>-my_photo.jpg".
        String name = s.nextId() + "-" + r.fileNames.get(field).replaceAll("[^A-Za-z0-9._-]", "_");
        // The content is kept as Base64 in the row. The path starts with a {base} placeholder
        // rather than a full address.
        JsonObject f = obj("name", name, "_bytes", Base64.getEncoder().encodeToString(bytes), "_userID", uid(u),
                "type", type, "path", "{base}files/" + name, "size", bytes.length);
        s.table("files").add(f);
        return f;
    }

    private JsonObject score(JsonObject u, int amount, String why) {
        inc(u, "_jifen", amount);
        // Zero or positive amounts log flag "1" and negative amounts log "2", and the score is the
        // absolute value. For example, -3 logs "2" with score "3". The user's total changes first,
        // in place.
        JsonObject log = obj("_userID", uid(u), "inOrOutFlag", amount >= 0 ? "1" : "2", "score", String.valueOf(Math.abs(amount)),
                "descript", why, "addDate", date(now(), "yyyy-MM-dd HH:mm:ss"));
        s.table("jifenLog").add(log);
        return log;
    }

    private String code() {
        // Draws 0 to 999999 and pads it to six digits, so 42 becomes "000042".
        return String.format("%06d", random.nextInt(1000000));
    }

    /** Favourite pairs are kept as (ProID = item id, ChannelID = kind); a pair sent the other way round is turned back. */
    private String[] favKey(StubServer.Req r) {
        String pro = r.p("ProID"), ch = r.p("ChannelID");
        Set<String> kinds = new LinkedHashSet<>(java.util.Arrays.asList("1", "5", "7", "9"));
        // For example, ProID 7 with ChannelID 123 gives {"123", "7"}. When both values, or
        // neither, are kinds, the pair is left as sent.
        if (kinds.contains(pro) && !kinds.contains(ch)) return new String[]{ch, pro};
        return new String[]{pro, ch};
    }

    /**
     * Maps a favourite kind to the table its items come from. The keys are the same four codes
     * that favKey treats as kinds.
     */
    private static final Map<String, String> FAV_TABLE = new HashMap<>();

    static {
        FAV_TABLE.put("1", "articles");
        FAV_TABLE.put("5", "courses");
        FAV_TABLE.put("7", "videos");
        FAV_TABLE.put("9", "questions");
    }

    // ---- the routing table ----

    static Map<String, Handler> routes(StubServer server) {
        // Each call builds a new Api over the given server. A later put on the same path would
        // replace the earlier handler, and LinkedHashMap keeps registration order.
        Api a = new Api(server);
        Map<String, Handler> m = new LinkedHashMap<>();
        a.home(m);
        a.online(m);
        a.user(m);
        a.shop(m);
        a.paper(m);
        return m;
    }

    private void home(Map<String, Handler> m) {
        m.put("user/appSetting", r -> ok(s.settings));
        m.put("home/adverise", r -> ok(arr(s.table("adverts"))));
        // With an empty id, every top-level channel (_parent "0") is returned. Otherwise only
        // top-level channels of that subject are returned.
        m.put("home/getAllClass", r -> ok(arr(r.p("id").isEmpty() ? where("channels", "_parent", "0")
                : where("channels", c -> s(c, "_parent").equals("0") && s(c, "_subject").equals(r.p("id"))))));
        // Districts are paged at a fixed 30 rows per page.
        m.put("home/getDistrict", r -> ok(arr(page(s.table("districts"), r.pi("page", 1), 30))));
        m.put("home/getPhoto", r -> ok(arr(where("photos", p -> r.p("TID").isEmpty() || s(p, "_subject").equals(r.p("TID"))))));
        m.put("home/news", r -> {
            String type = r.p("type"), tid = r.p("TID");
            // Type 1 picks headlines. Type 2 picks articles of the given city and picks none when
            // city is empty. Any other type filters by channel ID, where an empty ID means all
            // articles.
            List<JsonObject> list = where("articles", x -> type.equals("1") ? s(x, "_headline").equals("1")
                    : type.equals("2") ? !r.p("city").isEmpty() && s(x, "_city").equals(r.p("city"))
                    : r.p("ID").isEmpty() || s(x, "_channel").equals(r.p("ID")));
            List<JsonObject> courses = new ArrayList<>();
            for (JsonObject c : where("courses", c -> tid.isEmpty() || s(c, "_subject").equals(tid))) courses.add(course(c));
            // Only the article list is sorted and paged (10 per page). Specials, courses and
            // images are returned whole, filtered by TID only.
            return ok(obj("article", arr(page(newestFirst(list, "lastHitsTime"), r.pi("page", 1), 10)),
                    "special", arr(where("specials", x -> tid.isEmpty() || s(x, "_subject").equals(tid))),
                    "course", arr(courses), "images", arr(where("newsImages", x -> tid.isEmpty() || s(x, "_subject").equals(tid)))));
        });
        m.put("home/getClassList", r -> ok(arr(page(newestFirst(where("articles", "_channel", r.p("ID")), "lastHitsTime"), r.pi("page", 1), 10))));
        m.put("home/detail", r -> {
            // Anonymous callers get empty buy and workRecorder lists, and only free videos in
            // learn.
            JsonObject u = me(r);
            List<JsonObject> buy = new ArrayList<>(), records = new ArrayList<>(), learn = new ArrayList<>();
            if (u != null) {
                for (JsonObject o : mine("orders", u)) if (s(o, "payStatus").equals("1")) buy.add(o);
                for (JsonObject sc : newestFirst(mine("scores", u), "_time"))
                    records.add(obj("sjid", s(sc, "sjid"), "title", s(sc, "title"), "tm_type", s(sc, "remark"),
                            "kscount", s(sc, "kscount"), "ksright", s(sc, "ksright")));
                // Videos from the user's notes come first, most recent first and without repeats.
                // This loop has no cap, so notes on 6 different videos give 6 entries, and the
                // fill below then adds none.
                for (JsonObject n : newestFirst(mine("records", u), "_time")) {
                    JsonObject v = find("videos", "id", s(n, "InfoID"));
                    if (v != null && !learn.contains(v) && hasAccess(u, v)) learn.add(v);
                }
            }
            // Fills learn up to 4 entries from the videos table in stored order, skipping videos
            // already listed or not watchable.
            for (JsonObject v : s.table("videos")) if (learn.size() < 4 && !learn.contains(v) && hasAccess(u, v)) learn.add(v);
            // Copies are made only after collecting, so the contains checks above compare the
            // stored rows. Each copy carries the play flag.
            learn.replaceAll(v -> video(v, u));
            return ok(obj("toutiao", arr(newestFirst(where("articles", "_headline", "1"), "lastHitsTime")),
                    "notice", arr(s.table("notices")), "images", arr(s.table("banners")), "buy", arr(buy),
                    "learn", arr(learn), "workRecorder", arr(records), "userCount", s.table("users").size()));
        });
        m.put("home/comment", r -> {
            // Without a token this returns its own status 2 before login runs. With a token, login
            // can still refuse with 2 or 8.
            if (r.token == null || r.token.isEmpty()) return reply(2, "没有登录，请去登录", null);
            JsonObject u = login(r);
            JsonObject art = need("articles", "id", r.p("ID"));
            // The article is looked up first, so an unknown ID gives the not-found refusal even
            // when the content is empty.
            if (r.p("content").trim().isEmpty()) return reply(0, "评论内容不能为空", null);
            s.table("comments").add(obj("id", s.nextId(), "_article", r.p("ID"), "_userID", uid(u), "userName", s(u, "userName"),
                    "nickname", s(u, "nickname"), "username", s(u, "nickname").isEmpty() ? s(u, "userName") : s(u, "nickname"),
                    "userFace", s(u, "userFace"), "content", r.p("content"), "area", r.p("area"), "addDate", now(),
                    "adddate", date(now(), "yyyy-MM-dd HH:mm"), "praise", "0"));
            inc(art, "comment", 1);
            return ok("评论成功");
        });
        m.put("home/getCommentList", r -> ok(arr(page(newestFirst(where("comments", "_article", r.p("ID")), "addDate"), r.pi("page", 1), 10))));
        m.put("home/ArticleGood", r -> {
            JsonObject u = login(r);
            JsonObject art = need("articles", "id", r.p("ID"));
            // Each user may like an article once. The likes table also holds comment likes, which
            // are told apart by their article or comment key.
            if (!where("likes", l -> s(l, "_userID").equals(uid(u)) && s(l, "article").equals(r.p("ID"))).isEmpty())
                return reply(0, "您已经赞过了", null);
            s.table("likes").add(obj("_userID", uid(u), "article", r.p("ID")));
            inc(art, "ks_zan", 1);
            return reply(1, "点赞成功", art.get("ks_zan"));
        });
        m.put("home/CommentGood", r -> {
            JsonObject u = login(r);
            JsonObject c = need("comments", "id", r.p("ID"));
            if (!where("likes", l -> s(l, "_userID").equals(uid(u)) && s(l, "comment").equals(r.p("ID"))).isEmpty())
                return reply(0, "您已经赞过了", null);
            s.table("likes").add(obj("_userID", uid(u), "comment", r.p("ID")));
            // praise is kept as a string. Prefixing "0" lets an empty value count as zero: ""
            // becomes "0", so 1; "7" becomes "07", so 8. A non-digit value throws
            // NumberFormatException.
            c.addProperty("praise", String.valueOf(Long.parseLong("0" + s(c, "praise")) + 1));
            return reply(1, "点赞成功", c.get("praise"));
        });
    }

    private void online(Map<String, Handler> m) {
        m.put("online/articleDetails", r -> {
            JsonObject art = need("articles", "id", r.p("ID")), u = me(r);
            // A VIP article refuses an anonymous caller with 2 and a signed-in caller without
            // access with 3.
            if (!hasAccess(u, art)) return u == null ? reply(2, "本内容有权限，至少是会员", null) : reply(3, PAID, null);
            // Hits are counted only after the access check and before the copy, so the reply
            // already shows the new count.
            inc(art, "hits", 1);
            JsonObject d = art.deepCopy();
            // x != art compares identity, which drops the article itself. page then keeps the
            // first 5 others of the same channel.
            List<JsonObject> rel = where("articles", x -> s(x, "_channel").equals(s(art, "_channel")) && x != art);
            d.add("listCorrelation", arr(page(rel, 1, 5)));
            return ok(d);
        });
        m.put("online/relative/course", r -> {
            JsonObject art = need("articles", "id", r.p("ID"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : where("courses", c -> s(c, "_subject").equals(s(art, "_subject")))) l.add(course(c));
            return ok(arr(l));
        });
        m.put("online/down", r -> {
            JsonObject art = need("articles", "id", r.p("ID")), u = me(r);
            // Unlike articleDetails, anonymous callers also get status 3 here.
            if (!hasAccess(u, art)) return reply(3, PAID, null);
            return ok(obj("ks_down", s(art, "ks_down")));
        });
        m.put("online/secondClass", r -> ok(obj("listClass", arr(where("channels", "_parent", r.p("ID"))))));
        // listClass and cListClass hold the same subchannel list.
        m.put("online/onlineClass", r -> ok(obj("pClass", find("channels", "id", r.p("ID")),
                "listClass", arr(where("channels", "_parent", r.p("ID"))), "cListClass", arr(where("channels", "_parent", r.p("ID"))),
                "listArtice", arr(page(newestFirst(where("articles", "_channel", r.p("ID")), "lastHitsTime"), r.pi("page", 1), 10)))));
        m.put("online/articleList", r -> ok(arr(page(newestFirst(where("articles", "_channel", r.p("ID")), "lastHitsTime"), r.pi("page", 1), 10))));
        m.put("online/getUserMovieNew", r -> {
            JsonObject u = login(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : s.table("videos")) l.add(video(v, u));
            return ok(arr(l));
        });
        m.put("online/recoder", r -> {
            JsonObject u = login(r);
            if (r.p("content").trim().isEmpty()) return reply(0, "笔记内容不能为空", null);
            JsonObject v = find("videos", "id", r.p("InfoID"));
            // The title is left empty when no video matches InfoID. _time orders notes for
            // home/detail and user/bijiList.
            s.table("records").add(obj("id", s.nextId(), "_userID", uid(u), "ChannelID", r.p("ChannelID"), "InfoID", r.p("InfoID"),
                    "title", v == null ? "" : s(v, "title"), "content", r.p("content"), "source", r.p("source"),
                    "adddate", date(now(), "yyyy-MM-dd HH:mm"), "_time", now()));
            return ok("保存成功");
        });
        m.put("eBooks/list", r -> ok(arr(where("ebooks", b -> r.p("id").isEmpty() || s(b, "_folder").equals(r.p("id"))))));
        m.put("ask/type", r -> ok(arr(s.table("askTypes"))));
        m.put("ask/commit", r -> {
            JsonObject u = login(r);
            if (r.p("content").trim().isEmpty()) return reply(0, "问题内容不能为空", null);
            s.table("asks").add(obj("id", s.nextId(), "_userID", uid(u), "TopicID", r.p("TopicID"), "ClassID", r.p("ClassID"),
                    "topic", r.p("topic"), "content", r.p("content"), "money", r.p("money"), "addDate", now()));
            return ok("提交成功");
        });
    }

    private void user(Map<String, Handler> m) {
        m.put("user/userLogin", r -> {
            // Matches the given userName against either userName or mobile. The isEmpty check
            // means an empty name never matches accounts whose mobile is empty, such as those made
            // by third-party login.
            JsonObject u = find("users", x -> (s(x, "userName").equals(r.p("userName")) || s(x, "mobile").equals(r.p("userName")))
                    && !r.p("userName").isEmpty() && s(x, "_password").equals(r.p("userPassword")));
            return u == null ? reply(0, "用户名或密码错误", null) : reply(1, "登录成功", session(u));
        });
        m.put("user/userThirdLogin", r -> {
            if (r.p("openId").isEmpty()) return reply(0, "授权信息不完整", null);
            // Each platform type has its own key: type WX gives _openIdWX.
            String key = "_openId" + r.p("type");
            // A signed-in caller binds the openId to their own account. Otherwise an account with
            // that openId is looked up, or a new one is created with a random password and the
            // userName type_openId.
            JsonObject caller = me(r), u = caller != null ? caller : find("users", x -> s(x, key).equals(r.p("openId")));
            if (u == null) {
                u = newUser(s, "", UUID.randomUUID().toString(), r.p("nickname"));
                u.addProperty("userName", r.p("type") + "_" + r.p("openId"));
                u.addProperty("userFace", r.p("UserFace"));
                s.table("users").add(u);
            }
            u.addProperty(key, r.p("openId")); // a signed-in caller binds the platform to their own account
            // WX also copies the openId into weiXinOpenID, and QQ stores the nickname in the qq
            // field.
            if (r.p("type").equals("WX")) u.addProperty("weiXinOpenID", r.p("openId"));
            if (r.p("type").equals("QQ")) u.addProperty("qq", r.p("nickname"));
            // Binding keeps the caller's token. Login through a found or new account opens a
            // session, which retires that account's other tokens.
            return caller != null ? reply(1, "绑定成功", profile(caller, r.token)) : reply(1, "登录成功", session(u));
        });
        m.put("user/getRegisterCode", r -> {
            String mobile = r.p("mobile").trim();
            // The mobile must be 11 digits starting with 1. An already registered number gives
            // status 7, and the issued code comes back as data.
            if (!mobile.matches("1\\d{10}")) return reply(0, "请输入正确的手机号", null);
            if (find("users", "mobile", mobile) != null) return reply(7, "手机号已经被注册", null);
            String code = code();
            s.table("codes").add(obj("mobile", mobile, "code", code, "kind", "register", "time", now()));
            return reply(1, "验证码已发送", new JsonPrimitive(code));
        });
        m.put("user/userRegister", r -> {
            String mobile = r.p("mobile").trim();
            if (find("users", "mobile", mobile) != null) return reply(7, "手机号已经被注册", null);
            JsonObject issued = null;
            // The loop keeps the last register code issued for this mobile, so a newer code
            // replaces older ones. Register codes are never marked used here.
            for (JsonObject c : where("codes", c -> s(c, "mobile").equals(mobile) && s(c, "kind").equals("register"))) issued = c;
            if (issued == null) return reply(0, "请先获取验证码", null);
            // The comparison runs only when a code is sent; an empty code skips it.
            if (!r.p("code").isEmpty() && !r.p("code").equals(s(issued, "code"))) return reply(0, "验证码错误", null);
            if (r.p("userPassword").length() < 6) return reply(0, "密码至少6位", null);
            JsonObject u = newUser(s, mobile, r.p("userPassword"), r.p("nickname").isEmpty() ? mobile : r.p("nickname"));
            u.addProperty("_code", s(issued, "code"));
            s.table("users").add(u);
            return reply(1, "注册成功", obj("userName", mobile, "money", s(u, "money")));
        });
        m.put("user/getForgetCode", r -> {
            // There is no format check here, unlike getRegisterCode, and the refusal carries an
            // empty string as data.
            if (find("users", "mobile", r.p("mobile")) == null) return reply(0, "该手机号还没有注册", new JsonPrimitive(""));
            String code = code();
            s.table("codes").add(obj("mobile", r.p("mobile"), "code", code, "kind", "forget", "time", now()));
            return reply(1, "验证码已发送", new JsonPrimitive(code));
        });
        m.put("user/forgetPassword", r -> {
            String mobile = r.p("mobile").trim();
            JsonObject u = find("users", "mobile", mobile), caller = me(r);
            if (mobile.isEmpty() || u == null) return reply(0, "该手机号还没有注册", null);
            // Only forget codes younger than 30 minutes (1800000 ms) and not yet used are kept.
            List<JsonObject> codes = where("codes", c -> s(c, "mobile").equals(mobile) && s(c, "kind").equals("forget")
                    && !s(c, "used").equals("1") && now() - c.get("time").getAsLong() < 1800000L);
            // A caller signed in as that same account may reset without a code.
            if (codes.isEmpty() && (caller == null || !uid(caller).equals(uid(u)))) return reply(0, "请先获取验证码", null);
            if (r.p("userPassword").length() < 6) return reply(0, "密码至少6位", null);
            // Every matching code is marked used, so none of them can serve a second reset.
            for (JsonObject c : codes) c.addProperty("used", "1");
            u.addProperty("_password", r.p("userPassword"));
            return ok("密码修改成功");
        });
        m.put("user/logout", r -> {
            // Always answers success. A found token gets reason logout, so later calls with it get
            // status 2 from login, not 8.
            JsonObject t = r.token == null ? null : find("tokens", "token", r.token);
            if (t != null) {
                t.addProperty("current", "0");
                t.addProperty("reason", "logout");
            }
            return ok("退出成功");
        });
        m.put("user/realIdentify", r -> ok(profile(login(r), r.token)));
        m.put("user/userCenter", r -> reply(1, "成功", obj("user", profile(login(r), r.token))));
        m.put("user/saveRealIdentify", r -> {
            JsonObject u = login(r);
            String[][] map = {{"RealName", "realName"}, {"Email", "email"}, {"Sex", "sex"}, {"IDCard", "idcard"}, {"KS_edu", "ks_edu"},
                    {"Mobile", "mobile"}, {"Address", "address"}, {"nickname", "nickname"}};
            // Only keys present in the request are copied, so fields that are left out keep their
            // values. A key sent with an empty value clears the field.
            for (String[] f : map) if (r.params.containsKey(f[0])) u.addProperty(f[1], r.p(f[0]));
            return ok("保存成功");
        });
        m.put("user/changeNickName", r -> {
            JsonObject u = login(r);
            if (r.p("nickname").trim().isEmpty()) return reply(0, "昵称不能为空", null);
            u.addProperty("nickname", r.p("nickname"));
            return ok("修改成功");
        });
        m.put("user/changUserFace", r -> {
            JsonObject u = login(r);
            // Takes the upload under file when present, else under image. The row type is face, so
            // certifications/query does not list it.
            JsonObject f = fileRow(r, r.files.containsKey("file") ? "file" : "image", u, "face");
            if (f == null) return reply(0, "没有收到图片", null);
            u.addProperty("userFace", s(f, "path"));
            return reply(1, "上传成功", f.get("path"));
        });
        m.put("user/auth", r -> {
            JsonObject u = login(r);
            List<JsonObject> groups = new ArrayList<>();
            if (s(u, "vip").equals("1")) groups.addAll(where("groups", "_kind", "vip"));
            if (s(u, "_auth").equals("1")) groups.addAll(where("groups", "_kind", "auth"));
            // vaildDays is empty when the user has no groups. Otherwise it is the stored value or,
            // when that is empty, one year from now.
            return ok(obj("group", arr(groups), "vaildDays", groups.isEmpty() ? "" : s(u, "vaildDays").isEmpty()
                    ? date(now() + 365L * 86400000, "yyyy-MM-dd HH:mm:ss") : s(u, "vaildDays")));
        });
        m.put("user/jifen", r -> {
            JsonObject u = login(r);
            boolean signed = !where("signins", x -> s(x, "_userID").equals(uid(u)) && s(x, "day").equals(today())).isEmpty();
            return ok(obj("availableScore", s(u, "_jifen"), "signed", signed ? 1 : 0));
        });
        m.put("user/jifen/detail", r -> ok(arr(mine("jifenLog", login(r)))));
        m.put("user/signin", r -> {
            JsonObject u = login(r);
            if (!where("signins", x -> s(x, "_userID").equals(uid(u)) && s(x, "day").equals(today())).isEmpty())
                return reply(0, "今天已经签到过了", null);
            s.table("signins").add(obj("_userID", uid(u), "day", today()));
            // Points come from the settings' signinScore and default to 5. The reply data is the
            // user's new total.
            int points = s.settings.has("signinScore") ? s.settings.get("signinScore").getAsInt() : 5;
            score(u, points, "每日签到");
            return reply(1, "签到成功，积分+" + points, new JsonPrimitive(s(u, "_jifen")));
        });
        m.put("user/card/query", r -> ok(arr(mine("cards", login(r)))));
        m.put("user/card/update", r -> {
            JsonObject u = login(r);
            if (r.p("name").isEmpty()) return reply(0, "请选择报考项目", null);
            // Keeps one card per user per name by removing the old one before adding.
            s.table("cards").removeIf(c -> s(c, "_userID").equals(uid(u)) && s(c, "name").equals(r.p("name")));
            s.table("cards").add(obj("_userID", uid(u), "name", r.p("name"), "num", r.p("num")));
            return reply(1, "保存成功", arr(mine("cards", u)));
        });
        m.put("user/certifications/query", r -> {
            JsonObject u = login(r);
            // An explicit _isSFZRZ on the user wins. Otherwise the state is "2" when a submission
            // exists and "0" when none does.
            String state = u.has("_isSFZRZ") ? s(u, "_isSFZRZ") : find("certifications", "_userID", uid(u)) != null ? "2" : "0";
            List<JsonObject> docs = new ArrayList<>();
            // Only files whose type is all digits are listed: certification sides "0" and "1" and
            // plain uploads, whose default type is "2".
            for (JsonObject f : mine("files", u))
                if (s(f, "type").matches("\\d+")) docs.add(obj("type", Integer.parseInt(s(f, "type")), "path", s(f, "path")));
            return ok(obj("isSFZRZ", state, "ziliao", arr(docs)));
        });
        m.put("user/certification", r -> {
            JsonObject u = login(r);
            if (r.p("RealName").isEmpty() || r.p("IDCard").isEmpty()) return reply(0, "请填写姓名和身份证号", null);
            // The front is saved before the back is checked, so a request carrying only a front
            // still adds its file row before it is refused.
            JsonObject front = fileRow(r, "front", u, "0"), back = fileRow(r, "back", u, "1");
            if (front == null || back == null) return reply(0, "请上传身份证正反面", null);
            s.table("certifications").removeIf(c -> s(c, "_userID").equals(uid(u)));
            s.table("certifications").add(obj("_userID", uid(u), "realName", r.p("RealName"), "idcard", r.p("IDCard"),
                    "front", s(front, "path"), "back", s(back, "path")));
            // Removing _isSFZRZ lets certifications/query fall back to state "2" for the new
            // submission.
            u.remove("_isSFZRZ");
            return ok("提交成功，请等待审核");
        });
        m.put("user/certification/query", r -> {
            JsonObject u = login(r), c = find("certifications", "_userID", uid(u));
            if (c == null) return reply(0, "还没有提交实名认证", null);
            JsonArray docs = new JsonArray();
            docs.add(obj("type", 0, "path", s(c, "front")));
            docs.add(obj("type", 1, "path", s(c, "back")));
            return ok(obj("realName", s(c, "realName"), "idcard", s(c, "idcard"), "ziliao", docs));
        });
        m.put("file/upload", r -> {
            JsonObject u = login(r);
            JsonObject f = fileRow(r, "file", u, r.p("type").isEmpty() ? "2" : r.p("type"));
            return f == null ? reply(0, "没有收到文件", null) : reply(1, "上传成功", f.get("path"));
        });
        m.put("user/stu/score", r -> {
            JsonObject u = login(r);
            // An IDCard key in the request, even an empty one, overrides the profile's idcard.
            // With an empty idcard, a ticketno is required, and rows are then matched by ticketno
            // alone.
            String idcard = r.params.containsKey("IDCard") ? r.p("IDCard") : s(u, "idcard");
            return ok(arr(where("stuScores", x -> (idcard.isEmpty() ? !r.p("ticketno").isEmpty() : s(x, "_IDCard").equals(idcard))
                    && (r.p("ticketno").isEmpty() || s(x, "ticketno").equals(r.p("ticketno"))))));
        });
        m.put("user/stu/cert", r -> {
            login(r);
            // Needs a sign-in but does not read the user. An empty CardNo matches nothing.
            return ok(arr(where("stuCerts", x -> !r.p("CardNo").isEmpty() && s(x, "_CardNo").equals(r.p("CardNo")))));
        });
        m.put("user/coupon", r -> {
            JsonObject u = login(r);
            // Coupons without a _userID are shared by every user.
            return ok(arr(where("coupons", c -> !c.has("_userID") || s(c, "_userID").equals(uid(u)))));
        });
        m.put("user/redPacket", r -> {
            JsonObject u = me(r);
            // Anonymous callers get an empty list, not a refusal.
            return ok(arr(u == null ? new ArrayList<>() : where("redPackets", c -> !c.has("_userID") || s(c, "_userID").equals(uid(u)))));
        });
        m.put("user/bill", r -> {
            JsonObject u = login(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : mine("orders", u)) {
                // Only paid orders are listed. Titles are joined with a Chinese enumeration comma,
                // and the time is _paidTime when set, else _time.
                if (!s(o, "payStatus").equals("1")) continue;
                StringBuilder titles = new StringBuilder();
                for (JsonElement it : o.getAsJsonArray("orderItems")) titles.append(titles.length() > 0 ? "、" : "").append(s(it.getAsJsonObject(), "title"));
                long t = (o.has("_paidTime") ? o.get("_paidTime") : o.get("_time")).getAsLong();
                rows.add(obj("incomeOrPayOut", 2, "money", s(o, "moneyTotal"), "remark", "购买课程：" + titles, "payTime", date(t, "yyyy-MM-dd"), "_time", t));
            }
            return ok(arr(newestFirst(rows, "_time")));
        });
        m.put("user/message/list", r -> {
            JsonObject u = login(r);
            return ok(arr(newestFirst(where("messages", x -> !x.has("_userID") || s(x, "_userID").equals(uid(u))), "_time")));
        });
        m.put("user/course", r -> {
            JsonObject u = login(r);
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            // Groups videos by their tid in first-seen order. The group name comes from
            // courseFolders, then paperFolders, and falls back to a fixed label when empty.
            for (JsonObject v : s.table("videos")) groups.computeIfAbsent(s(v, "tid"), k -> new JsonArray()).add(video(v, u));
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject f = find("courseFolders", "id", g.getKey());
                String name = f != null ? s(f, "appClassName") : s(find("paperFolders", "id", g.getKey()), "className");
                data.add(obj("id", g.getKey(), "name", name.isEmpty() ? "我的课程" : name, "list", g.getValue()));
            }
            return ok(data);
        });
        m.put("user/comment/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : newestFirst(mine("comments", login(r)), "addDate"))
                l.add(obj("realTitle", s(find("articles", "id", s(c, "_article")), "title"), "content", s(c, "content"), "addDate", c.get("addDate")));
            return ok(arr(l));
        });
        m.put("user/bijiList", r -> {
            JsonObject u = login(r);
            return ok(arr(newestFirst(where("records", x -> s(x, "_userID").equals(uid(u))
                    && (r.p("InfoID").isEmpty() || s(x, "InfoID").equals(r.p("InfoID")))), "_time")));
        });
        m.put("user/favoriteList", r -> {
            JsonObject u = login(r);
            // ChannelID must be one of the four FAV_TABLE kinds. Favourites whose item row is gone
            // are skipped, and each kind is shaped as its own list endpoint shapes it.
            String table = FAV_TABLE.get(r.p("ChannelID"));
            if (table == null) return reply(0, "未知的收藏类型", null);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : where("favorites", f -> s(f, "_userID").equals(uid(u)) && s(f, "ChannelID").equals(r.p("ChannelID")))) {
                JsonObject item = find(table, "id", s(f, "ProID"));
                if (item != null) l.add(table.equals("questions") ? question(item, u) : table.equals("courses") ? course(item)
                        : table.equals("videos") ? video(item, u) : item);
            }
            return ok(arr(l));
        });
        m.put("user/favorite", r -> {
            JsonObject u = login(r);
            String[] k = favKey(r);
            // removeIf returns true when the pair existed and was removed, which makes the request
            // an unfavourite. Otherwise a new favourite is added, so sending the same request
            // twice restores the first state.
            if (s.table("favorites").removeIf(f -> s(f, "_userID").equals(uid(u)) && s(f, "ProID").equals(k[0]) && s(f, "ChannelID").equals(k[1])))
                return ok("取消收藏成功");
            s.table("favorites").add(obj("_userID", uid(u), "ProID", k[0], "ChannelID", k[1], "addDate", now()));
            return ok("收藏成功");
        });
        m.put("user/isFavorite", r -> {
            JsonObject u = login(r);
            String[] k = favKey(r);
            boolean fav = !where("favorites", f -> s(f, "_userID").equals(uid(u)) && s(f, "ProID").equals(k[0]) && s(f, "ChannelID").equals(k[1])).isEmpty();
            // Answers status 1 either way. The cancel text is returned when the pair exists.
            return ok(fav ? "取消收藏" : "收藏");
        });
        m.put("user/guakaoMsg", r -> ok(arr(mine("guakao", login(r)))));
        m.put("user/saveGuakaoMsg", r -> {
            JsonObject u = login(r);
            if (r.p("name").isEmpty() || r.p("tel").isEmpty()) return reply(0, "请填写姓名和电话", null);
            s.table("guakao").add(obj("_userID", uid(u), "ks_name", r.p("name"), "ks_tel", r.p("tel"), "ks_area", r.p("area"),
                    "ks_kemu", r.p("kemu"), "ks_fangshi", r.p("fangshi"), "status", 0, "note", "", "replyDate", ""));
            return ok("提交成功");
        });
        // An empty parentId lists the top level, "0".
        m.put("user/province", r -> ok(arr(where("provinces", "_parentId", r.p("parentId").isEmpty() ? "0" : r.p("parentId")))));
    }

    private void shop(Map<String, Handler> m) {
        // Empty channel and empty id both default to "0".
        m.put("course/folder", r -> ok(arr(where("courseFolders", f -> s(f, "_channel").equals(r.p("channel").isEmpty() ? "0" : r.p("channel"))
                && s(f, "_parent").equals(r.p("id").isEmpty() ? "0" : r.p("id"))))));
        m.put("course/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : where("courses", c -> r.p("id").isEmpty() || s(c, "tid").equals(r.p("id")))) l.add(course(c));
            return ok(arr(l));
        });
        m.put("course/detail", r -> {
            JsonObject c = need("courses", "id", r.p("id"));
            // hits is kept as a string on the stored course, using the same "0"-prefix parsing as
            // comment praise. It is incremented before course() copies the row.
            c.addProperty("hits", String.valueOf(Long.parseLong("0" + s(c, "hits")) + 1));
            return ok(course(c));
        });
        m.put("course/guige", r -> ok(arr(where("specs", "proid", r.p("id")))));
        m.put("pay/shoppingcar/list", r -> {
            try {
                // A refusal still answers with its own status, but an empty array replaces its
                // null data.
                return ok(arr(mine("cart", login(r))));
            } catch (Refusal e) {
                e.reply.add("data", new JsonArray());
                return e.reply;
            }
        });
        m.put("pay/save/shoppingcar", r -> {
            JsonObject u = login(r);
            JsonObject c = need("courses", "id", r.p("ProID"));
            JsonObject spec = find("specs", "id", r.p("attrID"));
            // A course with the same attrID can be in the cart only once. The price comes from the
            // spec when attrID names one, else from the course.
            if (!where("cart", x -> s(x, "_userID").equals(uid(u)) && s(x, "proid").equals(r.p("ProID")) && s(x, "attrID").equals(r.p("attrID"))).isEmpty())
                return reply(0, "已在购物车中", null);
            s.table("cart").add(obj("id", s.nextId(), "_userID", uid(u), "proid", c.get("id"), "attrID", r.p("attrID"), "attr", r.p("attr"),
                    "title", s(c, "title"), "price", spec != null ? s(spec, "price") : s(c, "price"), "photoUrl", s(c, "photoUrl")));
            return ok("加入购物车成功");
        });
        m.put("pay/del/shoppingcar", r -> {
            JsonObject u = login(r);
            // An empty attrID removes every cart row of the course. Otherwise it matches either
            // the cart row's own id or its attrID.
            boolean gone = s.table("cart").removeIf(x -> s(x, "_userID").equals(uid(u)) && s(x, "proid").equals(r.p("ProID"))
                    && (r.p("attrID").isEmpty() || s(x, "id").equals(r.p("attrID")) || s(x, "attrID").equals(r.p("attrID"))));
            return gone ? ok("删除成功") : reply(0, "购物车中没有该课程", null);
        });
        m.put("pay/save/Order", r -> {
            JsonObject u = login(r);
            List<String> pros = java.util.Arrays.asList(r.p("ProID").split(",")), attrs = java.util.Arrays.asList(r.p("attrID").split(","));
            List<JsonObject> items = new ArrayList<>(), fromCart = new ArrayList<>();
            // State "0" buys one course at once, with num at least 1: a num of 0 or less becomes
            // 1. An unknown course leaves items empty, which gives the refusal below.
            if (r.p("state").equals("0")) {
                JsonObject c = find("courses", "id", r.p("ProID")), spec = find("specs", "id", r.p("attrID"));
                if (c != null) items.add(obj("proid", c.get("id"), "attrID", r.p("attrID"), "attr", r.p("attr"), "title", s(c, "title"),
                        "price", spec != null ? s(spec, "price") : s(c, "price"), "photoUrl", s(c, "photoUrl"), "num", Math.max(1, r.pi("num", 1))));
            } else {
                // ProID and attrID hold comma-separated lists, and an empty value means no filter
                // on that field.
                fromCart = where("cart", x -> s(x, "_userID").equals(uid(u)) && (r.p("ProID").isEmpty() || pros.contains(s(x, "proid")))
                        && (r.p("attrID").isEmpty() || attrs.contains(s(x, "id")) || attrs.contains(s(x, "attrID"))));
                items.addAll(fromCart);
            }
            if (items.isEmpty()) return reply(0, "请先选择课程", null);
            // Delivery fields are required only when the request carries an address key.
            if (r.params.containsKey("address") && (r.p("name").trim().isEmpty() || r.p("mobile").trim().isEmpty() || r.p("address").trim().isEmpty()))
                return reply(0, "请填写收货信息", null);
            boolean invoice = r.p("invoice").equals("1");
            if (invoice && r.p("invoiceTitle").trim().isEmpty()) return reply(0, "请填写发票抬头", null);
            JsonObject o = order(u, items);
            // The invoice commission is a percentage added to the total and rounded to cents. For
            // example, 200 with commission "6" gives round(200 × 106) / 100 = 212.0.
            if (invoice) o.addProperty("moneyTotal", Math.round(o.get("moneyTotal").getAsDouble() * (100 + parse(s(s.settings, "commission")))) / 100.0);
            String[][] map = {{"name", "userName"}, {"mobile", "phone"}, {"address", "address"}, {"sex", "sex"}, {"edu", "edu"}, {"IDCard", "idcard"},
                    {"email", "email"}, {"remark", "remark"}, {"invoiceTitle", "invoiceTitle"}, {"shuihao", "shuihao"}, {"payType", "payType"}};
            for (String[] f : map) if (r.params.containsKey(f[0])) o.addProperty(f[1], r.p(f[0]));
            o.addProperty("invoice", invoice ? "1" : "0");
            // Cart rows are removed only after the order is saved. For a buy-now order fromCart is
            // empty, so the cart is untouched.
            s.table("cart").removeAll(fromCart);
            message(u, "订单已提交", "<p>订单" + s(o, "orderID") + "已提交，应付金额" + s(o, "moneyTotal") + "元，请尽快完成支付。</p>");
            return reply(1, "下单成功", obj("orderNo", o.get("orderID"), "orderID", o.get("orderID"), "moneyTotal", o.get("moneyTotal")));
        });
        m.put("pay/invoice/apply", r -> {
            JsonObject u = login(r);
            if (r.p("title").trim().isEmpty()) return reply(0, "请填写发票抬头", null);
            if (!r.p("email").matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) return reply(0, "请填写正确的邮箱", null);
            s.table("invoices").add(obj("id", s.nextId(), "_userID", uid(u), "title", r.p("title"), "shuihao", r.p("shuihao"), "email", r.p("email"),
                    "status", "0", "addDate", date(now(), "yyyy-MM-dd HH:mm:ss")));
            message(u, "发票申请已提交", "<p>发票抬头：" + r.p("title") + "，开具后将发送至" + r.p("email") + "。</p>");
            return ok("申请已提交");
        });
        m.put("pay/del/order", r -> {
            JsonObject u = login(r);
            // Only unpaid orders of the caller can be removed.
            boolean gone = s.table("orders").removeIf(o -> s(o, "_userID").equals(uid(u)) && s(o, "orderID").equals(r.p("orderID"))
                    && !s(o, "payStatus").equals("1"));
            return gone ? ok("订单已取消") : reply(0, "没有可取消的订单", null);
        });
        m.put("pay/get/order", r -> {
            JsonObject u = login(r);
            List<JsonObject> wait = new ArrayList<>(), paid = new ArrayList<>();
            // Each order goes to exactly one of wait or paid, and allOrder lists both.
            for (JsonObject o : newestFirst(mine("orders", u), "_time")) (s(o, "payStatus").equals("1") ? paid : wait).add(o);
            return ok(obj("waitPay", arr(wait), "alreadyPay", arr(paid), "allOrder", arr(newestFirst(mine("orders", u), "_time"))));
        });
        m.put("pay/wx/save/Order", r -> {
            JsonObject u = me(r);
            String no = r.p("orderNo");
            // A signed-in caller can only look up their own orders, while an anonymous caller can
            // look up an order of any owner. Without an orderNo, the prepay row takes its price
            // from the request.
            JsonObject o = no.isEmpty() ? null : find("orders", x -> s(x, "orderID").equals(no) && (u == null || s(x, "_userID").equals(uid(u))));
            if (!no.isEmpty() && o == null) return reply(0, "没有找到该订单", null);
            if (o != null && s(o, "payStatus").equals("1")) return reply(0, "该订单已支付", null);
            String prepay = "wx" + s.nextId(), nonce = UUID.randomUUID().toString().replace("-", "");
            // The timestamp is in seconds. The signature is the uppercase SHA-1 hex of appid,
            // prepayid, noncestr and timestamp joined with no separators.
            String ts = String.valueOf(now() / 1000), appid = s(s.settings, "wxAppId");
            if (o != null) o.addProperty("_prepayid", prepay);
            s.table("prepays").add(obj("prepayid", prepay, "orderID", no, "price", o != null ? s(o, "moneyTotal") : r.p("price"),
                    "_userID", u == null ? "" : uid(u), "time", now()));
            return ok(obj("appid", appid, "partnerid", s(s.settings, "wxPartnerId"), "prepayid", prepay, "packageX", "Sign=WXPay",
                    "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", sha1(appid + prepay + nonce + ts)));
        });
    }

    private void message(JsonObject u, String title, String content) {
        s.table("messages").add(obj("id", s.nextId(), "_userID", uid(u), "title", title, "content", content,
                "addtime", date(now(), "yyyy-MM-dd HH:mm"), "_time", now()));
    }

    /** Saves an unpaid order of the given item rows (cart rows, or one course bought at once). */
    private JsonObject order(JsonObject u, List<JsonObject> items) {
        // The id is the current yyyyMMddHHmmss time followed by a fresh server id.
        String id = date(now(), "yyyyMMddHHmmss") + s.nextId();
        JsonArray list = new JsonArray();
        double total = 0;
        for (JsonObject c : items) {
            // Cart rows have no num, so they count once each. Prices that do not parse count as 0.
            // For example, prices "99.5" with num 2 and "30" give a total of 229.0.
            int num = c.has("num") ? c.get("num").getAsInt() : 1;
            list.add(obj("orderID", id, "proid", s(c, "proid"), "attrID", s(c, "attrID"), "title", s(c, "title"), "price", s(c, "price"),
                    "photoUrl", s(c, "photoUrl"), "num", num));
            total += parse(s(c, "price")) * num;
        }
        JsonObject o = obj("orderID", id, "_userID", uid(u), "payStatus", "0", "moneyTotal", total, "orderItems", list,
                "userName", s(u, "realName").isEmpty() ? s(u, "nickname") : s(u, "realName"), "phone", s(u, "mobile"),
                "address", s(u, "address"), "addDate", date(now(), "yyyy-MM-dd HH:mm:ss"), "_time", now());
        s.table("orders").add(o);
        return o;
    }

    private static String sha1(String text) {
        try {
            StringBuilder b = new StringBuilder();
            // Each digest byte becomes two uppercase hex digits, which gives 40 characters. Every
            // Java platform is required to provide SHA-1.
            for (byte x : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02X", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void paper(Map<String, Handler> m) {
        m.put("paper/folder", r -> ok(arr(where("paperFolders", "_parent", r.p("id").isEmpty() ? "0" : r.p("id")))));
        m.put("paper/home", r -> {
            String tid = r.p("tid");
            long next = Long.MAX_VALUE;
            // Finds the earliest exam time still in the future among calendar rows under tid, or
            // under any folder when tid is empty.
            for (JsonObject c : where("calendar", c -> tid.isEmpty() || inFolder(s(c, "_folder"), tid)))
                if (c.has("ks_KStime") && c.get("ks_KStime").getAsLong() > now()) next = Math.min(next, c.get("ks_KStime").getAsLong());
            String yesterday = date(now() - 86400000L, "yyyy-MM-dd");
            Set<String> todayUsers = new LinkedHashSet<>(), yesterdayUsers = new LinkedHashSet<>();
            // Sets count each user once per day, however many answer or score rows they have.
            for (JsonObject a : s.table("answers")) {
                if (!tid.isEmpty() && !inFolder(s(a, "_folder"), tid)) continue;
                if (s(a, "day").equals(today())) todayUsers.add(s(a, "_userID"));
                if (s(a, "day").equals(yesterday)) yesterdayUsers.add(s(a, "_userID"));
            }
            // Rounds the time left up to whole days. 1.5 days (129600000 ms) gives (129600000 +
            // 86399999) / 86400000 = 2, and exactly one day gives 1. With no future exam the
            // result is "0".
            String days = next == Long.MAX_VALUE ? "0" : String.valueOf((next - now() + 86399999L) / 86400000L);
            return ok(obj("days", days, "todayNum", String.valueOf(todayUsers.size()), "yesdayNum", String.valueOf(yesterdayUsers.size())));
        });
        m.put("paper/handbook", r -> {
            // Year or area values of 全部 (all) apply no filter, and type must match exactly. The
            // page size comes from count and defaults to 20.
            List<JsonObject> l = where("papers", p -> (r.p("id").isEmpty() || inFolder(s(p, "_folder"), r.p("id")))
                    && (r.p("year").isEmpty() || r.p("year").equals("全部") || s(p, "year").equals(r.p("year")))
                    && (r.p("area").isEmpty() || r.p("area").equals("全部") || s(p, "area").equals(r.p("area")))
                    && (r.p("type").isEmpty() || s(p, "type").equals(r.p("type"))));
            return ok(arr(page(l, r.pi("page", 1), r.pi("count", 20))));
        });
        m.put("paper/year", r -> ok(distinct("papers", "year")));
        m.put("paper/area", r -> ok(distinct("papers", "area")));
        m.put("paper/handbook/content", r -> {
            JsonObject p = need("papers", "id", r.p("id")), u = me(r);
            // Unlike articleDetails, anonymous callers also get status 3. Hits are counted only
            // when access is granted.
            if (!hasAccess(u, p)) return reply(3, PAID, null);
            inc(p, "hits", 1);
            return questions(where("questions", "_paper", r.p("id")), u);
        });
        m.put("paper/chapters", r -> ok(arr(where("chapters", c -> inFolder(s(c, "_folder"), r.p("id"))))));
        m.put("paper/chapters/content", r -> {
            // id falls back to classid. An id that names no chapter but names a paper folder
            // starts a drill over every question under that folder.
            String id = r.p("id").isEmpty() ? r.p("classid") : r.p("id");
            JsonObject u = me(r);
            int num = r.pi("num", 0);
            if (find("chapters", "id", id) == null && find("paperFolders", "id", id) != null) { // a folder: the hard-point drill
                // Questions must have the requested tmtype. When vip is "0", questions whose paper
                // or chapter is VIP are dropped.
                List<JsonObject> l = where("questions", q -> inFolder(folderOf(q), id) && s(q, "tmtype").equals(r.p("type"))
                        && !(r.p("vip").equals("0") && s(holderOf(q), "vip").equals("1")));
                // A num of 0, or one not smaller than the list, keeps everything: num 10 with 4
                // questions gives all 4.
                l = num > 0 && num < l.size() ? l.subList(0, num) : l;
                // A single question the caller may not open refuses the whole drill with status 3.
                for (JsonObject q : l) if (!hasAccess(u, holderOf(q))) return reply(3, PAID, null);
                return questions(l, u);
            }
            JsonObject c = need("chapters", "id", id);
            if (!hasAccess(u, c)) return reply(3, PAID, null);
            List<JsonObject> l = where("questions", "_chapter", s(c, "id"));
            return questions(num > 0 && num < l.size() ? l.subList(0, num) : l, u);
        });
        m.put("paper/folder/search", r -> {
            JsonObject u = login(r);
            String text = r.p("content").trim();
            if (text.isEmpty()) return reply(0, "请输入搜索内容", null);
            List<JsonObject> found = where("questions", q -> (s(q, "title").contains(text) || s(q, "tmnr").contains(text))
                    && (r.p("tid").isEmpty() || inFolder(folderOf(q), r.p("tid"))));
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject q : found) if (hasAccess(u, holderOf(q))) open.add(q);
            // Status 3 is given only when there were matches but none was open. No matches at all
            // gives an empty success.
            if (!found.isEmpty() && open.isEmpty()) return reply(3, PAID, null);
            return questions(open, u);
        });
        m.put("paper/day/practice", r -> {
            JsonObject u = me(r);
            List<JsonObject> pool = new ArrayList<>();
            // The pool holds every question under folder id whose paper or chapter the caller may
            // open.
            for (JsonObject q : s.table("questions")) {
                JsonObject h = holderOf(q);
                if (inFolder(s(h, "_folder"), r.p("id")) && hasAccess(u, h)) pool.add(q);
            }
            int per = 5, day = r.pi("day", 0);
            Map<String, JsonArray> byType = new LinkedHashMap<>();
            for (int i = 0; i < Math.min(per, pool.size()); i++) {
                // Takes 5 questions per day in a cycle: day 2 with a pool of 12 takes indexes 10,
                // 11, 0, 1, 2. floorMod keeps negative days valid, so day -1 takes 7 to 11. A pool
                // under 5 is taken whole, once each.
                JsonObject q = pool.get(Math.floorMod(day * per + i, pool.size()));
                byType.computeIfAbsent(typeName(q), k -> new JsonArray()).add(question(q, u));
            }
            JsonObject data = new JsonObject();
            for (Map.Entry<String, JsonArray> e : byType.entrySet()) data.add(e.getKey(), e.getValue());
            return ok(data);
        });
        m.put("paper/answer/res", r -> {
            JsonObject u = login(r);
            JsonObject q = need("questions", "id", r.p("id"));
            // The answer counts as right only when type is "true" or "1". The answers row feeds
            // paper/home's daily counts.
            boolean right = r.p("type").equals("true") || r.p("type").equals("1");
            inc(q, right ? "right" : "wrong", 1);
            s.table("answers").add(obj("_userID", uid(u), "question", r.p("id"), "right", right ? 1 : 0, "day", today(), "_folder", folderOf(q)));
            // A wrongly answered question enters the mistake book only once per user.
            if (!right && find("worry", w -> s(w, "_userID").equals(uid(u)) && s(w, "question").equals(r.p("id"))) == null)
                s.table("worry").add(obj("_userID", uid(u), "question", r.p("id")));
            return ok(right ? "回答正确" : "已加入错题本");
        });
        m.put("paper/worry/list", r -> {
            JsonObject u = login(r);
            JsonObject data = obj("type1", new JsonArray(), "type2", new JsonArray(), "type3", new JsonArray(), "type4", new JsonArray());
            for (JsonObject w : mine("worry", u)) {
                JsonObject q = find("questions", "id", s(w, "question"));
                if (q == null || !(r.p("tid").isEmpty() || inFolder(folderOf(q), r.p("tid")))) continue;
                String t = s(q, "tmtype");
                // tmtype 1 or 7 goes to type1, 4 to type4, and 3, 5 or 6 to type3. Any other
                // value, including 2, 8 or an unknown type, goes to type2.
                String key = t.equals("1") || t.equals("7") ? "type1" : t.equals("4") ? "type4" : t.matches("[356]") ? "type3" : "type2";
                data.getAsJsonArray(key).add(question(q, u));
            }
            return ok(data);
        });
        m.put("paper/worry/delete", r -> {
            JsonObject u = login(r);
            // An empty id clears the caller's whole mistake book.
            boolean gone = s.table("worry").removeIf(w -> s(w, "_userID").equals(uid(u)) && (r.p("id").isEmpty() || s(w, "question").equals(r.p("id"))));
            return gone ? ok("已移出错题本") : reply(0, "错题本中没有这道题", null);
        });
        m.put("paper/save/sjScore", r -> {
            JsonObject u = login(r);
            JsonObject p = find("papers", "id", r.p("sjid"));
            // A paper id takes the paper's title. sjid "-2" gets the VIP chapter label, and any
            // other id gets the plain chapter label.
            s.table("scores").add(obj("id", s.nextId(), "_userID", uid(u), "sjid", r.p("sjid"), "title", p != null ? s(p, "title") : r.p("sjid").equals("-2") ? "VIP章节练习" : "章节练习",
                    "remark", r.p("remark"), "score", r.p("score"), "kssj", r.p("kssj"), "kscount", r.p("kscount"), "ksright", r.p("ksright"),
                    "addDate", date(now(), "yyyy-MM-dd HH:mm:ss"), "_time", now()));
            // This answers row has no question. It only marks the user as active today for
            // paper/home, with an empty _folder when no paper matched.
            s.table("answers").add(obj("_userID", uid(u), "day", today(), "_folder", p == null ? "" : s(p, "_folder")));
            return ok("保存成功");
        });
        m.put("paper/get/sjScore", r -> ok(obj("res", arr(newestFirst(mine("scores", login(r)), "_time")))));
        m.put("paper/rank", r -> {
            double mine = parse(r.p("score"));
            List<JsonObject> all = where("scores", "sjid", r.p("sjid"));
            int better = 0;
            // The rank is 1 plus the number of stored scores strictly above the given one, so ties
            // share a rank. With 90, 80 and 80 stored, a score of 80 gives rank 2 of 3, and 95
            // gives rank 1 of 3.
            for (JsonObject sc : all) if (parse(s(sc, "score")) > mine) better++;
            return ok(obj("rank", better + 1, "total", Math.max(all.size(), better + 1)));
        });
        m.put("paper/obtion/rili", r -> {
            // Calendar rows without a province apply to every province. The direct id test also
            // covers folders that have no paperFolders row.
            List<JsonObject> l = where("calendar", c -> (r.p("id").isEmpty() || s(c, "_folder").equals(r.p("id")) || inFolder(s(c, "_folder"), r.p("id")))
                    && (r.p("province").isEmpty() || s(c, "_province").isEmpty() || s(c, "_province").equals(r.p("province"))));
            l.sort((x, y) -> Long.compare(x.get("ks_KStime").getAsLong(), y.get("ks_KStime").getAsLong()));
            // Returns the first exam still to come. When all are past it returns the latest one,
            // and with no rows at all status 0.
            for (JsonObject c : l) if (c.get("ks_KStime").getAsLong() > now()) return ok(c);
            return l.isEmpty() ? reply(0, "暂无考试日历", null) : ok(l.get(l.size() - 1));
        });
        m.put("paper/Subscriber/tixing", r -> {
            JsonObject u = me(r);
            // Anonymous callers may subscribe, and their reminder is stored with an empty user id.
            if (!r.p("mobile").matches("1\\d{10}")) return reply(0, "请输入正确的手机号", new JsonPrimitive("请输入正确的手机号"));
            s.table("reminders").add(obj("_userID", u == null ? "" : uid(u), "title", r.p("title"), "txtime", r.p("txtime"), "mobile", r.p("mobile")));
            return ok("订阅成功，考前24小时内将短信提醒您");
        });
        m.put("paper/myCorrection/insert", r -> {
            JsonObject u = me(r);
            // Uses me, not login, so every missing or rejected token gets this same status 2.
            if (u == null) return reply(2, "请先登录后再提交纠错", null);
            if (r.p("content").trim().isEmpty()) return reply(0, "纠错内容不能为空", null);
            s.table("corrections").add(obj("id", s.nextId(), "_userID", uid(u), "content", r.p("content"), "stitle", r.p("stitle"),
                    "stid", r.p("stid"), "addDate", date(now(), "yyyy-MM-dd HH:mm:ss")));
            return ok("提交成功，感谢您的纠错");
        });
        m.put("paper/stJiexi/insert", r -> {
            JsonObject u = login(r);
            // Run only for its refusal when the question is unknown.
            need("questions", "id", r.p("id"));
            if (r.p("content").trim().isEmpty()) return reply(0, "笔记内容不能为空", null);
            s.table("notes").add(obj("id", s.nextId(), "_userID", uid(u), "_question", r.p("id"), "username", s(u, "nickname"),
                    "userFace", s(u, "userFace"), "content", r.p("content"), "difficulty", r.p("difficulty"),
                    "adddate", date(now(), "yyyy-MM-dd HH:mm"), "zan", "0", "_time", now()));
            return ok("发表成功");
        });
        m.put("paper/stJiexi/list", r -> ok(arr(newestFirst(where("notes", "_question", r.p("id")), "_time"))));
        m.put("paper/stJiexi/myList", r -> ok(arr(newestFirst(mine("notes", login(r)), "_time"))));
        m.put("paper/special/content", r -> {
            JsonObject sp = need("specials", "specialID", r.p("specialId"));
            List<JsonObject> courses = new ArrayList<>();
            for (JsonObject c : where("courses", c -> s(c, "_special").equals(s(sp, "specialID")))) courses.add(course(c));
            // Keys "1" and "5" are the same kind codes that favourites use for articles and
            // courses.
            return ok(obj("1", arr(where("articles", "_special", s(sp, "specialID"))), "5", arr(courses)));
        });
    }

    private JsonObject questions(List<JsonObject> l, JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject q : l) a.add(question(q, u));
        return ok(a);
    }

    private static String typeName(JsonObject q) {
        // The tmtype is parsed as a double and cut to an int, so "3" gives 3 and "2.9" gives 2.
        // Unparsable values give 0, which falls to the fixed fallback label.
        int t = (int) parse(s(q, "tmtype"));
        return t > 0 && t < TYPE_NAMES.length ? TYPE_NAMES[t] : "其他";
    }

    private JsonArray distinct(String table, String key) {
        Set<String> values = new LinkedHashSet<>();
        for (JsonObject o : s.table(table)) if (!s(o, key).isEmpty()) values.add(s(o, key));
        List<String> l = new ArrayList<>(values);
        // Reverse string order puts later years first: "2021", "2023" and "2022" come out as 2023,
        // 2022, 2021. Empty values are skipped.
        Collections.sort(l, Collections.reverseOrder());
        JsonArray a = new JsonArray();
        for (String v : l) a.add(v);
        return a;
    }

    private static double parse(String v) {
        try {
            // Text that is not a number counts as 0, which is how orders, ranks and typeName treat
            // bad values.
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonObject find(String table, Predicate<JsonObject> p) {
        List<JsonObject> l = where(table, p);
        return l.isEmpty() ? null : l.get(0);
    }
}
