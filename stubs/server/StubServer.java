/*
 * StubServer: a stand-in for the app's backend, which can't be had. It is not the real service.
 *
 *   java stubs/server/StubServer.java [--port N] [--data DIR] [--delay-ms MS]
 *
 * Listens on the loopback address only (port 8766 unless --port is given; 0 = any free port) and
 * prints "StubServer listening on http://HOST:PORT/". It serves the app's API
 * (com.oxgrass.arch.http.ApiService) from the .tsv files in DIR (default stubs/server), computing
 * each reply from that data and the request. Every API reply is an envelope
 * {"code":200,"msg":"ok","data":...}; errors carry another code and a message. Paged lists are
 * {"data":[...],"page":P,"pageSize":N,"total":T,"hasMore":B}. A sign-in answers a "token" header
 * that the app sends back in a "token" header. Files under /files/ (sounds, dubbing results,
 * background music, videos) are generated tones, not recordings, served as a web server serves files: with
 * their Content-Length, and a Range asked for ("bytes=A-B", "bytes=A-") answered 206 with its Content-Range.
 * SMS codes are written to the log
 * (stderr). Member orders are created but never marked paid.
 * Dubbing and recognition stand in for the speech engine: a submitted task is done after --delay-ms.
 * An uploaded file (POST /file/upload, raw bytes) is recognised only when it is one this server made.
 */

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Serves the app's API and files from in-memory tables and maps. main reads the .tsv tables once
 * and fills routes with one lambda per "METHOD /path". It then hands each accepted connection to a
 * pool thread running serve, which reads requests one after another and passes each to handle.
 * handle parses the query and body into a Req, then either generates the file for a /files/ path
 * or runs the matching route, both under the class lock, since every table, user, token, task and
 * counter is a shared static. No worker advances a task: each query or file request compares the
 * task's submit or creation time with delayMs.
 */
public class StubServer {

    /**
     * The formats a dubbing task may be submitted in; taskInfo reports one sub-task for each, and
     * file serves a dubbing format only after it was submitted.
     */
    static final String[] FORMATS = {"mp3", "mp4", "wav"};
    /**
     * Samples per second of every generated WAV; at 8 bits mono one sample is one byte, so a tone
     * of d seconds (up to 180) is 44 + d * 8000 bytes, e.g. 5 s gives 40044, the size the sound
     * bean reports.
     */
    static final int SAMPLE_RATE = 8000;

    static Path dataDir = Paths.get("stubs/server");
    /**
     * Time from a dubbing format's submission, or a recognition task's creation, until queries
     * report it done and its file is served; set by --delay-ms.
     */
    static long delayMs = 1500;
    static final SecureRandom random = new SecureRandom();
    /**
     * Keyed "METHOD /path", e.g. "GET /user/info", as handle looks them up; the query string is
     * not part of the key.
     */
    static final Map<String, Function<Req, Object>> routes = new HashMap<>();

    // data
    static List<Map<String, String>> categories, sounds, hot, packages, dubberCategories, emotions, dubbers, bgms,
            templates, videos, purchases;
    // state
    static final Map<Integer, User> users = new LinkedHashMap<>();
    /**
     * Every token a sign-in issued, mapped to its user id; none is ever removed, so one user can
     * hold several valid tokens at once.
     */
    static final Map<String, Integer> tokens = new HashMap<>();
    /**
     * A new send replaces the phone's earlier code, and a successful login removes it.
     */
    static final Map<String, String[]> smsCodes = new HashMap<>();   // phone -> {code, issued millis}
    /**
     * Insertion-ordered so the task list can be reversed into newest first; usingStatus also
     * counts it per user against free uses.
     */
    static final Map<String, DubbingTask> dubbingTasks = new LinkedHashMap<>();
    static final Map<String, RecognitionTask> recognitionTasks = new HashMap<>();
    static final Map<String, Map<String, Object>> orders = new HashMap<>();
    /**
     * Raw bytes of each upload by id, held for the life of the process; textAt compares them with
     * generated files to recognise them.
     */
    static final Map<String, byte[]> uploads = new HashMap<>();
    static int nextUserId = 20001;
    /**
     * The one counter behind the suffix of dubbing, recognition and upload ids and of order
     * numbers; it only grows.
     */
    static int nextId = 1;

    /**
     * Thrown by routes and helpers to end a request; handle writes its code and message into the
     * reply envelope, while the HTTP status stays 200.
     */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    static final class User {
        int id, vipGrade, freeUses;
        String phone, nickname, vipExpire = "";
        final Set<Integer> favourites = new LinkedHashSet<>();
        /**
         * A member needs a grade above 0 and an ISO date (yyyy-MM-dd) that is today or later, e.g.
         * grade 1 expiring today is still a member, while an empty expiry never is.
         */
        boolean isVip() {
            return vipGrade > 0 && !vipExpire.isEmpty() && !LocalDate.parse(vipExpire).isBefore(LocalDate.now());
        }
    }

    /**
     * A task's output depends only on submitted, which maps each requested format to its
     * submission time, and on delayMs.
     */
    static final class DubbingTask {
        String id, text, name;
        int userId, dubberId, breakMs, rate, volume, pitch, bgmVolume;
        String emotionId, bgmId;
        long created;
        final Map<String, Long> submitted = new HashMap<>();
    }

    static final class RecognitionTask {
        String id, type, text;   // text null = nothing recognisable: the task fails
        long created;
    }

    /**
     * One parsed request: params holds the query string, body the JSON or form fields, and raw
     * only an octet-stream body. A route that sets replyToken has it sent back in the token
     * header.
     */
    static final class Req {
        String method, path, host, token, replyToken;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Object> body = new HashMap<>();
        byte[] raw = new byte[0];

        /**
         * A required value: a missing, null or blank one gives 400.
         */
        String str(String key) {
            String v = opt(key, "");
            if (v.isEmpty()) throw new ApiError(400, "缺少参数 " + key);
            return v;
        }
        /**
         * A query key wins over a body key of the same name. JSON numbers arrive as Double, so a
         * whole one is written without its fraction: 3.0 becomes "3", 2.5 stays "2.5". Values are
         * trimmed, so a blank value counts as absent in str and num.
         */
        String opt(String key, String def) {
            Object v = params.containsKey(key) ? params.get(key) : body.get(key);
            if (v == null) return def;
            String s = v instanceof Double && (Double) v == Math.rint((Double) v) ? String.valueOf(((Double) v).longValue()) : String.valueOf(v);
            return s.trim();
        }
        /**
         * An absent or blank value gives def, but a value such as "abc" or "2.5" gives 400 rather
         * than def.
         */
        int num(String key, int def) {
            String v = opt(key, "");
            if (v.isEmpty()) return def;
            try { return Integer.parseInt(v); } catch (NumberFormatException e) { throw new ApiError(400, "参数 " + key + " 不是数字: " + v); }
        }
        /**
         * Built from the Host the client sent (handle falls back to localhost and this port), so
         * every url in a reply points back at the address the client used.
         */
        String base() { return "http://" + host + "/"; }
    }

