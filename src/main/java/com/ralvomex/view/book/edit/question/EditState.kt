/*
 * Marker type for which part of the question is being edited.
 */
package com.ralvomex.view.book.edit.question

interface EditState
