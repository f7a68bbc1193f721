/*
 * Realm row that links a Long primary key to an indexed value, scoped by a type string.
 */
package com.ralvomex.managers.user.op

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class tempIdEntry(@PrimaryKey var id: Long = 0,
                        @Index var value: Long = 0,
                        @Required var type: String = "") : RealmObject()
