/*
 * An EditState holding a single read-only integer index, supplied when constructed.
 */
package com.ralvomex.view.book.edit.question

class EditAlt(val index: Int) : EditState
