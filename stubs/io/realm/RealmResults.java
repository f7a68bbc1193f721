// Stands in for Realm's RealmResults: the objects a RealmQuery found, in query order, which can be deleted from the store.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm.Store store;
    private final List<E> rows;

    RealmResults(Realm.Store store, List<E> rows) {
        this.store = store;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Deletes every object of these results from the store; the results are empty afterwards.
     */
    public boolean deleteAllFromRealm() {
        store.checkWriter();
        if (rows.isEmpty()) {
            return false;
        }
        for (E row : rows) {
            store.delete(row);
        }
        rows.clear();
        return true;
    }

    public boolean deleteFirstFromRealm() {
        store.checkWriter();
        if (rows.isEmpty()) {
            return false;
        }
        store.delete(rows.remove(0));
        return true;
    }
}
