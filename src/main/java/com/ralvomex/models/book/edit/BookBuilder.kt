/*
 * Collects a book's content items of every kind in one ordered list and turns them into a
 * BookWithContents. Edits go to mContents and to the wrapped mBook, and most setters mark mBook
 * dirty. Setters for text fields return early when the value is unchanged. build fills each pair's
 * link info, stamps the times and rebuilds mBook's per-type lists from mContents. The companion's
 * isValidForUpdate overloads decide which items filteroutInvalidEntries keeps.
 */
package com.ralvomex.models.book.edit

import android.text.TextUtils
import com.ralvomex.models.account.User
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookContent
import com.ralvomex.models.book.BookDictation
import com.ralvomex.models.book.BookMathFormulaEntry
import com.ralvomex.models.book.BookQuestion
import com.ralvomex.models.book.BookSentence
import com.ralvomex.models.book.BookSettings
import com.ralvomex.models.book.BookSpeakingEntry
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.book.MultiContent
import com.ralvomex.models.core.Node
import com.ralvomex.util.BookDictationValidation
import com.ralvomex.util.BookMathFormulaValidation
import com.ralvomex.util.BookQuestionValidation
import com.ralvomex.util.BookSpeakingValidation
import com.ralvomex.util.NodeValidation
import java.io.Serializable
import org.joda.time.DateTime

/**
 * Builder for BookWithContents.
 * You should use this instead of constructing BookWithContents directly.
 */
class BookBuilder : Serializable {

    /**
     * The book that the setters change and that build fills and returns; build hands back this
     * same object, so later edits through the builder also show in it.
     */
    private val mBook: BookWithContents
    /**
     * Ordered list of all items whatever their type; each item's index is meant to equal its
     * position, which updateIndex restores.
     */
    private var mContents: ArrayList<MultiContent> = ArrayList()

    constructor() {
        mBook = BookWithContents()
        mContents = ArrayList()
    }

    /**
     * Takes the contents list of the new BookWithContents as the working list, so existing items
     * keep their order.
     */
    constructor(book: BookWithContents) {
        mBook = BookWithContents(book)
        mContents = mBook.getContents()
    }

    /**
     * Empties mBook's typed lists, copies the given list as the working list, and sorts each item
     * into the typed list matching its type. It then renumbers from 0 and marks the book dirty.
     */
    private fun setContents(contents: List<MultiContent>) {
        mBook.clearContents()
        mContents = ArrayList(contents)
        for (multiContent in contents) {
            when (multiContent.type) {
                MultiContent.Type.PAIR -> mBook.contents.add(multiContent.pair)
                MultiContent.Type.SENTENCE -> mBook.sentences.add(multiContent.sentence)
                MultiContent.Type.QUESTION -> mBook.questions.add(multiContent.question)
                MultiContent.Type.DICTATION -> mBook.dictations.add(multiContent.dictation)
                MultiContent.Type.SPEAKING -> mBook.speakings.add(multiContent.speaking)
                MultiContent.Type.FORMULA -> mBook.formulas.add(multiContent.formula)
                MultiContent.Type.DRAFT -> mBook.draftContents.add(multiContent.draft)
                else -> {}
            }
        }
        updateIndex()
        setIsDirty()
    }

    /**
     * Sets each index to its position; e.g. after inserting at 1 into [A, B], B's index goes from
     * 1 to 2.
     */
    private fun updateIndex() {
        val size = mContents.size
        for (i in 0 until size) {
            mContents[i].index = i
        }
    }

    /**
     * Appends, so the new index is the old size, e.g. 3 items give index 3; mBook's typed lists
     * only change at build.
     */
    fun addContent(content: MultiContent): BookBuilder {
        content.index = mContents.size
        mContents.add(content)
        setIsDirty()
        return this
    }

