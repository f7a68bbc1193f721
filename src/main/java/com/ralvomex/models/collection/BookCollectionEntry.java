/*
 * Models one book's place in a collection: Info holds collection id, book id and priority, and the
 * entry may also carry the full Book.
 */
package com.ralvomex.models.collection;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralvomex.models.book.Book;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BookCollectionEntry implements Serializable {
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class Info implements Serializable {
        public long collectionId;
        public long bookId;
        public int priority;

        /**
         * Both ids start invalid and priority 0; these stay when JSON omits the fields.
         */
        public Info() {
            collectionId = BookCollection.INVALID_ID;
            bookId = Book.INVALID_ID;
            priority = 0;
        }
    }

    public Book book;
    /**
     * A new entry always has an Info, until parsing a JSON null for "info" replaces it.
     */
    public Info info = new Info();

    @Override
    public boolean equals(final Object obj) {
        boolean result = false;
        if (obj != null && obj instanceof BookCollectionEntry) {
            BookCollectionEntry bookCollectionEntry = (BookCollectionEntry) obj;
            // Same ids and priority, plus both books null or equal with equal updatedAt, so a
            // newer copy of the same book differs.
            result = (info.bookId == bookCollectionEntry.info.bookId
                ) && (
                info.collectionId == bookCollectionEntry.info.collectionId
                ) && (
                info.priority == bookCollectionEntry.info.priority
                ) && (book == null ? bookCollectionEntry.book == null : (
                book.equals(bookCollectionEntry.book)
                ) && (
                book.updatedAt.equals(bookCollectionEntry.book.updatedAt)
                ));
        }
        return result;
    }

    /**
     * True only for the root and created-books collections.
     */
    public boolean isSpecial() {
        return info.collectionId == BookCollection.ROOT_ID || info.collectionId == BookCollection.CREATED_BOOKS_ID;
    }
}
