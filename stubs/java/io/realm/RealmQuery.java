// Stand-in for Realm Java's RealmQuery (io.realm): filters and sorts the objects of one class by field.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final List<E> items;

    RealmQuery(Class<E> clazz, List<E> items) {
        this.clazz = clazz;
        // A snapshot of the table: unlike Realm's live results, the returned list does not follow
        // later writes.
        this.items = new ArrayList<>(items);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Iterator<E> it = items.iterator();
        while (it.hasNext()) {
            Object v = get(it.next(), fieldName);
            if (value == null ? v != null : !value.equals(v)) {
                it.remove();
            }
        }
        return this;
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        Iterator<E> it = items.iterator();
        while (it.hasNext()) {
            Object v = get(it.next(), fieldName);
            if (v == null || !v.toString().contains(value)) {
                it.remove();
            }
        }
        return this;
    }

    public E findFirst() {
        return items.isEmpty() ? null : items.get(0);
    }

    public RealmResults<E> findAllSorted(final String fieldName, final Sort sortOrder) {
        Collections.sort(items, new Comparator<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(E a, E b) {
                Comparable<Object> x = (Comparable<Object>) get(a, fieldName);
                Object y = get(b, fieldName);
                int c = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                return sortOrder == Sort.DESCENDING ? -c : c;
            }
        });
        return new RealmResults<>(items);
    }

    private Object get(E object, String fieldName) {
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + fieldName + " in " + clazz.getSimpleName());
    }
}
