// Stand-in for ObjectBox (io.objectbox), whose JVM native library is x86_64-only: keeps the data
// for real, in memory, the same on every machine. Only the members that the app and its generated
// db classes call.
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** Meta info of an entity, implemented by the generated Entity_ classes. */
public interface EntityInfo<T> {
    String getEntityName();

    Class<T> getEntityClass();

    String getDbName();

    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();

    int getEntityId();
}
