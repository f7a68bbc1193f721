/*
 * Holds one dictation entry of a book. It combines an Info row of ids and index, a sound node with
 * its Sound, a text node, an edge and the list of dictated words. The default constructor fills
 * every field with ready objects and sets the two node types. The copy constructor makes a deep
 * copy. The generated JSON mapper reads and writes the public fields directly and relies on these
 * defaults for any field missing from the JSON.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralvomex.models.core.Edge;
import com.ralvomex.models.core.Node;
import com.ralvomex.models.core.Type;
import com.ralvomex.models.sound.Sound;
import com.ralvomex.models.sound.SoundAndNode;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * NONPRIVATE_FIELDS makes every public field below part of the JSON form, without per-field
 * annotations.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BookDictation implements Serializable {
    public Info info;
    public Node soundNode;
    public Sound sound;
    public Node textNode;
    public Edge edge;
    public ArrayList<BookDictationWord> words;

    /**
     * Requires info and the node returned by soundAndNode to be non-null; it keeps
     * info.soundNodeId equal to the new node's id, but leaves textNodeId and edgeId untouched.
     */
    public void setSoundAndNode(SoundAndNode soundAndNode) {
        soundNode = soundAndNode.getNode();
        sound = soundAndNode.getSound();
        info.soundNodeId = soundNode.id;
    }

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class Info implements Serializable {
        public static final long INVALID_ID = -1;

        /**
         * Ids stay at -1 or INVALID_ID until they are assigned elsewhere.
         */
        public long id = INVALID_ID;
        public long bookId = -1L;
        public int index = 0;
        public long soundNodeId = Node.INVALID_ID;
        public long textNodeId = Node.INVALID_ID;
        public long edgeId = Edge.INVALID_ID;
        public String explanation = "";

        public Info() {
        }

        /**
         * Field-by-field copy; the new Info shares the same explanation String.
         */
        public Info(Info info) {
            this.id = info.id;
            this.bookId = info.bookId;
            this.index = info.index;
            this.soundNodeId = info.soundNodeId;
            this.textNodeId = info.textNodeId;
            this.edgeId = info.edgeId;
            this.explanation = info.explanation;
        }
    }

    public BookDictation() {
        info = new Info();

        // Node types are fixed here, so soundNode is typed TYPE_ID_LISTENING_SOUND and textNode
        // TYPE_ID_DICTATION from creation.
        soundNode = new Node();
        soundNode.typeId = Type.TYPE_ID_LISTENING_SOUND;

        sound = new Sound();

        textNode = new Node();
        textNode.typeId = Type.TYPE_ID_DICTATION;

        edge = new Edge();

        words = new ArrayList<>();
    }

    public BookDictation(long bookId) {
        this();
        info.bookId = bookId;
    }

    /**
     * Copies every nested object through its own copy constructor; orig's fields, including words,
     * must be non-null or this throws.
     */
    public BookDictation(BookDictation orig) {
        info = new Info(orig.info);

        soundNode = new Node(orig.soundNode);
        sound = new Sound(orig.sound);
        textNode = new Node(orig.textNode);
        edge = new Edge(orig.edge);

        words = new ArrayList<>();
        for(BookDictationWord word : orig.words) {
            words.add(new BookDictationWord(word));
        }
    }
}
