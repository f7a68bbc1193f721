/*
 * Holds a word node, the edge linked to it, and an Info record that ties the node to a sentence by
 * id and carries a start value. The constructors build an empty holder, a new word node for a
 * given sentence, or a new holder filled through the copy constructors of Node, Edge and Info.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralvomex.models.core.Edge;
import com.ralvomex.models.core.Node;
import com.ralvomex.models.core.Type;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class SentenceNode implements Serializable {

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class Info implements Serializable {

        public long id;
        public long sentenceId;
        public long nodeId;
        public long edgeId;
        public int start;

        /**
         * Every id starts unset: id and sentenceId are -1, and nodeId and edgeId use the
         * INVALID_ID constants of Node and Edge.
         */
        public Info(){
            id = -1;
            sentenceId = -1;
            nodeId = Node.INVALID_ID;
            edgeId = Edge.INVALID_ID;
            start = 0;
        }
        public Info(Info i){
            id = i.id;
            sentenceId = i.sentenceId;
            nodeId = i.nodeId;
            edgeId = i.edgeId;
            start = i.start;
        }
    }

    public SentenceNode(){}
    /**
     * Creates a word node in the sentence's language and records the sentence id in info; the
     * sentence's info and sentenceNode must be non-null.
     */
    public SentenceNode(BookSentence sentence){
        node = new Node();
        edge = new Edge();
        info = new Info();
        info.sentenceId = sentence.info.id;
        node.typeId = Type.TYPE_ID_WORD;
        node.langId = sentence.sentenceNode.langId;
    }
    public SentenceNode(SentenceNode other){
        node = new Node(other.node);
        // If the source has no edge, a fresh Edge takes its place, so the result always has one.
        // other.node and other.info are passed on without a null check.
        if(other.edge != null) {
            edge = new Edge(other.edge);
        }else{
            edge = new Edge();
        }
        info = new Info(other.info);
    }

    public Node node;
    public Edge edge;
    public Info info;
}