    fun build(): BookWithContents {
        for (content in mContents.filter { it.type == MultiContent.Type.PAIR }.mapNotNull { it.pair }) {
            val info = content.info
            info.bookId = mBook.book.id
            val edge = content.edge
            info.edgeId = edge.id
            // Runs over the pairs in mContents, the same pairs the typed lists are rebuilt from below.
            // leftIsPrimary is true when the edge's left end is the primary node.
            info.leftIsPrimary = edge.left == content.primary.id
        }

        // Only the first build stamps createdAt; updatedAt is renewed on every build.
        if (mBook.book.createdAt == null) {
            mBook.book.createdAt = DateTime.now()
        }
        mBook.book.updatedAt = DateTime.now()

        updateIndex()
        // The typed lists are emptied and refilled so they hold exactly the current items in list
        // order; an item whose type matches no branch goes into no list.
        mBook.clearContents()

        for (content in mContents) {
            when (content.type) {
                MultiContent.Type.PAIR -> mBook.contents.add(content.pair)
                MultiContent.Type.SENTENCE -> mBook.sentences.add(content.sentence)
                MultiContent.Type.QUESTION -> mBook.questions.add(content.question)
                MultiContent.Type.DICTATION -> mBook.dictations.add(content.dictation)
                MultiContent.Type.SPEAKING -> mBook.speakings.add(content.speaking)
                MultiContent.Type.FORMULA -> mBook.formulas.add(content.formula)
                MultiContent.Type.DRAFT -> mBook.draftContents.add(content.draft)
                else -> {}
            }
        }

        return mBook
    }

    /**
     * Empties both the working list and mBook's typed lists without marking the book dirty.
     */
    fun clearContents() {
        mContents.clear()
        mBook.clearContents()
    }

    /**
     * Returns a new builder holding only the contents of this one that are valid for update.
     */
    fun filteroutInvalidEntries(): BookBuilder {
        this.updateIndex()

        // The new builder wraps a BookWithContents made from mBook, and setContents then swaps in
        // only the kept items, in their order.
        val newBookBuilder = BookBuilder(mBook)
        val newContents = ArrayList<MultiContent>()

        // Kept items are the same objects as here, so the renumbering in setContents changes their
        // index in this builder too; e.g. [A, B invalid, C] leaves C at index 1.
        for (content in mContents) {
            if (isValidForUpdate(content)) {
                newContents.add(content)
            }
        }

        newBookBuilder.setContents(newContents)
        newBookBuilder.updateIndex()
        return newBookBuilder
    }

    val book: Book
        get() = mBook.book

    fun getContent(index: Int): MultiContent {
        return mContents[index]
    }

    val contentCount: Int
        get() = mContents.size

    /**
     * Similar to `build` but doesn't mutate it
     */
    val contents: List<MultiContent>
        get() = mContents

    val description: String
        get() = mBook.book.description

    val icon: String
        get() = mBook.book.icon

    val id: Long
        get() = mBook.book.id

    /**
     * Finds the item by equality and returns -1 when it is absent.
     */
    fun getIndex(content: MultiContent): Int {
        return mContents.indexOf(content)
    }

    val name: String
        get() = mBook.book.name

    val ownerId: Long
        get() = mBook.owner.id

    val settings: BookSettings
        get() = mBook.settings

    val isDirty: Boolean
        get() = mBook.isDirty

    /**
     * Removes without renumbering; later items keep their old index until updateIndex runs, as it
     * does in build.
     */
    fun removeContent(index: Int): MultiContent {
        setIsDirty()
        return mContents.removeAt(index)
    }

    fun setBook(book: Book): BookBuilder {
        mBook.book = book
        setIsDirty()
        return this
    }

    /**
     * Replaces the item at an existing position; index must be below contentCount, or ArrayList
     * throws.
     */
    fun setContent(index: Int, content: MultiContent): BookBuilder {
        mContents[index] = content
        content.index = index
        setIsDirty()
        return this
    }

    fun setDescription(description: String): BookBuilder {
        // An unchanged description returns at once, so the dirty flag is left as it was.
        if (TextUtils.equals(description, mBook.book.description)) {
            return this
        }
        mBook.book.description = description
        setIsDirty()
        return this
    }

    fun setIcon(icon: String): BookBuilder {
        if (TextUtils.equals(icon, mBook.book.icon)) {
            return this
        }
        mBook.book.icon = icon
        setIsDirty()
        return this
    }

    /**
     * Unlike the other field setters, this does not mark the book dirty.
     */
    fun setId(id: Long): BookBuilder {
        mBook.book.id = id
        return this
    }

    /**
     * JvmOverloads also gives Java callers a no-argument form that sets the flag to true.
     */
    @JvmOverloads fun setIsDirty(isDirty: Boolean = true): BookBuilder {
        mBook.isDirty = isDirty
        return this
    }

    /**
     * Keeps owner and book.userId pointing at the same user.
     */
    fun setOwner(user: User): BookBuilder {
        mBook.owner = user
        mBook.book.userId = user.id
        setIsDirty()
        return this
    }

