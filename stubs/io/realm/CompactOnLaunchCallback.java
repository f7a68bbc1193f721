// Stands in for Realm's CompactOnLaunchCallback: kept by RealmConfiguration (the in-memory stand-in has no file to compact).
package io.realm;

public interface CompactOnLaunchCallback {
    boolean shouldCompact(long totalBytes, long usedBytes);
}
