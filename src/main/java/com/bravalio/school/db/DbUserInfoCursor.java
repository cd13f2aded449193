/*
 * Writes DbUserInfo objects into the ObjectBox store, with property IDs copied from DbUserInfo_
 * when the class loads. put sends twelve strings through three collect400000 calls of four strings
 * each. A final collect313311 call then carries the last string, token, and the two booleans,
 * completes the write and returns the stored key. The store keys rows by tabId, and the entity's
 * own String id is written as an ordinary property. The nested Factory lets the store build this
 * cursor for a transaction.
 */
package com.bravalio.school.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for DbUserInfo.
 */
public final class DbUserInfoCursor extends Cursor<DbUserInfo> {
    private final static DbUserInfo_.DbUserInfoIdGetter ID_GETTER = DbUserInfo_.__ID_GETTER;

    /**
     * __ID_id is the property ID 2 of the String field named id, not the store key, which is
     * tabId.
     */
    private final static int __ID_id = DbUserInfo_.id.id;
    private final static int __ID_uid = DbUserInfo_.uid.id;
    private final static int __ID_username = DbUserInfo_.username.id;
    private final static int __ID_phone = DbUserInfo_.phone.id;
    private final static int __ID_schId = DbUserInfo_.schId.id;
    private final static int __ID_schName = DbUserInfo_.schName.id;
    private final static int __ID_email = DbUserInfo_.email.id;
    private final static int __ID_addr = DbUserInfo_.addr.id;
    private final static int __ID_avatar = DbUserInfo_.avatar.id;
    private final static int __ID_login = DbUserInfo_.login.id;
    private final static int __ID_isClazzMaster = DbUserInfo_.isClazzMaster.id;
    private final static int __ID_password = DbUserInfo_.password.id;
    private final static int __ID_token = DbUserInfo_.token.id;
    private final static int __ID_isCurrentUser = DbUserInfo_.isCurrentUser.id;
    private final static int __ID_isChecked = DbUserInfo_.isChecked.id;

    public DbUserInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbUserInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbUserInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DbUserInfo entity) {
        String id = entity.getId();
        // A null string goes out under property ID 0, the same marker the unused slots below use,
        // so no value is carried for it.
        int __id2 = id != null ? __ID_id : 0;
        String uid = entity.getUid();
        int __id3 = uid != null ? __ID_uid : 0;
        String username = entity.getUsername();
        int __id4 = username != null ? __ID_username : 0;
        String phone = entity.getPhone();
        int __id5 = phone != null ? __ID_phone : 0;

        // PUT_FLAG_FIRST opens the write, so this has to be the first call; the key argument stays
        // 0 until the last call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, id, __id3, uid, __id4, username, __id5, phone);

        String schId = entity.getSchId();
        int __id6 = schId != null ? __ID_schId : 0;
        String schName = entity.getSchName();
        int __id7 = schName != null ? __ID_schName : 0;
        String email = entity.getEmail();
        int __id8 = email != null ? __ID_email : 0;
        String addr = entity.getAddr();
        int __id9 = addr != null ? __ID_addr : 0;

        // The middle calls pass no flag; they only add fields to the write opened above.
        collect400000(cursor, 0, 0, __id6, schId, __id7, schName, __id8, email, __id9, addr);

        String avatar = entity.getAvatar();
        int __id10 = avatar != null ? __ID_avatar : 0;
        String login = entity.getLogin();
        int __id11 = login != null ? __ID_login : 0;
        // isClazzMaster is a String in the entity and in the model, so it travels with the strings
        // rather than with the booleans.
        String clazzMaster = entity.isClazzMaster();
        int __id12 = clazzMaster != null ? __ID_isClazzMaster : 0;
        String password = entity.getPassword();
        int __id13 = password != null ? __ID_password : 0;

        collect400000(cursor, 0, 0, __id10, avatar, __id11, login, __id12, clazzMaster, __id13, password);

        String token = entity.getToken();
        int __id16 = token != null ? __ID_token : 0;

        // The write is keyed by getTabId, not by the String id, and a tabId of 0 asks the store
        // for a new key. Booleans are sent as numbers, so isCurrentUser true becomes 1. The 0/null
        // pairs and the trailing zeros are unused slots.
        long __assignedId =
                collect313311(cursor, entity.getTabId(), PUT_FLAG_COMPLETE, __id16, token, 0, null, 0, null, 0, null,
                        __ID_isCurrentUser, entity.isCurrentUser() ? 1 : 0, __ID_isChecked,
                        entity.isChecked() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Storing the key back makes a later put of the same object update its row instead of
        // adding one.
        entity.setTabId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements io.objectbox.internal.CursorFactory<DbUserInfo> {
        @Override
        public io.objectbox.Cursor<DbUserInfo> createCursor(io.objectbox.Transaction tx, long cursorHandle,
                                                            io.objectbox.BoxStore boxStoreForEntities) {
            // Called by the store through DbUserInfo_.__CURSOR_FACTORY with the native cursor
            // handle of the current transaction.
            return new DbUserInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
