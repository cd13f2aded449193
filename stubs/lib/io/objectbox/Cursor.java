// Stand-in for ObjectBox (io.objectbox), whose JVM native library is x86_64-only: keeps the data
// for real, in memory, the same on every machine. Only the members that the app and its generated
// db classes call.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the generated cursors. Their put() hands the values over in collectXXX calls, keyed by
 * property id (an id of 0 skips the slot); the call flagged PUT_FLAG_COMPLETE stores the record
 * under the given key, or under a new id when the key is 0, and returns that id.
 */
public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private Map<Integer, Object> record = new HashMap<>();

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    private void add(int id, Object value) {
        if (id != 0) {
            record.put(id, value);
        }
    }

    private long finish(long key, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        Map<Integer, Object> done = record;
        record = new HashMap<>();
        return boxStoreForEntities.boxFor(entityInfo.getEntityClass()).store(key, done);
    }

    protected long collect400000(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
                                 int idStr2, String valueStr2, int idStr3, String valueStr3, int idStr4,
                                 String valueStr4) {
        if ((flags & PUT_FLAG_FIRST) != 0) {
            record = new HashMap<>();
        }
        add(idStr1, valueStr1);
        add(idStr2, valueStr2);
        add(idStr3, valueStr3);
        add(idStr4, valueStr4);
        return finish(keyIfComplete, flags);
    }

    protected long collect313311(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
                                 int idStr2, String valueStr2, int idStr3, String valueStr3, int idBA1,
                                 byte[] valueBA1, int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3, int idInt1, int valueInt1, int idInt2,
                                 int valueInt2, int idInt3, int valueInt3, int idFloat1, float valueFloat1,
                                 int idDouble1, double valueDouble1) {
        if ((flags & PUT_FLAG_FIRST) != 0) {
            record = new HashMap<>();
        }
        add(idStr1, valueStr1);
        add(idStr2, valueStr2);
        add(idStr3, valueStr3);
        add(idBA1, valueBA1);
        add(idLong1, valueLong1);
        add(idLong2, valueLong2);
        add(idLong3, valueLong3);
        add(idInt1, (long) valueInt1);
        add(idInt2, (long) valueInt2);
        add(idInt3, (long) valueInt3);
        add(idFloat1, (double) valueFloat1);
        add(idDouble1, valueDouble1);
        return finish(keyIfComplete, flags);
    }
}
