/*
 * Editing mode that carries the integer from position of a move.
 */
package com.ralvomex.view.book.edit

class Move(val from: Int) : Mode
