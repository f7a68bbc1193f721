/*
 * Serializable shop item with display and price text, sortable by its order field.
 */
package com.ralvomex.models.billing;

import java.io.Serializable;

import org.joda.time.DateTime;

public class Item implements Serializable, Comparable<Item> {

	public long id;
	public String name;

	public String picture;
	public String playName;
	public String playPrice;
	public String playDescription;
	public int order;
	public int status;

	public DateTime createdAt;
	public DateTime updatedAt;

	@Override
	public int compareTo(Item item) {
		// Ascending by order: 3 against 5 gives -2, so the first item sorts earlier.
		return order - item.order;
	}

}
