/*
 * Serializable key-value tag with an int id, held in Node.tags lists.
 */
package com.ralvomex.models.core;

import java.io.Serializable;

public class NodeTag implements Serializable
{
	public int id;
	public String key;
	public String value;
}
