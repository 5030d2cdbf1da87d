// Stand-in for Realm (io.realm; the served AAR has no JVM native library): only the members this app uses.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * An in-memory store per configuration name, kept for the life of the process. Stored objects are
 * kept by reference; copyFromRealm hands out detached copies.
 */
public class Realm {

    private static final Map<String, Store> STORES = new HashMap<>();

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    /** The in-memory store needs no files, so there is nothing to set up. */
    public static void init(Context context) {
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Store store = STORES.get(configuration.getRealmFileName());
        if (store == null) {
            store = new Store();
            STORES.put(configuration.getRealmFileName(), store);
        }
        return new Realm(store);
    }

    public void beginTransaction() {
        synchronized (store) {
            // The flag is shared by every Realm opened on this name, so a second beginTransaction
            // from any instance or thread throws here. Realm throws only on the same instance and
            // makes other threads wait for the write lock.
            if (store.inTransaction) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            store.inTransaction = true;
        }
    }

    public void commitTransaction() {
        synchronized (store) {
            checkInTransaction();
            store.inTransaction = false;
        }
    }

    public void insert(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        synchronized (store) {
            checkInTransaction();
            List<RealmModel> table = table(object.getClass());
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object value = read(key, object);
                for (RealmModel stored : table) {
                    if (Objects.equals(value, read(key, stored))) {
                        throw new IllegalArgumentException("Primary key value already exists: " + value
                                + " ('" + object.getClass().getSimpleName() + "." + key.getName() + "')");
                    }
                }
            }
            // Keeps the caller's object itself as the row and makes it deletable. Realm's insert
            // copies an unmanaged object and leaves the caller's object unmanaged, so here later
            // changes to it change the stored data.
            table.add(object);
        }
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm = this;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        // The query filters a copy of the table taken at this point, so rows inserted or deleted
        // afterwards never appear in it or in its findAll list. Realm's results are live and
        // follow such changes.
        return new RealmQuery<>(clazz, snapshot(clazz));
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    void remove(RealmObject object) {
        synchronized (store) {
            checkInTransaction();
            List<RealmModel> table = store.tables.get(object.getClass());
            if (table != null) {
                for (int i = 0; i < table.size(); i++) {
                    if (table.get(i) == object) {
                        table.remove(i);
                        break;
                    }
                }
            }
        }
        object.realm = null;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> List<E> snapshot(Class<E> clazz) {
        synchronized (store) {
            return new ArrayList<>((List<E>) table(clazz));
        }
    }

    private List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> table = store.tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            store.tables.put(clazz, table);
        }
        return table;
    }

    private void checkInTransaction() {
        if (!store.inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Field field : fields(object.getClass())) {
                if (!Modifier.isFinal(field.getModifiers())) {
                    // Copies field values one level deep, so referenced objects and lists are
                    // shared with the stored row, whereas Realm's copyFromRealm copies linked
                    // objects too.
                    field.set(copy, field.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName()
                    + ": it needs a no-argument constructor", e);
        }
    }

    /** The tables of one configuration name, shared by every Realm opened on it. */
    private static class Store {
        final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
        boolean inTransaction;
    }
}
