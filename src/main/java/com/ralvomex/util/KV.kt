/*
 * A Realm row that maps a unique string key to a string value.
 */
package com.ralvomex.util

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class KV(
        @PrimaryKey open var key: String = "",
        open var value: String = "") : RealmObject()
