// Part of the backend stand-in: the data it serves, loaded from a JSON file of named lists, kept in memory,
// with what requests save added to it.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class Store {
    private final JsonObject data;
    private long nextId = 100000;

    /** Loads each file given, or each *.json of a folder given, adding their lists together. */
    Store(Path... sources) throws IOException {
        data = new JsonObject();
        for (Path source : sources) {
            List<Path> files = new ArrayList<>();
            if (Files.isDirectory(source)) {
                try (java.util.stream.Stream<Path> s = Files.list(source)) {
                    s.filter(p -> p.toString().endsWith(".json")).sorted().forEach(files::add);
                }
            } else {
                files.add(source);
            }
            for (Path f : files) {
                JsonObject part = JsonParser.parseString(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonObject();
                for (String name : part.keySet()) {
                    JsonElement e = part.get(name);
                    if (e.isJsonArray()) array(name).addAll(e.getAsJsonArray());
                    else if (e.isJsonObject()) for (String k : e.getAsJsonObject().keySet()) settings(name).add(k, e.getAsJsonObject().get(k));
                }
            }
        }
    }

    public synchronized JsonArray array(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    public synchronized List<JsonObject> list(String name) {
        return where(name, o -> true);
    }

    public synchronized List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(name)) {
            if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public synchronized JsonObject findOne(String name, String field, String value) {
        for (JsonObject o : where(name, o -> is(o, field, value))) return o;
        return null;
    }

    public static boolean is(JsonObject o, String field, String value) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull() || value == null) return false;
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        if (s.equals(value)) return true;
        try {
            return Double.parseDouble(s) == Double.parseDouble(value);
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    /** Adds an object, giving it a new numeric id when it has none. */
    public synchronized JsonObject insert(String name, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", nextId++);
        array(name).add(o);
        return o;
    }

    public synchronized boolean remove(String name, Predicate<JsonObject> test) {
        JsonArray a = array(name);
        boolean removed = false;
        for (int i = a.size() - 1; i >= 0; i--) {
            if (test.test(a.get(i).getAsJsonObject())) {
                a.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    /** A named object of settings (e.g. "config"), made from the objects of the data files. */
    public synchronized JsonObject settings(String name) {
        if (!data.has(name)) data.add(name, new JsonObject());
        return data.getAsJsonObject(name);
    }
}
