/*
 * Holds one user filter for a scholarship: a filter type starting at ALL (0), a cost, and a
 * scholarship id starting at INVALID_ID.
 */
package com.ralvomex.models.scholarship;

import java.io.Serializable;

public class ScholarshipTargetUserFilter implements Serializable {
    public static int ALL = 0;

    public long scholarshipId = Scholarship.INVALID_ID;
    public int filterType = ALL;
    public long cost;
}
