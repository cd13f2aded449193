/*
 * Writes DbCustomerHome objects into the ObjectBox store and reads back their IDs, using property
 * IDs copied from DbCustomerHome_ when the class loads. put splits the entity's fields over two
 * native collect calls. The first call opens the write with PUT_FLAG_FIRST and carries four
 * strings. The second carries the last string plus the three numeric fields, closes the write with
 * PUT_FLAG_COMPLETE and returns the ID the store kept. The nested Factory is what DbCustomerHome_
 * hands to the store, so the store can build this cursor for a transaction.
 */
package com.bravalio.school.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for DbCustomerHome.
 */
public final class DbCustomerHomeCursor extends Cursor<DbCustomerHome> {
    /**
     * Shared getter from DbCustomerHome_; getId delegates to it, so the cursor and the entity info
     * read the ID the same way.
     */
    private final static DbCustomerHome_.DbCustomerHomeIdGetter ID_GETTER = DbCustomerHome_.__ID_GETTER;

    /**
     * Property IDs are read once from the DbCustomerHome_ properties; for example __ID_iconMin
     * becomes 8, the ID that DbCustomerHome_ and the model in MyObjectBox give iconMin.
     */
    private final static int __ID_name = DbCustomerHome_.name.id;
    private final static int __ID_code = DbCustomerHome_.code.id;
    private final static int __ID_enabled = DbCustomerHome_.enabled.id;
    private final static int __ID_iconMin = DbCustomerHome_.iconMin.id;
    private final static int __ID_iconMax = DbCustomerHome_.iconMax.id;
    private final static int __ID_localPos = DbCustomerHome_.localPos.id;
    private final static int __ID_iconId = DbCustomerHome_.iconId.id;
    private final static int __ID_unReadNumber = DbCustomerHome_.unReadNumber.id;

    public DbCustomerHomeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbCustomerHome_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbCustomerHome entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DbCustomerHome entity) {
        String name = entity.getName();
        // A null string is sent with property ID 0 instead of its own ID, the same marker used for
        // the unused slots in the calls below, so that pair carries no field.
        int __id2 = name != null ? __ID_name : 0;
        String code = entity.getCode();
        int __id3 = code != null ? __ID_code : 0;
        String enabled = entity.getEnabled();
        int __id4 = enabled != null ? __ID_enabled : 0;
        String iconMin = entity.getIconMin();
        int __id8 = iconMin != null ? __ID_iconMin : 0;

        // This call must come before the complete call, because PUT_FLAG_FIRST starts the write;
        // the ID argument is 0 here because only the final call carries the entity ID.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, name, __id3, code, __id4, enabled, __id8, iconMin);

        String iconMax = entity.getIconMax();
        int __id9 = iconMax != null ? __ID_iconMax : 0;

        // After iconMax, the three 0/null pairs and the trailing zeros are unused slots, while
        // localPos, iconId and unReadNumber travel as numeric values under their own IDs; an
        // entity ID of 0 asks the store for a new ID.
        long __assignedId =
                collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id9, iconMax, 0, null, 0, null, 0, null,
                        __ID_localPos, entity.getLocalPos(), __ID_iconId, entity.getIconId(), __ID_unReadNumber,
                        entity.getUnReadNumber(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the stored ID back means a later put of the same object updates its row instead
        // of adding one.
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements io.objectbox.internal.CursorFactory<DbCustomerHome> {
        @Override
        public io.objectbox.Cursor<DbCustomerHome> createCursor(io.objectbox.Transaction tx, long cursorHandle,
                                                                io.objectbox.BoxStore boxStoreForEntities) {
            // Called by the store through DbCustomerHome_.__CURSOR_FACTORY with the native cursor
            // handle of the current transaction.
            return new DbCustomerHomeCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
