// Stand-in for the app's backend server: its data store, test support only.
package com.lordenor.teachparent.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Backend stand-in (test support, not the app's real server): the data behind BackendStub. The
 * content tables come from the JSON data file; accounts and everything the app sends are kept here
 * in memory, so they change later answers. Also holds the shared helpers for paging, lookups and
 * copying records out without their internal keys.
 */
final class Store {

    /** Content tables of the data file, by name (rotations, tags, articles, ...). */
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> nextIds = new HashMap<>();

    final Map<String, User> tokens = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    /** SMS codes issued by getModifyCode, by "type:phone". */
    final Map<String, String> smsCodes = new HashMap<>();
    volatile String lastSmsCode;
    /** Uploaded files and OSS objects, by request path. */
    final Map<String, Upload> files = new LinkedHashMap<>();

    /** One account, with the state that belongs to it. */
    static final class User {
        int id;
        String phone;
        /** The profile as getUserDetail shows it (nickName, photo, gender, school, ...). */
        final JsonObject info = new JsonObject();
        boolean firstLogin = true;
        final Set<Integer> likes = new LinkedHashSet<>();
        final Set<Integer> collections = new LinkedHashSet<>();
        /** Visited ids by visit type, oldest first. */
        final Map<Integer, LinkedHashSet<Integer>> visits = new HashMap<>();
        final Set<Integer> courses = new LinkedHashSet<>();
        final Map<Integer, Set<String>> learned = new HashMap<>();
        /** Head count signed up, by activity id. */
        final Map<Integer, Integer> signUps = new HashMap<>();
        /** The saved answer, by evaluation id. */
        final Map<Integer, JsonObject> answers = new HashMap<>();
    }

    static final class Upload {
        final String contentType;
        final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    Store(String json) {
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
                if (row.getAsJsonObject().has("id")) {
                    nextIds.merge(e.getKey(), row.getAsJsonObject().get("id").getAsInt() + 1, Math::max);
                }
            }
        }
    }

    /** A table by name; an absent one is empty (and created, for what the app sends). */
    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    int nextId(String table) {
        int id = nextIds.getOrDefault(table, 1);
        nextIds.put(table, id + 1);
        return id;
    }

    /** Adds a record to a table under a new id, stamped with the time. */
    JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", nextId(table));
        if (!row.has("createTime")) {
            row.addProperty("createTime", now());
        }
        table(table).add(row);
        return row;
    }

    /** The record of a table whose key field equals id, or null. */
    JsonObject find(String table, String key, int id) {
        for (JsonObject row : table(table)) {
            if (row.has(key) && row.get(key).getAsInt() == id) {
                return row;
            }
        }
        return null;
    }

    JsonObject find(String table, int id) {
        return find(table, "id", id);
    }

    static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (keep.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The rows of one page (pageNo from 1). */
    static <T> List<T> slice(List<T> rows, int pageNo, int pageSize) {
        int size = pageSize < 1 ? 10 : pageSize;
        int from = Math.max(pageNo - 1, 0) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    /** A copy of a record without the given (internal) keys. */
    static JsonObject copy(JsonObject row, String... drop) {
        JsonObject out = row.deepCopy();
        for (String key : drop) {
            out.remove(key);
        }
        return out;
    }

    static List<Integer> ints(JsonObject row, String key) {
        List<Integer> out = new ArrayList<>();
        if (row.has(key) && row.get(key).isJsonArray()) {
            row.get(key).getAsJsonArray().forEach(e -> out.add(e.getAsInt()));
        }
        return out;
    }

    /** A number field, 0 when absent. */
    static int num(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsInt() : 0;
    }

    static String str(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    static boolean contains(JsonObject row, String key, String keyword) {
        return keyword == null || keyword.isEmpty() || str(row, key).contains(keyword);
    }

    /** The names of the records whose ids are given, comma-separated. */
    String names(String table, List<Integer> ids) {
        List<String> names = new ArrayList<>();
        for (int id : ids) {
            JsonObject row = find(table, id);
            if (row != null) {
                names.add(str(row, "name"));
            }
        }
        return String.join(",", names);
    }

    /** {id, name} of a record, or null: the way the profile holds school, grade and community. */
    JsonObject idName(String table, int id) {
        JsonObject row = find(table, id);
        if (row == null) {
            return null;
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("name", str(row, "name"));
        return out;
    }

    /** Whether an area, or one of the areas above it, is the given one. */
    boolean within(String areaTable, int areaId, int ancestorId) {
        for (int id = areaId, guard = 0; id > 0 && guard < 32; guard++) {
            if (id == ancestorId) {
                return true;
            }
            JsonObject area = find(areaTable, id);
            id = area == null || !area.has("parentId") ? 0 : area.get("parentId").getAsInt();
        }
        return false;
    }

    User userByPhone(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    /** Creates an account for a phone number the server has not seen (id 0: the next free one). */
    User newUser(String phone, int id) {
        User user = new User();
        user.id = id > 0 ? id : nextId("users");
        user.phone = phone;
        users.put(user.id, user);
        return user;
    }

    /** The name the app shows for a user: the nickname, else the phone with its middle hidden. */
    String displayName(int userId) {
        User user = users.get(userId);
        if (user == null) {
            return "";
        }
        String nick = str(user.info, "nickName");
        if (!nick.isEmpty() || user.phone == null || user.phone.length() < 11) {
            return nick.isEmpty() ? String.valueOf(user.phone) : nick;
        }
        return user.phone.substring(0, 3) + "****" + user.phone.substring(7);
    }

    String photo(int userId) {
        User user = users.get(userId);
        return user == null ? "" : str(user.info, "photo");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
