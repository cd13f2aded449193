// Stand-in for ObjectBox (io.objectbox), whose JVM native library is x86_64-only: keeps the data
// for real, in memory, the same on every machine. Only the members that the app and its generated
// db classes call.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
