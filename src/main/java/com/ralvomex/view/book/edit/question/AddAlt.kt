/*
 * An EditState that carries only an immutable integer index, fixed at construction.
 */
package com.ralvomex.view.book.edit.question

class AddAlt(val index: Int) : EditState
