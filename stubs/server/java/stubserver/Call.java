package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement of the shop server for development and tests: one request as the handlers see it,
 * its JSON body (unknown keys are ignored), its uploaded files and its session, plus the small
 * helpers the handlers use to build replies.
 */
class Call {

    final Store store;
    final JsonObject body;
    final List<byte[]> files;
    final List<String> fileNames;
    final String authKey;
    private final Store.Account account;

    Call(Store store, JsonObject body, List<byte[]> files, List<String> fileNames, String authKey) {
        this.store = store;
        this.body = body;
        this.files = files;
        this.fileNames = fileNames;
        this.authKey = authKey;
        this.account = store.accountBySession(authKey);
    }

    /** The signed-in account, or 9995 when the Cookie header holds no known authKey. */
    Store.Account account() {
        if (account == null) {
            throw new ApiError(ApiError.SESSION_EXPIRED, "登录已过期，请重新登录");
        }
        return account;
    }

    /** The signed-in account, or null: for endpoints that also serve visitors. */
    Store.Account accountOrNull() {
        return account;
    }

    /** The first of these keys that holds a non-empty value, as text; null when none does. */
    String str(String... keys) {
        for (String key : keys) {
            JsonElement value = body.get(key);
            if (value != null && !value.isJsonNull() && value.isJsonPrimitive() && !value.getAsString().isEmpty()) {
                return value.getAsString();
            }
        }
        return null;
    }

    /** Like str, but a missing value is refused with the given message. */
    String required(String message, String... keys) {
        String value = str(keys);
        if (value == null) {
            throw ApiError.refused(message);
        }
        return value;
    }

    int integer(String key, int fallback) {
        String value = str(key);
        try {
            return value == null ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A money amount as typed; refused when it is not a positive number. */
    double money(String key) {
        String value = str(key);
        try {
            double money = Double.parseDouble(value);
            if (money > 0) {
                return Store.round(money);
            }
        } catch (NullPointerException | NumberFormatException e) {
            // refused below
        }
        throw ApiError.refused("请输入正确的金额");
    }

    double number(String key, double fallback) {
        String value = str(key);
        try {
            return value == null ? fallback : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    boolean bool(String key) {
        return "true".equals(str(key));
    }

    List<Integer> integers(String key) {
        List<Integer> list = new ArrayList<>();
        JsonElement value = body.get(key);
        if (value != null && value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                list.add((int) item.getAsDouble());
            }
        } else if (value != null && value.isJsonPrimitive()) {
            list.add((int) value.getAsDouble());
        }
        return list;
    }

    List<String> strings(String key) {
        List<String> list = new ArrayList<>();
        JsonElement value = body.get(key);
        if (value != null && value.isJsonArray()) {
            JsonArray array = value.getAsJsonArray();
            for (JsonElement item : array) {
                list.add(item.getAsString());
            }
        } else if (value != null && value.isJsonPrimitive()) {
            list.add(value.getAsString());
        }
        return list;
    }

    /** The page asked for: {currentPage (1-based; 0 counts as 1), limit}. */
    <T> List<T> page(List<T> all) {
        int limit = Math.max(1, integer("limit", 20));
        int page = Math.max(1, integer("currentPage", 1));
        if (!bool("isPaging") && body.get("isPaging") != null) {
            return all;
        }
        int from = Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** The paged list shape the app reads: {"data":{"list":[...]}}. */
    static Map<String, Object> paged(List<?> page) {
        return obj("data", obj("list", page));
    }

    /** A JSON object from key, value pairs; null values are left out of the reply. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
