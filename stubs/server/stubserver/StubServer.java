// Stand-in for the app's back end (config, OTP sign-in, auth tokens, profile, subscription status, logs), run on loopback for tests and runs.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Starts on 127.0.0.1 with a free port and sets the system property calratra.server, through which
 * the app's HTTP client sends its fixed *.example addresses here. Config answers hand out base URLs
 * that point at this server. Issued tokens and received log events are kept in memory.
 */
public final class StubServer {
    public static final String PROPERTY = "calratra.server";

    private final HttpServer server;
    private final JsonObject data;
    public final String base;
    /** access token -> user id, refresh token -> user id */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** user id -> the FCM token the app last sent for that user */
    public final Map<String, String> fcmTokens = new ConcurrentHashMap<>();
    /** phone number -> last code issued; the text of each SMS sent, as a person would read it */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    public final Map<String, String> sms = new ConcurrentHashMap<>();
    private final java.util.Random random = new java.security.SecureRandom();
    /** order id -> order (plan, price, status, user); an order stays unpaid unless markPaid is called. */
    public final Map<Integer, JsonObject> orders = new ConcurrentHashMap<>();
    /** chat request id -> request (question, space, thread, status, when it was asked); answered after chat_answer_ms. */
    public final Map<String, JsonObject> chats = new ConcurrentHashMap<>();
    /** The latest watch log of each user ("user/content", user "null" when anonymous). */
    public final Map<String, JsonObject> watchLogs = new ConcurrentHashMap<>();
    /** The ads' watch logs the content page sends, in order (content id, position in ms, last). */
    public final List<JsonObject> adLogs = new CopyOnWriteArrayList<>();
    /** data.json's "version" block (latest, min_supported, release_note); a test may change it to ask for an update. */
    public final JsonObject version;

    private StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The contents' and characters' image and stream addresses (data.json's "/media/..." and
        // cdn.example's files) are handed out as this server's, which serves them from data.json's media.
        data = JsonParser.parseString(Files.readString(Path.of("stubs/server/stubserver/data.json"))
                .replace("\"/media/", "\"" + base + "/media/").replace("https://cdn.example/", base + "/media/")).getAsJsonObject();
        version = data.getAsJsonObject("version");
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start() throws IOException {
        StubServer s = new StubServer();
        System.setProperty(PROPERTY, s.base);
        return s;
    }

    /** Runs the stand-in on its own until killed (from the project root; prints its address). */
    public static void main(String[] args) throws IOException {
        System.out.println(PROPERTY + "=" + start().base);
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(PROPERTY);
    }

    /** Issues an access/refresh pair for a user of data.json; returns {access, refresh}. */
    public String[] issueTokens(String userId) {
        boolean known = false;
        for (JsonElement u : data.getAsJsonArray("users")) known |= u.getAsJsonObject().get("id").getAsString().equals(userId);
        if (!known) throw new IllegalArgumentException("unknown user " + userId);
        String access = jwt(userId);
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, userId);
        refreshTokens.put(refresh, userId);
        return new String[] {access, refresh};
    }

    /** For tests only: marks an order paid. */
    public void markPaid(int orderId) {
        orders.get(orderId).addProperty("status", "success");
    }

    /** A new order for the plan, unpaid ("failed") until markPaid. */
    private JsonObject newOrder(String userId, int planId) {
        JsonObject plan = plan(planId);
        int id = orders.size() + 1;
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.add("plan", plan);
        order.add("price", plan.get("price"));
        order.addProperty("status", "failed");
        order.add("available_gateways", data.get("available_gateways"));
        order.addProperty("user", userId);
        orders.put(id, order);
        return order;
    }

    private JsonObject paymentOf(int orderId) {
        JsonObject payment = new JsonObject();
        payment.addProperty("payment_url", base + "/pay/" + orderId + "/");
        payment.addProperty("order_id", orderId);
        return payment;
    }

    private JsonObject plan(int id) {
        for (JsonElement p : data.getAsJsonArray("plans")) if (p.getAsJsonObject().get("id").getAsInt() == id) return p.getAsJsonObject();
        throw new IllegalArgumentException("unknown plan " + id);
    }

