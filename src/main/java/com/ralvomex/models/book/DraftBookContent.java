/*
 * Holds one draft entry of a book. It has an id, an owning book id, a position index, an options
 * value, and a primary and a secondary side, each with text, language, type and object id.
 * Instances sort by index, and the copy constructor copies every field.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralvomex.models.core.Language;
import com.ralvomex.models.core.Type;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class DraftBookContent implements Serializable, Comparable<DraftBookContent> {
    /**
     * Because it is static, the JSON mapper neither reads nor writes it; the constructor uses it
     * as the id of a new entry.
     */
    static public long INVALID_ID = -1L;

    public long id;
    public long bookId;
    public int index;

    public long options;

    public String primaryText;
    public int primaryLang;
    public int primaryType;
    public long primaryObjectId;

    public String secondaryText;
    public int secondaryLang;
    public int secondaryType;
    public long secondaryObjectId;

    public DraftBookContent() {
        id = INVALID_ID;
        bookId = -1L;
        index = 0;

        options = 0;

        primaryText = "";
        primaryLang = Language.INVALID_ID;
        primaryType = Type.INVALID_TYPE_ID;
        primaryObjectId = -1L;

        secondaryText = "";
        secondaryLang = Language.INVALID_ID;
        secondaryType = Type.INVALID_TYPE_ID;
        secondaryObjectId = -1L;
    }

    @Override
    public int compareTo(DraftBookContent another) {
        // Orders by ascending index: index 2 against index 5 gives -3, so 2 sorts first, and equal
        // indexes compare as 0.
        return this.index - another.index;
    }

    /* Copy ctor */
    public DraftBookContent(DraftBookContent other) {
        id = other.id;
        bookId = other.bookId;
        index = other.index;

        options = other.options;

        // Java strings are immutable, so sharing the text references keeps the copy independent of
        // the source.
        primaryText = other.primaryText;
        primaryLang = other.primaryLang;
        primaryType = other.primaryType;
        primaryObjectId = other.primaryObjectId;

        secondaryText = other.secondaryText;
        secondaryLang = other.secondaryLang;
        secondaryType = other.secondaryType;
        secondaryObjectId = other.secondaryObjectId;
    }
}
