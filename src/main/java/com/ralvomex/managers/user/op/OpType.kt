/*
 * Operation kinds, where rawValue is the Int stored in Operation.type.
 */
package com.ralvomex.managers.user.op

enum class OpType(val rawValue: Int) {
    BOOK_UPDATE(0),
    BOOK_DELETE(1),
    BOOK_COLLECTION_UPDATE(2),
    BOOK_COLLECTION_DELETE(3)
}