    private String jwt(String userId) {
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        long exp = System.currentTimeMillis() / 1000 + data.get("token_lifetime_s").getAsLong();
        String header = enc.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = enc.encodeToString(("{\"id\":\"" + userId + "\",\"exp\":" + exp + ",\"jti\":\"" + UUID.randomUUID() + "\"}").getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + ".stub";
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        requests.add(ex.getRequestMethod() + " " + path);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        try {
            if (path.equals("/api/config/init")) {
                reply(ex, 200, envelope(config(), "ok"));
            } else if (path.equals("/api/v1/version/get_version/")) {
                reply(ex, 200, envelope(versionCheck(query(ex, "version")), "ok"));
            } else if (path.equals("/api/v2/config/hello-screen/")) {
                reply(ex, 200, envelope(data.get("hello_screen"), "ok"));
            } else if (path.equals("/api/v1/auth/refresh-token/")) {
                String userId = refreshTokens.remove(String.valueOf(ex.getRequestHeaders().getFirst("x-refresh-token")));
                if (userId == null) {
                    reply(ex, 401, envelope(null, "invalid refresh token"));
                } else {
                    String[] pair = issueTokens(userId);
                    JsonObject tokens = new JsonObject();
                    tokens.addProperty("access_token", pair[0]);
                    tokens.addProperty("refresh_token", pair[1]);
                    tokens.addProperty("user_registered_before", true);
                    reply(ex, 200, envelope(tokens, "ok"));
                }
            } else if (path.equals("/api/v1/auth/anonymous-token/") && ex.getRequestMethod().equals("POST")) {
                // An install's anonymous session is a user of its own, with the free plan's quota.
                String anonymous = "anonymous-" + query(ex, "device_id");
                boolean known = false;
                for (JsonElement u : data.getAsJsonArray("users")) known |= u.getAsJsonObject().get("id").getAsString().equals(anonymous);
                if (!known) {
                    JsonObject user = new JsonObject();
                    user.addProperty("id", anonymous);
                    data.getAsJsonArray("users").add(user);
                }
                String[] pair = issueTokens(anonymous);
                JsonObject tokens = new JsonObject();
                tokens.addProperty("access_token", pair[0]);
                tokens.addProperty("refresh_token", pair[1]);
                reply(ex, 200, envelope(tokens, "ok"));
            } else if (path.equals("/api/v1/event/") && ex.getRequestMethod().equals("POST")) {
                events.add(JsonParser.parseString(body).getAsJsonObject());
                reply(ex, 201, envelope(null, "ok"));
            } else if (path.equals("/api/v1/user/fcm/") && ex.getRequestMethod().equals("POST")) {
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                String user = req.has("user_id") ? req.get("user_id").getAsString() : "";
                String fcm = req.has("fcm") ? req.get("fcm").getAsString() : "";
                if (user.isEmpty() || fcm.isEmpty()) {
                    reply(ex, 400, envelope(null, "user_id and fcm are required"));
                    return;
                }
                fcmTokens.put(user, fcm);
                reply(ex, 201, envelope(null, "ok"));
            } else if (path.equals("/api/v1/auth/otp/") && ex.getRequestMethod().equals("POST")) {
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                String phone = req.get("phone_number").getAsString();
                if (!phone.matches("^09\\d{9}$")) {
                    reply(ex, 400, envelope(null, "invalid phone number"));
                    return;
                }
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(phone, code);
                String text = "<#> Calratra code: " + code + "\n" + (req.has("hash_string") ? req.get("hash_string").getAsString() : "");
                sms.put(phone, text);
                System.out.println("SMS to " + phone + ": " + text);
                JsonObject user = userByPhone(phone);
                JsonObject status = new JsonObject();
                JsonObject details = new JsonObject();
                details.addProperty("has_age", user != null && user.has("age"));
                details.addProperty("has_full_name", user != null && user.has("full_name"));
                details.addProperty("has_gender", user != null && user.has("gender"));
                status.add("details", details);
                status.addProperty("is_profile_completed", user != null && user.has("age") && user.has("full_name") && user.has("gender"));
                status.addProperty("is_registered", user != null);
                JsonObject out = new JsonObject();
                out.addProperty("message", "code sent");
                out.add("profile_status", status);
                out.addProperty("remaining_time", data.get("otp_resend_s").getAsInt());
                reply(ex, 200, envelope(out, "ok"));
            } else if (path.equals("/api/v1/auth/register/") && ex.getRequestMethod().equals("POST")) {
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                String phone = req.get("phone_number").getAsString();
                if (!req.get("code").getAsString().equals(codes.get(phone))) {
                    reply(ex, 400, envelope(null, "invalid code"));
                    return;
                }
                codes.remove(phone);
                JsonObject user = userByPhone(phone);
                boolean before = user != null;
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("id", "u-" + (1001 + data.getAsJsonArray("users").size()));
                    user.addProperty("phone", phone);
                    data.getAsJsonArray("users").add(user);
                }
                String[] pair = issueTokens(user.get("id").getAsString());
                JsonObject tokens = new JsonObject();
                tokens.addProperty("access_token", pair[0]);
                tokens.addProperty("refresh_token", pair[1]);
                tokens.addProperty("user_registered_before", before);
                reply(ex, 200, envelope(tokens, "ok"));
            } else if (path.equals("/api/v2/help-and-support/privacy-policy/")) {
                reply(ex, 200, envelope(data.get("privacy_policy"), "ok"));
            } else if (path.equals("/api/v2/config/")) {
                // The assistance config: the spaces the main screen's switcher lists, the assistant states.
                // Its media addresses point at this server, which serves the files of data.json's media.
                String config = data.get("assistance_config").toString().replace("https://config.example/", base + "/");
                reply(ex, 200, envelope(JsonParser.parseString(config), "ok"));
            } else if (data.getAsJsonObject("media").has(path.startsWith("/media/") ? path.substring(7) : path.substring(1))
                    || path.startsWith("/media/") && path.endsWith(".mp4") && find("contents", path.substring(7, path.length() - 4).replaceFirst("-(preview|ad)$", "")) != null) {
                // /media/NAME, or a path such as /icons/NAME.svg kept under its own name; a content's
                // stream (/media/{id}.mp4) is the placeholder video data.json ships, its trailer
                // (/media/{id}-preview.mp4) that video cut to four seconds and its ad (/media/{id}-ad.mp4) to three.
                String name = path.startsWith("/media/") ? path.substring(7) : path.substring(1);
                JsonElement file = data.getAsJsonObject("media").has(name) ? data.getAsJsonObject("media").get(name) : data.getAsJsonObject("media").get("placeholder.mp4");
                // A JSON file (a Lottie animation) is served as is; any other file is kept base64-encoded.
                byte[] bytes = file.isJsonObject() ? file.toString().getBytes(StandardCharsets.UTF_8) : Base64.getDecoder().decode(file.getAsString());
                if (name.endsWith("-preview.mp4")) bytes = shortened(bytes, 4000);
                if (name.endsWith("-ad.mp4")) bytes = shortened(bytes, 3000);
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            } else if (path.equals("/api/v1/config/")) {
                reply(ex, 200, envelope(data.get("profile_config"), "ok"));
            } else if (path.equals("/api/v1/user/profile/") || path.equals("/api/v1/subscription/status/")) {
                String userId = userOf(ex);
                JsonObject user = null;
                for (JsonElement u : data.getAsJsonArray("users")) {
                    if (u.getAsJsonObject().get("id").getAsString().equals(userId)) user = u.getAsJsonObject();
                }
                if (user == null) {
                    reply(ex, 401, envelope(null, "unauthorized"));
                } else if (path.equals("/api/v1/subscription/status/")) {
                    JsonObject sub = user.has("subscription") ? user.getAsJsonObject("subscription") : data.getAsJsonObject("free_subscription");
                    reply(ex, 200, envelope(sub, "ok"));
                } else if (ex.getRequestMethod().equals("GET")) {
                    reply(ex, 200, envelope(profileOf(user), "ok"));
                } else {
                    JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                    JsonObject age = data.getAsJsonObject("profile_config").getAsJsonObject("age");
                    if (req.has("full_name") && req.get("full_name").getAsString().isBlank()) {
                        reply(ex, 400, envelope(null, "name is empty"));
                    } else if (req.has("age") && (req.get("age").getAsInt() < age.get("min").getAsInt() || req.get("age").getAsInt() > age.get("max").getAsInt())) {
                        reply(ex, 400, envelope(null, "age out of range"));
                    } else if (req.has("gender") && !data.getAsJsonObject("profile_config").getAsJsonObject("genders").has(req.get("gender").getAsString())) {
                        reply(ex, 400, envelope(null, "unknown gender"));
                    } else {
                        for (String key : new String[] {"full_name", "age", "gender", "avatar"}) {
                            if (req.has(key)) user.add(key, req.get(key));
                        }
                        reply(ex, 200, envelope(profileOf(user), "ok"));
                    }
                }
            } else if (path.equals("/api/v1/subscription/plans/")) {
                reply(ex, 200, envelope(data.getAsJsonArray("plans"), "ok"));
            } else if (path.matches("/api/v1/subscription/plans/\\d+/order/") && ex.getRequestMethod().equals("POST")) {
                String userId = userOf(ex);
                if (userId == null) {
                    reply(ex, 401, envelope(null, "unauthorized"));
                } else {
                    int id = newOrder(userId, Integer.parseInt(path.split("/")[5])).get("id").getAsInt();
                    reply(ex, 201, envelope(paymentOf(id), "ok"));
                }
            } else if (path.equals("/api/v1/subscription/order/") && ex.getRequestMethod().equals("POST")) {
                String userId = userOf(ex);
                if (userId == null) reply(ex, 401, envelope(null, "unauthorized"));
                else reply(ex, 201, envelope(newOrder(userId, JsonParser.parseString(body).getAsJsonObject().get("plan_id").getAsInt()), "ok"));
            } else if (path.matches("/api/v1/subscription/orders/\\d+/payment/") && ex.getRequestMethod().equals("POST")) {
                JsonObject order = orders.get(Integer.parseInt(path.split("/")[5]));
                if (order == null || !order.get("user").getAsString().equals(userOf(ex))) reply(ex, 404, envelope(null, "no such order"));
                else {
                    String gateway = JsonParser.parseString(body).getAsJsonObject().get("gateway").getAsString();
                    boolean known = false;
                    for (JsonElement g : order.getAsJsonArray("available_gateways")) known |= g.getAsString().equals(gateway);
                    if (!known) reply(ex, 400, envelope(null, "unknown gateway"));
                    else reply(ex, 201, envelope(paymentOf(order.get("id").getAsInt()), "ok"));
                }
            } else if (path.matches("/api/v1/subscription/orders/\\d+/")) {
                JsonObject order = orders.get(Integer.parseInt(path.split("/")[5]));
                if (order == null || !order.get("user").getAsString().equals(userOf(ex))) reply(ex, 404, envelope(null, "no such order"));
                else reply(ex, 200, envelope(order, "ok"));
            } else if (path.equals("/api/v1/contents/slider/")) {
                com.google.gson.JsonArray slides = new com.google.gson.JsonArray();
                for (JsonElement id : data.getAsJsonArray("slides")) slides.add(content(id.getAsString()));
                reply(ex, 200, envelope(slides, "ok"));
            } else if (path.equals("/api/v1/tags/characters/")) {
                reply(ex, 200, envelope(page(ex, data.getAsJsonArray("characters")), "ok"));
            } else if (path.matches("/api/v1/tags/characters/[^/]+/")) {
                String character = path.split("/")[5];
                if (find("characters", character) == null) {
                    reply(ex, 404, envelope(null, "no such character"));
                    return;
                }
                com.google.gson.JsonArray items = new com.google.gson.JsonArray();
                for (JsonElement c : data.getAsJsonArray("contents")) {
                    if (c.getAsJsonObject().getAsJsonArray("characters").contains(new com.google.gson.JsonPrimitive(character))) items.add(c);
                }
                reply(ex, 200, envelope(page(ex, items), "ok"));
            } else if (path.matches("/api/v1/contents/[^/]+/[^/]+/[^/]+/related/")) {
                // contents/{contentId}/{id}/{relatedType}/related/: a series' episodes; an episode's
                // series episodes with the ones before and after it; else the other contents sharing
                // a character with id.
                JsonObject self = find("contents", path.split("/")[4]);
                if (self == null) {
                    reply(ex, 404, envelope(null, "no such content"));
                    return;
                }
                String type = self.has("hierarchy_type") ? self.get("hierarchy_type").getAsString() : "";
                String series = type.equals("series") ? self.get("public_id").getAsString()
                        : type.equals("episode") ? self.get("parent_id").getAsString() : null;
                com.google.gson.JsonArray items = new com.google.gson.JsonArray();
                for (JsonElement c : data.getAsJsonArray("contents")) {
                    JsonObject o = c.getAsJsonObject();
                    if (series != null) {
                        if (o.has("parent_id") && !o.get("parent_id").isJsonNull() && o.get("parent_id").getAsString().equals(series)) items.add(c);
                        continue;
                    }
                    if (c == self) continue;
                    for (JsonElement ch : self.getAsJsonArray("characters")) {
                        if (o.getAsJsonArray("characters").contains(ch)) { items.add(c); break; }
                    }
                }
                JsonObject out = page(ex, items);
                int at = -1;
                for (int i = 0; type.equals("episode") && i < items.size(); i++) if (items.get(i) == self) at = i;
                if (at > 0) out.add("previous_episode", items.get(at - 1));
                if (at >= 0 && at + 1 < items.size()) out.add("next_episode", items.get(at + 1));
                reply(ex, 200, envelope(media(out), "ok"));
            } else if (path.matches("/api/v1/contents/[^/]+/") && !path.equals("/api/v1/contents/chat/")) {
                JsonObject c = find("contents", path.split("/")[4]);
                if (c == null) reply(ex, 404, envelope(null, "no such content"));
                else reply(ex, 200, envelope(media(c), "ok"));
            } else if (path.matches("/api/v1/like/(like|dislike)/[^/]+/") && ex.getRequestMethod().equals("POST")) {
                // Counts a like or dislike of a content: likes / dislikes on the content, returned.
                JsonObject c = find("contents", path.split("/")[5]);
                if (c == null) {
                    reply(ex, 404, envelope(null, "no such content"));
                    return;
                }
                String key = path.split("/")[4].equals("like") ? "likes" : "dislikes";
                synchronized (c) {
                    c.addProperty(key, (c.has(key) ? c.get(key).getAsInt() : 0) + 1);
                }
                reply(ex, 200, envelope(c, "ok"));
            } else if (path.matches("/api/v1/view/[^/]+/[^/]+/") && ex.getRequestMethod().equals("POST")) {
                // Counts a view of a content (views on the content), returned.
                JsonObject c = find("contents", path.split("/")[5]);
                if (c == null) {
                    reply(ex, 404, envelope(null, "no such content"));
                    return;
                }
                synchronized (c) {
                    c.addProperty("views", (c.has("views") ? c.get("views").getAsInt() : 0) + 1);
                }
                reply(ex, 200, envelope(media(c), "ok"));
            } else if (path.matches("/api/v1/stream/latest_log/[^/]+/")) {
                // The user's latest watch log of a content; none (null) before it was played.
                reply(ex, 200, envelope(watchLogs.get(userOf(ex) + "/" + path.split("/")[5]), "ok"));
            } else if (path.matches("/api/v1/stream/[^/]+/") && ex.getRequestMethod().equals("POST")) {
                // A watch log: the position reached (the body's timestamp, in ms), kept as the user's latest.
                String id = path.split("/")[4];
                if (find("contents", id) == null) {
                    reply(ex, 404, envelope(null, "no such content"));
                    return;
                }
                JsonObject in = JsonParser.parseString(body).getAsJsonObject();
                JsonObject log = new JsonObject();
                log.addProperty("object_id", id);
                log.addProperty("user_id", userOf(ex));
                log.addProperty("milliseconds", Long.parseLong(in.get("timestamp").getAsString()));
                log.add("percentage", in.get("percentage"));
                log.addProperty("timestamp", java.time.Instant.now().toString());
                watchLogs.put(userOf(ex) + "/" + id, log);
                reply(ex, 200, envelope(log, "ok"));
            } else if (path.matches("/api/v1/ads/[^/]+/") && ex.getRequestMethod().equals("POST")) {
                // An ad's watch log before a content: kept for tests.
                JsonObject in = JsonParser.parseString(body).getAsJsonObject();
                JsonObject log = new JsonObject();
                log.addProperty("object_id", path.split("/")[4]);
                log.addProperty("milliseconds", Long.parseLong(in.get("timestamp").getAsString()));
                log.add("is_last", in.get("is_last"));
                adLogs.add(log);
                reply(ex, 200, envelope(log, "ok"));
            } else if (path.startsWith("/api/v1/contents/chat/")) {
                chat(ex, path, body, raw);
            } else {
                reply(ex, 404, envelope(null, "not found: " + path));
            }
        } catch (RuntimeException e) {
            reply(ex, 400, envelope(null, String.valueOf(e.getMessage())));
        }
    }

