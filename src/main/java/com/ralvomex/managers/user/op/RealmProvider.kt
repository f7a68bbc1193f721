/*
 * Opens a Realm from the stored configuration on every call, and callers close it.
 */
package com.ralvomex.managers.user.op

import io.realm.Realm
import io.realm.RealmConfiguration

class RealmProvider(val conf: RealmConfiguration) {
    fun get(): Realm = Realm.getInstance(conf)
}
