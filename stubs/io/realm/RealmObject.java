// Stands in for Realm's RealmObject: the base class of the models; a stored (managed) object knows its in-memory store and can delete itself from it.
package io.realm;

public abstract class RealmObject {

    /** The store holding this object, or null while it is unmanaged (or after it was deleted). */
    transient Realm.Store realmStore;

    public RealmObject() {
    }

    public final void deleteFromRealm() {
        Realm.Store store = realmStore;
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(this);
    }
}
