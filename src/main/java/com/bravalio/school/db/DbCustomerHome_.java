/*
 * Describes the DbCustomerHome entity to ObjectBox: its names, its numeric entity ID, its nine
 * properties, how to read an object's ID and which factory builds its cursor. MyObjectBox
 * registers the one shared __INSTANCE with the store builder. Each Property constant serves query
 * building and also supplies the property ID that DbCustomerHomeCursor copies for its writes. The
 * IDs here line up with the model built in MyObjectBox.buildEntityDbCustomerHome, which uses
 * entity ID 1 and property IDs 1 to 9.
 */
package com.bravalio.school.db;

import io.objectbox.EntityInfo;

/**
 * Properties for entity "DbCustomerHome". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbCustomerHome_ implements EntityInfo<DbCustomerHome> {

    public static final String __DB_NAME = "DbCustomerHome";

    /**
     * Matches the entity ID 1 given to DbCustomerHome in the model that MyObjectBox builds.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "DbCustomerHome";

    public static final Class<DbCustomerHome> __ENTITY_CLASS = DbCustomerHome.class;

    public static final io.objectbox.internal.CursorFactory<DbCustomerHome> __CURSOR_FACTORY = new DbCustomerHomeCursor.Factory();

    static final DbCustomerHomeIdGetter __ID_GETTER = new DbCustomerHomeIdGetter();

    /**
     * Declared before the Property fields because static fields initialize in text order and each
     * Property takes this instance; if it were moved below them, they would receive null.
     */
    public final static DbCustomerHome_ __INSTANCE = new DbCustomerHome_();

    /**
     * The arguments are the entity info, the position in __ALL_PROPERTIES, the property ID, the
     * Java type and the name; the trailing true and "id" mark this as the ID property and give its
     * stored name. In this class the position is always one less than the ID, so localPos is
     * position 4 with ID 5.
     */
    public final static io.objectbox.Property<DbCustomerHome> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<DbCustomerHome> name = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static io.objectbox.Property<DbCustomerHome> code = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "code");

    public final static io.objectbox.Property<DbCustomerHome> enabled = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "enabled");

    public final static io.objectbox.Property<DbCustomerHome> localPos = new io.objectbox.Property<>(__INSTANCE, 4, 5, long.class, "localPos");

    public final static io.objectbox.Property<DbCustomerHome> iconId = new io.objectbox.Property<>(__INSTANCE, 5, 6, int.class, "iconId");

    public final static io.objectbox.Property<DbCustomerHome> unReadNumber = new io.objectbox.Property<>(__INSTANCE, 6, 7, int.class, "unReadNumber");

    /**
     * The cursor writes iconMin with the first group of strings, but here its position is 7 and
     * its ID is 8; writes are matched by ID, not by position.
     */
    public final static io.objectbox.Property<DbCustomerHome> iconMin = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "iconMin");

    public final static io.objectbox.Property<DbCustomerHome> iconMax = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "iconMax");

    /**
     * The order follows the position numbers given to each Property, 0 to 8, not the order in
     * which the cursor's put sends fields.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<DbCustomerHome>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            name,
            code,
            enabled,
            localPos,
            iconId,
            unReadNumber,
            iconMin,
            iconMax
    };

    /**
     * getIdProperty and getIdGetter both point at id, so queries and the cursor agree on which
     * field holds the store ID.
     */
    public final static io.objectbox.Property<DbCustomerHome> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbCustomerHome> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<DbCustomerHome>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<DbCustomerHome> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DbCustomerHome> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<DbCustomerHome> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the store ID straight from the entity's getId; DbCustomerHomeCursor.getId delegates
     * here.
     */
    static final class DbCustomerHomeIdGetter implements io.objectbox.internal.IdGetter<DbCustomerHome> {
        @Override
        public long getId(DbCustomerHome object) {
            return object.getId();
        }
    }

}
