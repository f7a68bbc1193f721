/*
 * Models a link between two node ids, owned by a user, with tags that only Gson fills in.
 * Equality, key and hash ignore which endpoint is left.
 */
package com.ralvomex.models.core;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Edge implements Serializable {

    public static long INVALID_ID = -1;

    public long id = INVALID_ID;
    public long left = Node.INVALID_ID;
    public long right = Node.INVALID_ID;
    public long userId = -1;

    /**
     * Skipped by LoganSquare; Gson reads it when deserializing but never writes it.
     */
    @JsonIgnore
    @Expose(serialize = false, deserialize = true)
    public ArrayList<NodeTag> tags;

    public Edge(long id, long left, long right, long userId) {
        this.id = id;
        this.left = left;
        this.right = right;
        this.userId = userId;
        this.tags = new ArrayList<>();
    }

    public Edge() {
        this(INVALID_ID, Node.INVALID_ID, Node.INVALID_ID, -1);
    }

    public Edge(Edge other) {
        id = other.id;
        left = other.left;
        right = other.right;
        userId = other.userId;

        // The new list holds the same NodeTag objects, so list changes are separate but the tags
        // are shared.
        tags = new ArrayList<>(other.tags);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Edge)) {
            return false;
        }

        Edge edge = (Edge) o;
        // The same valid id, or the same two endpoints in either order, counts as equal.
        return (id != INVALID_ID && id == edge.id) || (left == edge.left && right == edge.right) || (left == edge.right && right == edge.left);
    }

    /**
     * Reversed edges share a key: left 7, right 3 and left 3, right 7 both give "3 7".
     */
    public String getKey() {
        return Math.min(left, right) + " " + Math.max(left, right);
    }

    @Override
    public int hashCode() {
        // XOR is symmetric, so (3, 7) and (7, 3) hash alike, matching the endpoint rule in equals.
        return Objects.hash(left ^ right);
    }
}
