/*
 * Holds a book together with everything attached to it: its typed entry lists, owner, tags,
 * settings, permission and state flags, and last-used time. The constructor leaves every list and
 * nested object non-null and empty. The merging, counting and copying methods depend on that,
 * because they iterate without null checks. getActiveContents and getContents wrap the separate
 * lists into one MultiContent list sorted by MultiContent's own order, getEdges gathers the edge
 * ids the entries point at, and the copy constructor builds a duplicate whose lists are
 * independent.
 */
package com.ralvomex.models.book;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralvomex.models.account.User;
import com.ralvomex.models.tag.BookTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.joda.time.DateTime;

/**
 * With NONPRIVATE_FIELDS, LoganSquare maps each public instance field below to a JSON key of the
 * same name.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BookWithContents implements Serializable {
    public Book book;
    public ArrayList<BookContent> contents;

    public User owner;
    public ArrayList<BookTag> tags;

    public ArrayList<BookSentence> sentences;
    public ArrayList<BookQuestion> questions;
    public ArrayList<BookDictation> dictations;
    public ArrayList<BookSpeakingEntry> speakings;
    public ArrayList<BookMathFormulaEntry> formulas;

    public ArrayList<DraftBookContent> draftContents;

    public boolean canEdit;
    public boolean canInspect;

    public boolean isDirty;
    public boolean isLocalDirty; // local-only changes, e.g. lastUsed

    public DateTime lastUsed;
    public BookSettings settings;
    public int stared;

    public boolean inLibrary;

    /**
     * A parsed instance starts from these non-null defaults. stared stays at Java's default 0, and
     * lastUsed stays null until updateLastUsed or parsing sets it.
     */
    public BookWithContents() {
        book = new Book();
        contents = new ArrayList<BookContent>();
        owner = new User();
        tags = new ArrayList<BookTag>();

        sentences = new ArrayList<BookSentence>();
        questions = new ArrayList<BookQuestion>();
        dictations = new ArrayList<BookDictation>();
        speakings = new ArrayList<BookSpeakingEntry>();
        formulas = new ArrayList<BookMathFormulaEntry>();
        draftContents = new ArrayList<DraftBookContent>();

        canEdit = false;
        canInspect = false;

        isDirty = false;
        isLocalDirty = false;

        lastUsed = null;
        inLibrary = false;

        settings = new BookSettings();
    }
    /**
     * Empties the seven entry lists in place, drafts included, and keeps book, owner, tags,
     * settings and flags. Any other holder of these same list objects sees them emptied too.
     */
    public void clearContents() {
        contents.clear();

        sentences.clear();
        questions.clear();
        dictations.clear();
        speakings.clear();
        formulas.clear();
        draftContents.clear();
    }
    /**
     * Merges the six saved-entry lists into one sorted list, leaving draftContents out.
     * Collections.sort is stable, so entries that compare equal keep their insertion order:
     * contents first, then sentences, questions, dictations, speakings and formulas.
     */
    public ArrayList<MultiContent> getActiveContents() {
        ArrayList<MultiContent> contents = new ArrayList<MultiContent>();

        for (BookContent content : this.contents)
            contents.add(new MultiContent(content));

        for (BookSentence sentence : this.sentences)
            contents.add(new MultiContent(sentence));
        for (BookQuestion question : this.questions)
            contents.add(new MultiContent(question));
        for (BookDictation dictation : this.dictations)
            contents.add(new MultiContent(dictation));
        for (BookSpeakingEntry speaking : this.speakings)
            contents.add(new MultiContent(speaking));
        for (BookMathFormulaEntry formula : this.formulas)
            contents.add(new MultiContent(formula));

        Collections.sort(contents);
        return contents;
    }
    /**
     * Counts the same six lists as getActiveContents and ignores drafts. For example, 3 contents,
     * 2 sentences and 1 draft give 5, which matches getActiveContents().size().
     */
    public int getContentCount() {
        return contents.size() + sentences.size() + questions.size() + dictations.size() + speakings.size() + formulas.size();
    }
    /**
     * Same as getActiveContents, except draftContents are added last before sorting, so among
     * entries that compare equal the drafts come after all the others.
     */
    public ArrayList<MultiContent> getContents() {
        ArrayList<MultiContent> contents = new ArrayList<MultiContent>();

        for (BookContent content : this.contents)
            contents.add(new MultiContent(content));

        for (BookSentence sentence : this.sentences)
            contents.add(new MultiContent(sentence));
        for (BookQuestion question : this.questions)
            contents.add(new MultiContent(question));
        for (BookDictation dictation : this.dictations)
            contents.add(new MultiContent(dictation));
        for (BookSpeakingEntry speaking : this.speakings)
            contents.add(new MultiContent(speaking));
        for (BookMathFormulaEntry formula : this.formulas)
            contents.add(new MultiContent(formula));

        for (DraftBookContent content : this.draftContents)
            contents.add(new MultiContent(content));

        Collections.sort(contents);
        return contents;
    }
    /**
     * Collects the distinct edge ids the entries refer to. Drafts add none, and each sentence adds
     * one id per node. The set removes repeats: two contents on edge 7 plus a sentence with nodes
     * on edges 7 and 9 give {7, 9}. Every entry and every sentence node must have a non-null edge.
     */
    public Set<Long> getEdges() {
        Set<Long> edges = new HashSet<Long>();
        for (BookContent c : contents)
            edges.add(c.edge.id);

        for (BookSentence s : sentences) {
            for (SentenceNode n : s.nodes)
                edges.add(n.edge.id);
        }
        for (BookQuestion q : questions)
            edges.add(q.edge.id);
        for (BookDictation d : dictations)
            edges.add(d.edge.id);
        for (BookSpeakingEntry e : speakings)
            edges.add(e.getEdge().id);
        for (BookMathFormulaEntry e : formulas)
            edges.add(e.getEdge().id);

        return edges;
    }
    /**
     * A negative book id counts as local; 0 and positive ids do not.
     */
    public boolean isLocal() {
        return book.id < 0;
    }
    /**
     * Records the change only through isLocalDirty and leaves isDirty as it was.
     */
    public void updateLastUsed() {
        lastUsed = DateTime.now();
        isLocalDirty = true;
    }

    /* Copy ctor */
    public BookWithContents(BookWithContents other) {
        // Each entry goes through its own copy constructor, so changing the copy's lists or
        // entries leaves the source unchanged. The tags, which have no copy constructor, are
        // shared: only the copy's tag list is its own.
        book = new Book(other.book);

        // Every list in other must be non-null, because each one is iterated directly.
        contents = new ArrayList<BookContent>();
        for (BookContent c : other.contents)
            contents.add(new BookContent(c));

        tags = new ArrayList<BookTag>(other.tags);

        sentences = new ArrayList<BookSentence>();
        for (BookSentence s : other.sentences)
            sentences.add(new BookSentence(s));

        questions = new ArrayList<BookQuestion>();
        for (BookQuestion q : other.questions)
            questions.add(new BookQuestion(q));

        dictations = new ArrayList<BookDictation>();
        for (BookDictation d : other.dictations)
            dictations.add(new BookDictation(d));

        speakings = new ArrayList<BookSpeakingEntry> ();
        for (BookSpeakingEntry s : other.speakings)
            speakings.add(new BookSpeakingEntry(s));

        formulas = new ArrayList<BookMathFormulaEntry> ();
        for (BookMathFormulaEntry f : other.formulas)
            formulas.add(new BookMathFormulaEntry(f));

        draftContents = new ArrayList<DraftBookContent>();
        for (DraftBookContent d : other.draftContents)
            draftContents.add(new DraftBookContent(d));

        owner = new User(other.owner);

        canEdit = other.canEdit;
        canInspect = other.canInspect;
        stared = other.stared;

        isDirty = other.isDirty;
        isLocalDirty = other.isLocalDirty;
        // Joda DateTime is immutable, so sharing the reference means neither copy can change the
        // other's time.
        lastUsed = other.lastUsed;
        inLibrary = other.inLibrary;

        settings = new BookSettings(other.settings);
    }
}
