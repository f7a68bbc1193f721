package com.ralvomex.managers.user.op

import io.realm.Realm
import io.realm.RealmConfiguration
import kotlin.io.use

class ObjIdGenerator(id: String, realm: RealmConfiguration) : IdGenerator(id, realm) {
    fun contains(key: String): Boolean {
        return realm.get().use {
            contains(key, it)
        }
    }

    fun getTemp(key: String): Long {
        return realm.get().use {
            // Set inside the r0 lambda; stays 0 if that lambda never runs.
            var value: Long = 0
            it.r0 {
                value = getTemp(key, it)
            }
            value
        }
    }

    override fun reset() {
        super.reset()
        realm.get().use {
            it.r0 {
                it.C0(tempIdStrEntry::class.java)
                        .l("type", id).r().a()
            }
        }
    }

    fun contains(key: String, r: Realm): Boolean {
        return r.C0(tempIdStrEntry::class.java)
                .l("type", id)
                .l("id", key).c() > 0
    }

    /**
     * On a miss, a new id from getNextId is paired with key and this generator's id in a
     * tempIdStrEntry, so later calls for key find it.
     */
    fun getTemp(key: String, r: Realm): Long {
        val entry = r.C0(tempIdStrEntry::class.java)
                .l("type", id)
                .l("id", key)
                .s()
        if (entry != null) {
            return entry.value
        }

        return getNextId(r).also {
            val new = tempIdStrEntry(key, it, id)
            r.k0(new)
        }
    }
}
