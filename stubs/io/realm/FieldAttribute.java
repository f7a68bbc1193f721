// Stands in for Realm's FieldAttribute: the attributes a migration gives a field through RealmObjectSchema.addField.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
