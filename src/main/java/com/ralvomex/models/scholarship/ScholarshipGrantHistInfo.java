/*
 * Bundles a grant history record with its user, scholarship, target and a book content that may be
 * absent.
 */
package com.ralvomex.models.scholarship;

import com.ralvomex.models.account.User;
import com.ralvomex.models.book.BookContent;

public class ScholarshipGrantHistInfo {
    public User user;
    public Scholarship scholarship;
    public ScholarshipGrantHist hist;
    public ScholarshipTarget target;
    public BookContent content; // can be null
}
