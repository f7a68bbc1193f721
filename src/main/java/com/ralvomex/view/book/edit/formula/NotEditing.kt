/*
 * Edit state meaning no card is being edited; it carries no data.
 */
package com.ralvomex.view.book.edit.formula

internal class NotEditing : EditState
