/*
 * Holds one sentence of a book: a Node whose text is the whole sentence, the SentenceNode words
 * found in it, and an Info with the ids and index placing it in a book. Each display method copies
 * sentenceNode.text into a SpannableStringBuilder and marks a word's range, from info.start to
 * start plus the word's text length, with a span. The span can underline the word, hide it, hide
 * it at a fixed size, or colour its background by memory type. Ranges that fall outside the text
 * are skipped instead of throwing.
 */
package com.ralvomex.models.book;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.UnderlineSpan;

import androidx.collection.LongSparseArray;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralvomex.models.core.Node;
import com.ralvomex.models.core.Type;
import com.ralvomex.models.memory.EdgeMemoryState;
import com.ralvomex.models.memory.MemoryState;
import com.ralvomex.models.memory.MemoryStateForSentenceContent;
import com.ralvomex.models.memory.MemoryType;
import com.ralvomex.models.memory.MemoryTypeUtil;
import com.ralvomex.view.util.FixedSizeHiddenWordSpan;
import com.ralvomex.view.util.HiddenWordSpan;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * NONPRIVATE_FIELDS makes LoganSquare map the public fields below; Serializable allows Java
 * serialization of the whole object graph.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BookSentence implements Serializable {

    public Node sentenceNode;
    public ArrayList<SentenceNode> nodes;
    public Info info;

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class Info implements Serializable {
        public long id = -1;
        public long bookId = -1;
        public int index = 0;
        public long nodeId = Node.INVALID_ID;

        public Info() {
        }

        /**
         * Copies all four fields, so the new Info can be changed without touching the source.
         */
        public Info(Info source) {
            this.id = source.id;
            this.bookId = source.bookId;
            this.index = source.index;
            this.nodeId = source.nodeId;
        }
    }

    /**
     * A new sentence starts with an empty sentence-typed Node, no words and a default Info.
     */
    public BookSentence() {
        this.sentenceNode = new Node();
        this.nodes = new ArrayList<>();
        this.info = new Info();
        this.sentenceNode.typeId = Type.TYPE_ID_SENTENCE;
    }

    /**
     * Builds a new Node, Info and list and adds a SentenceNode built from each source word;
     * source.nodes must not be null or the loop throws.
     */
    public BookSentence(BookSentence source) {
        this.sentenceNode = new Node(source.sentenceNode);
        this.info = new Info(source.info);
        this.nodes = new ArrayList<>();
        for (SentenceNode node : source.nodes) {
            this.nodes.add(new SentenceNode(node));
        }
    }

    /**
     * Same defaults as the no-argument constructor, with only the book id set.
     */
    public BookSentence(long bookId) {
        this();
        info.bookId = bookId;
    }

    public CharSequence getCharSequence() {
        SpannableStringBuilder spannable_builder = new SpannableStringBuilder(sentenceNode.text);
        for (SentenceNode node : nodes) {
            UnderlineSpan span = new UnderlineSpan();
            // Example: a word starting at 4 with text "cat" gives end 7, covering characters 4 to
            // 6; if the sentence text is 6 characters long, 7 > 6 and that word gets no span.
            int endIndex = node.info.start + node.node.text.length();
            if (node.info.start >= 0 && endIndex <= spannable_builder.length()) {
                spannable_builder.setSpan(span, node.info.start, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable_builder;
    }

    /**
     * Like getCharSequence, but every word in range gets a HiddenWordSpan instead of an underline.
     */
    public CharSequence getHiddenCharSequence() {
        SpannableStringBuilder spannable_builder = new SpannableStringBuilder(sentenceNode.text);
        for (SentenceNode node : nodes) {
            HiddenWordSpan span = new HiddenWordSpan();
            int endIndex = node.info.start + node.node.text.length();
            if (node.info.start >= 0 && endIndex <= spannable_builder.length()) {
                spannable_builder.setSpan(span, node.info.start, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable_builder;
    }

    /**
     * Only the word at index is hidden; an index outside the list returns the plain text with no
     * span.
     */
    public CharSequence getHiddenCharSequence(int index) {
        SpannableStringBuilder spannable_builder = new SpannableStringBuilder(sentenceNode.text);
        if (index >= 0 && index < nodes.size()) {
            SentenceNode node = nodes.get(index);
            FixedSizeHiddenWordSpan span = new FixedSizeHiddenWordSpan();
            int endIndex = node.info.start + node.node.text.length();
            if (node.info.start >= 0 && endIndex <= spannable_builder.length()) {
                spannable_builder.setSpan(span, node.info.start, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable_builder;
    }

    public CharSequence getHighlighted(MemoryType memoryType, int index) {
        SpannableStringBuilder spannable_builder = new SpannableStringBuilder(sentenceNode.text);
        if (index >= 0 && index < nodes.size()) {
            SentenceNode node = nodes.get(index);
            // The colour comes from the given memory type, and only the one word at index is
            // coloured.
            BackgroundColorSpan span = new BackgroundColorSpan(memoryType.getImportantWordBackgroundColor());
            int endIndex = node.info.start + node.node.text.length();
            if (node.info.start >= 0 && endIndex <= spannable_builder.length()) {
                spannable_builder.setSpan(span, node.info.start, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable_builder;
    }

    public CharSequence getHighlighted(MemoryStateForSentenceContent content) {
        // With no memory data the result falls back to the underlined form.
        if (content == null) {
            return getCharSequence();
        }
        SpannableStringBuilder spannable_builder = new SpannableStringBuilder(sentenceNode.text);
        // Indexing the states by id turns each word's lookup into one keyed get; if ids repeat,
        // the last state put wins.
        LongSparseArray<MemoryState> nodeStates = new LongSparseArray<>();
        LongSparseArray<EdgeMemoryState> edgeStates = new LongSparseArray<>();
        for (MemoryState node : content.getNodes()) {
            nodeStates.put(node.nodeId, node);
        }
        for (EdgeMemoryState edge : content.getEdges()) {
            edgeStates.put(edge.edgeId, edge);
        }
        for (SentenceNode node : nodes) {
            MemoryState memoryState = nodeStates.get(node.node.id);
            EdgeMemoryState edgeMemoryState = edgeStates.get(node.edge.id);
            // A word is coloured only when both its node and its edge have a state; otherwise it
            // stays unmarked.
            if (memoryState != null && edgeMemoryState != null) {
                MemoryType memoryType = MemoryTypeUtil.INSTANCE.getMemoryType(memoryState, edgeMemoryState);
                BackgroundColorSpan span = new BackgroundColorSpan(memoryType.getImportantWordBackgroundColor());
                int endIndex = node.info.start + node.node.text.length();
                if (node.info.start >= 0 && endIndex <= spannable_builder.length()) {
                    spannable_builder.setSpan(span, node.info.start, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable_builder;
    }
}