    fun setSettings(settings: BookSettings): BookBuilder {
        mBook.settings = settings
        setIsDirty()
        return this
    }

    fun setTitle(title: String): BookBuilder {
        if (TextUtils.equals(title, mBook.book.name)) {
            return this
        }
        mBook.book.name = title
        setIsDirty()
        return this
    }

    fun addContent(content: BookContent): BookBuilder {
        return addContent(MultiContent(content))
    }

    /**
     * An index past the end is clamped to the size, so size 3 and index 7 appends at 3; a negative
     * index makes ArrayList throw.
     */
    fun addContent(index: Int, content: MultiContent): BookBuilder {
        var index = index
        if (mContents.size < index) {
            index = mContents.size
        }
        content.index = index
        mContents.add(index, content)
        updateIndex()
        setIsDirty()
        return this
    }

    companion object {

        /**
         * NodeValidation.validate gives null when it finds no problem, so null means valid.
         */
        private fun isValidForUpdate(node: Node): Boolean {
            return NodeValidation.validate(node) == null
        }

        // FIXME don't we have simple validator anywhere??

        fun isValidForUpdate(bookContent: BookContent): Boolean {
            // A pair needs both nodes present and valid and must not be image-to-image or
            // writing-to-writing; an image node with a text node passes.
            val primaryNodeOpt = bookContent.primary
            val secondaryNodeOpt = bookContent.secondary
            if (primaryNodeOpt != null && secondaryNodeOpt != null) {
                if (isValidForUpdate(primaryNodeOpt)) {
                    if (isValidForUpdate(secondaryNodeOpt)) {
                        if (primaryNodeOpt.isImageNode && secondaryNodeOpt.isImageNode) {
                            return false
                        }
                        if (primaryNodeOpt.isWritingNode && secondaryNodeOpt.isWritingNode) {
                            return false
                        }
                        return true
                    }
                }
            }
            return false

        }

        /**
         * A sentence needs a valid sentence node and at least one attached node, and every
         * attached node must be valid.
         */
        fun isValidForUpdate(sentence: BookSentence): Boolean {
            val sentenceNode = sentence.sentenceNode
            if (sentenceNode != null) {
                if (isValidForUpdate(sentenceNode)) {
                    return if (!sentence.nodes.isEmpty()) {
                        for (node in sentence.nodes) {
                            if (!isValidForUpdate(node.node)) {
                                return false
                            }
                        }
                        true
                    } else {
                        false
                    }
                }
            }
            return false
        }

        fun isValidForUpdate(question: BookQuestion): Boolean {
            if (!BookQuestionValidation.isValid(question)) {
                return false
            }
            return true
        }

        /**
         * Besides the validator, a dictation must have at least one word.
         */
        fun isValidForUpdate(dictation: BookDictation): Boolean {
            if (!BookDictationValidation.isValid(dictation)) {
                return false
            }
            return !dictation.words.isEmpty()
        }

        /**
         * Besides the validator, a speaking entry must have at least one word.
         */
        fun isValidForUpdate(speaking: BookSpeakingEntry): Boolean {
            if (!BookSpeakingValidation.isValid(speaking)) {
                return false
            }
            return !speaking.words.isEmpty()
        }

        fun isValidForUpdate(formula: BookMathFormulaEntry): Boolean {
            if (!BookMathFormulaValidation.isValid(formula)) {
                return false
            }
            return true
        }

        /**
         * Checks the fields in the order pair, sentence, question, dictation, speaking, formula;
         * the first non-null one decides, whatever the item's type says.
         */
        fun isValidForUpdate(content: MultiContent): Boolean {
            val pair = content.pair
            if (pair != null) {
                return isValidForUpdate(pair)
            }
            val sentence = content.sentence
            if (sentence != null) {
                return isValidForUpdate(sentence)
            }
            val question = content.question
            if (question != null) {
                return isValidForUpdate(question)
            }
            val dictation = content.dictation
            if (dictation != null) {
                return isValidForUpdate(dictation)
            }
            val speaking = content.speaking
            if (speaking != null) {
                return isValidForUpdate(speaking)
            }
            val formula = content.formula
            if (formula != null) {
                return isValidForUpdate(formula)
            }
            // Drafts, and items with no field set, are never valid for update.
            return if (content.draft != null) {
                false// not implemented yet
            } else false
        }
    }
}
