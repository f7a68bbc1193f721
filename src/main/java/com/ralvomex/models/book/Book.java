/*
 * Serializable book record that LoganSquare maps to JSON through its non-private fields. Id,
 * owner, visibility and status are held as plain ints and compared against the static constants.
 * The copy constructor copies each field. equals matches books by valid id. The predicates combine
 * ownerType, visibility and status, and getDescriptionToShow collapses runs of newlines for
 * display.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

import org.joda.time.DateTime;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Book implements Serializable {
    /**
     * Sentinel for an unset id, tested by isValid and equals.
     */
    public static final long INVALID_ID = -1;

    public long id = INVALID_ID;
    public String name = "";
    public String description = "";
    public long userId = INVALID_ID;
    public String icon = "";

    public String subTitle;

    public static int VISIBILITY_PRIVATE = 1;
    public static int VISIBILITY_FORMARKETPLACE = 2;
    public static int VISIBILITY_PUBLIC = 0;
    public int visibility = VISIBILITY_PRIVATE;

    public static int STATUS_DRAFT = 1;
    public static int STATUS_ACTIVE = 0;
    public int status = STATUS_ACTIVE;

    public long ownerId = INVALID_ID;
    public static int OWNER_TYPE_USER = 0;
    public static int OWNER_TYPE_SCHOOL = 7;
    public static int OWNER_TYPE_CLASS = 8;
    public static int OWNER_TYPE_PUBLISHER = 10;
    public int ownerType = OWNER_TYPE_USER;

    public DateTime createdAt;
    public DateTime updatedAt;

    /**
     * Shallow copy that shares the String and DateTime values, both immutable.
     */
    public Book(Book book) {
        id = book.id;
        name = book.name;
        subTitle = book.subTitle;
        description = book.description;
        userId = book.userId;
        createdAt = book.createdAt;
        updatedAt = book.updatedAt;
        icon = book.icon;
        visibility = book.visibility;
        status = book.status;
        ownerId = book.ownerId;
        ownerType = book.ownerType;
    }

    /**
     * Leaves the field defaults: unset ids, empty strings, private visibility, active status and a
     * user owner.
     */
    @SuppressWarnings("unused")
    public Book() {
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) return false;
        if ((object instanceof Book)) {
            Book other = (Book) object;
            // A valid matching id decides equality; otherwise only the same instance matches, so
            // two unsaved books with id -1 differ.
            return (id != INVALID_ID && id == other.id) || super.equals(object);
        }
        return false;
    }

    public boolean isUserBook() {
        return ownerType == OWNER_TYPE_USER;
    }

    public boolean isClassBook() {
        return ownerType == OWNER_TYPE_CLASS;
    }

    public boolean isSchoolBook() {
        return ownerType == OWNER_TYPE_SCHOOL;
    }

    public boolean isPublic() {
        return visibility == VISIBILITY_PUBLIC;
    }

    public boolean isActive() {
        return status == STATUS_ACTIVE;
    }

    /**
     * True only for an active book with public visibility; drafts and private or marketplace books
     * return false.
     */
    public boolean isPublicVisible() {
        return isActive() && isPublic();
    }

    public boolean isValid() {
        return id != INVALID_ID;
    }

    /**
     * Keeps the first newline of each run and drops the others, so "a\n\n\nb" becomes "a\nb";
     * description must not be null.
     */
    public String getDescriptionToShow() {
        StringBuilder sb = new StringBuilder();
        boolean hasNewLine = false;
        for (char c : description.toCharArray()) {
            if (c == '\n') {
                if (hasNewLine) {
                    continue;
                } else {
                    hasNewLine = true;
                }
            } else {
                hasNewLine = false;
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * False for a null or empty subTitle.
     */
    public boolean hasSubTitle() {
        if (subTitle == null) {
            return false;
        } else {
            return (subTitle.length() > 0);
        }
    }
}
