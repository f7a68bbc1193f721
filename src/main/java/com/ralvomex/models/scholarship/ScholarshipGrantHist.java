/*
 * Records one grant event as target, user and entry ids plus a creation time, formatted with a
 * shared default-locale date-time format.
 */
package com.ralvomex.models.scholarship;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.joda.time.DateTime;

public class ScholarshipGrantHist {

    public static final DateFormat format = SimpleDateFormat.getDateTimeInstance();
    public long targetId;
    public long userId;
    public long entryId;
    public DateTime createdAt;

    /**
     * Returns an empty string when createdAt is null.
     */
    public String createdAtStirng() {
        if (createdAt == null) return "";
        return format.format(createdAt.toDate());
    }
}
