/*
 * JSON-mapped pairing of two nodes within a book. The edge links the primary and secondary node
 * ids. Info carries the book id, position index, options and explanation, and an optional
 * attribute object can sit beside each node. The copy constructor builds fresh Info, Edge and Node
 * objects and copies attributes only when present. Contents sort by Info.index.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralvomex.models.core.Edge;
import com.ralvomex.models.core.Node;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BookContent implements Serializable, Comparable<BookContent>{

    public Info info = new Info();
    public Edge edge = new Edge();

    public Node primary = new Node();
    /**
     * Null when the primary node has no attributes; the copy constructor keeps that null.
     */
    public BookNodeAttributes primaryAttributes = null;

    public Node secondary = new Node();
    public BookNodeAttributes secondaryAttributes = null;

    /**
     * Marks the left side as primary, so edge.left holds the primary id and edge.right the
     * secondary id; edgeId stays Edge.INVALID_ID.
     */
    public BookContent(long bookId, Node primary, Node secondary, long options) {
        this.info.bookId = bookId;
        this.info.leftIsPrimary = true;
        this.info.options = options;
        this.edge.left = primary.id;
        this.edge.right = secondary.id;
        this.primary = primary;
        this.secondary = secondary;
    }

    public BookContent(BookContent bookContent) {
        info = new Info(bookContent.info);
        edge = new Edge(bookContent.edge);
        primary = new Node(bookContent.primary);
        secondary = new Node(bookContent.secondary);

        // Attributes are optional, so a null is carried over rather than passed to the copy
        // constructor.
        if(bookContent.primaryAttributes == null) {
            primaryAttributes = null;
        } else {
            primaryAttributes = new BookNodeAttributes(bookContent.primaryAttributes);
        }

        if(bookContent.secondaryAttributes == null) {
            secondaryAttributes = null;
        } else {
            secondaryAttributes = new BookNodeAttributes(bookContent.secondaryAttributes);
        }
    }

    @SuppressWarnings("unused")
    public BookContent() {

    }


    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class Info implements Serializable {
        public long edgeId = Edge.INVALID_ID;
        public long bookId = Book.INVALID_ID;
        public boolean leftIsPrimary;
        /**
         * Position compared by compareTo when contents are sorted.
         */
        public int index = 0;
        /**
         * Value checked through PairEntryOptionUtil, as in canBeChoiceOnly.
         */
        public long options = 0;
        public String explanation = "";

        public Info() {}

        public Info(Info info) {
            edgeId = info.edgeId;
            bookId = info.bookId;
            leftIsPrimary = info.leftIsPrimary;
            index = info.index;
            options = info.options;
            explanation = info.explanation;
        }
    }

    @SuppressWarnings("unused")
    public BookContent(long bookId) {
        info.bookId = bookId;
    }


    /**
     * True when the options mark either the primary or the secondary side as choice-only.
     */
    public boolean canBeChoiceOnly() {
        return PairEntryOptionUtil.INSTANCE.isPrimaryChoiceOnly(info.options) ||
                PairEntryOptionUtil.INSTANCE.isSecondaryChoiceOnly(info.options);
    }

    @Override
    public int compareTo(BookContent otherContent) {
        // Ascending by index: 2 against 7 gives -5, so the first content sorts earlier.
        return info.index - otherContent.info.index;
    }
}
