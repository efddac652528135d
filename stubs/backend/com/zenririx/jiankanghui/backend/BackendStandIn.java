/*
 * Stand-in for the app's backend API (the ChannelApi "v1/..." endpoints and the LiveApi "/appserver/..."
 * endpoints), served over HTTP on 127.0.0.1 from stubs/backend/data.json. It also serves the files the
 * data points at (/files/...: update APK, covers, videos, live streams as FLV and HLS) and the QR login
 * page (/auth/weixin). Rooms' RTMP URLs name this server's address too, though it speaks only HTTP.
 *
 * Rules:
 * - Lists page by "limit" and "page" (1-based; without limit one page holds everything) and carry
 *   meta.pagination {total, count, per_page, current_page, total_pages}.
 * - include=channels / category / channel nest as {"channels":{"data":[..]}}, {"category":{"data":{..}}},
 *   {"channel":{"data":{..}}}. search=category_id:N filters v1/channels. Unknown ids answer 404.
 * - "Authorization: <token_type> <access_token>" picks a user of the data. v1/newGuest/profile/... answer
 *   401 without a known token; elsewhere an unknown token counts as no user.
 * - A user is VIP while vip_ended_at (Asia/Shanghai) is later than now. No user of the data is VIP; only a
 *   test's own call to setVipEndedAt makes one (this stand-in answers unpaid by itself). A channel's can_view is true when
 *   it is free or the user is VIP; collected is true when it is in the user's collections.
 * - POST v1/newGuest/profile/collections (channel_id) toggles it for that user: {"data":item,"collect":bool}.
 * - Live answers are {"result":true,"data":..}; an unknown user id gives {"result":false,"data":null}.
 *   Guests are created as "guest100001", "guest100002", ...; getroomlist's page_index is 0-based.
 * - GET /auth/weixin?oskey=CID[&user=N] stands for the phone's scan and login: it answers the push message
 *   the backend sends to client CID, {"status":"success","name":"web_socialauth_redirect","body":token}
 *   of user N (index in the data, default 0).
 * Collections and live guests are kept in memory per instance.
 */
package com.zenririx.jiankanghui.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.imageio.ImageIO;

public class BackendStandIn {
    private static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");
    private static final String ALNUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final HttpServer server;
    private final String base;
    private final JsonObject data;
    private final Map<String, Integer> failures = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextGuest = 100001;

