/*
 * Maps string keys to Long values, storing each pair as a tempIdStrEntry row whose type is this
 * generator's id, and allocating a new value through getNextId the first time a key is seen. The
 * one-argument methods open, use and close their own Realm, while the overloads taking a Realm
 * work inside the caller's instance.
 */
package com.ralvomex.managers.user.op

import io.realm.Realm
import io.realm.RealmConfiguration
import kotlin.io.use

open class ObjIdGenerator(id: String, realm: RealmConfiguration) : IdGenerator(id, realm) {
    fun contains(key: String): Boolean {
        return realm.get().use {
            contains(key, it)
        }
    }

    fun getTemp(key: String): Long {
        return realm.get().use {
            // Set inside the executeTransaction lambda; stays 0 if that lambda never runs.
            var value: Long = 0
            it.executeTransaction {
                value = getTemp(key, it)
            }
            value
        }
    }

    override fun reset() {
        super.reset()
        realm.get().use {
            it.executeTransaction {
                it.where(tempIdStrEntry::class.java)
                        .equalTo("type", id).findAll().deleteAllFromRealm()
            }
        }
    }

    fun contains(key: String, r: Realm): Boolean {
        return r.where(tempIdStrEntry::class.java)
                .equalTo("type", id)
                .equalTo("id", key).count() > 0
    }

    /**
     * Needs an open write transaction on r when the key is new, because copyToRealm writes the new
     * row.
     */
    fun getTemp(key: String, r: Realm): Long {
        val entry = r.where(tempIdStrEntry::class.java)
                .equalTo("type", id)
                .equalTo("id", key)
                .findFirst()
        if (entry != null) {
            return entry.value
        }

        return getNextId(r).also {
            val new = tempIdStrEntry(key, it, id)
            r.copyToRealm(new)
        }
    }
}
