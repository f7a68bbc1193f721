/*
 * Realm row that maps a string key to a Long value, and ObjIdGenerator filters on type to scope
 * keys per generator.
 */
package com.ralvomex.managers.user.op

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class tempIdStrEntry(@PrimaryKey var id: String = "",
                          @Index var value: Long = 0,
                          @Required var type: String = "") : RealmObject()