    public static void main(String[] args) throws IOException {
        int port = 8766;
        // Options come in pairs; a last option with no value is skipped unchecked, and an unknown
        // option stops start-up.
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--data": dataDir = Paths.get(args[i + 1]); break;
                case "--delay-ms": delayMs = Long.parseLong(args[i + 1]); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        load();
        registerRoutes();
        // Backlog 50, bound to the loopback address only; with --port 0 the system picks the port,
        // which the printed line reports.
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        System.out.println("StubServer listening on http://" + server.getInetAddress().getHostAddress() + ":" + server.getLocalPort() + "/");
        System.out.flush();
        // One thread per open connection; they share all static state, which handle guards with
        // the class lock.
        ExecutorService pool = Executors.newCachedThreadPool();
        while (true) {
            Socket socket = server.accept();
            pool.execute(() -> serve(socket));
        }
    }

    // ---------------------------------------------------------------- data files

    static List<Map<String, String>> table(String name) throws IOException {
        // The first line that is neither blank nor a # comment is the header; every later line
        // becomes a row keyed by header name.
        List<Map<String, String>> rows = new ArrayList<>();
        String[] header = null;
        for (String line : Files.readAllLines(dataDir.resolve(name), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            // The -1 limit keeps trailing empty cells; cells missing at the end read as "", and
            // cells beyond the header are dropped.
            String[] cells = line.split("\t", -1);
            if (header == null) { header = cells; continue; }
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < header.length; i++) row.put(header[i], i < cells.length ? cells[i].trim() : "");
            rows.add(row);
        }
        return rows;
    }

    /**
     * Must finish before any request is served; a missing file, or a non-numeric number in
     * users.tsv, stops start-up.
     */
    static void load() throws IOException {
        categories = table("categories.tsv");
        sounds = table("sounds.tsv");
        hot = table("hot.tsv");
        packages = table("packages.tsv");
        dubberCategories = table("dubber_categories.tsv");
        emotions = table("emotions.tsv");
        dubbers = table("dubbers.tsv");
        bgms = table("bgm.tsv");
        templates = table("templates.tsv");
        videos = table("videos.tsv");
        purchases = table("purchases.tsv");
        for (Map<String, String> row : table("users.tsv")) {
            User u = new User();
            u.id = Integer.parseInt(row.get("userId"));
            u.phone = row.get("phone");
            u.nickname = row.get("nickname");
            u.vipGrade = Integer.parseInt(row.get("vipGrade"));
            u.vipExpire = row.get("vipExpire");
            u.freeUses = Integer.parseInt(row.get("freeUses"));
            u.favourites.addAll(ints(row.get("favourites")));
            users.put(u.id, u);
        }
    }

    /**
     * Parses a comma list such as "3, 5,,7" into [3, 5, 7]; an empty string gives an empty list
     * and a non-number throws NumberFormatException.
     */
    static List<Integer> ints(String csv) {
        List<Integer> out = new ArrayList<>();
        for (String s : csv.split(",")) if (!s.isBlank()) out.add(Integer.parseInt(s.trim()));
        return out;
    }

    /**
     * The first row whose column equals value exactly as a string; none gives 404 with what names
     * the kind of thing sought.
     */
    static Map<String, String> find(List<Map<String, String>> rows, String key, String value, String what) {
        for (Map<String, String> row : rows) if (row.get(key).equals(value)) return row;
        throw new ApiError(404, what + "不存在: " + value);
    }

    /**
     * Takes alternating keys and values into an insertion-ordered map, so the JSON keeps the order
     * written; an odd count throws ArrayIndexOutOfBoundsException.
     */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * With 45 items and pageSize 20, page 1 holds items 0 to 19 and page 3 items 40 to 44 with
     * hasMore false; page 4 gives an empty list rather than an error, and page 0 or below gives
     * 400. The slice is copied, so the reply holds no view of the caller's list.
     */
    static Map<String, Object> page(List<?> all, Req r, int pageSize) {
        int page = r.num("page", 1);
        if (page < 1) throw new ApiError(400, "页码从 1 开始");
        int from = Math.min(all.size(), (page - 1) * pageSize), to = Math.min(all.size(), from + pageSize);
        return obj("data", new ArrayList<>(all.subList(from, to)), "page", page, "pageSize", pageSize,
                "total", all.size(), "hasMore", to < all.size());
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    // ---------------------------------------------------------------- beans

    static Map<String, Object> category(Map<String, String> c) {
        return obj("id", c.get("id"), "title", c.get("title"), "cid", c.get("cid"), "icon", "", "selected", false);
    }

    static List<Object> categoriesOf(String level, String parent) {
        List<Object> out = new ArrayList<>();
        // A null parent takes every category of the level; otherwise only those whose cid, the
        // parent's id, matches.
        for (Map<String, String> c : categories)
            if (c.get("level").equals(level) && (parent == null || c.get("cid").equals(parent))) out.add(category(c));
        return out;
    }

    static Map<String, String> categoryRow(String level, String id) {
        // Routes call this only to check that an id exists at the expected level, so a wrong id is
        // 404 before any list is built.
        for (Map<String, String> c : categories) if (c.get("level").equals(level) && c.get("id").equals(id)) return c;
        throw new ApiError(404, "分类不存在: " + id);
    }

    static Map<String, Object> sound(Map<String, String> s, Req r) {
        // Urls use the request's host. Size is the length of the generated WAV, e.g. 12 s gives 44
        // + 96000 = 96044; file serves that same WAV for both the mp3 and the mp4 url.
        int id = Integer.parseInt(s.get("id")), duration = Integer.parseInt(s.get("duration"));
        return obj("id", id, "title", s.get("title"), "duration", duration,
                "mp3", r.base() + "files/sound/" + id + ".mp3", "mp4", r.base() + "files/sound/" + id + ".mp4",
                "size", 44 + duration * SAMPLE_RATE, "downloadDate", 0, "uId", 0,
                "select", false, "check", false, "play", false, "download", false);
    }

    static List<Object> soundsIn(String tid, Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> s : sounds) if (s.get("tid").equals(tid)) out.add(sound(s, r));
        return out;
    }

    static Map<String, Object> user(User u) {
        boolean vip = u.isVip();
        // The phone keeps its first three and last four digits around "****", which takes 11
        // digits, as SMS login enforces. A lapsed member is reported with grade 0 and no expiry.
        return obj("userId", u.id, "phone", u.phone.substring(0, 3) + "****" + u.phone.substring(7),
                "nickname", u.nickname, "avatar", "", "vipGrade", vip ? u.vipGrade : 0,
                "vipExpireTime", vip ? u.vipExpire : "", "usingStatus", usingStatus(u));
    }

    /**
     * An emotion id missing from emotions.tsv gives 404, so every route that lists a dubber naming
     * one fails.
     */
    static String emotionTitle(String id) { return find(emotions, "id", id, "情绪").get("title"); }

    static List<Object> audios(Map<String, String> d, Req r) {
        List<Object> out = new ArrayList<>();
        // One entry per emotion listed for the dubber, each pointing at
        // files/dubber/<dubberId>_<emotionId>.mp3, which file generates as a tone.
        for (Integer e : ints(d.get("emotions"))) {
            out.add(obj("emotionId", e, "emotionTitle", emotionTitle(String.valueOf(e)), "emotionCover", "",
                    "audioUrl", r.base() + "files/dubber/" + d.get("id") + "_" + e + ".mp3", "audioText", d.get("demoText"),
                    "select", false, "play", false));
        }
        return out;
    }

