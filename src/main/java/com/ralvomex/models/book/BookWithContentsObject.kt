/*
 * Stores a BookWithContents in Realm as a LoganSquare JSON string, keyed by the book's id, next to
 * lastUsed, updatedAt and inLibrary columns. encode fills id, both dates and the string from a
 * book. decode parses the string, then overrides lastUsed and inLibrary with the column values.
 */
package com.ralvomex.models.book

import com.bluelinelabs.logansquare.LoganSquare
import com.google.gson.Gson
import com.ralvomex.models.core.Node

import io.realm.RealmObject

import java.io.IOException
import java.util.Date

import org.joda.time.DateTime

/**
 * BookWithContents realm object storing a book with its contents as a JSON blob.
 */

open class BookWithContentsObject : RealmObject() {

    @io.realm.annotations.PrimaryKey var id: Long = Node.INVALID_ID
    var lastUsed: Date? = null
    var value: String = ""
    var updatedAt: Date? = null
    var inLibrary: Boolean = false

    fun decode(gson: Gson): BookWithContents? {
        try {
            val contents = LoganSquare.parse(this.value, BookWithContents::class.java)
            contents.lastUsed = if (lastUsed != null) DateTime(lastUsed) else null
            contents.inLibrary = this.inLibrary
            return contents
        } catch (e: IOException) {
            return null
        }
    }

    fun encode(book: BookWithContents, gson: Gson) {

        this.id = book.book.id
        this.lastUsed = book.lastUsed?.toDate()
        this.updatedAt = book.book.updatedAt.toDate()

        this.value = LoganSquare.serialize(book)
    }
}
