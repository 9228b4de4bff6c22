// Stands in for the app's backend (api/), the AI chat-completions host (ai/) and the attribution host (attribution/), on loopback.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class StandInServer {
    public static final String OK = "00000000";
    public static final String NEED_LOGIN = "00000027";
    public static final String FAILED = "00000001";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final class User {
        String mobile, nickName;
        boolean paid;
    }

    private final String base;
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();      // by mobile
    private final Map<String, String> tokens = new HashMap<>();   // token -> mobile
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private final List<Map<String, String>> orders = new ArrayList<>();
    private final List<Map<String, String>> payQueries = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, byte[]> pngs = new HashMap<>();
    private int latestCode, latestUpdate, counter;
    private String lastAttribution;
    private final List<String> aiRequests = new ArrayList<>();

    private StandInServer() throws IOException {
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/seed.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            seed = JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject latest = seed.getAsJsonObject("latestVersion");
        latestCode = latest.get("versionCode").getAsInt();
        latestUpdate = latest.get("appUpdate").getAsInt();
        server.start();
    }

    public static StandInServer start() {
        try {
            return new StandInServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() { return base; }
    public String apiUrl() { return base + "api/"; }
    public String aiUrl() { return base + "ai/chat/completions"; }
    public String attributionUrl() { return base + "attribution/sdk/app/attribution"; }

    public void pointAppHere() {
        System.setProperty("baibian.api.url", apiUrl());
        System.setProperty("baibian.ai.url", aiUrl());
        System.setProperty("baibian.attribution.url", attributionUrl());
    }

    // ---- test accessors ----
    public synchronized String smsCode(String mobile) { return smsCodes.get(mobile); }
    public synchronized boolean knowsToken(String token) { return tokens.containsKey(token); }
    public synchronized List<Map<String, String>> feedbacks() { return new ArrayList<>(feedbacks); }
    public synchronized List<Map<String, String>> orders() { return new ArrayList<>(orders); }
    public synchronized List<Map<String, String>> payQueries() { return new ArrayList<>(payQueries); }
    public synchronized String lastAttribution() { return lastAttribution; }
    /** The bodies of the chat-completions requests received, oldest first. */
    public synchronized List<String> aiRequests() { return new ArrayList<>(aiRequests); }

    public synchronized void setLatestVersion(int code, int appUpdate) {
        latestCode = code;
        latestUpdate = appUpdate;
    }

    /** Marks the user of this mobile as paid: queryPayInfo then answers needPay 0, myInfo vipType 1. */
    public synchronized void markPaid(String mobile) {
        User u = users.get(mobile);
        if (u == null) throw new IllegalArgumentException("no user " + mobile);
        u.paid = true;
        for (Map<String, String> o : orders) if (mobile.equals(o.get("mobile"))) o.put("paid", "1");
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("api/") && ex.getRequestMethod().equals("POST")) {
                JsonObject answer;
                synchronized (this) {
                    answer = api(path.substring(4), ex, body);
                }
                if (answer == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else sendJson(ex, answer);
            } else if (path.startsWith("ai/")) {
                synchronized (this) {
                    aiRequests.add(new String(body, StandardCharsets.UTF_8));
                }
                sendJson(ex, chat(json(body)));
            } else if (path.startsWith("attribution/")) {
                synchronized (this) {
                    lastAttribution = new String(body, StandardCharsets.UTF_8);
                }
                JsonObject r = new JsonObject();
                r.addProperty("code", 0);
                r.addProperty("message", "ok");
                r.addProperty("is_dp_open", false);
                r.addProperty("callback_param", "");
                sendJson(ex, r);
            } else if (path.startsWith("img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("html/")) {
                JsonElement title = seed.getAsJsonObject("pages").get(path.substring(5).replace(".html", ""));
                if (title == null) { send(ex, 404, "text/plain", new byte[0]); return; }
                String t = title.getAsString();
                String html = "<html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t
                        + "</h1><p>本页为" + t + "的内容。</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("apk/")) {
                send(ex, 200, "application/vnd.android.package-archive",
                        ("stand-in apk " + path).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("files/")) {
                byte[] f;
                synchronized (this) {
                    f = files.get(path.substring(6));
                }
                if (f == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, "image/jpeg", f);
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject api(String endpoint, HttpExchange ex, byte[] raw) {
        if (endpoint.equals("common/uploadFile")) return upload(ex, raw);
        JsonObject req = json(raw);
        User user = userOf(ex, req);
        switch (endpoint) {
            case "banner/list":
                return ok(seed.get("banners"));
            case "home/index": {
                JsonObject b = new JsonObject();
                b.add("jxListData", seed.get("materials"));
                return ok(b);
            }
            case "common/getInfo":
                return ok(seed.get("info"));
            case "common/getVersion":
                return version(req);
            case "material/queryMaterialList":
                return materials(req);
            case "common/sendMessage": {
                String mobile = str(req, "mobile");
                if (mobile.isEmpty()) return fail("请输入手机号");
                // The code is printed and kept for smsCode() instead of being sent by SMS as a
                // real service would.
                String code = String.format("%06d", random.nextInt(1_000_000));
                smsCodes.put(mobile, code);
                System.out.println("[stand-in] SMS code for " + mobile + ": " + code);
                return ok(new JsonObject());
            }
            case "user/login": {
                String mobile = str(req, "mobile");
                String code = smsCodes.get(mobile);
                if (code == null || !code.equals(str(req, "verificationCode"))) return envelope(NEED_LOGIN, "验证码错误", null);
                User u = users.computeIfAbsent(mobile, m -> {
                    User n = new User();
                    n.mobile = m;
                    n.nickName = "用户" + m.substring(Math.max(0, m.length() - 4));
                    return n;
                });
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u.mobile);
                JsonObject b = new JsonObject();
                b.addProperty("accessToken", token);
                return ok(b);
            }
            default:
                break;
        }
        if (user == null) {
            return switch (endpoint) {
                case "user/myInfo", "user/logout", "user/closeAccount", "feedback/add", "order/queryPayInfo",
                        "order/createOrder", "face/fuse" -> envelope(NEED_LOGIN, "请先登录", null);
                default -> null;
            };
        }
        switch (endpoint) {
            case "user/myInfo": {
                JsonObject b = new JsonObject();
                b.addProperty("header", base + "img/header_" + user.mobile + ".png");
                b.addProperty("mobile", user.mobile);
                b.addProperty("nickName", user.nickName);
                b.addProperty("vipType", user.paid ? 1 : 0);
                b.addProperty("vipExpireTime", user.paid ? LocalDate.now().plusYears(1).toString() : "");
                return ok(b);
            }
            case "user/logout":
                tokens.remove(tokenOf(ex, req));
                return ok("退出成功");
            case "user/closeAccount":
                users.remove(user.mobile);
                tokens.values().removeIf(user.mobile::equals);
                return ok("注销成功");
            case "feedback/add": {
                String content = str(req, "content"), phone = str(req, "phone");
                if (content.isEmpty()) return fail("请输入反馈内容");
                Map<String, String> f = new LinkedHashMap<>();
                f.put("content", content);
                f.put("phone", phone);
                feedbacks.add(f);
                return ok("提交成功");
            }
            case "order/queryPayInfo": {
                JsonObject b = new JsonObject();
                payQueries.add(Map.of("mobile", user.mobile, "type", str(req, "type"), "materialId", str(req, "materialId")));
                b.addProperty("isVip", user.paid ? 1 : 0);
                b.addProperty("needPay", user.paid ? 0 : 1);
                b.addProperty("payType", 0);
                JsonArray products = seed.getAsJsonArray("products").deepCopy();
                for (JsonElement p : products) p.getAsJsonObject().addProperty("materialId", str(req, "materialId"));
                b.add("productList", products);
                b.add("comments", seed.get("comments"));
                return ok(b);
            }
            case "order/createOrder":
                return createOrder(user, req);
            case "face/fuse":
                return faceFuse(req);
            default:
                return null;
        }
    }

    private JsonObject version(JsonObject req) {
        JsonObject latest = seed.getAsJsonObject("latestVersion");
        JsonObject b = new JsonObject();
        boolean newer = latestCode > (req.has("appVersion") ? req.get("appVersion").getAsInt() : 0);
        b.addProperty("appType", "Android");
        b.addProperty("appUpdate", newer ? latestUpdate : 0);
        b.addProperty("appVersionName", latest.get("versionName").getAsString());
        b.addProperty("appRemind", latest.get("appRemind").getAsString());
        b.addProperty("appUrl", base + "apk/baibian-" + latestCode + ".apk");
        return ok(b);
    }

    private JsonObject materials(JsonObject req) {
        String categoryId = str(req, "categoryId");
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement m : seed.getAsJsonArray("materials"))
            if (categoryId.isEmpty() || categoryId.equals(str(m.getAsJsonObject(), "categoryId"))) all.add(m);
        int size = Math.max(1, req.has("pageSize") ? req.get("pageSize").getAsInt() : 20);
        int current = Math.max(1, req.has("pageNum") ? req.get("pageNum").getAsInt() : 1);
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) records.add(all.get(i));
        JsonObject b = new JsonObject();
        b.addProperty("current", current);
        b.addProperty("pages", (all.size() + size - 1) / size);
        b.addProperty("size", size);
        b.addProperty("total", all.size());
        b.add("records", records);
        return ok(b);
    }

    private JsonObject createOrder(User user, JsonObject req) {
        String productId = str(req, "productId"), payMethod = str(req, "payMethod");
        JsonObject product = null;
        for (JsonElement p : seed.getAsJsonArray("products"))
            if (productId.equals(str(p.getAsJsonObject(), "productId"))) product = p.getAsJsonObject();
        if (product == null) return fail("商品不存在");
        String orderId = "BB" + System.currentTimeMillis() + (++counter);
        Map<String, String> o = new LinkedHashMap<>();
        o.put("orderId", orderId);
        o.put("mobile", user.mobile);
        o.put("payMethod", payMethod);
        o.put("productId", productId);
        o.put("materialId", str(req, "materialId"));
        o.put("orderType", str(req, "orderType"));
        o.put("paid", "0");
        orders.add(o);
        JsonObject pay = new JsonObject();
        pay.addProperty("tn", "out_trade_no=" + orderId + "&total_amount=" + product.get("currentPrice").getAsString()
                + "&subject=" + product.get("name").getAsString() + "&pay_method=" + payMethod);
        pay.addProperty("appid", "wx0000000000standin");
        pay.addProperty("partnerid", "1900000000");
        pay.addProperty("prepayid", "wx" + orderId);
        pay.addProperty("noncestr", Long.toHexString(random.nextLong()));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("pkg", "Sign=WXPay");
        // The sign is random hex, not a signature over the pay fields, so it cannot pass WeChat
        // Pay's signature check.
        pay.addProperty("sign", Long.toHexString(random.nextLong()).toUpperCase());
        JsonObject b = new JsonObject();
        b.addProperty("orderId", orderId);
        b.add("payParamsBean", pay);
        return ok(b);
    }

    private JsonObject faceFuse(JsonObject req) {
        JsonElement modeName = seed.getAsJsonObject("modeNames").get(str(req, "type"));
        String name = modeName == null ? "AI制作" : modeName.getAsString();
        JsonArray urls = req.has("imageUrl") && req.get("imageUrl").isJsonArray() ? req.getAsJsonArray("imageUrl") : new JsonArray();
        for (JsonElement u : urls) {   // the renderer finds no face in an upload that is no picture
            byte[] f = u.getAsString().startsWith(base + "files/") ? files.get(u.getAsString().substring(base.length() + 6)) : null;
            if (f != null && !isPicture(f)) urls = new JsonArray();
        }
        JsonObject b = new JsonObject();
        b.addProperty("result", urls.isEmpty() ? 0 : 1);
        b.addProperty("makeName", name);
        JsonArray content = new JsonArray();
        if (!urls.isEmpty()) {
            JsonObject one = new JsonObject();
            one.addProperty("categoryName", name);
            one.add("fusedImageUrls", urls);
            one.addProperty("lastModeTime", System.currentTimeMillis());
            content.add(one);
        }
        b.add("resultContent", content);
        return ok(b);
    }

    /** multipart/form-data: stores the part named "file", answers its URL. */
    private JsonObject upload(HttpExchange ex, byte[] raw) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);   // one char per byte, so indexes match
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int bi = ct.indexOf("boundary=");
        String boundary = "--" + (bi >= 0 ? ct.substring(bi + 9).replace("\"", "").trim()
                : text.substring(2, Math.max(2, text.indexOf("\r\n"))));
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int headEnd = text.indexOf("\r\n\r\n", at);
            int next = text.indexOf("\r\n" + boundary, headEnd + 4);
            if (headEnd < 0 || next < 0) break;
            if (text.substring(at, headEnd).contains("name=\"file\"")) {
                String id = "f" + (++counter) + ".jpg";
                files.put(id, Arrays.copyOfRange(raw, headEnd + 4, next));
                JsonObject b = new JsonObject();
                b.addProperty("viewUrl", base + "files/" + id);
                return ok(b);
            }
            at = next + 2;
        }
        return fail("上传失败：没有文件");
    }

    private JsonObject chat(JsonObject req) {
        String last = "";
        int promptChars = 0;
        if (req.has("messages")) for (JsonElement m : req.getAsJsonArray("messages")) {
            String c = str(m.getAsJsonObject(), "content");
            promptChars += c.length();
            if ("user".equals(str(m.getAsJsonObject(), "role"))) last = c;
        }
        StringBuilder quoted = new StringBuilder();
        // The reply only echoes the last user message, its non-blank lines trimmed and joined,
        // where a real chat-completions service generates an answer. For example, "a\n b\n" gives
        // "【回答】ab……".
        for (String line : last.split("\n")) if (!line.isBlank()) quoted.append(line.trim());
        String content = "【回答】" + quoted + "……";
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", content);
        JsonObject choice = new JsonObject();
        choice.addProperty("index", 0);
        choice.add("message", message);
        choice.addProperty("finish_reason", "stop");
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject details = new JsonObject();
        details.addProperty("cached_tokens", 0);
        JsonObject usage = new JsonObject();
        // Usage counts characters of all message contents and of the reply, not model tokens as a
        // real chat-completions service does. cached_tokens is always 0 here.
        usage.addProperty("prompt_tokens", promptChars);
        usage.addProperty("completion_tokens", content.length());
        usage.addProperty("total_tokens", promptChars + content.length());
        usage.add("prompt_tokens_details", details);
        JsonObject r = new JsonObject();
        r.addProperty("id", "chatcmpl-" + UUID.randomUUID());
        r.addProperty("object", "chat.completion");
        r.addProperty("created", System.currentTimeMillis() / 1000);
        // The model name is only echoed from the request, blank if it is missing; no model is
        // chosen or checked.
        r.addProperty("model", str(req, "model"));
        r.add("choices", choices);
        r.add("usage", usage);
        return r;
    }

    // ---- helpers ----
    private String tokenOf(HttpExchange ex, JsonObject req) {
        String auth = ex.getRequestHeaders().getFirst("authorization");
        if (auth != null) {
            try {
                String t = str(JsonParser.parseString(auth).getAsJsonObject(), "accessToken");
                if (tokens.containsKey(t)) return t;
            } catch (RuntimeException ignored) {
                // not the {"accessToken":...} form
            }
        }
        String oaid = str(req, "oaid");   // a token sent in the body's oaid field
        return tokens.containsKey(oaid) ? oaid : null;
    }

    private User userOf(HttpExchange ex, JsonObject req) {
        String t = tokenOf(ex, req);
        return t == null ? null : users.get(tokens.get(t));
    }

    private static boolean isPicture(byte[] bytes) {
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes)) != null;
        } catch (IOException e) {
            return false;
        }
    }

    private synchronized byte[] png(String name) {
        return pngs.computeIfAbsent(name, n -> {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((n.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
            for (int y = 0; y < 64; y++)
                for (int x = 0; x < 64; x++) img.setRGB(x, y, (x / 16 + y / 16) % 2 == 0 ? c.getRGB() : c.darker().getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    private static JsonObject json(byte[] body) {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(s);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject envelope(String code, String desc, JsonElement body) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("desc", desc);
        r.add("body", body);
        return r;
    }

    private static JsonObject ok(JsonElement body) { return envelope(OK, "成功", body); }
    private static JsonObject ok(String body) { return envelope(OK, "成功", new JsonPrimitive(body)); }
    private static JsonObject fail(String desc) { return envelope(FAILED, desc, null); }

    private static void sendJson(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }
}
