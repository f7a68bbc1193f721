/*
 * Serializable container that groups search hits by kind: nodes, books, users, tags, schools,
 * classes and a second tag list named multiTag. Each list is created empty with the object, so a
 * fresh instance holds no null lists.
 */
package com.ralvomex.models.search;

import com.ralvomex.models.account.User;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.core.Node;
import com.ralvomex.models.school.MxClass;
import com.ralvomex.models.school.School;
import com.ralvomex.models.tag.MxTag;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchResults implements Serializable {

    public ArrayList<Node> nodes = new ArrayList<>();

    public ArrayList<Book> books = new ArrayList<>();

    public ArrayList<User> users = new ArrayList<>();

    public ArrayList<MxTag> tags = new ArrayList<>();

    public ArrayList<School> schools = new ArrayList<>();
    public ArrayList<MxClass> classes = new ArrayList<>();

    public ArrayList<MxTag> multiTag = new ArrayList<>();
}
