/*
 * Marks explanation editing; unlike the other edit states, it holds no entry.
 */
package com.ralvomex.view.book.edit.formula

internal class EditExplanation : EditState
