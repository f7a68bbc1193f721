/*
 * Lets a Realm be closed automatically by Kotlin's use block.
 */
package com.ralvomex.util

import io.realm.Realm

class RealmAutoClosable(val realm: Realm) : AutoCloseable {
    override fun close() {
        realm.close()
    }
}