    private BackendStandIn(String dataFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        data = new JsonParser().parse(text.replace("{base}", base).replace("{rtmp}", base.replace("http:", "rtmp:")))
                .getAsJsonObject();
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free loopback port with stubs/backend/data.json (relative to the working directory). */
    public static BackendStandIn start() {
        try {
            return new BackendStandIn("stubs/backend/data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "http://127.0.0.1:PORT/", the Retrofit base URL (system property "jiankanghui.api"). */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes v1/versions/last report these numbers (max_version > 1: update; client_version > 1: forced). */
    public synchronized void setVersion(int maxVersion, int clientVersion) {
        JsonObject version = lastVersion();
        version.addProperty("max_version", maxVersion);
        version.getAsJsonObject("settings").addProperty("client_version", clientVersion);
    }

    /** Sets the VIP end ("yyyy-MM-dd HH:mm:ss") of the user with this access token. */
    public synchronized void setVipEndedAt(String accessToken, String endedAt) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().getAsJsonObject("token").get("access_token").getAsString().equals(accessToken)) {
                user.getAsJsonObject().addProperty("vip_ended_at", endedAt);
            }
        }
    }

    /** Requests whose path (without the leading "/") starts with pathPrefix answer this status; 0 undoes it. */
    public synchronized void fail(String pathPrefix, int status) {
        if (status == 0) {
            failures.remove(pathPrefix);
        } else {
            failures.put(pathPrefix, status);
        }
    }

    /** The requests received so far, each as "METHOD /path?query". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            for (Map.Entry<String, Integer> failure : failures.entrySet()) {
                if (path.startsWith(failure.getKey())) {
                    throw new ApiError(failure.getValue(), "服务器错误");
                }
            }
            if (path.startsWith("files/")) {
                serveFile(exchange, path.substring("files/".length()));
                return;
            }
            sendJson(exchange, 200, route(exchange.getRequestMethod(), path.split("/"), params,
                    exchange.getRequestHeaders().getFirst("Authorization")));
        } catch (ApiError e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            error.addProperty("status_code", e.status);
            sendJson(exchange, e.status, error);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", String.valueOf(e));
            error.addProperty("status_code", 500);
            sendJson(exchange, 500, error);
        }
    }

    private JsonObject route(String method, String[] p, Map<String, String> q, String auth) {
        boolean get = "GET".equals(method);
        List<String> include = q.containsKey("include") ? List.of(q.get("include").split(",")) : List.of();
        JsonObject user = userOf(auth);
        if (get && p.length == 2 && p[0].equals("v1") && p[1].equals("categories")) {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement category : data.getAsJsonArray("categories")) {
                list.add(categoryJson(category.getAsJsonObject(), include, user));
            }
            return page(list, q);
        }
        if (get && p.length == 3 && p[0].equals("v1") && p[1].equals("categories")) {
            return wrap(categoryJson(find("categories", "id", p[2], "分类不存在"), include, user));
        }
        if (get && p.length == 2 && p[0].equals("v1") && p[1].equals("channels")) {
            String search = q.getOrDefault("search", "");
            String categoryId = search.startsWith("category_id:") ? search.substring("category_id:".length()) : null;
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject channel : channelsOf(categoryId)) {
                list.add(channelJson(channel, include, user));
            }
            return page(list, q);
        }
        if (get && p.length == 3 && p[0].equals("v1") && p[1].equals("channels")) {
            return wrap(channelJson(find("channels", "id", p[2], "频道不存在"), include, user));
        }
        if (get && String.join("/", p).equals("v1/versions/last")) {
            return wrap(lastVersion().deepCopy());
        }
        if (String.join("/", p).startsWith("v1/newGuest/profile")) {
            if (user == null) {
                throw new ApiError(401, "未登录");
            }
            if (get && p.length == 3) {
                JsonObject profile = new JsonObject();
                for (String key : new String[]{"nickname", "vip_ended_at", "social_avatar"}) {
                    profile.add(key, user.get(key).deepCopy());
                }
                profile.addProperty("is_viper", isVip(user));
                return wrap(profile);
            }
            if (get && p.length == 4 && p[3].equals("collections")) {
                List<JsonElement> list = new ArrayList<>();
                for (JsonElement item : user.getAsJsonArray("collections")) {
                    list.add(0, collectionJson(item.getAsJsonObject(), include, user));
                }
                return page(list, q);
            }
            if (!get && p.length == 4 && p[3].equals("collections")) {
                JsonObject channel = find("channels", "id", q.getOrDefault("channel_id", ""), "频道不存在");
                JsonArray collections = user.getAsJsonArray("collections");
                JsonObject item = collectionOf(user, channel.get("id").getAsInt());
                boolean collect = item == null;
                if (collect) {
                    item = new JsonObject();
                    item.addProperty("channel_id", channel.get("id").getAsInt());
                    item.addProperty("created_at", format(new Date()));
                    collections.add(item);
                } else {
                    collections.remove(item);
                }
                JsonObject result = wrap(collectionJson(item, include, user));
                result.addProperty("collect", collect);
                return result;
            }
        }
        if (!get && p.length == 2 && p[0].equals("appserver")) {
            return live(p[1], q);
        }
        if (get && String.join("/", p).equals("auth/weixin")) {
            JsonObject message = new JsonObject();
            message.addProperty("status", "success");
            message.addProperty("name", "web_socialauth_redirect");
            int index = Integer.parseInt(q.getOrDefault("user", "0"));
            message.add("body", data.getAsJsonArray("users").get(index).getAsJsonObject().get("token").deepCopy());
            return message;
        }
        throw new ApiError(404, "接口不存在");
    }

    private JsonObject live(String action, Map<String, String> q) {
        JsonElement result = JsonNull.INSTANCE;
        JsonArray users = data.getAsJsonArray("live_users");
        if (action.equals("newguest")) {
            JsonObject guest = new JsonObject();
            guest.addProperty("user_id", "guest" + nextGuest++);
            users.add(guest);
            result = guest.deepCopy();
        } else if (action.equals("getuserdetail") || action.equals("newsts")) {
            String id = q.getOrDefault(action.equals("newsts") ? "id" : "user_id", "");
            for (JsonElement user : users) {
                if (user.getAsJsonObject().get("user_id").getAsString().equals(id)) {
                    result = action.equals("newsts") ? stsToken() : user.deepCopy();
                }
            }
        } else if (action.equals("getroomlist")) {
            int index = Integer.parseInt(q.getOrDefault("page_index", "0"));
            int size = Integer.parseInt(q.getOrDefault("page_size", "10"));
            JsonArray rooms = data.getAsJsonArray("rooms");
            JsonArray pageRooms = new JsonArray();
            for (int i = index * size; i < Math.min(rooms.size(), (index + 1) * size); i++) {
                pageRooms.add(rooms.get(i).deepCopy());
            }
            JsonObject list = new JsonObject();
            list.addProperty("more", (index + 1) * size < rooms.size());
            list.add("rooms", pageRooms);
            result = list;
        } else {
            throw new ApiError(404, "接口不存在");
        }
        JsonObject response = new JsonObject();
        response.addProperty("result", !result.isJsonNull());
        response.add("data", result);
        return response;
    }

    /**
     * The key id, secret and token are random text, so any service that checks such credentials
     * rejects them, unlike ones a real token service issues.
     */
    private JsonObject stsToken() {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject info = new JsonObject();
        info.addProperty("AccessKeyId", "STS." + randomText(16));
        info.addProperty("AccessKeySecret", randomText(30));
        info.addProperty("SecurityToken", randomText(120));
        info.addProperty("Expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
        JsonObject token = new JsonObject();
        token.add("SecurityTokenInfo", info);
        token.addProperty("RequestId", UUID.randomUUID().toString().toUpperCase());
        return token;
    }

    private JsonObject categoryJson(JsonObject category, List<String> include, JsonObject user) {
        JsonObject json = category.deepCopy();
        if (include.contains("channels")) {
            JsonArray channels = new JsonArray();
            for (JsonObject channel : channelsOf(category.get("id").getAsString())) {
                channels.add(channelJson(channel, List.of(), user));
            }
            json.add("channels", wrap(channels));
        }
        return json;
    }

    private JsonObject channelJson(JsonObject channel, List<String> include, JsonObject user) {
        JsonObject json = channel.deepCopy();
        json.addProperty("can_view", channel.get("free").getAsBoolean() || (user != null && isVip(user)));
        json.addProperty("collected", user != null && collectionOf(user, channel.get("id").getAsInt()) != null);
        if (include.contains("category")) {
            json.add("category", wrap(find("categories", "id", channel.get("category_id").getAsString(), "分类不存在").deepCopy()));
        }
        return json;
    }

    private JsonObject collectionJson(JsonObject item, List<String> include, JsonObject user) {
        Date created = parse(item.get("created_at").getAsString());
        JsonObject json = new JsonObject();
        json.addProperty("object", "collection");
        json.add("channel_id", item.get("channel_id"));
        json.addProperty("readable_date", readable(created));
        json.addProperty("created_timestamp", (int) (created.getTime() / 1000));
        json.add("created_at", item.get("created_at"));
        json.add("updated_at", item.get("created_at"));
        if (include.contains("channel")) {
            json.add("channel", wrap(channelJson(find("channels", "id", item.get("channel_id").getAsString(), "频道不存在"), List.of(), user)));
        }
        return json;
    }

    /** Channels sorted by category and order, all of them when categoryId is null. */
    private List<JsonObject> channelsOf(String categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement channel : data.getAsJsonArray("channels")) {
            if (categoryId == null || channel.getAsJsonObject().get("category_id").getAsString().equals(categoryId)) {
                list.add(channel.getAsJsonObject());
            }
        }
        list.sort((a, b) -> a.get("category_id").getAsInt() != b.get("category_id").getAsInt()
                ? a.get("category_id").getAsInt() - b.get("category_id").getAsInt()
                : a.get("order").getAsInt() - b.get("order").getAsInt());
        return list;
    }

    private JsonObject find(String table, String key, String value, String notFound) {
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        throw new ApiError(404, notFound);
    }

    private JsonObject collectionOf(JsonObject user, int channelId) {
        for (JsonElement item : user.getAsJsonArray("collections")) {
            if (item.getAsJsonObject().get("channel_id").getAsInt() == channelId) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject userOf(String auth) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject token = user.getAsJsonObject().getAsJsonObject("token");
            if ((token.get("token_type").getAsString() + " " + token.get("access_token").getAsString()).equals(auth)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean isVip(JsonObject user) {
        JsonElement ended = user.get("vip_ended_at");
        return !ended.isJsonNull() && parse(ended.getAsString()).after(new Date());
    }

    private JsonObject lastVersion() {
        JsonObject last = null;
        for (JsonElement version : data.getAsJsonArray("versions")) {
            if (last == null || version.getAsJsonObject().get("max_version").getAsInt() >= last.get("max_version").getAsInt()) {
                last = version.getAsJsonObject();
            }
        }
        return last;
    }

    private JsonObject page(List<JsonElement> list, Map<String, String> q) {
        int limit = q.containsKey("limit") ? Math.max(1, Integer.parseInt(q.get("limit"))) : Math.max(1, list.size());
        int current = q.containsKey("page") ? Math.max(1, Integer.parseInt(q.get("page"))) : 1;
        JsonArray items = new JsonArray();
        for (int i = (current - 1) * limit; i < Math.min(list.size(), current * limit); i++) {
            items.add(list.get(i));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", list.size());
        pagination.addProperty("count", items.size());
        pagination.addProperty("per_page", limit);
        pagination.addProperty("current_page", current);
        pagination.addProperty("total_pages", (list.size() + limit - 1) / limit);
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        JsonObject result = wrap(items);
        result.add("meta", meta);
        return result;
    }

    private static JsonObject wrap(JsonElement element) {
        JsonObject json = new JsonObject();
        json.add("data", element);
        return json;
    }

    /**
     * Generated content: a solid PNG for *.png, a live HLS playlist of one segment beside it for *.m3u8,
     * otherwise 64 KiB of bytes derived from the name.
     */
    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] body;
        if (name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            body = out.toByteArray();
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else if (name.endsWith(".m3u8")) {
            String segment = name.substring(name.lastIndexOf('/') + 1).replace(".m3u8", "-0.ts");
            // Without #EXT-X-ENDLIST players take the list as live and keep reloading it, yet it
            // never advances past media sequence 0 or adds a segment, unlike a running live
            // stream.
            body = ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:10.0,\n"
                    + segment + "\n").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.apple.mpegurl");
        } else {
            body = new byte[64 * 1024];
            // The bytes are pseudo-random, seeded by the name's hash, so one name always gets the
            // same 64 KiB. An update .apk is therefore no ZIP archive and cannot install, and
            // .flv, .ts and video files hold no playable stream.
            new java.util.Random(name.hashCode()).nextBytes(body);
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".apk")
                    ? "application/vnd.android.package-archive" : "application/octet-stream");
        }
        send(exchange, 200, body);
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private String randomText(int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(ALNUM.charAt(random.nextInt(ALNUM.length())));
        }
        return text.toString();
    }

    private static String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(ZONE);
        return format.format(date);
    }

    private static Date parse(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(ZONE);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "刚刚", "N分钟前", "N小时前", "N天前" within 30 days, else the date. */
    private static String readable(Date date) {
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return format(date).substring(0, 10);
    }

    private static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
