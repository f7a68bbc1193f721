// Stands in for Realm's RealmQuery: filters, sorts and de-duplicates the stored objects of one class by their fields.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    /** Sorts and distincts, applied in the order they were asked for. */
    private final List<Ordering> orderings = new ArrayList<>();

    private interface Ordering {
        List<RealmObject> apply(List<RealmObject> rows);
    }

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        final Field field = Realm.Store.field(clazz, fieldName);
        conditions.add(row -> {
            Object actual = Realm.Store.read(field, row);
            for (Long value : values) {
                if (same(actual, value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    public RealmQuery<E> isNull(String fieldName) {
        final Field field = Realm.Store.field(clazz, fieldName);
        conditions.add(row -> Realm.Store.read(field, row) == null);
        return this;
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        final Field field = Realm.Store.field(clazz, fieldName);
        conditions.add(row -> Realm.Store.read(field, row) != null);
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /**
     * A stable sort: objects with equal values keep their earlier order. Null sorts before any
     * value.
     */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        final Field field = Realm.Store.field(clazz, fieldName);
        Comparator<RealmObject> ascending = (a, b) -> compare(Realm.Store.read(field, a), Realm.Store.read(field, b));
        final Comparator<RealmObject> comparator = sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
        orderings.add(rows -> {
            rows.sort(comparator);
            return rows;
        });
        return this;
    }

    /**
     * Keeps the first object (in the order so far) of each value of the field.
     */
    public RealmQuery<E> distinct(String fieldName) {
        final Field field = Realm.Store.field(clazz, fieldName);
        orderings.add(rows -> {
            Set<Object> seen = new HashSet<>();
            List<RealmObject> kept = new ArrayList<>();
            for (RealmObject row : rows) {
                if (seen.add(key(Realm.Store.read(field, row)))) {
                    kept.add(row);
                }
            }
            return kept;
        });
        return this;
    }

    public long count() {
        return find().size();
    }

    public RealmResults<E> findAll() {
        // The results are a fixed list taken from the store when this runs, so later writes do not
        // change them, unlike Realm, whose RealmResults update live as the data changes.
        return new RealmResults<>(realm.store, find());
    }

    public E findFirst() {
        List<E> rows = find();
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings("unchecked")
    private List<E> find() {
        List<RealmObject> rows = new ArrayList<>();
        for (RealmObject row : realm.store.rows(clazz)) {
            boolean matches = true;
            for (Predicate<Object> condition : conditions) {
                if (!condition.test(row)) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                rows.add(row);
            }
        }
        for (Ordering ordering : orderings) {
            rows = ordering.apply(rows);
        }
        List<E> result = new ArrayList<>(rows.size());
        for (RealmObject row : rows) {
            result.add((E) row);
        }
        return result;
    }

    private RealmQuery<E> addEqual(String fieldName, final Object value) {
        final Field field = Realm.Store.field(clazz, fieldName);
        // A value whose type does not suit the field simply matches nothing here, while Realm
        // rejects a query whose value type does not match the field's type with an
        // IllegalArgumentException.
        conditions.add(row -> same(Realm.Store.read(field, row), value));
        return this;
    }

    /** Integer and long values (and floating ones) compare by number, as Realm stores them alike. */
    private static boolean same(Object actual, Object value) {
        if (actual == null || value == null) {
            return actual == value;
        }
        return key(actual).equals(key(value));
    }

    private static Object key(Object value) {
        if (value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        return value;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        Object ka = key(a);
        Object kb = key(b);
        if (ka instanceof Number && kb instanceof Number && ka.getClass() != kb.getClass()) {
            return Double.compare(((Number) ka).doubleValue(), ((Number) kb).doubleValue());
        }
        if (ka instanceof Comparable) {
            return ((Comparable) ka).compareTo(kb);
        }
        throw new IllegalArgumentException("Field values of type " + a.getClass().getName() + " cannot be sorted");
    }
}