    /**
     * Chat: POST .../chat/ asks (one request of the user's quota; 402 once it is used up), GET
     * .../chat/result/{id}/ is pending until chat_answer_ms have passed, then carries the answer
     * built from the question and data.json's chat topics and contents; POST .../chat/cancel/{id}/
     * calls a pending request off.
     */
    private void chat(HttpExchange ex, String path, String body, byte[] raw) throws IOException {
        String userId = userOf(ex);
        JsonObject user = null;
        for (JsonElement u : data.getAsJsonArray("users")) if (u.getAsJsonObject().get("id").getAsString().equals(userId)) user = u.getAsJsonObject();
        if (user == null) {
            reply(ex, 401, envelope(null, "unauthorized"));
            return;
        }
        String[] parts = path.split("/");
        if (parts.length == 5 && ex.getRequestMethod().equals("POST")) {
            if (!user.has("subscription")) user.add("subscription", data.getAsJsonObject("free_subscription").deepCopy());
            JsonObject requests = user.getAsJsonObject("subscription").getAsJsonObject("requests");
            if (requests.get("used").getAsInt() >= requests.get("total").getAsInt()) {
                requests.addProperty("can_consume_request", false);
                reply(ex, 402, envelope(null, "ran out of request credit"));
                return;
            }
            requests.addProperty("used", requests.get("used").getAsInt() + 1);
            requests.addProperty("can_consume_request", requests.get("used").getAsInt() < requests.get("total").getAsInt());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject req = type.startsWith("multipart/") ? voiceQuestion(raw, type) : JsonParser.parseString(body).getAsJsonObject();
            if (req == null) {
                reply(ex, 400, envelope(null, "audio is not FLAC"));
                return;
            }
            String thread = req.has("thread_id") && !req.get("thread_id").getAsString().isEmpty() ? req.get("thread_id").getAsString() : UUID.randomUUID().toString();
            JsonObject chat = new JsonObject();
            String id = UUID.randomUUID().toString();
            chat.addProperty("user", userId);
            chat.add("text", req.get("text"));
            chat.addProperty("thread_id", thread);
            chat.addProperty("status", "pending");
            chat.addProperty("asked_at", System.currentTimeMillis());
            chats.put(id, chat);
            JsonObject out = new JsonObject();
            out.addProperty("request_id", id);
            out.addProperty("thread_id", thread);
            reply(ex, 201, envelope(out, "ok"));
            return;
        }
        JsonObject chat = parts.length >= 7 ? chats.get(parts[6]) : null;
        if (chat == null || !chat.get("user").getAsString().equals(userId)) {
            reply(ex, 404, envelope(null, "no such request"));
        } else if (parts[5].equals("cancel") && ex.getRequestMethod().equals("POST")) {
            if (chat.get("status").getAsString().equals("pending")) chat.addProperty("status", "cancelled");
            reply(ex, 200, envelope(null, "ok"));
        } else if (parts[5].equals("result")) {
            String status = chat.get("status").getAsString();
            if (status.equals("pending") && System.currentTimeMillis() - chat.get("asked_at").getAsLong() >= data.getAsJsonObject("chat").get("answer_ms").getAsLong()) {
                chat.add("results", answer(chat.get("text").getAsString()));
                chat.addProperty("status", status = "successful");
            }
            JsonObject out = new JsonObject();
            out.add("thread_id", chat.get("thread_id"));
            out.addProperty("status", status.equals("cancelled") ? "failed" : status);
            if (status.equals("cancelled")) out.addProperty("error_msg", "cancelled");
            if (chat.has("results")) out.add("results", chat.get("results"));
            JsonObject plan = new JsonObject();
            JsonObject requests = user.getAsJsonObject("subscription").getAsJsonObject("requests");
            plan.add("can_consume_request", requests.get("can_consume_request"));
            plan.add("total", requests.get("total"));
            plan.add("used", requests.get("used"));
            plan.addProperty("consumption_type", "plan");
            out.add("user_plan", plan);
            reply(ex, 200, envelope(out, "ok"));
        } else {
            reply(ex, 404, envelope(null, "not found: " + path));
        }
    }