    static Map<String, Object> dubber(Map<String, String> d, Req r) {
        List<String> titles = new ArrayList<>();
        for (Integer e : ints(d.get("emotions"))) titles.add(emotionTitle(String.valueOf(e)));
        // The demo audio uses emotion 0, and file serves it only when 0 is among the dubber's
        // emotions.
        return obj("id", Integer.parseInt(d.get("id")), "name", d.get("name"), "avatar", "",
                "emotionsStr", String.join("·", titles), "demoAudio", r.base() + "files/dubber/" + d.get("id") + "_0.mp3",
                "audios", audios(d, r), "rate", Integer.parseInt(d.get("rate")), "intro", d.get("intro"),
                "select", false, "audioStart", false, "selectEmotionId", 0, "selectEmotionName", "");
    }

    static Map<String, Object> dubberDetails(Map<String, String> d, Req r) {
        List<Object> audios = audios(d, r), tags = new ArrayList<>();
        for (String t : d.get("tags").split(",")) if (!t.isBlank()) tags.add(obj("title", t));
        // Works without a token: isCollect is then false.
        User u = optionalUser(r);
        return obj("id", Integer.parseInt(d.get("id")), "nickname", d.get("name"), "avatar", "", "intro", d.get("intro"),
                "demoText", d.get("demoText"), "rate", Integer.parseInt(d.get("rate")), "audios", audios,
                "emotionsNum", audios.size(), "tags", tags, "isCollect", u != null && u.favourites.contains(Integer.parseInt(d.get("id"))));
    }

    static Map<String, Object> concise(Map<String, String> d) {
        return obj("avatar", "", "nickname", d.get("name"));
    }

    static Map<String, Object> bgm(Map<String, String> b, Req r) {
        return obj("id", Integer.parseInt(b.get("id")), "title", b.get("title"), "cover", "",
                "duration", Integer.parseInt(b.get("duration")), "category", b.get("category"),
                "url", r.base() + "files/bgm/" + b.get("id") + ".mp3", "use", false);
    }

    static Map<String, Object> video(Map<String, String> v, Req r) {
        return obj("id", Integer.parseInt(v.get("id")), "title", v.get("title"), "poster", "",
                "url", r.base() + "files/video/" + v.get("id") + ".mp4", "duration", Integer.parseInt(v.get("duration")));
    }

