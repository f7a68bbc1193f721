/*
 * Pairs a Node with a list of EdgeTag values.
 */
package com.ralvomex.models.core;

import java.io.Serializable;
import java.util.ArrayList;

public class Link implements Serializable {

    public Node node;
    public ArrayList<EdgeTag> tags;
}
