/*
 * Hands out temporary negative ids per type string and records which actual id each temporary id
 * was mapped to, both stored in Realm. A KVLong under key holds the counter, and tempIdEntry rows
 * matched by type and temporary id hold the mapping. Methods without a Realm argument open one
 * from RealmProvider and close it through use. The overloads taking a Realm work inside the
 * caller's Realm, and for put and getNextId they need the caller to be in a write transaction.
 */
package com.ralvomex.managers.user.op

import com.ralvomex.util.KVLong
import io.realm.Realm
import io.realm.RealmConfiguration

open class IdGenerator(id: String, config: RealmConfiguration) {

    // public

    fun contains(temp: Long): Boolean {
        // Ids from getNextId are always below INITIAL_ID, so any value above it is answered false
        // without a query.
        if (temp > INITIAL_ID) {
            return false
        }
        realm.get().use {
            val query = it.where(tempIdEntry::class.java)
            query.equalTo("type", id)
            query.equalTo("id", temp)
            return query.count() > 0
        }
    }

    fun getActual(temp: Long): Long? {
        realm.get().use {
            val query = it.where(tempIdEntry::class.java)
            query.equalTo("type", id)
            query.equalTo("id", temp)
            return (query.findFirst() as tempIdEntry?)?.value
        }
    }

    fun getNextId(): Long {
        realm.get().use {
            val query = it.where(KVLong::class.java)
            query.equalTo("key", key)
            val kvl = query.findFirst() as KVLong?

            val l = if (kvl != null) {
                // A stored value at or above INITIAL_ID is clamped, so the counter only moves
                // down: with no entry the first call returns INITIAL_ID - 1 and the next returns
                // INITIAL_ID - 2.
                if (kvl.value < INITIAL_ID) kvl.value else INITIAL_ID
            } else {
                INITIAL_ID
            }

            val newVal = l - 1
            it.executeTransaction(object : Realm.Transaction {
                override fun execute(realm: Realm) {
                    if (kvl != null) {
                        kvl.value = newVal
                    } else {
                        realm.copyToRealmOrUpdate(KVLong(key, newVal))
                    }
                }
            })

            return newVal
        }
    }

    fun put(temp: Long, actual: Long) {
        realm.get().use { it.executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                this@IdGenerator.put(temp, actual, realm)
            }
        })}
    }

    /**
     * Clears this type's mappings and its counter, so the next getNextId starts again at
     * INITIAL_ID - 1.
     */
    open fun reset() {
        realm.get().use { it.executeTransaction {
            val query = it.where(tempIdEntry::class.java)
            query.equalTo("type", id)
            query.findAll().deleteAllFromRealm()

            val query2 = it.where(KVLong::class.java)
            query2.equalTo("key", key)
            query2.findAll().deleteAllFromRealm()
        }}
    }

    open val key: String = "IdGenerator::" + id + "::nextId"

    /**
     * The returned Realm is not closed here, so the caller is responsible for closing it.
     */
    fun currentRealm(): Realm {
        return realm.get()
    }

    fun getActual(temp: Long, realm: Realm): Long? {
        val query = realm.where(tempIdEntry::class.java)
        query.equalTo("type", id)
        query.equalTo("id", temp)
        return (query.findFirst() as tempIdEntry?)?.value
    }

    fun put(temp: Long, actual: Long, r: Realm) {
        val query = r.where(tempIdEntry::class.java)
        query.equalTo("type", id)
        query.equalTo("id", temp)
        val entry = query.findFirst() as tempIdEntry?
        if (entry == null) {
            r.copyToRealm(tempIdEntry(temp, actual, id))
        } else {
            entry.value = actual
        }
    }

    fun getNextId(r: Realm): Long {
        val query = r.where(KVLong::class.java)
        query.equalTo("key", key)
        val kvl = query.findFirst() as KVLong?

        val l = if (kvl != null) {
            if (kvl.value < INITIAL_ID) kvl.value else INITIAL_ID
        } else {
            INITIAL_ID
        }

        val newVal = l - 1
        if (kvl != null) {
            kvl.value = newVal
        } else {
            r.copyToRealmOrUpdate(KVLong(key, newVal))
        }

        return newVal
    }

    val id: String = id
    val config: RealmConfiguration = config
    val realm = RealmProvider(config)

    companion object {
        var INITIAL_ID: Long = -1048576L
            private set
    }

}
