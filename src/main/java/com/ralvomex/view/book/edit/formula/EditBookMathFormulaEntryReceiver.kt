package com.ralvomex.view.book.edit.formula

import com.ralvomex.models.book.BookMathFormulaEntry

/**
 * Interface for receiving that [EditBookMathFormulaFragment] has edited [BookMathFormulaEntry]
 */
interface EditBookMathFormulaEntryReceiver {

    /**
     * Callback that [EditBookMathFormulaFragment] has created new [BookMathFormulaEntry]
     *
     * @param entry the created entry
     * @param index the index of the created entry. This is same as the index passed to [EditBookMathFormulaFragment]
     */
    fun onBookMathFormulaEntryCreated(entry: BookMathFormulaEntry, index: Int)

    /**
     * Callback that [EditBookMathFormulaFragment] has edited [BookMathFormulaEntry].
     *
     * See [onBookMathFormulaEntryCreated]
     */
    fun onBookMathFormulaEntryEdited(entry: BookMathFormulaEntry, index: Int)
}
