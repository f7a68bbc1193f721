package com.ralvomex.models.tag;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Pattern;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class MxTag implements Serializable {

    /**
     * Stays INVALID_ID (-1) until the tag has an id assigned.
     */
    public long id = INVALID_ID;

    /**
     * Kinds of tags. Official tags are tags suggested by the service itself.
     */
    public int kind = KIND_NORMAL;

    public String tag;
    public static final String HASH = "#";

    public static final int MAX_LENGTH = 25;
    public static final Pattern VALID_PATTERN = Pattern.compile("^[\\S^#]{1,40}$");

    public static final long INVALID_ID = -1;

    public static final int KIND_NORMAL = 0;

    /**
     * Official tags are tags suggested by the service itself.
     */
    public static final int KIND_OFFICIAL = 1;

    public static final int KIND_RALVOMEX = 2;

    /**
     * The pattern is anchored at both ends, so find() has to match the whole string: 1 to 40
     * non-whitespace characters.
     */
    public static boolean isValid(String _tag) {
        return MxTag.VALID_PATTERN.matcher(_tag).find();
    }

    @Override
    public boolean equals(Object other) {

        if (!(other instanceof MxTag)) {
            return false;
        }
        // Two tags are equal when their tag texts match.
        return Objects.equals(this.tag, ((MxTag) other).tag);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.tag);
    }

    @Override
    public String toString() {
        // For example, tag "math" prints as "#math".
        return MxTag.HASH + this.tag;
    }
}
