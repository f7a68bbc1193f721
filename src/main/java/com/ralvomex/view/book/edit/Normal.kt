/*
 * Editing mode with no data, the counterpart to Move.
 */
package com.ralvomex.view.book.edit

class Normal : Mode
