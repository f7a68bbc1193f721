/*
 * Stores a book id and its insideOrOutside mode, with a copy constructor; LoganSquare maps the
 * public fields.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BookSettings implements Serializable {

    /**
     * Mode codes used by insideOrOutside; a new settings object starts at AUTO, which is 0.
     */
    public static class InsideOrOutside {
        public static int AUTO = 0;
        public static int INSIDE = 1;
        public static int OUTSIDE = 2;
    }

    public long bookId = -1;
    public int insideOrOutside = InsideOrOutside.AUTO;

    public BookSettings() {
    }

    public BookSettings(BookSettings source) {
        this.bookId = source.bookId;
        this.insideOrOutside = source.insideOrOutside;
    }
}
