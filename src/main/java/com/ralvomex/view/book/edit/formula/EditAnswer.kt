/*
 * Marks answer editing and holds the entry copy being edited.
 */
package com.ralvomex.view.book.edit.formula

import com.ralvomex.models.book.BookMathFormulaEntry

internal class EditAnswer(val editing: BookMathFormulaEntry) : EditState
