// Stand-in for ObjectBox (io.objectbox), whose JVM native library is x86_64-only: keeps the data
// for real, in memory, the same on every machine. Only the members that the app and its generated
// db classes call.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

public class QueryBuilder<T> {
    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    final Box<T> box;
    final List<BiPredicate<Long, Map<Integer, Object>>> conditions = new ArrayList<>();
    final List<Property<T>> orders = new ArrayList<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        conditions.add((id, record) -> {
            Object v = Box.value(property, id, record);
            if (!(v instanceof String) || value == null) {
                return false;
            }
            return order == StringOrder.CASE_INSENSITIVE ? ((String) v).equalsIgnoreCase(value) : v.equals(value);
        });
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        conditions.add((id, record) -> {
            Object v = Box.value(property, id, record);
            return v instanceof Long && ((Long) v != 0) == value;
        });
        return this;
    }

    /** Ascending; records with equal values keep id order. */
    public QueryBuilder<T> order(Property<T> property) {
        orders.add(property);
        return this;
    }

    public Query<T> build() {
        return new Query<>(this);
    }
}