    static Map<String, Object> taskFormat(DubbingTask t, String format, Req r) {
        Long at = t.submitted.get(format);
        // 0 = never submitted, 1 = submitted less than delayMs ago, 2 = done. With delayMs 1500, a
        // format submitted 1000 ms ago is 1 with no url; one submitted 2000 ms ago is 2 with its
        // dubbing url.
        int status = at == null ? 0 : System.currentTimeMillis() - at >= delayMs ? 2 : 1;
        return obj("status", status, "url", status == 2 ? r.base() + "files/dubbing/" + t.id + "." + format : "",
                "createTime", at == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(at)));
    }

    static Map<String, Object> taskInfo(DubbingTask t, Req r) {
        // Each format is reported on its own, so a task can be finished in mp3 while its wav was
        // never asked for.
        Map<String, Object> mp3 = taskFormat(t, "mp3", r), mp4 = taskFormat(t, "mp4", r), wav = taskFormat(t, "wav", r);
        return obj("taskId", t.id, "dubbingName", t.name, "pureTxt", t.text,
                "dubber", concise(find(dubbers, "id", String.valueOf(t.dubberId), "配音员")),
                "mp3Task", mp3, "mp4Task", mp4, "wavTask", wav,
                "isMp3Finished", mp3.get("status").equals(2), "isMp4Finished", mp4.get("status").equals(2),
                "isWavFinished", wav.get("status").equals(2), "mFormat", "", "mLinkOperation", "", "play", false);
    }

    static Map<String, Object> recognition(RecognitionTask t, Req r) {
        boolean over = System.currentTimeMillis() - t.created >= delayMs;
        // 1 while within delayMs of creation; after that -1 when nothing was recognised (text
        // null), else 2 with the address of the generated JSON result.
        int status = !over ? 1 : t.text == null ? -1 : 2;
        return obj("taskId", t.id, "taskType", t.type, "status", status,
                "textAddress", status == 2 ? r.base() + "files/recognition/" + t.id + ".json" : "");
    }

    static String sign(String text) {
        // The lowercase hex SHA-256 of the text, 64 characters long. The JDK always has SHA-256,
        // so the catch only wraps a checked exception.
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- users

    static User auth(Req r) {
        // A missing or unknown token gives 401 in the envelope.
        Integer id = r.token == null ? null : tokens.get(r.token);
        if (id == null) throw new ApiError(401, "请先登录");
        return users.get(id);
    }

    /**
     * Like auth, but gives null instead of 401 for routes that also answer a guest.
     */
    static User optionalUser(Req r) {
        Integer id = r.token == null ? null : tokens.get(r.token);
        return id == null ? null : users.get(id);
    }

    /** Whether the user may still create dubbing tasks: members always, others while free uses remain. */
    static boolean usingStatus(User u) {
        if (u.isVip()) return true;
        // Free uses count every task the user ever created, finished or not: with freeUses 3 and
        // three tasks made, this is false and task creation answers 403.
        int used = 0;
        for (DubbingTask t : dubbingTasks.values()) if (t.userId == u.id) used++;
        return used < u.freeUses;
    }

    /** Signs the user in: the token goes back in the "token" header, which the app sends from then on. */
    static Object login(User u, Req r) {
        // Two random 64-bit values in hex, up to 32 characters, as toHexString drops leading
        // zeros; handle sends the token only when the route succeeds.
        r.replyToken = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(r.replyToken, u.id);
        return user(u);
    }

    // ---------------------------------------------------------------- routes

    static void registerRoutes() {
        // sounds
        routes.put("GET /sound/category/first", r -> categoriesOf("1", null));
        // Checks that cid names a first-level category (404 otherwise) before listing its
        // children.
        routes.put("GET /sound/category/second", r -> {
            categoryRow("1", r.str("cid"));
            return categoriesOf("2", r.str("cid"));
        });
        routes.put("GET /sound/category/third", r -> {
            categoryRow("2", r.str("sid"));
            return categoriesOf("3", r.str("sid"));
        });
        routes.put("GET /sound/category/compose", r -> {
            categoryRow("1", r.str("cid"));
            List<Object> out = new ArrayList<>();
            for (Map<String, String> c : categories) {
                // Each second-level child of cid, with its own third-level children as tags.
                if (!c.get("level").equals("2") || !c.get("cid").equals(r.str("cid"))) continue;
                out.add(obj("id", c.get("id"), "title", c.get("title"), "selected", false, "tags", categoriesOf("3", c.get("id"))));
            }
            return out;
        });
        routes.put("GET /sound/category/hot", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, String> h : hot) {
                if (!h.get("kind").equals("category")) continue;
                // A hot row of kind category must name a second-level id; one unknown id makes the
                // whole reply 404.
                Map<String, String> c = categoryRow("2", h.get("value"));
                out.add(obj("id", c.get("id"), "title", c.get("title"), "cid", c.get("cid")));
            }
            return out;
        });
        routes.put("GET /sound/search/hot", r -> {
            List<Object> out = new ArrayList<>();
            int i = 0;
            for (Map<String, String> h : hot)
                if (h.get("kind").equals("search")) out.add(obj("id", String.valueOf(++i), "title", h.get("value"), "cid", ""));
            return out;
        });
        routes.put("GET /sound/home", r -> {
            // one group per third-level category that has sounds, each with its first three sounds
            List<Object> groups = new ArrayList<>();
            for (Map<String, String> c : categories) {
                if (!c.get("level").equals("3")) continue;
                List<Object> list = soundsIn(c.get("id"), r);
                if (list.isEmpty()) continue;
                groups.add(obj("id", Integer.parseInt(c.get("id")), "sounds", new ArrayList<>(list.subList(0, Math.min(3, list.size()))),
                        "title", c.get("title"), "sid", c.get("cid")));
            }
            // A fixed page size of 50 groups.
            return page(groups, r, 50);
        });
        routes.put("GET /sound/list", r -> {
            // tid (third level) wins over sid (second level); sid gathers the sounds of all its
            // third-level children in the order of categories.tsv.
            String tid = r.opt("tid", ""), sid = r.opt("sid", "");
            if (tid.isEmpty() && sid.isEmpty()) throw new ApiError(400, "缺少参数 tid");
            List<Object> out = new ArrayList<>();
            if (!tid.isEmpty()) {
                categoryRow("3", tid);
                out.addAll(soundsIn(tid, r));
            } else {
                categoryRow("2", sid);
                for (Map<String, String> c : categories)
                    if (c.get("level").equals("3") && c.get("cid").equals(sid)) out.addAll(soundsIn(c.get("id"), r));
            }
            return page(out, r, 20);
        });
        routes.put("GET /sound/search", r -> {
            // A case-insensitive substring match on the title; an empty keyword is a missing
            // parameter, so 400.
            String keyword = r.str("keyword").toLowerCase();
            List<Object> out = new ArrayList<>();
            for (Map<String, String> s : sounds) if (s.get("title").toLowerCase().contains(keyword)) out.add(sound(s, r));
            return page(out, r, 20);
        });

        // login and user
        routes.put("POST /user/sms/send", r -> {
            String phone = r.str("phone");
            // Exactly 11 digits starting with 1; a 10-digit number, or one with a +86 prefix, is
            // 400.
            if (!phone.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
            // Six digits, zero-padded, from 000000 to 999999; no SMS is sent, so the code appears
            // only in the log.
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
            System.err.println("[sms] phone " + phone + " code " + code);
            return true;
        });
        routes.put("POST /user/login/sms", r -> {
            String phone = r.str("phone"), code = r.str("code");
            String[] issued = smsCodes.get(phone);
            // A code lasts five minutes (300000 ms) from its issue; an expired code and a code
            // never issued give the same 400.
            if (issued == null || System.currentTimeMillis() - Long.parseLong(issued[1]) > 5 * 60_000)
                throw new ApiError(400, "请先获取验证码");
            if (!issued[0].equals(code)) throw new ApiError(400, "验证码错误");
            // A code is good for one login only.
            smsCodes.remove(phone);
            // A known phone signs in as that user; otherwise a new user is made with three free
            // uses and a nickname ending in the phone's last four digits.
            for (User u : users.values()) if (u.phone.equals(phone)) return login(u, r);
            User u = new User();
            u.id = nextUserId++;
            u.phone = phone;
            u.nickname = "用户" + phone.substring(7);
            u.freeUses = 3;
            users.put(u.id, u);
            return login(u, r);
        });
        routes.put("POST /user/login/onekey", r -> {
            // A missing loginToken is reported as 400 before the 501.
            r.str("loginToken");
            throw new ApiError(501, "一键登录不可用，请使用验证码登录");
        });
        routes.put("GET /user/info", r -> user(auth(r)));
        routes.put("GET /user/vip/purchase", r -> {
            String userId = r.str("userId");
            List<Object> out = new ArrayList<>();
            // Only rows of purchases.tsv, never orders made by the /pay routes.
            for (Map<String, String> p : purchases) {
                if (!p.get("userId").equals(userId)) continue;
                Map<String, String> g = find(packages, "id", p.get("goodsId"), "套餐");
                out.add(obj("orderNo", p.get("orderNo"), "goodsId", Integer.parseInt(g.get("id")), "goodsName", g.get("desc"),
                        "amount", Integer.parseInt(g.get("actualPrice")), "payType", p.get("payType"), "payTime", p.get("payTime")));
            }
            return out;
        });

        // member packages and orders (never paid)
        routes.put("GET /vip/packages", r -> {
            List<Object> goods = new ArrayList<>();
            for (Map<String, String> p : packages)
                goods.add(obj("id", Integer.parseInt(p.get("id")), "actualPrice", Integer.parseInt(p.get("actualPrice")),
                        "perDay", p.get("perDay"), "desc", p.get("desc"), "payPercentage", Integer.parseInt(p.get("payPercentage")),
                        "select", false));
            return obj("goods", goods);
        });
        // Both create an unpaid order; they differ only in the payment parameters createOrder
        // returns.
        routes.put("POST /pay/wechat", r -> createOrder(r, "wechat"));
        routes.put("POST /pay/alipay", r -> createOrder(r, "alipay"));

        // dubbers, music, templates
        routes.put("GET /dubber/category", r -> {
            // Only vip=1 lists the categories marked vip; any other value, or none, lists those
            // with vip 0 alone.
            boolean vip = r.num("vip", 0) == 1;
            List<Object> out = new ArrayList<>();
            for (Map<String, String> c : dubberCategories)
                if (vip || c.get("vip").equals("0"))
                    out.add(obj("icon", "", "id", Integer.parseInt(c.get("id")), "title", c.get("title"), "desc", "",
                            "sort", Integer.parseInt(c.get("sort")), "select", false));
            return out;
        });
        routes.put("GET /dubber/list", r -> {
            String categoryId = r.str("categoryId");
            // An unknown category is 404 before the dubbers are filtered.
            find(dubberCategories, "id", categoryId, "配音分类");
            List<Object> out = new ArrayList<>();
            for (Map<String, String> d : dubbers)
                if (ints(d.get("categories")).contains(Integer.parseInt(categoryId))) out.add(dubber(d, r));
            return page(out, r, 10);
        });
        routes.put("GET /dubber/collect/list", r -> {
            List<Object> out = new ArrayList<>();
            // In the order the favourites were added.
            for (Integer id : auth(r).favourites) out.add(dubber(find(dubbers, "id", String.valueOf(id), "配音员"), r));
            return page(out, r, 10);
        });
        routes.put("POST /dubber/collect", r -> {
            User u = auth(r);
            int id = Integer.parseInt(find(dubbers, "id", r.str("dubberId"), "配音员").get("id"));
            // A toggle: remove is true when the dubber was a favourite, so a second call undoes
            // the first; isCollect reports the new state.
            boolean collect = !u.favourites.remove(id);
            if (collect) u.favourites.add(id);
            return obj("dubberId", id, "isCollect", collect);
        });
        routes.put("GET /dubber/recommend", r -> {
            List<Object> out = new ArrayList<>();
            // Recommended means a rate of exactly "2" in dubbers.tsv.
            for (Map<String, String> d : dubbers) if (d.get("rate").equals("2")) out.add(dubber(d, r));
            return out;
        });
        routes.put("GET /dubber/detail", r -> dubberDetails(find(dubbers, "id", r.str("id"), "配音员"), r));
        routes.put("GET /dubber/videos", r -> {
            Map<String, String> d = find(dubbers, "id", r.str("dubberId"), "配音员");
            User u = optionalUser(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, String> v : videos) {
                if (!v.get("dubberId").equals(d.get("id"))) continue;
                Map<String, Object> m = video(v, r);
                m.put("intro", v.get("words"));
                m.put("dubber", concise(d));
                // isCollect tells whether the video's dubber, not the video, is a favourite.
                m.put("isCollect", u != null && u.favourites.contains(Integer.parseInt(d.get("id"))));
                out.add(m);
            }
            return page(out, r, 10);
        });
        routes.put("GET /bgm/category", r -> {
            List<Object> out = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            // Distinct categories in the order they first appear in bgm.tsv.
            for (Map<String, String> b : bgms) seen.add(b.get("category"));
            for (String c : seen) out.add(c);
            return out;
        });
        routes.put("GET /bgm/list", r -> {
            // An empty or absent category lists all music.
            String category = r.opt("category", "");
            List<Object> out = new ArrayList<>();
            for (Map<String, String> b : bgms) if (category.isEmpty() || b.get("category").equals(category)) out.add(bgm(b, r));
            return page(out, r, 20);
        });
        routes.put("GET /template/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, String> t : templates) {
                // Each template's dubber and music must exist; one dangling id makes the whole
                // page 404.
                Map<String, String> d = find(dubbers, "id", t.get("dubberId"), "配音员");
                out.add(obj("id", Integer.parseInt(t.get("id")), "title", t.get("title"), "content", t.get("content"),
                        "dubberId", Integer.parseInt(d.get("id")), "dubberName", d.get("name"),
                        "bgm", bgm(find(bgms, "id", t.get("bgmId"), "背景音乐"), r),
                        "audioUrl", r.base() + "files/template/" + t.get("id") + ".mp3", "isPlay", false));
            }
            return page(out, r, 10);
        });

        // dubbing tasks
        routes.put("POST /dubbing/task/create", r -> {
            User u = auth(r);
            // Checked before the request is parsed, so a user with no uses left gets 403 even for
            // an otherwise bad request.
            if (!usingStatus(u)) throw new ApiError(403, "免费次数已用完，开通会员后继续使用");
            DubbingTask t = new DubbingTask();
            t.dubberId = Integer.parseInt(find(dubbers, "id", r.str("dubberId"), "配音员").get("id"));
            // Takes the first of content, dubbingContent and text that is present; a key present
            // but empty still wins over the later ones.
            String content = r.opt("content", r.opt("dubbingContent", r.opt("text", "")));
            // the text is SSML-like: <break time="Nms"/> pauses count towards the length
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("<break time=\"(\\d+)ms\"\\s*/>").matcher(content);
            while (m.find()) t.breakMs += Integer.parseInt(m.group(1));
            // All tags are stripped after the pauses are summed: "Hi<break time="500ms"/>there"
            // gives the text "Hithere" and breakMs 500, and a text of tags alone is 400.
            t.text = content.replaceAll("<[^>]*>", "").trim();
            if (t.text.isEmpty()) throw new ApiError(400, "请输入配音文字");
            t.name = r.opt("dubbingName", r.opt("name", "我的配音"));
            t.emotionId = r.opt("emotionId", "0");
            t.bgmId = r.opt("bgmId", "");
            // Unsent settings default to 50, the middle of the 0 to 100 scale dubbing uses; no
            // emotion gives "0" and no music "".
            t.rate = r.num("rate", 50);
            t.volume = r.num("volume", 50);
            t.pitch = r.num("pitch", 50);
            t.bgmVolume = r.num("bgmVolume", 50);
            t.userId = u.id;
            t.created = System.currentTimeMillis();
            // The millisecond clock modulo a million, then the shared counter: 123456 and 7 give
            // "D1234567".
            t.id = "D" + (System.currentTimeMillis() % 1_000_000) + (nextId++);
            dubbingTasks.put(t.id, t);
            // Logs the body keys, sorted, with their values as opt reads them; query-only keys are
            // left out.
            Map<String, Object> asked = new TreeMap<>();
            for (String k : r.body.keySet()) asked.put(k, r.opt(k, ""));
            System.err.println("[dubbing] create " + t.id + " " + json(asked));
            // Creating a task makes no file: each format must be submitted first.
            return obj("taskId", t.id, "success", true, "message", "");
        });
        routes.put("POST /dubbing/task/submit", r -> {
            DubbingTask t = dubbingTask(r.str("taskId"));
            String format = r.str("format");
            if (!Arrays.asList(FORMATS).contains(format)) throw new ApiError(400, "不支持的格式: " + format);
            // putIfAbsent keeps the first submission time, so submitting a format again neither
            // restarts nor delays it.
            t.submitted.putIfAbsent(format, System.currentTimeMillis());
            return obj("taskId", t.id, "success", true, "message", "");
        });
        routes.put("GET /dubbing/task/query", r -> taskInfo(dubbingTask(r.str("taskId")), r));
        routes.put("GET /dubbing/task/list", r -> {
            User u = auth(r);
            List<Object> out = new ArrayList<>();
            for (DubbingTask t : dubbingTasks.values()) if (t.userId == u.id) out.add(taskInfo(t, r));
            // Reversed after filtering so the newest task comes first, then paged 10 at a time.
            Collections.reverse(out);
            return page(out, r, 10);
        });

        // text extraction and video tools
        routes.put("POST /recognition/task/create", r -> {
            String type = r.str("taskType");
            if (!Arrays.asList("video", "audio", "image").contains(type)) throw new ApiError(400, "不支持的识别类型: " + type);
            // The task is made even when nothing is recognised; it then fails (-1) only after
            // delayMs, like a task that ran.
            RecognitionTask t = newRecognition(type, textAt(r.str("url")));
            return recognition(t, r);
        });
        routes.put("GET /recognition/task/query", r -> {
            RecognitionTask t = recognitionTasks.get(r.str("taskId"));
            if (t == null) throw new ApiError(404, "任务不存在: " + r.str("taskId"));
            return recognition(t, r);
        });
        routes.put("POST /file/upload", r -> {
            String suffix = r.str("suffix");
            // One to five letters or digits, e.g. "mp4"; the suffix only names the returned url,
            // and textAt ignores it.
            if (!suffix.matches("[A-Za-z0-9]{1,5}")) throw new ApiError(400, "文件类型不正确: " + suffix);
            if (r.raw.length == 0) throw new ApiError(400, "文件为空");
            String id = "U" + (nextId++);
            uploads.put(id, r.raw);
            // file has no upload kind, so a GET of this url is 404; the url serves to name the
            // kept bytes to textAt.
            return r.base() + "files/upload/" + id + "." + suffix;
        });
        routes.put("POST /link/parse", r -> {
            // The link must contain "/s/" followed by a video's code; the recognition task carries
            // that video's words.
            Map<String, String> v = videoByLink(r.str("link"));
            RecognitionTask t = newRecognition("video", v.get("words"));
            return obj("taskId", t.id, "linkTitle", v.get("title"), "videoUrl", r.base() + "files/video/" + v.get("id") + ".mp4");
        });
        routes.put("GET /link/profile", r -> {
            // The author is the name after the first "/@" in the link, e.g. "/@abc_1?x=1" gives
            // abc_1.
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("/@([A-Za-z0-9_]+)").matcher(r.str("link"));
            if (!m.find()) throw new ApiError(400, "未识别到主页链接");
            List<Object> out = new ArrayList<>();
            for (Map<String, String> v : videos) if (v.get("author").equals(m.group(1))) out.add(video(v, r));
            // An author with no videos is 404 rather than an empty list.
            if (out.isEmpty()) throw new ApiError(404, "主页不存在: " + m.group(1));
            return out;
        });
        routes.put("GET /copywriting/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, String> v : videos) {
                Map<String, Object> m = video(v, r);
                // The words are split into sentences and joined with newlines, one sentence per
                // line.
                out.add(obj("title", v.get("title"), "words", String.join("\n", sentences(v.get("words"))), "video", m.get("url"), "cover", "",
                        "duration", m.get("duration")));
            }
            return page(out, r, 10);
        });
    }

    /**
     * Splits after each 。！？!? by lookbehind, so each mark stays with its sentence: "A。B？C" gives
     * ["A。", "B？", "C"]; blank pieces are dropped.
     */
    static List<String> sentences(String text) {
        List<String> out = new ArrayList<>();
        for (String s : text.split("(?<=[。！？!?])")) if (!s.isBlank()) out.add(s.trim());
        return out;
    }

    static DubbingTask dubbingTask(String id) {
        DubbingTask t = dubbingTasks.get(id);
        if (t == null) throw new ApiError(404, "任务不存在: " + id);
        return t;
    }

    /**
     * The speech engine's stand-in: a quarter second per character at rate 50 (0 is half as fast, 100 half again
     * as fast) plus the pauses, at 330 Hz for pitch 50 (0.5 to 1.5 times), as loud as the volume says (50: the
     * other tones' loudness); with music chosen, its 262 Hz tone under it as loud as the music volume says.
     */
    static byte[] dubbing(DubbingTask t) {
        double speed = 0.5 + t.rate / 100.0;
        // 10 characters at rate 50 (speed 1.0) with 500 ms of pauses last 10 * 0.25 + 0.5 = 3 s;
        // at rate 0 (speed 0.5) they last 5.5 s. Characters are counted as code points, so a
        // surrogate pair counts once, and tone clamps the length to 0.2 to 180 s.
        byte[] out = tone(t.text.codePointCount(0, t.text.length()) * 0.25 / speed + t.breakMs / 1000.0, 330 * (0.5 + t.pitch / 100.0));
        // Starts at 44 to skip the WAV header. Each sample is re-centred on 0, scaled by volume /
        // 50, mixed with the music and clamped to ±127 so it cannot wrap: volume 100 doubles the
        // tone's peak of 90 to 180, which is cut to 127.
        for (int i = 44; i < out.length; i++) {
            // The music's peak is 30 at bgmVolume 50 and 60 at 100; the bgm id is not looked up,
            // so any non-empty bgmId adds the same 262 Hz tone.
            double music = t.bgmId.isEmpty() ? 0 : 30 * t.bgmVolume / 50.0 * Math.sin(2 * Math.PI * 262 * (i - 44) / SAMPLE_RATE);
            out[i] = (byte) (128 + Math.max(-127, Math.min(127, ((out[i] & 0xff) - 128) * t.volume / 50.0 + music)));
        }
        return out;
    }

    static RecognitionTask newRecognition(String type, String text) {
        RecognitionTask t = new RecognitionTask();
        // The same id scheme as dubbing tasks, with "R" in front.
        t.id = "R" + (System.currentTimeMillis() % 1_000_000) + (nextId++);
        t.type = type;
        t.text = text;
        t.created = System.currentTimeMillis();
        recognitionTasks.put(t.id, t);
        return t;
    }

    static Map<String, String> videoByLink(String link) {
        // The first video whose code follows "/s/" anywhere in the link wins.
        for (Map<String, String> v : videos) if (link.contains("/s/" + v.get("code"))) return v;
        throw new ApiError(404, "未识别到视频链接");
    }

    /** What a file this server serves says: a video's words, a dubbing's text, a sound's title; null if none. */
    static String textAt(String url) {
        java.util.regex.Matcher up = java.util.regex.Pattern.compile("/files/upload/([A-Za-z0-9]+)\\.").matcher(url);
        // An upload url is judged by its bytes alone; an upload id not kept gives null at once.
        if (up.find()) return uploads.containsKey(up.group(1)) ? textOf(uploads.get(up.group(1))) : null;
        // Otherwise a served video, dubbing or sound url maps to its text by id, without making
        // the file; a dubbing gives its text even before any format is submitted.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/files/(video|dubbing|sound)/([A-Za-z0-9]+)\\.").matcher(url);
        if (m.find()) {
            String id = m.group(2);
            switch (m.group(1)) {
                case "video":
                    for (Map<String, String> v : videos) if (v.get("id").equals(id)) return v.get("words");
                    return null;
                case "dubbing":
                    DubbingTask t = dubbingTasks.get(id);
                    return t == null ? null : t.text;
                default:
                    for (Map<String, String> s : sounds) if (s.get("id").equals(id)) return s.get("title");
                    return null;
            }
        }
        // Anything else is tried as a share link, and no match gives null instead of the 404.
        try {
            return videoByLink(url).get("words");
        } catch (ApiError e) {
            return null;
        }
    }

    /** The words of an uploaded file that is one of this server's own videos, dubbings or sounds; null if none. */
    static String textOf(byte[] data) {
        // Regenerates each candidate file and compares bytes, so only an exact copy of what this
        // server serves now matches. A dubbing format matches only once its delay has passed,
        // since file gives null before that and equals with null is false.
        for (Map<String, String> v : videos)
            if (Arrays.equals(data, file("/files/video/" + v.get("id") + ".mp4"))) return v.get("words");
        for (DubbingTask t : dubbingTasks.values())
            for (String format : t.submitted.keySet())
                if (Arrays.equals(data, file("/files/dubbing/" + t.id + "." + format))) return t.text;
        for (Map<String, String> s : sounds)
            if (Arrays.equals(data, file("/files/sound/" + s.get("id") + ".mp3"))) return s.get("title");
        return null;
    }

    static Object createOrder(Req r, String payType) {
        User u = auth(r);
        Map<String, String> g = find(packages, "id", r.str("goodsId"), "套餐");
        // "SO", then the time as yyyyMMddHHmmss, then the shared counter.
        String orderNo = "SO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (nextId++);
        Map<String, Object> order = obj("orderNo", orderNo, "userId", u.id, "goodsId", Integer.parseInt(g.get("id")),
                "amount", Integer.parseInt(g.get("actualPrice")), "payType", payType, "paid", false, "createTime", now());
        orders.put(orderNo, order);
        long ts = System.currentTimeMillis() / 1000;
        if (payType.equals("wechat")) {
            // A query string of noncestr, package, prepayid (the order number) and timestamp in
            // seconds; sign is the SHA-256 of everything before it.
            String params = "noncestr=" + Long.toHexString(random.nextLong()) + "&package=Sign=WXPay&prepayid=" + orderNo
                    + "&timestamp=" + ts;
            return obj("orderNo", orderNo, "signature", params + "&sign=" + sign(params));
        }
        // The price is divided by 100 as a double, so an actualPrice of 1990 gives a total_amount
        // of "19.9".
        String biz = "{\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + Integer.parseInt(g.get("actualPrice")) / 100.0
                + "\",\"subject\":\"" + g.get("desc") + "\"}";
        // Only biz_content is URL-encoded; sign covers the string exactly as encoded.
        String params = "biz_content=" + java.net.URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&method=alipay.trade.app.pay&timestamp=" + ts;
        return obj("orderNo", orderNo, "payUrl", params + "&sign=" + sign(params));
    }

    // ---------------------------------------------------------------- generated files

    /** A WAV (8 kHz, 8-bit mono) tone: the sounds, dubbing results and music are stand-ins, not recordings. */
    static byte[] tone(double seconds, double hz) {
        // Clamped to 0.2 to 180 s: 5 s gives 40000 samples, and a request for 0 s still gives
        // 1600.
        int n = (int) Math.round(Math.max(0.2, Math.min(seconds, 180)) * SAMPLE_RATE);
        byte[] out = new byte[44 + n];
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(out).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // The 44-byte header, little-endian: RIFF size 36 + n, a 16-byte PCM fmt chunk with 1
        // channel, 8000 Hz, a byte rate of 8000, block align 1 and 8 bits, then the data size n.
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE).putShort((short) 1)
                .putShort((short) 8).put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) {
            // The amplitude ramps up over the first and down over the last 400 samples (50 ms), so
            // a tone starts and ends at silence. 8-bit WAV is unsigned, so silence is 128 and a
            // peak of 90 keeps samples between 38 and 218.
            double fade = Math.min(1, Math.min(i, n - i) / 400.0);
            out[44 + i] = (byte) (128 + 90 * fade * Math.sin(2 * Math.PI * hz * i / SAMPLE_RATE));
        }
        return out;
    }

    static byte[] file(String path) {
        // The whole path must match, e.g. /files/sound/12.mp3, with an id of letters, digits and _
        // and an extension of mp3, mp4, wav or json; anything else is null, so 404.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/files/(\\w+)/([A-Za-z0-9_]+)\\.(mp3|mp4|wav|json)").matcher(path);
        if (!m.matches()) return null;
        String kind = m.group(1), id = m.group(2), ext = m.group(3);
        // Every file is built anew on each request from the tables and task state; only uploads
        // are stored.
        switch (kind) {
            case "sound":
                for (Map<String, String> s : sounds)
                    if (s.get("id").equals(id) && !ext.equals("json"))
                        return tone(Integer.parseInt(s.get("duration")), 220 + 20 * (Integer.parseInt(id) % 20));
                return null;
            case "dubbing": {
                DubbingTask t = dubbingTasks.get(id);
                // Served only once the format was submitted and delayMs has passed, in step with
                // status 2 in taskFormat.
                if (t == null || ext.equals("json") || !t.submitted.containsKey(ext)
                        || System.currentTimeMillis() - t.submitted.get(ext) < delayMs) return null;
                return dubbing(t);
            }
            case "dubber": {
                // The id is <dubberId>_<emotionId>. The emotion sets the pitch at 200 + 30 per
                // step (emotion 2 gives 260 Hz), and the length is a quarter second per char of
                // demoText.
                String[] parts = id.split("_");
                if (parts.length != 2 || ext.equals("json")) return null;
                for (Map<String, String> d : dubbers)
                    if (d.get("id").equals(parts[0]) && ints(d.get("emotions")).contains(Integer.parseInt(parts[1])))
                        return tone(d.get("demoText").length() * 0.25, 200 + 30 * Integer.parseInt(parts[1]));
                return null;
            }
            case "bgm":
                for (Map<String, String> b : bgms)
                    if (b.get("id").equals(id) && !ext.equals("json")) return tone(Integer.parseInt(b.get("duration")), 262);
                return null;
            case "template":
                for (Map<String, String> t : templates)
                    if (t.get("id").equals(id) && !ext.equals("json")) return tone(t.get("content").length() * 0.25, 294);
                return null;
            case "video":
                for (Map<String, String> v : videos)
                    if (v.get("id").equals(id) && !ext.equals("json")) return tone(Integer.parseInt(v.get("duration")), 392);
                return null;
            case "recognition": {
                RecognitionTask t = recognitionTasks.get(id);
                // Served only as .json, once delayMs has passed and text was recognised; the body
                // holds the full text and its sentences.
                if (t == null || !ext.equals("json") || t.text == null || System.currentTimeMillis() - t.created < delayMs) return null;
                return json(obj("success", true, "message", "", "content", t.text,
                        "flash_result", obj("completedText", t.text, "singleList", sentences(t.text)))).getBytes(StandardCharsets.UTF_8);
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- HTTP

    /**
     * A plain HTTP/1.1 server, one connection: its requests one after another (keep-alive), a request body by its
     * Content-Length. Header names go out as written here, as a web server sends them (the JDK's HttpServer would
     * send "Content-length", and the JVM's HttpURLConnection keeps a name as sent in its header map).
     */
    static void serve(Socket socket) {
        try (socket; InputStream in = new BufferedInputStream(socket.getInputStream());
             OutputStream out = new BufferedOutputStream(socket.getOutputStream())) {
            // A connection idle for 30 s throws SocketTimeoutException, an IOException, which ends
            // it quietly.
            socket.setSoTimeout(30_000);
            // Loops until the stream ends or a blank line comes where a request line should be;
            // out is flushed after each reply.
            for (String line; (line = readLine(in)) != null && !line.isEmpty(); out.flush()) {
                String[] start = line.split(" ");
                Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (String h; (h = readLine(in)) != null && !h.isEmpty(); )
                    headers.put(h.substring(0, h.indexOf(':')).trim(), h.substring(h.indexOf(':') + 1).trim());
                // A body is read by Content-Length alone; without that header it is taken as
                // empty.
                byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("Content-Length", "0")));
                // A malformed request target makes URI.create throw IllegalArgumentException,
                // which is no IOException, so it leaves serve once the socket is closed.
                handle(start[0], URI.create(start[1]), headers, body, socket.getLocalPort(), out);
            }
        } catch (IOException e) {
            // the client closed the connection or left it idle
        }
    }

    /**
     * Reads bytes up to \n and drops every \r; null when the stream ends first, even mid-line. The
     * bytes are decoded as UTF-8 once the line is complete.
     */
    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) return null;
            if (c != '\r') line.write(c);
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    static void handle(String method, URI uri, Map<String, String> headers, byte[] in, int localPort, OutputStream out) throws IOException {
        byte[] reply;
        String type = "application/json; charset=utf-8";
        int status = 200;
        Map<String, String> replyHeaders = new LinkedHashMap<>();
        try {
            Req r = new Req();
            r.method = method;
            r.path = uri.getPath();
            r.host = headers.get("Host");
            // The header map from serve ignores case, so "Token" also matches.
            r.token = headers.get("token");
            if (r.host == null) r.host = "localhost:" + localPort;
            parseForm(uri.getRawQuery(), r.params);
            // String.valueOf turns a missing Content-Type into the text "null", so such a body is
            // parsed as a form.
            String contentType = String.valueOf(headers.get("Content-Type"));
            if (in.length > 0 && contentType.contains("json")) {
                Object parsed = new JsonReader(new String(in, StandardCharsets.UTF_8)).value();
                // Only a top-level JSON object is used; an array or scalar body leaves body empty.
                if (parsed instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) parsed).entrySet()) r.body.put((String) e.getKey(), e.getValue());
            } else if (in.length > 0 && contentType.contains("octet-stream")) {
                r.raw = in;
            } else if (in.length > 0) {
                Map<String, String> form = new HashMap<>();
                parseForm(new String(in, StandardCharsets.UTF_8), form);
                r.body.putAll(form);
            }
            if (r.path.startsWith("/files/")) {
                // Under the class lock, because file reads the task maps that routes change.
                synchronized (StubServer.class) { reply = file(r.path); }
                if (reply == null) {
                    status = 404;
                    reply = "not found".getBytes(StandardCharsets.UTF_8);
                    type = "text/plain";
                } else {
                    if (!r.path.endsWith(".json"))
                        type = r.path.endsWith(".mp4") ? "video/mp4" : r.path.endsWith(".mp3") ? "audio/mpeg" : "audio/wav";
                    replyHeaders.put("Accept-Ranges", "bytes");
                    // a range ("bytes=A-B" or "bytes=A-"), as a downloader asks when it resumes or splits a file
                    java.util.regex.Matcher range = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(headers.get("Range")));
                    if (range.matches()) {
                        int from = Integer.parseInt(range.group(1)), length = reply.length;
                        int to = range.group(2).isEmpty() ? length - 1 : Math.min(Integer.parseInt(range.group(2)), length - 1);
                        status = from <= to ? 206 : 416;
                        replyHeaders.put("Content-Range", from <= to ? "bytes " + from + "-" + to + "/" + length : "bytes */" + length);
                        reply = from <= to ? Arrays.copyOfRange(reply, from, to + 1) : new byte[0];
                    }
                }
            } else {
                // An unknown method or path still gets HTTP 200, with code 404 in the envelope.
                Function<Req, Object> route = routes.get(r.method + " " + r.path);
                String body;
                if (route == null) {
                    body = json(obj("code", 404, "msg", "接口不存在: " + r.method + " " + r.path, "data", null));
                } else {
                    try {
                        Object data;
                        // Routes run one at a time under the class lock, since they read and
                        // change the shared maps and counters.
                        synchronized (StubServer.class) { data = route.apply(r); }
                        body = json(obj("code", 200, "msg", "ok", "data", data));
                        // The token header goes out only with a successful reply.
                        if (r.replyToken != null) replyHeaders.put("token", r.replyToken);
                    } catch (ApiError e) {
                        body = json(obj("code", e.code, "msg", e.getMessage(), "data", null));
                    }
                }
                // Logs at most the first 160 characters of each API reply.
                System.err.println("[api] " + r.method + " " + uri + " -> " + body.substring(0, Math.min(160, body.length())));
                reply = body.getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            // Any other failure, such as a NumberFormatException or a malformed JSON body, becomes
            // an envelope with code 500, sent with the status set so far, normally 200.
            e.printStackTrace();
            reply = json(obj("code", 500, "msg", "服务器错误: " + e, "data", null)).getBytes(StandardCharsets.UTF_8);
        }
        // Only 200, 206 and 404 have their own reason phrase; 416 is the only other status set,
        // and it gets the last one.
        StringBuilder head = new StringBuilder("HTTP/1.1 " + status + " " + (status == 200 ? "OK" : status == 206 ? "Partial Content"
                : status == 404 ? "Not Found" : "Range Not Satisfiable") + "\r\nContent-Type: " + type + "\r\nContent-Length: " + reply.length + "\r\n");
        replyHeaders.forEach((k, v) -> head.append(k).append(": ").append(v).append("\r\n"));
        out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
        // A HEAD reply keeps the Content-Length of the full body but sends no body.
        if (!method.equals("HEAD")) out.write(reply);
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        // Splits on & and on each pair's first =; a key without = gets "", a repeated key keeps
        // its last value, and URLDecoder turns + into a space.
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static String json(Object v) {
        StringBuilder sb = new StringBuilder();
        writeJson(v, sb);
        return sb.toString();
    }

    static void writeJson(Object v, StringBuilder sb) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                // Keys are written as strings whatever their type.
                writeJson(String.valueOf(e.getKey()), sb);
                sb.append(':');
                writeJson(e.getValue(), sb);
            }
            sb.append('}');
        } else if (v instanceof List) {
            sb.append('[');
            for (int i = 0; i < ((List<?>) v).size(); i++) {
                if (i > 0) sb.append(',');
                writeJson(((List<?>) v).get(i), sb);
            }
            sb.append(']');
        } else if (v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else {
            sb.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }

    /** Reads the JSON bodies the app posts (objects, arrays, strings, numbers, true/false/null). */
    static final class JsonReader {
        final String s;
        int i;
        JsonReader(String s) { this.s = s; }

        /**
         * Reads one value starting at i and leaves i just past it. The input must be well-formed,
         * as nothing is checked: malformed JSON ends in StringIndexOutOfBoundsException,
         * ClassCastException or NumberFormatException, which handle answers with 500.
         */
        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    skip();
                    String k = (String) value();
                    skip();
                    // Steps over the colon without checking it.
                    i++; // ':'
                    m.put(k, value());
                    skip();
                    // Consumes the comma or closing brace; any character other than } is taken as
                    // a separator.
                    if (s.charAt(i++) == '}') return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    skip();
                    if (s.charAt(i++) == ']') return l;
                }
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                i++;
                while (s.charAt(i) != '"') {
                    char ch = s.charAt(i++);
                    if (ch == '\\') {
                        char e = s.charAt(i++);
                        switch (e) {
                            case 'n': sb.append('\n'); break;
                            case 't': sb.append('\t'); break;
                            case 'r': sb.append('\r'); break;
                            case 'b': sb.append('\b'); break;
                            case 'f': sb.append('\f'); break;
                            // The next four hex digits form one UTF-16 unit; a character outside
                            // the BMP arrives as two such escapes, which together rebuild it.
                            case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                            default: sb.append(e);
                        }
                    } else {
                        sb.append(ch);
                    }
                }
                i++;
                return sb.toString();
            }
            // Any other value runs up to a delimiter: null, true, false, or else a number parsed
            // as Double, so 3 arrives as 3.0, which Req.opt writes back as "3".
            int start = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            if (word.equals("null")) return null;
            if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
            return Double.valueOf(word);
        }

        void skip() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
    }
}
