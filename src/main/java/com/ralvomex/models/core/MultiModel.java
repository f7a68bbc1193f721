/*
 * Wraps one of several model kinds so mixed results can share one list or travel as one JSON
 * object. Each single-argument constructor fills one field. getType finds the active kind by
 * testing the fields in a fixed order, and getObject, getId, equals, hashCode and toString all
 * dispatch on that result, so whichever field wins there defines the model's identity.
 */
package com.ralvomex.models.core;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralvomex.models.account.User;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.collection.BookCollection;
import com.ralvomex.models.scholarship.Scholarship;
import com.ralvomex.models.school.MxClass;
import com.ralvomex.models.school.School;
import com.ralvomex.models.tag.MxTag;

import java.util.ArrayList;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class MultiModel
{
	/**
	 * Kind codes returned by getType, with -1 when no field is set.
	 */
	public final static int TYPE_INVALID = -1;
	public final static int TYPE_NODE = 0;
	public final static int TYPE_USER = 1;
	public final static int TYPE_BOOK = 2;
	public final static int TYPE_COLLECTION = 3;
	public final static int TYPE_SCHOLARSHIP = 4;
	public final static int TYPE_TAG = 5;
	public final static int TYPE_EDGE = 6;
	public final static int TYPE_SCHOOL = 7;
	public final static int TYPE_CLASS = 8;
	public final static int TYPE_THREAD = 9;
	public final static int TYPE_PUBLISHER = 10;

	public Node node;
	public User user;
	public Book book;
	public BookCollection collection;
	public Scholarship scholarship;
	public ArrayList<MxTag> tags;
	public Edge edge;
	public School school;
	public MxClass clazz;
	public com.ralvomex.models.school.Thread thread;

	public MultiModel()
	{
	}

	@Override public boolean equals(Object o) {
		if (!(o instanceof MultiModel)) {
			return false;
		}
		MultiModel m = (MultiModel) o;
		// Models of different kinds never match; for the same kind the held objects decide, and a
		// model with no field set compares false because getObject gives null.
		if (this.getType() != m.getType()) {
			return false;
		}

		Object obj = this.getObject();
		return obj != null && obj.equals(m.getObject());
	}

	/**
	 * School, class and thread models fall to the default and give -1, as does a tag model whose
	 * list is empty. For the other kinds getType has already found the field non-null, and a tag
	 * model yields the first tag's id.
	 */
	public long getId() {
		switch (this.getType()) {
			case TYPE_NODE:
				return node.id;
			case TYPE_USER:
				return user.getId();
			case TYPE_BOOK:
				return book.id;
			case TYPE_COLLECTION:
				return collection.info.id;
			case TYPE_SCHOLARSHIP:
				return scholarship.id;
			case TYPE_TAG:
				return tags != null && !tags.isEmpty() ? tags.get(0).id : -1;
			case TYPE_EDGE:
				return edge.id;
			default:
				return -1;
		}
	}

	public Object getObject()
	{
		switch (getType()) {
			case TYPE_NODE:
				return node;
			case TYPE_USER:
				return user;
			case TYPE_BOOK:
				return book;
			case TYPE_COLLECTION:
				return collection;
			case TYPE_SCHOLARSHIP:
				return scholarship;
			case TYPE_TAG:
				return tags;
			case TYPE_EDGE:
				return edge;
			case TYPE_SCHOOL:
				return school;
			case TYPE_CLASS:
				return clazz;
			case TYPE_THREAD:
				return thread;
			default:
				return null;
		}
	}

	/**
	 * Fields are checked in a fixed priority, not in constant order: a model with both node and
	 * user set is TYPE_NODE, and one with user and book is TYPE_BOOK. An empty tags list still
	 * counts, since only null is tested.
	 */
	public int getType()
	{
		if (node != null) {
			return TYPE_NODE;
		} else if (book != null) {
			return TYPE_BOOK;
		} else if (edge != null) {
			return TYPE_EDGE;
		} else if (collection != null) {
			return TYPE_COLLECTION;
		} else if (user != null) {
			return TYPE_USER;
		} else if (tags != null) {
			return TYPE_TAG;
		} else if (scholarship != null) {
			return TYPE_SCHOLARSHIP;
		} else if (school != null) {
			return TYPE_SCHOOL;
		} else if (clazz != null) {
			return TYPE_CLASS;
		} else if (thread != null) {
			return TYPE_THREAD;
		} else {
			return TYPE_INVALID;
		}
	}

	/**
	 * Uses the held object's hash so that models which equals accepts hash alike; an empty model
	 * falls back to identity hashing.
	 */
	@Override public int hashCode() {
		Object object = getObject();
		if (object != null) {
			return object.hashCode();
		}
		return super.hashCode();
	}

	@Override public String toString() {
		switch (getType()) {
			case TYPE_NODE:
				return node.text;
			case TYPE_USER:
				return user.getName();
			case TYPE_BOOK:
				return book.name;
			case TYPE_COLLECTION:
				return collection.getTitle();
			case TYPE_SCHOLARSHIP:
				return scholarship.title;
			case TYPE_TAG:
				// Joins tag strings with single spaces and no trailing space: tags printing a, b,
				// c give "a b c", and an empty list gives an empty string.
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < tags.size(); i++) {
					sb.append(tags.get(i).toString());
					if (i == tags.size() - 1) {
						continue;
					}
					sb.append(' ');
				}
				return sb.toString();
			case TYPE_EDGE:
				return edge.toString();
			case TYPE_SCHOOL:
				return school.getName();
			case TYPE_CLASS:
				return clazz.getName();
			case TYPE_THREAD:
				return thread.getTitle();
			default:
				return super.toString();
		}
	}

	/**
	 * Each single-argument constructor sets one field; passing null leaves the model at
	 * TYPE_INVALID.
	 */
	public MultiModel(Node node)
	{
		this.node = node;
	}

	public MultiModel(Edge edge)
	{
		this.edge = edge;
	}

	public MultiModel(Book book)
	{
		this.book = book;
	}

	public MultiModel(BookCollection collection)
	{
		this.collection = collection;
	}

	public MultiModel(User user)
	{
		this.user = user;
	}

	public MultiModel(ArrayList<MxTag> tags)
	{
		this.tags = tags;
	}

	public MultiModel(Scholarship scholarship)
	{
		this.scholarship = scholarship;
	}

	public MultiModel(School school)
	{
		this.school = school;
	}

	public MultiModel(MxClass clazz)
	{
		this.clazz = clazz;
	}

	public MultiModel(com.ralvomex.models.school.Thread thread)
	{
		this.thread = thread;
	}
}
