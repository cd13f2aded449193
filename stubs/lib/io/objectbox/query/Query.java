// Stand-in for ObjectBox (io.objectbox), whose JVM native library is x86_64-only: keeps the data
// for real, in memory, the same on every machine. Only the members that the app and its generated
// db classes call.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

public class Query<T> {
    private final QueryBuilder<T> builder;

    Query(QueryBuilder<T> builder) {
        this.builder = builder;
    }

    private List<Map.Entry<Long, Map<Integer, Object>>> matches() {
        List<Map.Entry<Long, Map<Integer, Object>>> found = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> e : builder.box.records()) {
            boolean ok = true;
            for (BiPredicate<Long, Map<Integer, Object>> c : builder.conditions) {
                ok &= c.test(e.getKey(), e.getValue());
            }
            if (ok) {
                found.add(e);
            }
        }
        for (int i = builder.orders.size() - 1; i >= 0; i--) {
            Property<T> p = builder.orders.get(i);
            found.sort(Comparator.comparing(e -> (Comparable) Box.value(p, e.getKey(), e.getValue()),
                    Comparator.nullsFirst(Comparator.naturalOrder())));
        }
        return found;
    }

    public List<T> find() {
        List<T> result = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> e : matches()) {
            result.add(builder.box.read(e.getKey(), e.getValue()));
        }
        return result;
    }

    public T findFirst() {
        List<Map.Entry<Long, Map<Integer, Object>>> found = matches();
        return found.isEmpty() ? null : builder.box.read(found.get(0).getKey(), found.get(0).getValue());
    }
}
