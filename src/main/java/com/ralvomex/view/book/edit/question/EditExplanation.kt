/*
 * Edit state meaning the question's explanation is being edited.
 */
package com.ralvomex.view.book.edit.question

class EditExplanation : EditState
