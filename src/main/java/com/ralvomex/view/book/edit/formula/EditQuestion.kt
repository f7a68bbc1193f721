/*
 * Edit state carrying the working copy of the question entry.
 */
package com.ralvomex.view.book.edit.formula

import com.ralvomex.models.book.BookMathFormulaEntry

internal class EditQuestion(val editing: BookMathFormulaEntry) : EditState
