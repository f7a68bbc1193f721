/*
 * Holds three user lists filled from JSON and checks whether an id appears in the following list.
 */
package com.ralvomex.models.account;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Follows implements Serializable {

    public static final long FOLLOWED = 0;
    public static final long BLOCKED = 1;

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Public Members
    //////////////////////////////////////////////////////////////////////////////////////////////////

    public List<User> blocking;
    public List<User> followed;
    public List<User> following;

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Functional
    //////////////////////////////////////////////////////////////////////////////////////////////////

    public boolean isInfollowing(User user) {
        // A null user counts as absent rather than failing.
        if (user == null) return false;
        return isInfollowing(user.id);
    }

    public boolean isInfollowing(long userId) {
        // Before the following list is set, or after JSON gave a non-array, every id is reported
        // absent.
        if (following == null) return false;
        for (User u : following) {
            // Matches on id alone, so any User object with the same id counts, which is the same
            // rule User.equals uses.
            if (u.getId() == userId) return true;
        }
        return false;
    }

}
