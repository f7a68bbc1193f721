/*
 * Edit state meaning nothing is edited, which lets done be enabled.
 */
package com.ralvomex.view.book.edit.question

class NotEditing : EditState
