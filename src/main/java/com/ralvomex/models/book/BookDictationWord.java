/*
 * A single word of a dictation, pairing its Node with an Info row that links the word to a
 * dictation entry and records its order and position. Instances start with a word-typed node, and
 * the copy constructor deep-copies both parts.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralvomex.models.core.Node;
import com.ralvomex.models.core.Type;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BookDictationWord implements Serializable {
    public Node node;
    public Info info;

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class Info implements Serializable {
        /**
         * -1 and INVALID_ID mark ids not yet assigned.
         */
        public long id = -1;
        public long dictationEntryId = -1;
        public long nodeId = Node.INVALID_ID;
        public int order = 0;
        public int position = 0;

        public Info() {
        }

        public Info(Info info) {
            this.id = info.id;
            this.dictationEntryId = info.dictationEntryId;
            this.nodeId = info.nodeId;
            this.order = info.order;
            this.position = info.position;
        }
    }

    /**
     * The node starts with TYPE_ID_WORD, which is also what the JSON mapper keeps when "node" is
     * absent.
     */
    public BookDictationWord() {
        node = new Node();
        node.typeId = Type.TYPE_ID_WORD;

        info = new Info();
    }


    /**
     * orig.node and orig.info must be non-null; each part is copied through its own copy
     * constructor.
     */
    public BookDictationWord(BookDictationWord orig) {
        node = new Node(orig.node);

        info = new Info(orig.info);
    }
}
