// Stand-in for Realm Java's Realm (io.realm): objects kept per configuration name, in transactions, saved as JSON in the app's files dir.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Gson GSON = new Gson();
    /**
     * There is one shared instance per configuration name for every thread, unlike Realm, whose
     * instances are confined to the thread that opened them.
     */
    private static final Map<String, Realm> INSTANCES = new HashMap<>();
    private static Context sContext;

    private final File file;
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private boolean inTransaction;

    /** Keeps the context whose files dir holds the stores; stores opened before are read again. */
    public static synchronized void init(Context context) {
        sContext = context.getApplicationContext();
        INSTANCES.clear();
    }

    public static Realm getDefaultInstance() {
        return getInstance(new RealmConfiguration.Builder().build());
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (sContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        Realm realm = INSTANCES.get(configuration.name);
        if (realm == null) {
            realm = new Realm(new File(sContext.getFilesDir(), configuration.name + ".json"));
            try {
                realm.load();
            } catch (Exception e) {
                // When deleteRealmIfMigrationNeeded was set, any read failure wipes the store,
                // while Realm deletes only when a schema migration is needed.
                if (!configuration.deleteIfMigrationNeeded) {
                    throw new IllegalStateException("Cannot read " + realm.file, e);
                }
                realm.tables.clear();
                realm.file.delete();
            }
            INSTANCES.put(configuration.name, realm);
        }
        return realm;
    }

    private Realm(File file) {
        this.file = file;
    }

    public boolean isClosed() {
        return false;
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        // Each commit rewrites the whole store as JSON, so edits to stored objects persist only at
        // the next commit, and unlike Realm nothing stops edits made outside a transaction.
        save();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, table(clazz));
    }

    /** Stores a copy of the object and returns that copy. */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        E copy = copy(object);
        copy.realm = this;
        table(object.getClass()).add(copy);
        return copy;
    }

    /** Unmanaged copies: edits to them are not stored. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        for (RealmObject object : this.<RealmObject>table(clazz)) {
            object.realm = null;
        }
        table(clazz).clear();
    }

    void remove(RealmObject object) {
        checkInTransaction();
        table(object.getClass()).remove(object);
        object.realm = null;
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    @SuppressWarnings("unchecked")
    private <E> List<E> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return (List<E>) table;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        return (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
    }

    private void load() throws IOException, ClassNotFoundException {
        if (!file.exists()) {
            return;
        }
        JsonObject root;
        try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            root = new JsonParser().parse(in).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            Class<?> clazz = Class.forName(entry.getKey());
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                RealmObject object = (RealmObject) GSON.fromJson(element, clazz);
                object.realm = this;
                table(clazz).add(object);
            }
        }
    }

    private void save() {
        JsonObject root = new JsonObject();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
            JsonArray array = new JsonArray();
            for (RealmObject object : entry.getValue()) {
                array.add(GSON.toJsonTree(object));
            }
            root.add(entry.getKey().getName(), array);
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            out.write(root.toString());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }
}
