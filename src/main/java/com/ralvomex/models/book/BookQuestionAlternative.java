/*
 * Pairs a question alternative's node with its Info metadata, which holds the ids linking it to
 * its node and question entry plus its display order. Both constructors leave info and node
 * non-null.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralvomex.models.core.Node;

import java.io.Serializable;

/**
 * Wrapper for question alternatives.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BookQuestionAlternative implements Serializable {

    public Info info;
    public Node node;

    public BookQuestionAlternative() {
        node = new Node();
        info = new Info();
    }

    /**
     * A new Info is built from the other's, so later changes to this alternative's info do not
     * reach the original.
     */
    public BookQuestionAlternative(BookQuestionAlternative other) {
        node = new Node(other.node);
        info = new Info(other.info);
    }

    /**
     * Contains metadata for a question alternative.
     */
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class Info implements Serializable {

        /**
         * The defaults reuse BookQuestion.Info.INVALID_ID (-1), so an alternative without assigned
         * ids can be recognised.
         */
        public long id = BookQuestion.Info.INVALID_ID;
        public long questionEntryId = BookQuestion.Info.INVALID_ID;
        public long nodeId = Node.INVALID_ID; // Alternative node.
        public int order = 0; // Display order.

        public Info() {
        }

        public Info(Info other) {
            id = other.id;
            questionEntryId = other.questionEntryId;
            nodeId = other.nodeId;
            order = other.order;
        }
    }
}
