/*
 * Models one activity feed entry. Info carries the type code, the owner and target ids, and the
 * time it happened. data and data2 hold the objects involved, and actionOwner is the user who
 * acted. The methods turn an entry into a localized sentence, check that the payload its type
 * needs is present, and compare entries by their target identity. Entries sort newest first.
 */
package com.ralvomex.models.events;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralvomex.MxApp;
import com.ralvomex.R;
import com.ralvomex.models.account.User;
import com.ralvomex.models.core.MultiModel;

import org.joda.time.DateTime;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Event implements Comparable<Event> {
    /**
     * These are the values of info.eventType. getString and isValid handle FOLLOW, CREATE, EDIT
     * and ACTIVATE. Any other code, including TYPE_INVALID, falls to their final else branch.
     */
    public static final int TYPE_INVALID = 0;
    public static final int TYPE_FOLLOW = 1;
    public static final int TYPE_CREATE = 2;
    public static final int TYPE_EDIT = 3;
    public static final int TYPE_ACTIVATE = 4;

    public MultiModel data;
    public MultiModel data2;
    public User actionOwner;
    public Info info;

    public boolean view = false;

    /**
     * Picks a string resource template by info.eventType and fills it from the app-wide context,
     * with actionOwner's name as the first argument. info, actionOwner and data must be set.
     */
    public String getString() {
        StringBuilder builder = new StringBuilder();

        if (info.eventType == TYPE_FOLLOW) {
            builder.append(MxApp.context.getString(R.string.a_is_following_b,
                    actionOwner.getName(), data.user.getName()));
        } else if (info.eventType == TYPE_CREATE) {
            // A book gives the created template. A scholarship also reads data2.book for the for-c
            // part. Any other data type adds nothing, so an empty string is returned.
            final int type = data.getType();
            if (type == MultiModel.TYPE_BOOK) {
                builder.append(MxApp.context.getString(R.string.a_created_b,
                        actionOwner.getName(), data.book.name));
            } else if (type == MultiModel.TYPE_SCHOLARSHIP) {
                builder.append(MxApp.context.getString(R.string.a_created_b_for_c,
                        actionOwner.getName(), data.scholarship.title, data2.book.name));
            }
        } else if (info.eventType == TYPE_ACTIVATE) {
            // These guards return an empty string unless data is a scholarship and both the
            // scholarship and data2.book are present.
            if (data.getType() != MultiModel.TYPE_SCHOLARSHIP) return builder.toString();
            if (data.scholarship == null) return builder.toString();
            if (data2.book == null) return builder.toString();

            builder.append(MxApp.context.getString(R.string.a_offered_b_for_c,
                    actionOwner.getName(), data.scholarship.title, data2.book.name));
        } else if (info.eventType == TYPE_EDIT) {
            if (data.book == null) return "";
            builder.append(MxApp.context.getString(R.string.a_updated_b, actionOwner.getName(), data.book.name));
        } else {
            // An unknown type returns null, which is distinct from the empty string that the unmet
            // cases above return.
            return null;
        }
        return builder.toString();
    }

    /**
     * Compares the same five fields that uniqueKey joins. id, eventType and happenedAt are
     * ignored, so two entries by the same owner on the same targets match even when their type or
     * time differs. A non-null argument still needs its info set.
     */
    public boolean isSameEvent(Event event) {
        if (event == null) return false;
        return this.info.ownerId == event.info.ownerId &&
                this.info.targetId == event.info.targetId &&
                this.info.targetType == event.info.targetType &&
                this.info.target2Id == event.info.target2Id &&
                this.info.target2Type == event.info.target2Type;
    }

    /**
     * Checks that the payload for the event's type is present. ACTIVATE asks for data2 only when
     * data is a scholarship. Unknown types are never valid.
     */
    public boolean isValid() {
        if (info.eventType == TYPE_FOLLOW) {
            return data.user != null;
        } else if (info.eventType == TYPE_CREATE) {
            return data.getObject() != null;
        } else if (info.eventType == TYPE_ACTIVATE) {
            if (data.getObject() == null) return false;
            if (data.getType() == MultiModel.TYPE_SCHOLARSHIP) {
                return data2.getObject() != null;
            }
            return true;
        } else if (info.eventType == TYPE_EDIT) {
            return data.getObject() != null;
        } else {
            return false;
        }
    }

    /**
     * Example: ownerId 7, targetId 42, targetType 2, target2Id 0 and target2Type 0 give "7 42 2 0
     * 0". The spaces keep adjacent numbers from running together.
     */
    public String uniqueKey() {
        return info.ownerId + " " + info.targetId + " " + info.targetType + " " +
                info.target2Id + " " + info.target2Type;
    }

    @Override
    public int compareTo(Event e) {
        // The operands are reversed so that sorting puts the latest happenedAt first. Both entries
        // need a non-null happenedAt.
        return e.info.happenedAt.compareTo(this.info.happenedAt);
    }

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class Info {
        public long id;
        public int eventType;
        public long ownerId;
        public long targetId;
        public int targetType;
        public long target2Id;
        public int target2Type;
        public DateTime happenedAt;
    }
}
