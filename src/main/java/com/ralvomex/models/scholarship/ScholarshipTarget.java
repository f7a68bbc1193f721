/*
 * Describes one target within a scholarship, with its type code, cost and funding counts, and
 * derives the remaining fund and a localized type label.
 */
package com.ralvomex.models.scholarship;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralvomex.MxApp;
import com.ralvomex.R;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class ScholarshipTarget implements Serializable {
    /**
     * Type codes stored in targetType; GrantedScholarshipByTarget switches on the same values to
     * choose its labels.
     */
    public final static int STUDY             = 0;
    public final static int MEMORIZE          = 1;
    public final static int MEMORIZE_ALL      = 2;

    //---------------------------------------------------------------
    // invalid (not specified) id
    public long id = -1;
    /**
     * Starts at -1, like id, until a parent scholarship id is set or parsed.
     */
    public long scholarshipId = -1;
    public int targetType; // STUDY / MEMORIZE / MEMORIZE_ALL
    public boolean oncePerPerson;
    public long cost;
    public long initialFund;
    public long reward;
    public long remainingCount;

    /**
     * Multiplies remaining count by cost, so 4 remaining at cost 250 gives 1000.
     */
    public long getRemainingFund() {
        return remainingCount * cost;
    }

    /**
     * Codes outside the three constants return an empty string.
     */
    public String getTargetTypeString() {
        switch (targetType) {
            case ScholarshipTarget.STUDY:
                return MxApp.context.getString(R.string.sc_test);
            case ScholarshipTarget.MEMORIZE:
                return MxApp.context.getString(R.string.sc_memorize_entry);
            case ScholarshipTarget.MEMORIZE_ALL:
                return MxApp.context.getString(R.string.sc_memorize_all);
        }
        return "";
    }
}
