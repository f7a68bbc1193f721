/*
 * Unmanaged, in-memory form of a queued operation, where type holds an OpType rawValue and
 * createdAt defaults to construction time.
 */
package com.ralvomex.managers.user.op

import java.util.Date

class Operation(var type: Int = OpType.BOOK_UPDATE.rawValue,
                var id: Long = 0,
                var message: String = "",
                var qid: String = "",
                var createdAt: Date = Date()) {
    /**
     * Any unrecognised raw value, such as 9, falls back to BOOK_UPDATE instead of failing.
     */
    val opType get() = when (type) {
        OpType.BOOK_UPDATE.rawValue -> OpType.BOOK_UPDATE
        OpType.BOOK_DELETE.rawValue -> OpType.BOOK_DELETE
        OpType.BOOK_COLLECTION_UPDATE.rawValue -> OpType.BOOK_COLLECTION_UPDATE
        OpType.BOOK_COLLECTION_DELETE.rawValue -> OpType.BOOK_COLLECTION_DELETE
        else -> OpType.BOOK_UPDATE
    }
}
