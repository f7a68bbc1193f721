/*
 * Serializable holder pairing a scholarship with its per-target grant entries and a long value.
 */
package com.ralvomex.models.scholarship;

import java.io.Serializable;
import java.util.ArrayList;

public class GrantedScholarship implements Serializable {
    public Scholarship scholarship;
    public ArrayList<GrantedScholarshipByTarget> byTargets;
    public long value;
}