    /** For a test: the user's chat requests are all used, so the next question gets a 402. */
    public void useUpRequests(String userId) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (!user.get("id").getAsString().equals(userId)) continue;
            if (!user.has("subscription")) user.add("subscription", data.getAsJsonObject("free_subscription").deepCopy());
            JsonObject requests = user.getAsJsonObject("subscription").getAsJsonObject("requests");
            requests.add("used", requests.get("total"));
        }
    }

    /** Voice questions kept for tests: the uploaded FLAC files' bytes. */
    public final List<byte[]> voiceUploads = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * A voice question (multipart: space, thread_id and the audio part): the audio must be a FLAC
     * stream ("fLaC" and its STREAMINFO block); speech recognition is not part of the stand-in, so
     * the question's text is data.json's chat.voice_text, then answered as a typed one.
     */
    private JsonObject voiceQuestion(byte[] raw, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        JsonObject req = new JsonObject();
        byte[] audio = null;
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]+)\"").matcher(part.substring(0, head));
            if (part.substring(0, head).contains("filename=")) audio = value.getBytes(StandardCharsets.ISO_8859_1);
            else if (name.find()) req.addProperty(name.group(1), value);
        }
        if (audio == null || audio.length < 42 || !new String(audio, 0, 4, StandardCharsets.ISO_8859_1).equals("fLaC") || (audio[4] & 0x7f) != 0) return null;
        voiceUploads.add(audio);
        req.addProperty("text", data.getAsJsonObject("chat").get("voice_text").getAsString());
        return req;
    }

    /** Contents whose title shares a word with the question come back as videos; else the first topic whose keyword it holds answers in text (spoken, for a topic with audio). */
    private JsonObject answer(String question) {
        String q = question.toLowerCase();
        JsonObject chat = data.getAsJsonObject("chat");
        com.google.gson.JsonArray videos = new com.google.gson.JsonArray();
        for (JsonElement c : chat.getAsJsonArray("contents")) {
            for (String word : c.getAsJsonObject().get("title").getAsString().toLowerCase().split("\\W+")) {
                if (word.length() > 3 && q.contains(word)) {
                    videos.add(c);
                    break;
                }
            }
        }
        JsonObject results = new JsonObject();
        if (videos.size() > 0) {
            results.addProperty("_type", "videos");
            results.addProperty("text", "Here is what I found for \"" + question + "\"");
            results.add("videos", videos);
            return results;
        }
        String text = chat.get("fallback").getAsString().replace("%q", question);
        results.addProperty("_type", "text");
        for (JsonElement t : chat.getAsJsonArray("topics")) {
            if (q.contains(t.getAsJsonObject().get("keyword").getAsString())) {
                text = t.getAsJsonObject().get("answer").getAsString();
                // A topic with audio is a spoken answer: its sound (an address on this server).
                if (t.getAsJsonObject().has("audio")) {
                    results.addProperty("_type", "audio");
                    results.add("audio", t.getAsJsonObject().get("audio"));
                }
                break;
            }
        }
        results.addProperty("text", text);
        return results;
    }

    private JsonObject find(String list, String publicId) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("public_id").getAsString().equals(publicId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The placeholder video with its durations (movie, track, media and its one sample's, 600 s each) set to [ms]. */
    private static byte[] shortened(byte[] video, int ms) {
        byte[] out = video.clone();
        for (int i = 0; i + 4 <= out.length; i++) {
            if (out[i] == 0 && out[i + 1] == 0x09 && out[i + 2] == 0x27 && (out[i + 3] & 0xff) == 0xc0) {
                out[i] = (byte) (ms >>> 24); out[i + 1] = (byte) (ms >>> 16); out[i + 2] = (byte) (ms >>> 8); out[i + 3] = (byte) ms;
            }
        }
        return out;
    }

    /** A content (or a page of them) with its /media/ paths made addresses on this server, which serves them. */
    private JsonElement media(JsonElement e) {
        return JsonParser.parseString(e.toString().replace("\"/media/", "\"" + base + "/media/"));
    }

    private JsonObject content(String publicId) {
        JsonObject c = find("contents", publicId);
        if (c == null) throw new IllegalArgumentException("no such content " + publicId);
        return c;
    }

    /** One page of items cut by the limit (default 20) and offset query parameters, with next/previous links. */
    private JsonObject page(HttpExchange ex, com.google.gson.JsonArray all) {
        Map<String, String> query = new java.util.HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        if (limit <= 0) limit = 20;
        com.google.gson.JsonArray results = new com.google.gson.JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) results.add(all.get(i));
        String self = base + ex.getRequestURI().getPath();
        JsonObject out = new JsonObject();
        out.addProperty("count", all.size());
        out.addProperty("next", offset + limit < all.size() ? self + "?limit=" + limit + "&offset=" + (offset + limit) : null);
        out.addProperty("previous", offset > 0 ? self + "?limit=" + limit + "&offset=" + Math.max(0, offset - limit) : null);
        out.add("results", results);
        return out;
    }

    private JsonObject userByPhone(String phone) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().has("phone") && u.getAsJsonObject().get("phone").getAsString().equals(phone)) return u.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject profileOf(JsonObject user) {
        JsonObject profile = new JsonObject();
        profile.add("id", user.get("id"));
        profile.add("phone_number", user.get("phone"));
        for (String key : new String[] {"full_name", "age", "gender", "avatar"}) {
            if (user.has(key)) profile.add(key, user.get(key));
        }
        return profile;
    }

    private String userOf(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null) return null;
        return accessTokens.get(auth.startsWith("Bearer ") ? auth.substring(7) : auth);
    }

    private JsonObject config() {
        JsonObject c = data.getAsJsonObject("config").deepCopy();
        String self = base + "/";
        for (String key : new String[] {"ads_url", "logs_url", "cms_url", "auth_url", "like_url", "assistant_url", "collector_url"}) {
            c.addProperty(key, self);
        }
        c.addProperty("direct_download_link", self + "download/app.apk");
        return c;
    }

    /** The config with the update states for the version the app says it runs (versions of data.json). */
    private JsonObject versionCheck(String version) {
        JsonObject c = config();
        JsonObject v = this.version;
        c.add("force_updated", update(compareVersions(version, v.get("min_supported").getAsString()) < 0, v));
        c.add("optional_updated", update(compareVersions(version, v.get("latest").getAsString()) < 0, v));
        return c;
    }

    private static JsonObject update(boolean state, JsonObject version) {
        JsonObject u = new JsonObject();
        u.addProperty("state", state);
        u.add("release_note", version.get("release_note"));
        return u;
    }

    /** Compares dotted versions such as v1.1.63 part by part. */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceFirst("^v", "").split("\\."), y = b.replaceFirst("^v", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getQuery();
        if (q != null) for (String kv : q.split("&")) if (kv.startsWith(name + "=")) return kv.substring(name.length() + 1);
        throw new IllegalArgumentException("missing " + name);
    }

    private static JsonObject envelope(JsonElement payload, String message) {
        JsonObject o = new JsonObject();
        o.add("data", payload);
        o.addProperty("message", message);
        return o;
    }

    private static void reply(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
