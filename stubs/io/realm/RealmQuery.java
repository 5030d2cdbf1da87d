// Stand-in for Realm (io.realm; the served AAR has no JVM native library): only the members this app uses.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {

    private final Class<E> clazz;
    private List<E> matches;

    RealmQuery(Class<E> clazz, List<E> rows) {
        this.clazz = clazz;
        this.matches = rows;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, value);
    }

    public E findFirst() {
        return matches.isEmpty() ? null : matches.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(matches);
    }

    private RealmQuery<E> filter(String fieldName, Object value) {
        Field field = null;
        // Only fields of the class itself match, so a dotted path into a linked object, which
        // Realm queries accept, is reported as not found here.
        for (Field candidate : Realm.fields(clazz)) {
            if (candidate.getName().equals(fieldName)) {
                field = candidate;
                break;
            }
        }
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                    + clazz.getSimpleName() + "'.");
        }
        List<E> kept = new ArrayList<>();
        for (E row : matches) {
            if (Objects.equals(value, Realm.read(field, row))) {
                kept.add(row);
            }
        }
        matches = kept;
        return this;
    }
}
