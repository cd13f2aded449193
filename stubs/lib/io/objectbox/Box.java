// Stand-in for ObjectBox (io.objectbox), whose JVM native library is x86_64-only: keeps the data
// for real, in memory, the same on every machine. Only the members that the app and its generated
// db classes call.
package io.objectbox;

import io.objectbox.query.QueryBuilder;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The records of one entity class, by id. put() runs the generated cursor; reading builds the
 * entity with its no-argument constructor and sets the fields named by its properties.
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final TreeMap<Long, Map<Integer, Object>> records = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    /** Stores a record collected by a cursor; a key of 0 takes the next free id. */
    synchronized long store(long key, Map<Integer, Object> record) {
        long id = key != 0 ? key : Math.max(lastId, records.isEmpty() ? 0 : records.lastKey()) + 1;
        lastId = Math.max(lastId, id);
        records.put(id, new HashMap<>(record));
        return id;
    }

    public synchronized long put(T entity) {
        return info.getCursorFactory().createCursor(new Transaction(store), store.nextCursorHandle(), store)
                .put(entity);
    }

    public synchronized void put(Collection<T> entities) {
        if (entities == null) {
            return;
        }
        Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(store), store.nextCursorHandle(),
                store);
        for (T entity : entities) {
            cursor.put(entity);
        }
    }

    public synchronized boolean remove(T entity) {
        return records.remove(info.getIdGetter().getId(entity)) != null;
    }

    public synchronized void remove(Collection<T> entities) {
        if (entities == null) {
            return;
        }
        for (T entity : entities) {
            remove(entity);
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** Snapshot of the stored records in id order, for queries. */
    public synchronized List<Map.Entry<Long, Map<Integer, Object>>> records() {
        return new ArrayList<>(records.entrySet());
    }

    /** The stored value of a property: the id for the id property, longs for integers and booleans. */
    public static Object value(Property<?> property, long id, Map<Integer, Object> record) {
        return property.isId ? Long.valueOf(id) : record.get(property.id);
    }

    public T read(long id, Map<Integer, Object> record) {
        try {
            T entity = info.getEntityClass().getDeclaredConstructor().newInstance();
            for (Property<T> property : info.getAllProperties()) {
                Field field = field(info.getEntityClass(), property.name);
                Object value = value(property, id, record);
                Class<?> type = field.getType();
                if (value == null) {
                    if (!type.isPrimitive()) {
                        field.set(entity, null);
                    }
                    continue;
                }
                if (value instanceof Long) {
                    long l = (Long) value;
                    if (type == int.class || type == Integer.class) {
                        value = (int) l;
                    } else if (type == boolean.class || type == Boolean.class) {
                        value = l != 0;
                    } else if (type == short.class || type == Short.class) {
                        value = (short) l;
                    } else if (type == byte.class || type == Byte.class) {
                        value = (byte) l;
                    }
                } else if (value instanceof Double && (type == float.class || type == Float.class)) {
                    value = ((Double) value).floatValue();
                }
                field.set(entity, value);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + info.getEntityName() + " " + id, e);
        }
    }

    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(cls.getName() + "." + name);
    }
}
