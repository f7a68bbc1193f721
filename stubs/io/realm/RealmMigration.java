// Stands in for Realm's RealmMigration: run by the in-memory Realm stand-in when a store is opened with a higher schema version.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
