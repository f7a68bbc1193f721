/*
 * A language with a priority, ordered by ascending priority.
 */
package com.ralvomex.models.account;

import com.ralvomex.models.core.Language;

import java.io.Serializable;

public class UserLang implements Comparable<UserLang>, Serializable {

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Public Members
    //////////////////////////////////////////////////////////////////////////////////////////////////
    public Language language;
    /**
     * Stays 0 when built with the no-argument constructor.
     */
    public int priority = 0;

    public UserLang() {}

    public UserLang(Language l, int p) {
        language = l;
        priority = p;
    }

    @Override
    public int compareTo(UserLang other) {
        // Negative when this priority is smaller, so lower numbers sort first; priorities 1 and 3
        // give -2.
        return priority - other.priority;
    }

}
