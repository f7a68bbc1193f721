/*
 * Holder, not Serializable, for two book lists, a user ranking and two tag lists; every list is
 * null until assigned.
 */
package com.ralvomex.models.tag;

import com.ralvomex.models.account.User;
import com.ralvomex.models.book.Book;

import java.util.ArrayList;

public class TagInfo {

    public ArrayList<Book> books;

    public ArrayList<User> ranking;

    public ArrayList<Book> recent;

    public ArrayList<MxTag> related;

    public ArrayList<MxTag> tags;
}
