// Stand-in replacement of the app's API server (its data and state): loads stubs/data/api-data.json
// (on the class path as /stubdata/api-data.json) and keeps what the app posts (logins, consultations,
// registrations, call counts) in memory for the life of the server.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class ApiData {
    /**
     * Keys whose values the data file gives as file names, and the folder replies put them under:
     * http://host/images/file (served) and http://host/videos/file (no video files are served).
     */
    static final Map<String, String> FILE_KEYS = Map.of("feng_image", "images", "image", "images",
            "qrcode_image", "images", "landing_image", "images", "address", "videos");

    /** A logged-in account: what the login endpoint made for a phone number. */
    public static final class User {
        public final String phone, nickname;
        public final List<JsonObject> registrations = new ArrayList<>();
        /** Ids of the messages this user has listed (api/index/xiaoxiList marks them read). */
        final Set<Integer> readMessages = new HashSet<>();

        User(String phone) {
            this.phone = phone;
            this.nickname = "学员" + phone.substring(Math.max(0, phone.length() - 4));
        }
    }

    final JsonObject data;
    /** token → user; a later login with the same phone replaces the earlier token. */
    final Map<String, User> users = new HashMap<>();
    final Map<String, User> byPhone = new HashMap<>();
    final List<JsonObject> consultations = new ArrayList<>();
    final Map<String, Integer> counts = new HashMap<>();
    /** Ids of the messages a guest has listed. */
    final Set<Integer> guestRead = new HashSet<>();
    private final SecureRandom random = new SecureRandom();

    ApiData(String resource) {
        try (InputStream in = ApiData.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("data file not on the class path: " + resource);
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonArray array(String key) {
        return data.getAsJsonArray(key);
    }

    JsonObject object(String key) {
        return data.getAsJsonObject(key);
    }

    /** Logs in by phone: a new random token; one issued before for that phone stops being valid. */
    synchronized String login(String phone) {
        User user = byPhone.computeIfAbsent(phone, User::new);
        users.values().removeIf(u -> u == user);
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        users.put(token.toString(), user);
        return token.toString();
    }

    synchronized int count(String what) {
        return counts.merge(what, 1, Integer::sum);
    }

    JsonObject video(int id) {
        for (JsonElement v : array("videos"))
            if (v.getAsJsonObject().get("id").getAsInt() == id) return v.getAsJsonObject();
        return null;
    }

    /** A video as the lists show it: the data file's fields plus vedio_id and image. */
    JsonObject renderVideo(JsonObject v) {
        JsonObject o = v.deepCopy();
        o.add("vedio_id", v.get("id"));
        o.add("image", v.get("feng_image"));
        return o;
    }

    List<JsonObject> videos(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement v : array("videos"))
            if (filter.test(v.getAsJsonObject())) out.add(renderVideo(v.getAsJsonObject()));
        return out;
    }

    /** The messages with the caller's read flags: the data file's, or true once the caller listed them. */
    JsonArray messages(User user) {
        Set<Integer> read = user == null ? guestRead : user.readMessages;
        JsonArray out = new JsonArray();
        for (JsonElement m : array("messages")) {
            JsonObject o = m.getAsJsonObject().deepCopy();
            if (read.contains(o.get("id").getAsInt())) o.addProperty("read", true);
            out.add(o);
        }
        return out;
    }

    /** Marks every message read for the caller. */
    void markRead(User user) {
        for (JsonElement m : array("messages"))
            (user == null ? guestRead : user.readMessages).add(m.getAsJsonObject().get("id").getAsInt());
    }

    /** The registrations a caller sees: a user's own, or the data file's samples for a guest. */
    List<JsonObject> registrations(User user) {
        List<JsonObject> out = new ArrayList<>();
        if (user != null) out.addAll(user.registrations);
        else for (JsonElement r : array("registrations")) out.add(r.getAsJsonObject());
        List<JsonObject> rendered = new ArrayList<>();
        for (JsonObject r : out) rendered.add(renderRegistration(r));
        return rendered;
    }

    /** A registration with its video's title, cover and length joined in. */
    JsonObject renderRegistration(JsonObject r) {
        JsonObject o = r.deepCopy();
        JsonObject v = video(r.get("vedio_id").getAsInt());
        if (v != null) for (String k : new String[]{"title", "feng_image", "vedio_fen"}) o.add(k, v.get(k));
        return o;
    }

    /** One page of items: {data, current_page, last_page, per_page, total}; a page past the end is empty. */
    static JsonObject page(List<JsonObject> items, int page, int size) {
        page = Math.max(1, page);
        size = Math.max(1, size);
        JsonArray arr = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) arr.add(items.get(i));
        JsonObject o = new JsonObject();
        o.add("data", arr);
        o.addProperty("current_page", page);
        o.addProperty("last_page", Math.max(1, (items.size() + size - 1) / size));
        o.addProperty("per_page", size);
        o.addProperty("total", items.size());
        return o;
    }

    /** A copy of a reply with every file name of FILE_KEYS turned into a URL on base (http://host). */
    static JsonElement withUrls(JsonElement e, String base) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(withUrls(x, base));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            JsonElement v = en.getValue();
            String folder = FILE_KEYS.get(en.getKey());
            boolean file = folder != null && v.isJsonPrimitive() && !v.getAsString().isEmpty()
                    && !v.getAsString().startsWith("http");
            out.add(en.getKey(), file ? new JsonPrimitive(base + "/" + folder + "/" + v.getAsString()) : withUrls(v, base));
        }
        return out;
    }
}
