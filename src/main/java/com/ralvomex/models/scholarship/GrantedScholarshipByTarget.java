/*
 * Records what was granted for one scholarship target: the target, the book contents involved, and
 * a value. It also turns the target's type into a localized label.
 */
package com.ralvomex.models.scholarship;

import com.ralvomex.MxApp;
import com.ralvomex.R;
import com.ralvomex.models.book.BookContent;

import java.io.Serializable;
import java.util.ArrayList;

public class GrantedScholarshipByTarget implements Serializable {
    public ScholarshipTarget target;
    public ArrayList<BookContent> bookContents;
    public Long value;

    /**
     * Picks the label from target.targetType, and only MEMORIZE formats in a count,
     * bookContents.size(), so 3 contents yields the memorized-entries string with 3. Any other
     * type code returns an empty string.
     */
    public String getTargetTypeString() {
        switch (target.targetType) {
            case ScholarshipTarget.STUDY:
                return MxApp.context.getString(R.string.tested);
            case ScholarshipTarget.MEMORIZE:
                int completed = bookContents.size();
                return MxApp.context.getString(R.string.memorized_entries, completed);
            case ScholarshipTarget.MEMORIZE_ALL:
                return MxApp.context.getString(R.string.memorized_all);
        }
        return "";
    }
}
