// Stand-in replacement of the app's API server (the real one can't be had here): a small HTTP server
// on the JDK's com.sun.net.httpserver that answers every endpoint the app posts to by its path,
// whatever host the app's URL names, with replies computed from stubs/data/api-data.json (see ApiData)
// and from the request. Start: `java apiserver.ApiServer [port]` (default 8080); tests call
// ApiServer.start(0) in-process and point the app's api.base setting at http://127.0.0.1:<port>.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    /** One request as the endpoints see it: its form fields and the caller (null for a guest). */
    static final class Request {
        final Map<String, String> fields;
        final ApiData.User user;

        Request(Map<String, String> fields, ApiData.User user) {
            this.fields = fields;
            this.user = user;
        }

        String get(String key) {
            String v = fields.get(key);
            return v == null ? "" : v.trim();
        }

        int num(String key, int orElse) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return orElse;
            }
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private final HttpServer http;
    private final ApiData data = new ApiData("/stubdata/api-data.json");
    private final Map<String, Function<Request, JsonObject>> routes = new HashMap<>();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        addRoutes();
    }

    /** Starts a server on the port (0 = any free port) of 127.0.0.1. */
    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Logs a phone number in, as api/user/login does, and returns the new token. */
    public String login(String phone) {
        synchronized (data) {
            return data.login(phone);
        }
    }

    /** The phone number a token was issued to by api/user/login (null when it is not valid). */
    public String phoneOf(String token) {
        synchronized (data) {
            ApiData.User user = data.users.get(token);
            return user == null ? null : user.phone;
        }
    }

    /** The consultations posted to api/user/ziXun so far: {phone, email, text, account}. */
    public List<JsonObject> consultations() {
        synchronized (data) {
            return new ArrayList<>(data.consultations);
        }
    }

    /** How many times a stats endpoint ("tongJiPv", "keFuTongJi") was called. */
    public int calls(String stat) {
        synchronized (data) {
            return data.counts.getOrDefault(stat, 0);
        }
    }

    /** The video ids the account of token ("" = guest) has collected now. */
    public List<Integer> collection(String token) {
        synchronized (data) {
            return new ArrayList<>(data.collection(token.isEmpty() ? null : data.users.get(token)));
        }
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server at http://127.0.0.1:" + server.port() + "/ (Ctrl-C stops it)");
    }

    private void addRoutes() {
        routes.put("api/user/login", r -> {
            if (r.get("phone").isEmpty()) return reply(0, "请输入手机号");
            return reply(200, "登录成功", "list", strings("token", data.login(r.get("phone"))));
        });
        routes.put("api/user/userIndex", r -> reply(200, "请求成功", "list", r.user == null
                ? strings("nickname", guest("nickname"), "phone", guest("phone"))
                : strings("nickname", r.user.nickname, "phone", r.user.phone)));
        // The account name shown on the registration dialog: the user's nickname, "游客" for a guest.
        routes.put("api/index/baoMingName", r -> reply(200, "请求成功", "list",
                strings("name", r.user == null ? guest("name") : r.user.nickname)));
        routes.put("api/index/index", r -> {
            String type = r.get("typeid");
            JsonArray ding = new JsonArray();
            JsonObject top = data.video(data.data.get("ding").getAsInt());
            if (top != null) ding.add(data.renderVideo(top));
            JsonObject o = reply(200, "请求成功", "vedio_ding", ding);
            o.add("xiaoxi", data.array("messages"));
            o.add("type", data.array("categories"));
            o.add("vedio", ApiData.page(data.videos(v -> type.isEmpty() || v.get("type_id").getAsString().equals(type)),
                    r.num("page", 1), r.num("pagesize", 4)));
            return o;
        });
        routes.put("api/index/landingPage", r -> reply(200, "请求成功", "data", data.object("landing")));
        routes.put("api/index/bannerIndex", r -> reply(200, "请求成功", "list", data.array("banners")));
        routes.put("api/index/reMenIndex", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement h : data.array("hot")) {
                JsonObject v = data.video(h.getAsJsonObject().get("vedio_id").getAsInt());
                if (v == null) continue;
                JsonObject o = strings("feng_image", v.get("feng_image").getAsString(), "title", v.get("title").getAsString());
                o.add("vedio_id", v.get("id"));
                list.add(o);
            }
            return reply(200, "请求成功", "list", list);
        });
        routes.put("api/index/getxiaoxi", r -> {
            int unread = 0;
            for (JsonElement m : data.messages(r.user)) if (!m.getAsJsonObject().get("read").getAsBoolean()) unread++;
            JsonObject o = reply(200, "请求成功");
            o.addProperty("num", unread);
            return o;
        });
        // The message center: every message with the caller's read flags; listing marks them read.
        routes.put("api/index/xiaoxiList", r -> {
            JsonArray list = data.messages(r.user);
            data.markRead(r.user);
            return reply(200, "请求成功", "list", list);
        });
        routes.put("api/yzx/video_category/getVideoCategoryList", r -> reply(1, "success", "data", data.array("categories")));
        routes.put("api/yzx/hot_video/getHotVideoList", r -> {
            String type = r.get("video_category_id");
            return reply(1, "success", "data", ApiData.page(data.videos(
                    v -> type.isEmpty() || v.get("type_id").getAsString().equals(type)), r.num("page", 1), r.num("pagesize", 10)));
        });
        // Rankings: type 1..3 orders all videos by plays, comments or wants, most first.
        routes.put("api/index/paiHang", r -> {
            int type = r.num("type", 0);
            if (type < 1 || type > 3) return reply(0, "排行类型错误");
            String key = new String[]{"bo_number", "ping_number", "x_number"}[type - 1];
            List<JsonObject> list = data.videos(v -> true);
            list.sort((a, b) -> b.get(key).getAsInt() - a.get(key).getAsInt());
            return reply(200, "请求成功", "list", ApiData.page(list, r.num("page", 1), r.num("pagesize", 10)));
        });
        // Most liked: the videos whose comments have likes (zan_number summed), most first.
        routes.put("api/index/dianZan", r -> {
            Map<String, Integer> likes = new HashMap<>();
            for (JsonElement c : data.array("comments"))
                likes.merge(c.getAsJsonObject().get("vedio_id").getAsString(), c.getAsJsonObject().get("zan_number").getAsInt(), Integer::sum);
            List<JsonObject> list = data.videos(v -> likes.getOrDefault(v.get("id").getAsString(), 0) > 0);
            list.sort((a, b) -> likes.get(b.get("id").getAsString()) - likes.get(a.get("id").getAsString()));
            return reply(200, "请求成功", "list", ApiData.page(list, r.num("page", 1), r.num("pagesize", 10)));
        });
        routes.put("api/index/vedioList", r -> {
            String word = r.get("keyword").toLowerCase(Locale.ROOT);
            return reply(200, "请求成功", "list", ApiData.page(data.videos(
                    v -> v.get("title").getAsString().toLowerCase(Locale.ROOT).contains(word)), r.num("page", 1), r.num("pagesize", 4)));
        });
        // A page with no registrations (none at all, or past the last page) is answered with code 0.
        routes.put("api/user/myBaoMing", r -> {
            JsonObject page = ApiData.page(data.registrations(r.user), r.num("page", 1), r.num("pagesize", 4));
            if (page.getAsJsonArray("data").size() == 0) return reply(0, "暂无报名信息");
            return reply(200, "请求成功", "list", page);
        });
        routes.put("api/user/myBaoMingDetail", r -> {
            for (JsonObject reg : data.registrations(r.user))
                if (reg.get("id").getAsString().equals(r.get("id"))) return reply(200, "请求成功", "list", reg);
            return reply(0, "报名信息不存在");
        });
        routes.put("api/user/myShouCang", r -> reply(200, "请求成功", "list",
                ApiData.page(data.collectedVideos(r.user), r.num("page", 1), r.num("pagesize", 10))));
        // ids: the video ids to remove from my collection, comma-separated.
        routes.put("api/user/delShouCang", r -> {
            List<String> ids = new ArrayList<>();
            for (String id : r.get("ids").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
            if (ids.isEmpty()) return reply(0, "请选择要删除的视频");
            data.collection(r.user).removeIf(id -> ids.contains(String.valueOf(id)));
            return reply(200, "删除成功");
        });
        routes.put("api/user/vipList", r -> reply(200, "请求成功", "list", data.array("vip")));
        routes.put("api/user/keFu", r -> reply(200, "请求成功", "list", data.object("service")));
        for (String stat : new String[]{"tongJiPv", "keFuTongJi"})
            routes.put("api/tongji/" + stat, r -> {
                JsonObject o = reply(200, "统计成功");
                o.addProperty("num", data.count(stat));
                return o;
            });
        routes.put("api/user/ziXun", r -> {
            String[][] required = {{"phone", "请输入手机号码"}, {"email", "请输入邮箱"}, {"text", "请输入您的问题"}};
            for (String[] f : required) if (r.get(f[0]).isEmpty()) return reply(0, f[1]);
            data.consultations.add(strings("phone", r.get("phone"), "email", r.get("email"), "text", r.get("text"),
                    "account", r.user == null ? "" : r.user.phone));
            return reply(200, "提交成功");
        });
        addVideoRoutes();
    }

    /** The video detail screen: the video, its consult settings, guess-you-like, comments, joining. */
    private void addVideoRoutes() {
        routes.put("api/video/detail", r -> {
            JsonObject v = data.video(r.num("id", -1));
            if (v == null) return reply(0, "视频不存在");
            JsonObject o = data.object("detail").deepCopy();
            for (Map.Entry<String, JsonElement> e : data.renderVideo(v).entrySet()) o.add(e.getKey(), e.getValue());
            return reply(200, "请求成功", "data", o);
        });
        routes.put("api/video/consultConfig", r -> reply(200, "请求成功", "data", data.object("consult")));
        // Up to four other videos, those of the same category first.
        routes.put("api/video/guessLike", r -> {
            JsonObject v = data.video(r.num("id", -1));
            String type = v == null ? "" : v.get("type_id").getAsString();
            List<JsonObject> list = data.videos(o -> o != v && o.get("type_id").getAsString().equals(type));
            list.addAll(data.videos(o -> o != v && !o.get("type_id").getAsString().equals(type)));
            JsonArray out = new JsonArray();
            for (JsonObject o : list.subList(0, Math.min(4, list.size()))) out.add(o);
            return reply(200, "请求成功", "data", out);
        });
        routes.put("api/video/comments", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement c : data.array("comments"))
                if (c.getAsJsonObject().get("vedio_id").getAsString().equals(r.get("vedio_id"))) list.add(c.getAsJsonObject());
            return reply(200, "请求成功", "data", ApiData.page(list, r.num("page", 1), r.num("pagesize", 10)));
        });
        routes.put("api/video/replies", r -> {
            for (JsonElement c : data.array("comments"))
                if (c.getAsJsonObject().get("id").getAsString().equals(r.get("comment_id")))
                    return reply(200, "请求成功", "data", ApiData.page(jsonList(c.getAsJsonObject().getAsJsonArray("replies")),
                            r.num("page", 1), r.num("pagesize", 10)));
            return reply(0, "评论不存在");
        });
        // A reply to a comment, kept in memory: api/video/replies lists it after the comment's own.
        routes.put("api/video/reply", r -> {
            if (r.get("text").isEmpty()) return reply(0, "请输入回复内容");
            for (JsonElement c : data.array("comments"))
                if (c.getAsJsonObject().get("id").getAsString().equals(r.get("comment_id"))) {
                    JsonArray replies = c.getAsJsonObject().getAsJsonArray("replies");
                    JsonObject o = strings("nickName", r.user == null ? guest("nickname") : r.user.nickname, "content", r.get("text"));
                    o.addProperty("id", 1000 + replies.size());
                    replies.add(o);
                    return reply(200, "回复成功");
                }
            return reply(0, "评论不存在");
        });
        routes.put("api/video/consult", r -> {
            if (data.video(r.num("vedio_id", -1)) == null) return reply(0, "视频不存在");
            data.consultations.add(strings("vedio_id", r.get("vedio_id"), "account", r.user == null ? "" : r.user.phone));
            return reply(200, "咨询已提交，老师会尽快联系您");
        });
        // A paid join adds the video (order_id) to the user's registrations; a second join says 505.
        routes.put("api/video/join", r -> {
            if (r.user == null) return reply(0, "请先登录");
            JsonObject v = data.video(r.num("order_id", -1));
            if (v == null) return reply(0, "视频不存在");
            for (JsonObject reg : r.user.registrations)
                if (reg.get("vedio_id").getAsInt() == v.get("id").getAsInt()) return reply(505, "已报名");
            JsonObject reg = strings("kan_fen", "0", "qrcode_image", "qrcode.png", "wx", data.object("service").get("wx").getAsString(),
                    "amount", r.get("amount"), "time", r.get("time"));
            reg.addProperty("id", 100 + data.users.size() * 100 + r.user.registrations.size());
            reg.add("vedio_id", v.get("id"));
            r.user.registrations.add(reg);
            return reply(200, "报名成功");
        });
    }

    private static List<JsonObject> jsonList(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    private String guest(String key) {
        return data.object("guest").get(key).getAsString();
    }

    private static JsonObject reply(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject reply(int code, String msg, String key, JsonElement value) {
        JsonObject o = reply(code, msg);
        o.add(key, value);
        return o;
    }

    /** An object of string fields from key, value pairs. */
    private static JsonObject strings(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // Route by path only: "//api/x" and "/api//x" are "api/x". The raw target is read as text,
            // since java.net.URI takes the "api" of "//api/x" for a host.
            String target = ex.getRequestURI().toString().replaceFirst("^[A-Za-z]+://[^/]*", "");
            String path = target.replaceFirst("[?#].*", "").replaceAll("/+", "/").replaceAll("^/|/$", "");
            if (path.startsWith("images/")) {
                serveImage(ex, path.substring("images/".length()));
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
            Map<String, String> fields = fields(ex);
            String token = fields.getOrDefault("token", "").trim();
            JsonObject pages = data.object("pages");
            String page = path.startsWith("api/user/") ? path.substring("api/user/".length()) : "";
            JsonObject reply;
            int status = 200;
            synchronized (data) {
                ApiData.User user = token.isEmpty() ? null : data.users.get(token);
                Function<Request, JsonObject> route = routes.get(path);
                if (user == null && !token.isEmpty() && !path.equals("api/user/login")) {
                    reply = reply(-1, "账号在其他设备登录");
                } else if (pages.has(page)) {
                    send(ex, 200, "text/html; charset=utf-8", html(pages.getAsJsonObject(page)));
                    return;
                } else if (route == null) {
                    status = 404;
                    reply = reply(404, "没有这个接口: " + path);
                } else {
                    reply = route.apply(new Request(fields, user));
                }
            }
            send(ex, status, "application/json; charset=utf-8", ApiData.withUrls(reply, base).toString());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", reply(500, "服务器错误: " + e).toString());
        } finally {
            ex.close();
        }
    }

    private static String html(JsonObject page) {
        String title = page.get("title").getAsString();
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h3>").append(title).append("</h3>");
        for (JsonElement line : page.getAsJsonArray("body")) b.append("<p>").append(line.getAsString()).append("</p>");
        return b.append("</body></html>").toString();
    }

    private void serveImage(HttpExchange ex, String name) throws IOException {
        InputStream in = name.matches("[A-Za-z0-9_.-]+") ? ApiServer.class.getResourceAsStream("/stubdata/images/" + name) : null;
        if (in == null) {
            send(ex, 404, "text/plain; charset=utf-8", "no such image: " + name);
            return;
        }
        try (in) {
            byte[] png = in.readAllBytes();
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.length);
            ex.getResponseBody().write(png);
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** The query's fields, then the body's (form-encoded or multipart text parts), the body's winning. */
    private static Map<String, String> fields(HttpExchange ex) throws IOException {
        Map<String, String> f = new LinkedHashMap<>();
        String target = ex.getRequestURI().toString();
        urlEncoded(target.contains("?") ? target.substring(target.indexOf('?') + 1).replaceFirst("#.*", "") : null, f);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (type != null && type.startsWith("multipart/form-data") && at >= 0) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + type.substring(at + 9).replace("\"", "")))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
                if (!name.find() || part.substring(0, split).contains("filename=")) continue;
                String value = part.substring(split + 4).replaceFirst("\r\n$", "");
                f.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else {
            urlEncoded(new String(body, StandardCharsets.UTF_8), f);
        }
        return f;
    }

    private static void urlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
