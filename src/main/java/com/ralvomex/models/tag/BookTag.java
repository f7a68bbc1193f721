/*
 * Serializable pairing of a tag with an optional user id; LoganSquare maps its non-private fields
 * to JSON.
 */
package com.ralvomex.models.tag;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BookTag implements Serializable {

    public MxTag tag;

    public static int MAX_BOOK_TAG_COUNT = 10;

    public Long userId;
}
