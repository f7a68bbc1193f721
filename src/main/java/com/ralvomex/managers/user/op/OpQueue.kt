package com.ralvomex.managers.user.op

import io.realm.RealmConfiguration
import kotlin.io.use

class OpQueue(val qid: String, config: RealmConfiguration) {
    val realm = RealmProvider(config)

    /**
     * Private so every stored Operation carries this queue's qid; callers use the typed overloads.
     */
    private fun put(operation: Operation) {
        val obj = OperationObject().apply { encode(operation) }
        realm.get().use {
            it.r0 {
                it.k0(obj)
            }
        }
    }

    fun put(type: OpType, id: Long, message: String) {
        put(Operation(type.rawValue, id, message, qid))
    }

    /**
     * Same as the other put with an empty message.
     */
    fun put(type: OpType, id: Long) {
        put(Operation(type.rawValue, id, "", qid))
    }

    fun isEmpty(): Boolean {
        return size() == 0
    }

    fun clear() {
        realm.get().use {
            it.s0 {
                it.C0(OperationObject::class.java)
                        .l("qid", qid)
                        .r()
                        .a()
            }
        }
    }

    fun popFirst(): Operation? {
        // decode copies the fields before deleteFromRealm, because a deleted managed object can no
        // longer be read. Null when no row matched.
        return realm.get().use { r ->
            r.C0(OperationObject::class.java)
                    .l("qid", qid)
                    .D("createdAt")
                    .s()?.let { first ->
                        val ret = first.decode()
                        r.r0 {
                            first.deleteFromRealm()
                        }
                        ret
                    }
        }
    }

    /**
     * Same selection as popFirst, but leaves the row in place.
     */
    fun first(): Operation? {
        return realm.get().use {
            it.C0(OperationObject::class.java)
                    .l("qid", qid)
                    .D("createdAt")
                    .s()?.decode()
        }
    }

    fun size(): Int {
        return realm.get().use {
            it.C0(OperationObject::class.java).l("qid", qid).r().size
        }
    }

    fun getAll(): List<Operation> {
        return realm.get().use {
            it.C0(OperationObject::class.java)
                    .l("qid", qid)
                    .D("createdAt")
                    .r()
                    .map { it.decode() }
        }
    }
}
