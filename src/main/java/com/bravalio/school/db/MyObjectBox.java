/*
 * Builds the store schema for the two entities and hands back a BoxStoreBuilder that is ready to
 * open the database. builder first turns the model into bytes through getModel, then registers
 * DbCustomerHome_ and DbUserInfo_ so the store knows each entity's properties and cursor factory.
 * getModel sets the last-used entity, index and relation IDs and then adds each entity through its
 * own helper. The entity and property IDs written here match the ones in the two EntityInfo
 * classes and the cursors.
 */
package com.bravalio.school.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * A provider for Builder configured for usage with ObjectBox
 */
public class MyObjectBox {

    /**
     * Callers finish configuration and build the store from the returned builder; both entities
     * are registered on every call.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(DbCustomerHome_.__INSTANCE);
        builder.entity(DbUserInfo_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity ID is 2, with the same long value that DbUserInfo gets below, since
        // DbUserInfo is the entity with the highest ID.
        modelBuilder.lastEntityId(2, 5436442555291086765L);
        // Both are zero because the model defines no indexes and no relations.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        // Each helper ends with entityDone before the next entity starts, and build is only called
        // after both helpers have run.
        buildEntityDbCustomerHome(modelBuilder);
        buildEntityDbUserInfo(modelBuilder);
        return modelBuilder.build();
    }

    /**
     * Builds the schema for the entity DbCustomerHome.
     */
    private static void buildEntityDbCustomerHome(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbCustomerHome");
        // Entity ID 1 matches DbCustomerHome_.__ENTITY_ID; the last property ID, 9, and its long
        // value repeat those of iconMax below.
        entityBuilder.id(1, 8792822079116913420L).lastPropertyId(9, 7730893215320392744L);
        // The only property here with flags; this is the key the cursor fills through setId.
        entityBuilder.property("id", 6 /* Long */).id(1, 6226557060483691316L).flags(129);
        entityBuilder.property("name", 9 /* String */).id(2, 4627836301522852515L);
        entityBuilder.property("code", 9 /* String */).id(3, 2283164427943885914L);
        entityBuilder.property("enabled", 9 /* String */).id(4, 4366593057879881233L);
        entityBuilder.property("localPos", 6 /* Long */).id(5, 5313585504391843444L);
        entityBuilder.property("iconId", 5 /* Int */).id(6, 5274346907045583615L);
        entityBuilder.property("unReadNumber", 5 /* Int */).id(7, 4149585581213859901L);
        entityBuilder.property("iconMin", 9 /* String */).id(8, 3473653199118479207L);
        entityBuilder.property("iconMax", 9 /* String */).id(9, 7730893215320392744L);
        entityBuilder.entityDone();
    }

    /**
     * Builds the schema for the entity DbUserInfo.
     */
    private static void buildEntityDbUserInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbUserInfo");
        // Entity ID 2 matches DbUserInfo_.__ENTITY_ID, and the last property ID 16 repeats token's
        // pair below.
        entityBuilder.id(2, 5436442555291086765L).lastPropertyId(16, 3938898598240516474L);
        // Flag 1 marks tabId as the ID, which is why DbUserInfo_ reports it as the ID property.
        entityBuilder.property("tabId", 6 /* Long */).id(1, 5038996608255621016L).flags(1 /* Id */);
        entityBuilder.property("id", 9 /* String */).id(2, 7952482506296849240L);
        entityBuilder.property("uid", 9 /* String */).id(3, 8360602011940062111L);
        entityBuilder.property("username", 9 /* String */).id(4, 4147482463774507334L);
        entityBuilder.property("phone", 9 /* String */).id(5, 6811754176754718001L);
        entityBuilder.property("schId", 9 /* String */).id(6, 4421045361220203706L);
        entityBuilder.property("schName", 9 /* String */).id(7, 3936571449421417713L);
        entityBuilder.property("email", 9 /* String */).id(8, 2327750580310235583L);
        entityBuilder.property("addr", 9 /* String */).id(9, 2293656849847333728L);
        entityBuilder.property("avatar", 9 /* String */).id(10, 5262355185079269486L);
        entityBuilder.property("login", 9 /* String */).id(11, 8254061455721340349L);
        // Stored as a String, in line with the entity getter and with DbUserInfo_.
        entityBuilder.property("isClazzMaster", 9 /* String */).id(12, 1210273878339309789L);
        entityBuilder.property("password", 9 /* String */).id(13, 7502438796194088474L);
        // These Boolean columns receive the 1 or 0 that the cursor writes.
        entityBuilder.property("isCurrentUser", 1 /* Boolean */).id(14, 3718328254234127987L);
        entityBuilder.property("isChecked", 1 /* Boolean */).id(15, 7824136530625647878L);
        entityBuilder.property("token", 9 /* String */).id(16, 3938898598240516474L);
        entityBuilder.entityDone();
    }
}
