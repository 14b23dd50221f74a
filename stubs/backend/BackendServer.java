// Stands in for the app's backend (the yg-api server): a loopback HTTP server keeping all its state in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    private static final Gson GSON = new Gson();
    private static final int REJECTED = 0, REVIEW = 1, APPROVED = 2;

    /** A user signed in through WeChat; the transient fields are the server's own records. */
    static class User {
        long userId;
        String nickName, userNumber, avator, loginChannel = "WX";
        transient String vipEndTime = "";
        transient boolean prize;
        transient Integer votes;
        transient int looks, rewarded;
    }

    static class Card {
        Long id;
        String catName, sex, type, birth, address, idNo, photo;
    }

    static class Activity {
        int id, periods, activityPeriod;
        long activityEndTimestamp;
        String activityPicture, activityInfo, activityDate, activityEndDate;
    }

    /** A match entry, in the fields of the app's AnimalMatch. */
    static class Entry {
        int id, activityId, animalNum, status, vote;
        long userId;
        String animalName, animalInfo, animalPicture, animalNumStr, avator, periods;
    }

    private final HttpServer server;
    private final JsonObject data;
    private final Random random = new Random();
    private final List<String> requests = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> deviceTokens = new HashMap<>();
    private final Map<String, User> usersByCode = new HashMap<>();
    private final Map<Long, User> users = new HashMap<>();
    private final Map<String, List<Card>> cards = new HashMap<>();
    private final List<JsonObject> ads = new ArrayList<>();
    private final List<String> activations = new ArrayList<>();
    private final List<String> feedbacks = new ArrayList<>();
    private final List<Entry> entries = new ArrayList<>();
    private final Map<String, Object> failures = new HashMap<>();
    private JsonObject promote;
    private Activity activity;
    private int lastActivityId, seq;

    private BackendServer(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("backend-data.json"), UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("pictures").entrySet()) {
            files.put("/files/" + e.getKey(), png(Color.decode(e.getValue().getAsString())));
        }
        JsonArray titles = data.getAsJsonArray("audioTitles");
        for (int i = 0; i < titles.size(); i++) files.put("/files/audio" + i + ".wav", wav(330 + 110 * i));
        for (JsonElement e : data.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            ad.addProperty("status", 0);
            ads.add(ad);
        }
        promote = data.getAsJsonObject("promote").deepCopy();
        promote.addProperty("photo", url(promote.get("photo").getAsString()));
        JsonObject a = data.getAsJsonObject("activity");
        startActivity(System.currentTimeMillis() / 1000 + a.get("days").getAsLong() * 86400);
        server.start();
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 18080).baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The paths asked for so far, in order, e.g. "/yg-api/app/user/regist". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized List<String> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** Opens a new activity period ending at endTimestamp (seconds); the one before becomes past. */
    public synchronized int startActivity(long endTimestamp) {
        JsonObject a = data.getAsJsonObject("activity");
        activity = new Activity();
        activity.id = activity.periods = ++lastActivityId;
        activity.activityPeriod = a.get("days").getAsInt();
        activity.activityPicture = url(a.get("activityPicture").getAsString());
        activity.activityInfo = a.get("activityInfo").getAsString();
        activity.activityDate = date(System.currentTimeMillis() / 1000);
        setActivityEnd(endTimestamp);
        return activity.id;
    }

    /** Moves the current activity's end (seconds); a time in the past ends it. */
    public synchronized void setActivityEnd(long endTimestamp) {
        activity.activityEndTimestamp = endTimestamp;
        activity.activityEndDate = date(endTimestamp);
    }

    /** Leaves no current activity. */
    public synchronized void removeActivity() {
        activity = null;
    }

    /** Adds an approved entry of no user to the current activity; answers its id. */
    public synchronized int addEntry(String animalName, String animalInfo, int votes) {
        Entry e = newEntry(0, animalName, animalInfo, url(data.get("entryPicture").getAsString()), APPROVED);
        e.vote = votes;
        return e.id;
    }

    /** Sets an entry's status: 0 rejected, 1 under review, 2 approved. */
    public synchronized void setEntryStatus(int entryId, int status) {
        for (Entry e : entries) if (e.id == entryId) e.status = status;
    }

    /** Switches the ad position of this name on (1) or off (0). */
    public synchronized void setAdStatus(String adName, int status) {
        for (JsonObject ad : ads) if (adName.equals(str(ad, "adName"))) ad.addProperty("status", status);
    }

    public synchronized void setPromote(int entranceSwitch, String photo, String newsAddress, int mediaSwitch,
                                        String putLink, List<String> promoteActionList) {
        promote = new JsonObject();
        promote.addProperty("entranceSwitch", entranceSwitch);
        promote.addProperty("photo", url(photo));
        promote.addProperty("newsAddress", newsAddress);
        promote.addProperty("mediaSwitch", mediaSwitch);
        promote.addProperty("putLink", putLink);
        promote.add("promoteActionList", GSON.toJsonTree(promoteActionList));
    }

    /** Sets the VIP end time ("yyyy-MM-dd HH:mm:ss") of the user of this WeChat auth code. */
    public synchronized void setVipEndTime(String authCode, String endTime) {
        user(authCode, 0).vipEndTime = endTime;
    }

    /** Answers the next request for this path with code and msg in place of its own answer. */
    public synchronized void failNext(String path, int code, String msg) {
        failures.put(path, answer(code, msg, null));
    }

    /** Gives the user of this WeChat auth code a prize. */
    public synchronized void givePrize(String authCode) {
        user(authCode, 0).prize = true;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        synchronized (this) {
            requests.add(path);
            if (path.startsWith("/files/")) {
                out = files.get(path);
                type = path.endsWith(".wav") ? "audio/wav" : path.endsWith(".png") ? "image/png"
                        : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
                if (out == null) {
                    status = 404;
                    out = new byte[0];
                }
            } else {
                String p = path.replaceFirst("^/(yg|prod)-api", "");
                Object answer = failures.remove(path);
                try {
                    if (answer == null) answer = route(p, query(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders().getFirst("token"),
                            body, ex.getRequestHeaders().getFirst("Content-Type"));
                } catch (RuntimeException e) {
                    answer = answer(500, "请求有误: " + e.getMessage(), null);
                }
                out = GSON.toJson(answer).getBytes(UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String p, Map<String, String> q, String token, byte[] body, String contentType) {
        String owner = token == null ? null : tokens.get(token);
        User user = owner != null && owner.startsWith("u:") ? users.get(Long.parseLong(owner.substring(2))) : null;
        boolean userOnly = p.startsWith("/validate/cat/") || p.equals("/wechatApp/userLogout") || p.equals("/wechatApp/deleteUser");
        if ((userOnly && user == null) || ((p.startsWith("/validate/") || p.startsWith("/app/cat/idcard/")) && owner == null)) {
            return answer(401, "请先登录", null);
        }
        JsonObject b = body.length > 0 && body[0] == '{' ? JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject() : new JsonObject();
        int[] nums = new int[4];
        for (int i = 0; i < 4; i++) nums[i] = data.getAsJsonArray("nums").get(i).getAsJsonObject().get("dictLabel").getAsInt();
        if (p.startsWith("/base/team/verifyWord/")) {
            String word = p.substring("/base/team/verifyWord/".length());
            for (JsonElement w : data.getAsJsonArray("bannedWords")) {
                if (word.contains(w.getAsString())) return answer(500, "“" + word + "”含有违规词汇,请修改", null);
            }
            return ok(null);
        }
        switch (p) {
            case "/advertising/configuration/list":
                return ok(promote);
            case "/advertisementController/user/active":
                activations.add(str(b, "oaid"));
                return ok(null);
            case "/app/common/getAdvertOaid":
                return ok(ads);
            case "/app/user/regist": {
                String imei = q.getOrDefault("imei", "");
                if (imei.isEmpty()) return answer(500, "设备号为空", null);
                String t = deviceTokens.computeIfAbsent(imei, k -> token("d:" + k));
                return ok(Map.of("accessToken", t));
            }
            case "/app/cat/translate":
                return ok(Map.of("content", pick("translations", 1).get(0)));
            case "/app/cat/test":
                return ok(Map.of("content", pick("testResults", 1).get(0)));
            case "/app/cat/name":
                return ok(Map.of("names", pick("names", data.get("nameCount").getAsInt())));
            case "/app/cat/audioList": {
                List<Map<String, String>> list = new ArrayList<>();
                JsonArray titles = data.getAsJsonArray("audioTitles");
                for (int i = 0; i < titles.size(); i++) {
                    list.add(Map.of("title", titles.get(i).getAsString(), "url", baseUrl() + "/files/audio" + i + ".wav"));
                }
                return ok(list);
            }
            case "/app/cat/idcard/get":
                return ok(Map.of("list", cards.getOrDefault(owner, List.of())));
            case "/app/cat/idcard/add": {
                Card card = GSON.fromJson(b, Card.class);
                card.id = (long) ++seq;
                cards.computeIfAbsent(owner, k -> new ArrayList<>()).add(card);
                return ok(null);
            }
            case "/app/cat/idcard/upd": {
                Card card = GSON.fromJson(b, Card.class);
                List<Card> list = cards.getOrDefault(owner, new ArrayList<>());
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).id.equals(card.id)) {
                        // Fields the request leaves out (the app sends no sex or photo it did not change) stay.
                        JsonObject merged = GSON.toJsonTree(list.get(i)).getAsJsonObject();
                        b.entrySet().forEach(e -> merged.add(e.getKey(), e.getValue()));
                        list.set(i, GSON.fromJson(merged, Card.class));
                        return ok(null);
                    }
                }
                return answer(500, "证件不存在", null);
            }
            case "/common/file/upload":
            case "/common/file/uploadPhoto": {
                String url = store(body, contentType);
                if (url == null) return answer(500, "文件为空", null);
                return p.endsWith("Photo") ? answer(200, url, null) : ok(Map.of("url", url));
            }
            case "/app/cat/getActivity":
                if (activity == null) return answer(500, "暂无活动", null);
                if (!running()) return answer(500, "本期活动已结束", null);
                return ok(activity);
            case "/app/cat/getMatchInfoList": {
                int id = q.containsKey("activityId") ? Integer.parseInt(q.get("activityId")) : activity == null ? -1 : activity.id;
                String name = q.getOrDefault("animalName", "");
                List<Entry> list = new ArrayList<>();
                for (Entry e : entries) {
                    if (e.activityId == id && e.status == APPROVED && e.animalName.contains(name)) list.add(e);
                }
                list.sort(Comparator.comparingInt((Entry e) -> -e.vote));
                return ok(list);
            }
            case "/app/cat/getMatchList": {
                List<Entry> list = new ArrayList<>();
                for (Entry e : entries) {
                    if ((activity == null || e.activityId != activity.id) && e.status == APPROVED) list.add(e);
                }
                list.sort(Comparator.comparingInt((Entry e) -> -e.activityId).thenComparingInt(e -> -e.vote));
                return ok(list);
            }
            case "/app/cat/getNum":
                return ok(data.getAsJsonArray("nums"));
            case "/validate/cat/getMemberInfo":
                return ok(member(user));
            case "/validate/cat/addCatMemberInfo":
                if (user.votes == null) user.votes = nums[1];
                return ok(null);
            case "/validate/cat/updateCatMemberInfo":
                user.votes = (user.votes == null ? nums[1] : user.votes) + nums[2];
                return ok(null);
            case "/validate/cat/vote": {
                if (!running()) return answer(500, "本期活动已结束,敬请期待新一期~", null);
                JsonArray votes = JsonParser.parseString(new String(body, UTF_8)).getAsJsonArray();
                int sum = 0;
                for (JsonElement v : votes) {
                    Entry e = entry(v.getAsJsonObject().get("id").getAsInt());
                    if (e == null || e.activityId != activity.id || e.status != APPROVED) return answer(500, "参赛信息不存在", null);
                    sum += v.getAsJsonObject().get("vote").getAsInt();
                }
                if (user.votes == null || sum > user.votes) return answer(500, "票数不足", null);
                user.votes -= sum;
                for (JsonElement v : votes) entry(v.getAsJsonObject().get("id").getAsInt()).vote += v.getAsJsonObject().get("vote").getAsInt();
                return ok(member(user));
            }
            case "/validate/cat/updateLookNum": {
                int n = b.has("lookNum") ? b.get("lookNum").getAsInt() : 1;
                if (user.looks + n > nums[3]) return answer(500, "观看次数已用完", null);
                user.looks += n;
                return ok(null);
            }
            case "/validate/cat/addVote":
                if (user.rewarded >= user.looks) return answer(500, "请先观看视频", null);
                user.rewarded++;
                user.votes = (user.votes == null ? nums[1] : user.votes) + nums[0];
                return ok(null);
            case "/validate/cat/getCatMatchInfo": {
                List<Entry> list = new ArrayList<>();
                for (Entry e : entries) if (e.userId == user.userId) list.add(e);
                Collections.reverse(list);
                return ok(list);
            }
            case "/validate/cat/addCatMatchInfo": {
                if (!running()) return answer(500, "活动正在筹划中~", null);
                for (Entry e : entries) {
                    if (e.userId == user.userId && e.activityId == activity.id && e.status != REJECTED) {
                        return answer(500, "请勿重复上传", null);
                    }
                }
                if (str(b, "animalName").isEmpty() || str(b, "animalInfo").isEmpty() || str(b, "animalPicture").isEmpty()) {
                    return answer(500, "参赛信息不完整", null);
                }
                newEntry(user.userId, str(b, "animalName"), str(b, "animalInfo"), str(b, "animalPicture"), REVIEW);
                return ok(null);
            }
            case "/validate/cat/isShow":
                if (user.prize) return answer(200, "已获奖", null);
                for (Entry e : entries) if (e.userId == user.userId) return answer(602, "未获奖", null);
                return answer(601, "未参赛", null);
            case "/validate/app/submitFeedback":
                if (str(b, "feedback").isEmpty()) return answer(500, "内容不能为空", null);
                feedbacks.add(str(b, "feedback"));
                return ok(null);
            case "/wechatApp/getAccessToken": {
                String code = str(b, "code");
                if (code.isEmpty()) return answer(500, "登录失败", null);
                User u = user(code, b.has("userId") ? b.get("userId").getAsLong() : 0);
                return ok(Map.of("accessToken", token("u:" + u.userId), "user", u));
            }
            case "/wechatApp/userLogout":
                tokens.remove(token);
                return ok(null);
            case "/wechatApp/deleteUser":
                tokens.values().removeIf(owner::equals);
                usersByCode.values().removeIf(u -> u == user);
                users.remove(user.userId);
                cards.remove(owner);
                return ok(null);
            case "/pay/getUserVipStatus":
                return ok(Map.of("endTime", user == null ? "" : user.vipEndTime));
            default:
                return answer(404, "接口不存在", null);
        }
    }

    private static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return answer(200, "操作成功", data);
    }

    private boolean running() {
        return activity != null && activity.activityEndTimestamp > System.currentTimeMillis() / 1000;
    }

    private Map<String, Object> member(User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", user.userId);
        m.put("vote", user.votes == null ? 0 : user.votes);
        return m;
    }

    private Entry entry(int id) {
        for (Entry e : entries) if (e.id == id) return e;
        return null;
    }

    private Entry newEntry(long userId, String name, String info, String picture, int status) {
        Entry e = new Entry();
        e.id = e.animalNum = entries.size() + 1;
        e.animalNumStr = String.format("%04d", e.id);
        e.activityId = activity.id;
        e.periods = String.valueOf(activity.periods);
        e.userId = userId;
        e.avator = userId == 0 ? url(data.get("avatar").getAsString()) : users.get(userId).avator;
        e.animalName = name;
        e.animalInfo = info;
        e.animalPicture = picture;
        e.status = status;
        entries.add(e);
        return e;
    }

    /** The user of this auth code, made on first sight (bound to an existing user id when one is given). */
    private User user(String code, long userId) {
        User u = usersByCode.get(code);
        if (u == null) {
            u = users.get(userId);
            if (u == null) {
                u = new User();
                u.userId = ++seq;
                u.userNumber = String.valueOf(10000000 + u.userId);
                u.nickName = data.get("nickName").getAsString() + u.userNumber.substring(4);
                u.avator = url(data.get("avatar").getAsString());
                users.put(u.userId, u);
            }
            usersByCode.put(code, u);
        }
        return u;
    }

    private String token(String owner) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, owner);
        return t;
    }

    private List<String> pick(String list, int n) {
        List<String> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) all.add(e.getAsString());
        Collections.shuffle(all, random);
        return new ArrayList<>(all.subList(0, Math.min(n, all.size())));
    }

    private String url(String name) {
        return name.isEmpty() || name.startsWith("http") ? name : baseUrl() + "/files/" + name;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return q;
    }

    /** Keeps the first file part of a multipart body and answers the url it is served from, or null. */
    private String store(byte[] body, String contentType) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return null;
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!m.find() || part.length() - head - 6 <= 0) continue;
            String name = URLDecoder.decode(new String(m.group(1).getBytes(ISO_8859_1), UTF_8), UTF_8);
            String path = "/files/upload" + ++seq + (name.matches(".*\\.[A-Za-z0-9]+") ? name.substring(name.lastIndexOf('.')) : "");
            files.put(path, part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1));
            return baseUrl() + path;
        }
        return null;
    }

    /** A short tone: 0.3 s of 8-bit mono PCM at 8 kHz. */
    private static byte[] wav(int hz) {
        int n = 2400;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(ISO_8859_1)).putInt(36 + n).put("WAVEfmt ".getBytes(ISO_8859_1)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(ISO_8859_1)).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * hz * i / 8000.0)));
        return b.array();
    }

    /** A solid placeholder picture in one colour. */
    private static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
