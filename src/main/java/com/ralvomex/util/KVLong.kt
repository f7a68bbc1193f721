/*
 * A Realm row that maps a unique string key to a Long value.
 */
package com.ralvomex.util

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class KVLong(
        @PrimaryKey open var key: String = "",
        open var value: Long = 0) : RealmObject()
