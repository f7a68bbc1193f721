// Stands in for Realm's DynamicRealm: what a RealmMigration receives, giving the schema of the in-memory store being migrated.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(Realm.Store store) {
        this.schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
