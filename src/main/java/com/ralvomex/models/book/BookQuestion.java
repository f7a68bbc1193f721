/*
 * Holds one question of a book: its Info metadata, the node being asked about, an edge, the list
 * of answer alternatives and an optional sound. The query methods read Info.questionOptions as a
 * bit set, and answerIndex picks the correct entry from alternatives. The constructors give every
 * part except sound a fresh object, and the copy constructor builds new Info, Node, Edge and
 * alternative objects from the other question's.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralvomex.models.core.Edge;
import com.ralvomex.models.core.Node;
import com.ralvomex.models.sound.Sound;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Wrapper for the main data classes contained within the parent class.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BookQuestion implements Serializable {

    public Info info;
    public Node questionNode;
    public Edge edge;
    public ArrayList<BookQuestionAlternative> alternatives;
    public Sound sound = null;

    /**
     * Tests bit 0 of questionOptions. With options 5 (1|4), this method and onlyChoice return true
     * and hasNoneOfAbove returns false.
     */
    public boolean fixedOrder() {
        return (info.questionOptions & Info.OPTION_FIXED_ORDER) > 0;
    }

    public Node getAnswerNode() {
        // The default answerIndex of -1, or an index at or past the end of the list, returns null
        // instead of throwing.
        if (info.answerIndex >= 0 && info.answerIndex < alternatives.size()) {
            return alternatives.get(info.answerIndex).node;
        }

        return null;
    }

    public boolean hasImage() {
        // An empty image string means the question has no image.
        return !info.image.isEmpty();
    }

    public boolean hasNoneOfAbove() {
        return (info.questionOptions & Info.OPTION_NONE_OF_ABOVE) > 0;
    }

    public boolean hasSound() {
        return sound != null;
    }

    /**
     * True only when no option bit is set.
     */
    public boolean isOptionDefault() {
        return info.questionOptions == 0;
    }

    public boolean onlyChoice() {
        return (info.questionOptions & Info.OPTION_ONLY_CHOICE) > 0;
    }

    /**
     * Filling info and alternatives here lets the query methods read them right after
     * construction.
     */
    public BookQuestion() {
        info = new Info();
        questionNode = new Node();
        edge = new Edge();
        alternatives = new ArrayList<>();
    }

    /**
     * The id given is stored as the owning book's id, not as the question's own id.
     */
    public BookQuestion(long id) {
        this();

        info.bookId = id;
    }

    public BookQuestion(BookQuestion other) {
        info = new Info(other.info);
        questionNode = new Node(other.questionNode);
        edge = new Edge(other.edge);
        alternatives = new ArrayList<>();

        // Each alternative is copied through its own copy constructor, keeping list order.
        for (BookQuestionAlternative a : other.alternatives) {
            this.alternatives.add(new BookQuestionAlternative(a));
        }
    }

    /**
     * Contains metadata for a question, such as display order.
     */
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class Info implements Serializable {

        /**
         * Marks an id not yet assigned. It is the default for the id fields here and in
         * BookQuestionAlternative.Info.
         */
        public static final long INVALID_ID = -1L;

        /**
         * The flags are distinct powers of two, so they combine with | in questionOptions and are
         * tested with &.
         */
        public static int OPTION_FIXED_ORDER = 1; // 2^0
        public static int OPTION_NONE_OF_ABOVE = 2; // 2^1
        public static int OPTION_ONLY_CHOICE = 4; // 2^2

        public long id = INVALID_ID;
        public long bookId = INVALID_ID;
        public int index = 0; // Order in list.
        public long questionNodeId = Node.INVALID_ID; // Question node.
        public long edgeId = Edge.INVALID_ID; // Edge associated with question.
        public int answerIndex = -1; // Index of correct alternative.
        public String image = "";
        public String explanation = "";
        public int questionOptions = 0;

        public Info() {
        }

        /**
         * Strings are immutable, so copying the references is enough.
         */
        public Info(Info other) {
            id = other.id;
            bookId = other.bookId;
            index = other.index;
            questionNodeId = other.questionNodeId;
            edgeId = other.edgeId;
            answerIndex = other.answerIndex;
            image = other.image;
            explanation = other.explanation;
            questionOptions = other.questionOptions;
        }
    }
}
