/*
 * Groups a scholarship with an optional book, its targets, per-user filters and its owner. Every
 * member except book starts as a non-null empty object or list, though the JSON mapper can set the
 * lists and objects to null.
 */
package com.ralvomex.models.scholarship;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralvomex.models.account.User;
import com.ralvomex.models.book.Book;

import java.io.Serializable;
import java.util.ArrayList;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class ScholarshipInfo implements Serializable {
    public Scholarship scholarship = new Scholarship();
    public Book book; // can be null
    public ArrayList<ScholarshipTarget> targets = new ArrayList<ScholarshipTarget>();
    public ArrayList<ScholarshipTargetUserFilter> targetUsers = new ArrayList<ScholarshipTargetUserFilter>();
    public User owner = new User();
}
