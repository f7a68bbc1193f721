/*
 * Edit state holding the separate BookQuestion changed while editing the question.
 */
package com.ralvomex.view.book.edit.question

import com.ralvomex.models.book.BookQuestion

class EditQuestion(val editing: BookQuestion) : EditState
