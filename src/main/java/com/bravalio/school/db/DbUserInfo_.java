/*
 * Describes the DbUserInfo entity to ObjectBox: its names, entity ID 2, sixteen properties, the ID
 * getter and the cursor factory. MyObjectBox registers the single __INSTANCE with the store
 * builder, and DbUserInfoCursor copies each Property's ID for its writes. Here the store key is
 * tabId, while a separate String property is named id, so a query on DbUserInfo_.id matches that
 * string and not the key. The entity and property numbers line up with
 * MyObjectBox.buildEntityDbUserInfo.
 */
package com.bravalio.school.db;

import io.objectbox.EntityInfo;

/**
 * Properties for entity "DbUserInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbUserInfo_ implements EntityInfo<DbUserInfo> {

    public static final String __DB_NAME = "DbUserInfo";

    /**
     * This is the same entity ID 2 as in the model built in MyObjectBox, which also records 2 as
     * the last entity ID.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "DbUserInfo";

    public static final Class<DbUserInfo> __ENTITY_CLASS = DbUserInfo.class;

    public static final io.objectbox.internal.CursorFactory<DbUserInfo> __CURSOR_FACTORY = new DbUserInfoCursor.Factory();

    static final DbUserInfoIdGetter __ID_GETTER = new DbUserInfoIdGetter();

    /**
     * Must be set before the Property fields below, since static fields initialize in text order
     * and each Property takes this instance.
     */
    public final static DbUserInfo_ __INSTANCE = new DbUserInfo_();

    /**
     * Position 0 and property ID 1; true and "tabId" mark it as the ID property and give its
     * stored name, in line with the Id flag set on tabId in the model.
     */
    public final static io.objectbox.Property<DbUserInfo> tabId = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "tabId", true, "tabId");

    /**
     * An ordinary String property with ID 2; despite its name it is not the store key.
     */
    public final static io.objectbox.Property<DbUserInfo> id = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static io.objectbox.Property<DbUserInfo> uid = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "uid");

    public final static io.objectbox.Property<DbUserInfo> username = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "username");

    public final static io.objectbox.Property<DbUserInfo> phone = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "phone");

    public final static io.objectbox.Property<DbUserInfo> schId = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "schId");

    public final static io.objectbox.Property<DbUserInfo> schName = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "schName");

    public final static io.objectbox.Property<DbUserInfo> email = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "email");

    public final static io.objectbox.Property<DbUserInfo> addr = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "addr");

    public final static io.objectbox.Property<DbUserInfo> avatar = new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "avatar");

    public final static io.objectbox.Property<DbUserInfo> login = new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "login");

    /**
     * Typed String, so the store keeps whatever text the entity holds rather than a true or false
     * value.
     */
    public final static io.objectbox.Property<DbUserInfo> isClazzMaster = new io.objectbox.Property<>(__INSTANCE, 11, 12, String.class, "isClazzMaster");

    public final static io.objectbox.Property<DbUserInfo> password = new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, "password");

    /**
     * Boolean properties; the cursor stores them as 1 or 0.
     */
    public final static io.objectbox.Property<DbUserInfo> isCurrentUser = new io.objectbox.Property<>(__INSTANCE, 13, 14, boolean.class, "isCurrentUser");

    public final static io.objectbox.Property<DbUserInfo> isChecked = new io.objectbox.Property<>(__INSTANCE, 14, 15, boolean.class, "isChecked");

    /**
     * Highest property ID, 16, matching lastPropertyId in the model; the cursor sends it in its
     * final call together with the two booleans.
     */
    public final static io.objectbox.Property<DbUserInfo> token = new io.objectbox.Property<>(__INSTANCE, 15, 16, String.class, "token");

    /**
     * The order follows the positions 0 to 15 given to each Property, one less than each property
     * ID.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<DbUserInfo>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            tabId,
            id,
            uid,
            username,
            phone,
            schId,
            schName,
            email,
            addr,
            avatar,
            login,
            isClazzMaster,
            password,
            isCurrentUser,
            isChecked,
            token
    };

    /**
     * tabId, not id, is reported as the ID property, so store lookups by ID use tabId.
     */
    public final static io.objectbox.Property<DbUserInfo> __ID_PROPERTY = tabId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbUserInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<DbUserInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<DbUserInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DbUserInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<DbUserInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns tabId, which DbUserInfoCursor.getId uses and which put overwrites with the assigned
     * key.
     */
    static final class DbUserInfoIdGetter implements io.objectbox.internal.IdGetter<DbUserInfo> {
        @Override
        public long getId(DbUserInfo object) {
            return object.getTabId();
        }
    }

}
