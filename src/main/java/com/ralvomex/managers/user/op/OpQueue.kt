/*
 * Keeps a persistent first-in, first-out queue of Operation values, stored as OperationObject
 * rows. Every query filters on qid, so queues with different ids share one table without seeing
 * each other's rows, and order comes from sorting on createdAt. Each method opens a Realm through
 * RealmProvider and closes it with use before returning.
 */
package com.ralvomex.managers.user.op

import io.realm.RealmConfiguration
import kotlin.io.use

class OpQueue(val qid: String, config: RealmConfiguration) {
    val realm = RealmProvider(config)

    private fun put(operation: Operation) {
        // encode fills a new unmanaged object, which copyToRealm then writes inside the
        // transaction.
        val obj = OperationObject().apply { encode(operation) }
        realm.get().use {
            it.executeTransaction {
                it.copyToRealm(obj)
            }
        }
    }

    fun put(type: OpType, id: Long, message: String) {
        put(Operation(type.rawValue, id, message, qid))
    }

    fun put(type: OpType, id: Long) {
        put(Operation(type.rawValue, id, "", qid))
    }

    fun isEmpty(): Boolean {
        return size() == 0
    }

    fun clear() {
        realm.get().use {
            it.executeTransaction {
                it.where(OperationObject::class.java)
                        .equalTo("qid", qid)
                        .findAll()
                        .deleteAllFromRealm()
            }
        }
    }

    /**
     * Reads the oldest row and decodes it before deleting, because a deleted managed object can no
     * longer be read; returns null when the queue is empty.
     */
    fun popFirst(): Operation? {
        return realm.get().use { r ->
            r.where(OperationObject::class.java)
                    .equalTo("qid", qid)
                    .sort("createdAt")
                    .findFirst()?.let { first ->
                        val ret = first.decode()
                        r.executeTransaction {
                            first.deleteFromRealm()
                        }
                        ret
                    }
        }
    }

    fun first(): Operation? {
        return realm.get().use {
            it.where(OperationObject::class.java)
                    .equalTo("qid", qid)
                    .sort("createdAt")
                    .findFirst()?.decode()
        }
    }

    /**
     * Loads the filtered results in order to count them, and isEmpty depends on this count.
     */
    fun size(): Int {
        return realm.get().use {
            it.where(OperationObject::class.java).equalTo("qid", qid).findAll().size
        }
    }

    fun getAll(): List<Operation> {
        return realm.get().use {
            it.where(OperationObject::class.java)
                    .equalTo("qid", qid)
                    .sort("createdAt")
                    .findAll()
                    .map { it.decode() }
        }
    }
}
