/*
 * Scholarship model used by both JSON and Java serialization, holding ids, status and target
 * codes, cost, timestamps and text. Helpers turn the timestamps and the status code into display
 * strings.
 */
package com.ralvomex.models.scholarship;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralvomex.MxApp;
import com.ralvomex.R;
import com.ralvomex.models.core.Language;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.joda.time.DateTime;

/**
 * With NONPRIVATE_FIELDS every public instance field below is mapped by the JSON mapper, so any
 * new public field also becomes a JSON key.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Scholarship implements Serializable {

    public final static long INVALID_ID = -1;
    /**
     * Status codes are stored as plain ints in status; canEdit and getStatusString switch on these
     * values.
     */
    public final static int STATUS_CREATED = 0;
    public final static int STATUS_ACTIVE = 1;
    public final static int STATUS_CANCELED = 2;
    public final static int STATUS_SUSPENDED = 3;
    public final static int STATUS_END = 4;
    public final static int STATUS_DELETED = 5;
    public final static int TARGET_BOOK = 0;

    /**
     * One shared default-locale date-time format serves all three timestamp helpers.
     */
    public final static DateFormat format = SimpleDateFormat.getDateTimeInstance();

    /**
     * Starts at INVALID_ID (-1) and keeps it until set in code or parsed from JSON.
     */
    public long id = INVALID_ID;
    public DateTime createdAt;
    public DateTime endedAt;
    public DateTime activatedAt;
    public long ownerId;
    public int status = STATUS_CREATED;
    public long targetId;
    public int targetType;
    public long totalCost;

    public String title = "";
    public String description = "";
    public int langId = Language.INVALID_ID;

    /**
     * Returns an empty string for a null timestamp, otherwise converts the DateTime to a
     * java.util.Date and formats it; the two helpers below work the same way.
     */
    public String createdAtString() {
        if (createdAt == null) return "";
        return format.format(createdAt.toDate());
    }

    public String endedAtString() {
        if (endedAt == null) return "";
        return format.format(endedAt.toDate());
    }

    public String activatedAtString() {
        if (activatedAt == null) return "";
        return format.format(activatedAt.toDate());
    }

    /**
     * Only CANCELED and END block editing; CREATED, ACTIVE, SUSPENDED, DELETED and any unknown
     * code return true.
     */
    public boolean canEdit() {
        if (status == STATUS_CANCELED || status == STATUS_END) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * DELETED has no case here, so like any unlisted code it falls to the default and yields an
     * empty string.
     */
    public String getStatusString() {
        switch (status) {
            case STATUS_CREATED:
                return MxApp.context.getString(R.string.sc_created);
            case STATUS_ACTIVE:
                return MxApp.context.getString(R.string.active);
            case STATUS_CANCELED:
                return MxApp.context.getString(R.string.terminated);
            case STATUS_SUSPENDED:
                return MxApp.context.getString(R.string.sc_suspended);
            case STATUS_END:
                return MxApp.context.getString(R.string.sc_end);
            default:
                return "";
        }
    }
}
