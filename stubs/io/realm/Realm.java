// Stands in for Realm Java's Realm: a working in-memory store per Realm file name, with write transactions, copy-to (insert or update by @PrimaryKey), queries and delete.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final ExecutorService ASYNC_TRANSACTIONS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "RealmAsyncTransaction");
        thread.setDaemon(true);
        return thread;
    });

    final Store store;
    private final RealmConfiguration configuration;
    private final Thread thread = Thread.currentThread();
    private int references;
    private boolean inTransaction;

    private Realm(Store store, RealmConfiguration configuration) {
        this.store = store;
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and set a default configuration before calling this method.");
        }
        return getInstance(configuration);
    }

    /**
     * One instance per thread and file name, counted: each call must be matched by a close() on
     * the same thread, as with the real library.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Store store = Store.open(configuration);
        Realm realm = store.instances.get();
        if (realm == null) {
            realm = new Realm(store, configuration);
            store.instances.set(realm);
        }
        realm.references++;
        return realm;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + store.name);
        }
        store.beginWrite();
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
        store.endWrite(false);
    }

    /**
     * Package-private here, whereas Realm's cancelTransaction() is public, so code outside
     * io.realm cannot roll back a transaction by hand with this stub.
     */
    void cancelTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
        store.endWrite(true);
    }

    /**
     * Runs the transaction and commits it; if it throws, every change it made is rolled back and
     * the exception goes on to the caller.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
        if (inTransaction) {
            commitTransaction();
        }
    }

    /**
     * Runs the transaction on a background thread, on that thread's own instance of this file.
     */
    public void executeTransactionAsync(final Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkOpen();
        final RealmConfiguration config = configuration;
        // Realm returns a RealmAsyncTask from this call that can cancel the queued transaction.
        // This stub returns nothing, so work once queued cannot be cancelled.
        ASYNC_TRANSACTIONS.execute(() -> {
            Realm background = Realm.getInstance(config);
            try {
                background.executeTransaction(transaction);
            } finally {
                background.close();
            }
        });
    }

    /**
     * Copies the object (and the objects it links to) into the store and returns the stored copy.
     * An object whose primary key is already stored is refused.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkWrite(object);
        return store.copy(object, false, new IdentityHashMap<>());
    }

    /**
     * Copies the object into the store, replacing the stored object with the same primary key.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkWrite(object);
        Store.requirePrimaryKey(object.getClass());
        return store.copy(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        if (objects == null) {
            return new ArrayList<>(0);
        }
        List<E> copies = new ArrayList<>();
        IdentityHashMap<RealmObject, RealmObject> done = new IdentityHashMap<>();
        for (E object : objects) {
            checkWrite(object);
            Store.requirePrimaryKey(object.getClass());
            copies.add(store.copy(object, true, done));
        }
        return copies;
    }

    /**
     * As copyToRealmOrUpdate, but the object needs no primary key (it is then inserted) and the
     * stored copy is not returned.
     */
    public void insertOrUpdate(RealmObject object) {
        checkWrite(object);
        store.copy(object, true, new IdentityHashMap<>());
    }

    @Override
    public void close() {
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (references <= 0) {
            return;
        }
        references--;
        if (references == 0) {
            if (inTransaction) {
                cancelTransaction();
            }
            store.instances.remove();
        }
    }

    private void checkOpen() {
        if (references <= 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    private void checkWrite(RealmObject object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /**
     * The data of one Realm file name: a table of stored objects per model class, the schema
     * version, and the write lock that serialises transactions across threads. The objects in the
     * tables are the managed objects handed to callers, so changes made to them inside a
     * transaction are the stored data.
     */
    static final class Store {
        /**
         * The stores live only in this process's memory. Unlike Realm, nothing is ever written to
         * the file, so all data is lost when the process ends and no two processes share it.
         */
        private static final Map<String, Store> STORES = new HashMap<>();
        private static final Map<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<>();

        final String name;
        volatile long version;
        final ThreadLocal<Realm> instances = new ThreadLocal<>();
        private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
        private final ReentrantLock writeLock = new ReentrantLock();
        private volatile Thread writer;
        private Map<Class<?>, List<RealmObject>> savedTables;
        private IdentityHashMap<RealmObject, Object[]> savedValues;

        private Store(String name, long version) {
            this.name = name;
            this.version = version;
        }

        static Store open(RealmConfiguration configuration) {
            Store store;
            // One store per file, and the file lives in the app's files directory, as Realm's does.
            String key = applicationContext == null ? configuration.realmFileName
                    : new java.io.File(applicationContext.getFilesDir(), configuration.realmFileName).getPath();
            synchronized (STORES) {
                store = STORES.get(key);
                if (store == null) {
                    store = new Store(configuration.realmFileName, configuration.schemaVersion);
                    STORES.put(key, store);
                    return store;
                }
            }
            store.upgrade(configuration);
            return store;
        }

        private void upgrade(RealmConfiguration configuration) {
            // Only the version number is checked. Realm also compares the stored schema with the
            // model classes and demands a migration when they differ; here a model change without
            // a version bump goes unnoticed. A higher version with neither a migration nor
            // delete-if-needed set only takes the new number.
            if (configuration.schemaVersion == version) {
                return;
            }
            writeLock.lock();
            try {
                if (configuration.schemaVersion < version) {
                    throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.", configuration.schemaVersion, version));
                }
                if (configuration.schemaVersion == version) {
                    return;
                }
                if (configuration.deleteRealmIfMigrationNeeded) {
                    synchronized (this) {
                        for (List<RealmObject> rows : tables.values()) {
                            for (RealmObject row : rows) {
                                row.realmStore = null;
                            }
                        }
                        tables.clear();
                    }
                } else if (configuration.migration != null) {
                    configuration.migration.migrate(new DynamicRealm(this), version, configuration.schemaVersion);
                }
                version = configuration.schemaVersion;
            } finally {
                writeLock.unlock();
            }
        }

        synchronized List<Class<?>> tableClasses() {
            return new ArrayList<>(tables.keySet());
        }

        synchronized List<RealmObject> rows(Class<?> clazz) {
            List<RealmObject> rows = tables.get(clazz);
            return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
        }

        void beginWrite() {
            writeLock.lock();
            writer = Thread.currentThread();
            synchronized (this) {
                savedTables = new LinkedHashMap<>();
                savedValues = new IdentityHashMap<>();
                for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
                    Field[] fields = fields(table.getKey());
                    savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
                    for (RealmObject row : table.getValue()) {
                        Object[] values = new Object[fields.length];
                        for (int i = 0; i < fields.length; i++) {
                            values[i] = read(fields[i], row);
                        }
                        savedValues.put(row, values);
                    }
                }
            }
        }

        void endWrite(boolean rollback) {
            try {
                synchronized (this) {
                    if (rollback) {
                        for (List<RealmObject> rows : tables.values()) {
                            for (RealmObject row : rows) {
                                if (!savedValues.containsKey(row)) {
                                    row.realmStore = null;
                                }
                            }
                        }
                        tables.clear();
                        tables.putAll(savedTables);
                        for (Map.Entry<RealmObject, Object[]> saved : savedValues.entrySet()) {
                            RealmObject row = saved.getKey();
                            Field[] fields = fields(row.getClass());
                            for (int i = 0; i < fields.length; i++) {
                                write(fields[i], row, saved.getValue()[i]);
                            }
                            row.realmStore = this;
                        }
                    }
                    savedTables = null;
                    savedValues = null;
                }
            } finally {
                writer = null;
                writeLock.unlock();
            }
        }

        void checkWriter() {
            if (writer != Thread.currentThread()) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
        }

        @SuppressWarnings("unchecked")
        <E extends RealmObject> E copy(E source, boolean update, IdentityHashMap<RealmObject, RealmObject> done) {
            if (source.realmStore == this) {
                return source;
            }
            RealmObject copied = done.get(source);
            if (copied != null) {
                return (E) copied;
            }
            Class<?> clazz = source.getClass();
            Field primaryKey = primaryKey(clazz);
            synchronized (this) {
                List<RealmObject> table = tables.get(clazz);
                if (table == null) {
                    table = new ArrayList<>();
                    tables.put(clazz, table);
                }
                RealmObject target = null;
                if (primaryKey != null) {
                    Object key = read(primaryKey, source);
                    for (RealmObject row : table) {
                        if (Objects.equals(read(primaryKey, row), key)) {
                            target = row;
                            break;
                        }
                    }
                    if (target != null && !update) {
                        // Realm reports a duplicate primary key with
                        // RealmPrimaryKeyConstraintException. This stub throws
                        // IllegalArgumentException instead, so a catch written for the Realm
                        // exception does not catch it.
                        throw new IllegalArgumentException("Primary key value already exists: " + key + " in " + clazz.getSimpleName());
                    }
                }
                if (target == null) {
                    target = newInstance(clazz);
                    target.realmStore = this;
                    table.add(target);
                }
                done.put(source, target);
                for (Field field : fields(clazz)) {
                    Object value = read(field, source);
                    if (value instanceof RealmObject) {
                        value = copy((RealmObject) value, update, done);
                    }
                    write(field, target, value);
                }
                return (E) target;
            }
        }

        void delete(RealmObject object) {
            checkWriter();
            synchronized (this) {
                if (object.realmStore != this) {
                    return;
                }
                List<RealmObject> table = tables.get(object.getClass());
                if (table != null) {
                    for (int i = 0; i < table.size(); i++) {
                        if (table.get(i) == object) {
                            table.remove(i);
                            break;
                        }
                    }
                }
                object.realmStore = null;
            }
        }

        static void requirePrimaryKey(Class<?> clazz) {
            if (primaryKey(clazz) == null) {
                throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.toString());
            }
        }

        static Field primaryKey(Class<?> clazz) {
            for (Field field : fields(clazz)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
            return null;
        }

        /**
         * The persisted fields of a model class: its own and its superclasses' fields below
         * RealmObject, leaving out static, transient and compiler-made ones.
         */
        static Field[] fields(Class<?> clazz) {
            Field[] cached = FIELDS.get(clazz);
            if (cached != null) {
                return cached;
            }
            List<Class<?>> hierarchy = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                hierarchy.add(c);
            }
            Collections.reverse(hierarchy);
            List<Field> fields = new ArrayList<>();
            for (Class<?> c : hierarchy) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            Field[] result = fields.toArray(new Field[0]);
            FIELDS.put(clazz, result);
            return result;
        }

        static Field field(Class<?> clazz, String fieldName) {
            for (Field field : fields(clazz)) {
                if (field.getName().equals(fieldName)) {
                    return field;
                }
            }
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
        }

        static Object read(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        static void write(Field field, Object object, Object value) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static RealmObject newInstance(Class<?> clazz) {
            try {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return (RealmObject) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Class " + clazz.getName() + " needs a constructor without arguments to be stored in Realm", e);
            }
        }
    }
}
