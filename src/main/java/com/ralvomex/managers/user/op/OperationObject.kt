/*
 * Realm-stored counterpart of Operation, where decode builds an Operation and encode overwrites
 * this object, each copying all five fields.
 */
package com.ralvomex.managers.user.op

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.Required
import java.util.Date

/**
 * createdAt is indexed, and OpQueue sorts its ordered reads on it.
 */
open class OperationObject(@Required var type: Int = OpType.BOOK_UPDATE.rawValue,
                           var id: Long = 0,
                           var message: String = "",
                           @Required var qid: String = "",
                           @Index var createdAt: Date = Date()) : RealmObject() {
    fun decode(): Operation {
        return Operation(type, id, message, qid, createdAt)
    }

    fun encode(op: Operation) {
        type = op.type
        id = op.id
        message = op.message
        qid = op.qid
        createdAt = op.createdAt
    }
}
